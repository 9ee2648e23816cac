/*
 * Loads a category's templates from a repository built on first use, and holds a selection, a
 * lazily read config value and a flag.
 */
package com.jalbero.koutu.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.ConfigUtil
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.repository.TemplateRepository

class ImageMattingResultViewModel(app: Application) : BaseViewModel(app) {

    val templateList = MutableLiveData<List<TemplateData>>()
    val selectedTemplate = MutableLiveData<TemplateData>()
    var hasMattingResult = false

    val repositoryLazy: Lazy<TemplateRepository> = lazy { TemplateRepository() }
    val vipKeyLazy = lazy { ConfigUtil.getConfig("imageMattingVip") }
    val debugEnabled = ConfigUtil.isEnabled()

    /**
     * Queries on the calling thread and uses setValue, so call it from the main thread.
     */
    fun loadMattingTemplates(categoryId: String) {
        val data = repositoryLazy.value.queryTemplates(categoryId)
        templateList.value = data
    }
}
