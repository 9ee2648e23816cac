package com.jalbero.koutu.ui.activity

import java.io.File

/**
 * 文件回调：用第一个文件和当前模板开始抠图
 */
class TemplatePreviewFilesCallback(val activity: TemplatePreviewActivity) : v5.e_2.a_2{
    /**
     * Uses only the first file; an empty list throws, as does a null selected template.
     */
    override fun a(file: ArrayList<File>) {
        ImageMattingLoadingActivity.Starter.start(
            activity,
            file[0].absolutePath,
            activity.templatePreviewViewModel.value.selectedTemplate.value!!
        )
    }
}
