/*
 * Sets up the template screen's category tabs the same way as the home tabs, with bold text that
 * grows from 16sp to 18sp and two colors. Selection changes reload templates through the template
 * fragment's view model instead.
 */
package com.jalbero.koutu.ui.fragment

import com.angcyo.tablayout.DslTabLayoutConfig
import com.jalbero.koutu.R
import com.jalbero.koutu.entity.TemplateCategory
import dimension.sp

class TemplateTabLayoutConfigurator(
    private val templateFragment: TemplateFragment,
    private val tabCategoryData: List<TemplateCategory>
) : (DslTabLayoutConfig) -> Unit {

    /**
     * Selecting tab i loads templates for tabCategoryData[i], so tab positions must match the
     * category list's order. Only the first selected index is used.
     */
    override fun invoke(config: DslTabLayoutConfig) {
        config.apply {
            // 开启文本大小渐变
            tabEnableGradientTextSize = true
            // 开启文本颜色渐变
            tabEnableGradientColor = true
            // 开启选中文本加粗
            tabEnableTextBold = true

            // 选中颜色
            tabSelectColor = templateFragment.resources.getColor(R.color.text_color_000)
            // 未选中颜色
            tabDeselectColor = templateFragment.resources.getColor(R.color.color_introduction_666)

            // 最小文本大小
            tabTextMinSize = templateFragment.requireActivity().sp(16)
            // 最大文本大小
            tabTextMaxSize = templateFragment.requireActivity().sp(18)

            // 选中发生改变
            onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                templateFragment.getViewModel().loadTemplates(tabCategoryData[selectIndexList.first()].categoryId)
            }

        }
    }
}
