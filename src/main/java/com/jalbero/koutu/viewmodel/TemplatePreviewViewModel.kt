/*
 * Holds one observable selected template on top of AhzyViewModel, with no value until a caller
 * sets it.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.common.module.base.AhzyViewModel
import com.jalbero.koutu.entity.TemplateData

class TemplatePreviewViewModel(app: Application) : AhzyViewModel(app) {
    val selectedTemplate = MutableLiveData<TemplateData>()
}
