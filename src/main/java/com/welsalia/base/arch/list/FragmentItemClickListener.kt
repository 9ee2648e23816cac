package com.welsalia.base.arch.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.ui.activity.TemplatePreviewActivity
import com.jalbero.koutu.ui.fragment.TemplateFragment

/**
 * Item click of the Template tab's list: opens the preview of the tapped template.
 */
class FragmentItemClickListener(private val fragment: TemplateFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws ClassCastException unless the adapter holds TemplateData items. The
        // position must index adapter.data.
        val template = adapter.data[position] as TemplateData
        TemplatePreviewActivity.Launcher.start(fragment.requireActivity(), template)
    }
}
