/*
 * Adds nothing to MYBaseViewModel, so all behaviour comes from it.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import com.jalbero.koutu.module.base.MYBaseViewModel

class MainViewModel(app: Application) : MYBaseViewModel(app)
