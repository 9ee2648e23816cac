/*
 * Styles the template category tabs with bold text whose colour and size change with selection,
 * and links each tab selection to template loading.
 */
package com.jalbero.koutu.ui.activity

import com.angcyo.tablayout.DslTabLayoutConfig
import com.jalbero.koutu.R
import com.jalbero.koutu.entity.TemplateCategory
import dimension.sp

class MattingTabLayoutConfigurator(val activity: ImageMattingResultActivity, val tabCategoryData: MutableList<TemplateCategory>) : (DslTabLayoutConfig) -> Unit {
    override fun invoke(config: DslTabLayoutConfig) {
        config.tabEnableGradientTextSize = true
        config.tabEnableGradientColor = true
        config.tabEnableTextBold = true

        // Selected tabs use white text, and unselected tabs use the tab_select_text_color
        // resource.
        config.tabSelectColor = activity.resources.getColor(R.color.white)
        config.tabDeselectColor = activity.resources.getColor(R.color.tab_select_text_color)
        // Both sizes go through sp with the activity, so min and max stay on the same scale.
        config.tabTextMinSize = activity.sp(16)
        config.tabTextMaxSize = activity.sp(18)
        // Each change of selection reloads the templates for the chosen category.
        config.onSelectIndexChange = MattingTabSelectHandler(activity,tabCategoryData)
    }
}
