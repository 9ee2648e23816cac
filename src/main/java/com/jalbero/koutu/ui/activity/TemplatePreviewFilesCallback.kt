/*
 * Starts the matting loading screen with the first received file and the selected template.
 */
package com.jalbero.koutu.ui.activity


/**
 * 文件回调：用第一个文件和当前模板开始抠图
 */
class TemplatePreviewFilesCallback(val activity: TemplatePreviewActivity) : (List<String>) -> Unit {
    /**
     * An empty list or a null selected template makes this throw.
     */
    override fun invoke(file: List<String>) {
        ImageMattingLoadingActivity.Starter.start(
            activity,
            file[0],
            activity.templatePreviewViewModel.selectedTemplate.value!!
        )
    }
}
