/*
 * Loads a category's templates from a TemplateRepository created on first use into observable
 * state, beside a separately set selected template.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.common.module.base.AhzyViewModel
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.repository.TemplateRepository

class TemplateViewModel(app: Application) : AhzyViewModel(app) {

    val templateList = MutableLiveData<List<TemplateData>>()
    val selectedTemplate = MutableLiveData<TemplateData>()

    val repositoryLazy: Lazy<TemplateRepository> = lazy { TemplateRepository() }

    /**
     * Runs the query on the calling thread and uses setValue, so call it from the main thread.
     */
    fun loadTemplates(categoryId: String) {
        val data = repositoryLazy.value.queryTemplates(categoryId)
        templateList.value = data
    }

}
