/*
 * Loads the matting templates of whichever category tab is selected.
 */
package com.jalbero.koutu.ui.activity

import com.jalbero.koutu.entity.TemplateCategory

class MattingTabSelectHandler(val activity: ImageMattingResultActivity, val tabCategoryData: MutableList<TemplateCategory>) : (Int, List<Int>, Boolean, Boolean) -> Unit {
    override fun invoke(fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) {
        // Only the first selected index is used, so an empty list would throw; reselecting the
        // same tab also reloads.
        activity.getViewModel().loadMattingTemplates(tabCategoryData[selectIndexList.first()].categoryId)
    }
}
