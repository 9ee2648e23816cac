/*
 * Lists templates by category. One tab is built from each repository category, and the first
 * category's templates are loaded at startup. A LiveData list then fills the RecyclerView adapter.
 * Item clicks go to FragmentItemClickListener, and tab handling is given to
 * TemplateTabLayoutConfigurator with the full category list.
 */
package com.jalbero.koutu.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.angcyo.tablayout.DslTabIndicator
import com.welsalia.base.arch.list.FragmentItemClickListener
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.FragmentTemplateBinding
import com.jalbero.koutu.module.base.MYBaseFragment
import com.jalbero.koutu.ui.adapter.TemplateAdapter
import com.jalbero.koutu.viewmodel.TemplateViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import helper.DensityUtil

class TemplateFragment : MYBaseFragment<FragmentTemplateBinding, TemplateViewModel>() {

    /**
     * The JVM getter is renamed so this property's accessor does not share the name getViewModel
     * with the override at the end of the class.
     */
    @get:JvmName("templateViewModel") private val viewModel by viewModel<TemplateViewModel>()
    val adapter by lazy { TemplateAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.lifecycleOwner = this
        val categories = viewModel.repositoryLazy.value.categories

        // The indicator settings sit inside the loop, so they are applied again for each category.
        // The values are the same every time.
        categories.forEach { category ->
            val textView = TextView(requireActivity()).apply {
                text = category.name
                gravity = Gravity.CENTER
                // The padding is in raw pixels: 30 on each side and 16 at the bottom to leave room
                // for the indicator.
                setPadding(30, 0, 30, 16)
            }
            mViewBinding.tab.addView(textView)
            // The size is given in dp and converted to pixels, so the indicator is 10dp wide and
            // 3dp tall on every screen density.
            mViewBinding.tab.tabIndicator.indicatorWidth = DensityUtil.dpToPx(get<Context>(), 10)
            mViewBinding.tab.tabIndicator.indicatorHeight = DensityUtil.dpToPx(get<Context>(), 3)
            mViewBinding.tab.tabIndicator.indicatorEnableFlow = true
            mViewBinding.tab.tabIndicator.indicatorStyle = DslTabIndicator.INDICATOR_STYLE_BOTTOM
            mViewBinding.tab.tabIndicator.indicatorColor = resources.getColor(R.color.primary)
            mViewBinding.tab.setTabLayoutConfig(TemplateTabLayoutConfigurator(this, categories))
        }

        // The categories list must not be empty. With no categories, index 0 throws
        // IndexOutOfBoundsException.
        viewModel.loadTemplates(categories[0].categoryId)
        mViewBinding.rvTemplate.adapter = adapter

        adapter.setOnItemClickListener(FragmentItemClickListener(this))
        // The first emission hands the adapter a fresh mutable copy. Later emissions replace the
        // contents through setList. Every update scrolls back to the top.
        viewModel.templateList.observe(viewLifecycleOwner) { list ->
            if (adapter.data.isEmpty()) {
                adapter.setNewInstance(list.toMutableList())
            } else {
                adapter.setList(list)
            }
            mViewBinding.rvTemplate.smoothScrollToPosition(0)
        }

    }

    override fun getViewModel(): TemplateViewModel = viewModel
}
