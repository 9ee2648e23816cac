/*
 * Shows TemplateData items in the horizontal template row layout, passing each item to the row's
 * data binding so the layout fills its own views.
 */
package com.jalbero.koutu.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.ItemHorizontalTemplateBinding
import com.jalbero.koutu.entity.TemplateData

class HorizontalTemplateAdapter :
    BaseQuickAdapter<TemplateData, BaseDataBindingHolder<ItemHorizontalTemplateBinding>>(R.layout.item_horizontal_template) {

    override fun convert(holder: BaseDataBindingHolder<ItemHorizontalTemplateBinding>, item: TemplateData) {
        // dataBinding is nullable, so the safe call leaves a row unfilled if its holder has no
        // binding.
        val binding = holder.dataBinding
        binding?.data = item
    }
}
