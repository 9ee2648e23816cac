package com.jalbero.koutu.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbero.koutu.ui.fragment.VipFragment

class TemplateItemClickListener(val activity: ImageMattingResultActivity): z2.a_2 {
    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions 0 and 1 are always selectable; beyond that, a true vipKeyLazy value opens the
        // VIP screen instead of selecting the template.
        if (position > 1 && activity.viewModel.vipKeyLazy.value){
            VipFragment.Launcher.start(activity, "")
        }else{
            // With no template list loaded the click does nothing.
            activity.viewModel.templateList.value?.run {
                activity.viewModel.selectedTemplate.value = this[position]
            }
        }
    }

}
