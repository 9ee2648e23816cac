/*
 * Handles a tap on a home template item by storing the tapped template as the view model's
 * selection and opening the preview screen with that template.
 */
package com.jalbero.koutu.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalbero.koutu.ui.activity.TemplatePreviewActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class HomeItemClickListener(private val homeFragment: HomeFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Does nothing while the template list is still null.
        homeFragment.templateViewModel.templateList.value?.let {
            homeFragment.templateViewModel.selectedTemplate.value = it[position]
            TemplatePreviewActivity.Launcher.start(
                homeFragment.requireActivity(), homeFragment.templateViewModel.selectedTemplate.value!!
            )
        }
    }
}
