/*
 * Shows TemplateData items in the home template row layout, handing each item to the row's data
 * binding so the layout fills the views.
 */
package com.jalbero.koutu.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.ItemHomeTemplateBinding
import com.jalbero.koutu.entity.TemplateData

class TemplateAdapter :
    BaseQuickAdapter<TemplateData, BaseDataBindingHolder<ItemHomeTemplateBinding>>(R.layout.item_home_template) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeTemplateBinding>, item: TemplateData) {
        // The binding can be null, so the safe call then skips filling the row.
        val binding = holder.dataBinding
        binding?.data = item
    }
}
