/*
 * Handles taps on template items: some taps open the VIP screen, and others select the template
 * and scroll to it.
 */
package com.jalbero.koutu.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalbero.koutu.ui.fragment.VipFragment

class TemplateItemClickListener(val activity: ImageMattingResultActivity): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions above 1 open the VIP screen instead of selecting when vipKeyLazy is true.
        if (position > 1 && activity.getViewModel().vipKeyLazy.value){
            VipFragment.Launcher.start(activity, "")
        }else{
            // A null template list does nothing, and position indexes the list directly.
            activity.getViewModel().templateList.value?.run {
                activity.getViewModel().selectedTemplate.value = this[position]
                activity.mViewBinding.rvTemplate.smoothScrollToPosition(position)
            }
        }
    }

}
