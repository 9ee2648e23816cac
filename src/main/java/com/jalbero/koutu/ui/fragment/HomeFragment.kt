/*
 * Builds the home screen by binding the home view model to the layout, turning each template
 * category into a tab and showing templates in a list. Category data comes from the template view
 * model's repository. The list observes that view model's templateList and scrolls back to the top
 * on every emission. Tab selection, scrolling and item clicks are handled by helper classes that
 * each receive this fragment.
 */
package com.jalbero.koutu.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.angcyo.tablayout.DslTabIndicator
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.FragmentHomeBinding
import com.jalbero.koutu.ui.adapter.TemplateAdapter
import com.jalbero.koutu.viewmodel.HomeViewModel
import com.jalbero.koutu.viewmodel.TemplateViewModel
import helper.DensityUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeViewModel>() {

    // 首页 viewModel
    val homeViewModel = viewModel<HomeViewModel>()

    // 模板数据 viewModel
    val templateViewModel: TemplateViewModel by viewModels()

    // 模板adapter
    private val templateAdapter by lazy { TemplateAdapter() }

    /**
     * Lazy because requireActivity only works once the fragment is attached; the first read
     * happens in onViewCreated, when it is added as a lifecycle observer.
     */
    val loginObserver = lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /**
     * Returns the same Koin-resolved instance that onViewCreated assigns to the binding's
     * viewModel.
     */
    override fun getViewModel(): HomeViewModel = homeViewModel.value


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.apply {
            lifecycleOwner = this@HomeFragment
            setOnClickListener(this@HomeFragment)
            viewModel = homeViewModel.value
            // Registering the observer with the fragment's lifecycle ties the login result launcher
            // to that lifecycle.
            getLifecycle().addObserver(loginObserver.value)

            // 按照分类id加载模板
            val categoryList = templateViewModel.repositoryLazy.value.categories
            // With an empty category list no tab is added and no template load starts, so
            // categoryList[0] is only read when at least one category exists.
            categoryList.forEach {
                val tv = TextView(requireActivity())
                tv.text = it.name
                tv.gravity = Gravity.CENTER
                // These padding values are raw pixels, unlike the indicator sizes below, which are
                // converted from dp.
                tv.setPadding(30, 0, 30, 16)
                tab.addView(tv)
                tab.tabIndicator.apply {
                    // Converting through the Koin-held Context keeps the indicator at 10 dp by 3
                    // dp on any screen density.
                    indicatorWidth = DensityUtil.dpToPx(GlobalContext.get().get<Context>(), 10)
                    indicatorHeight = DensityUtil.dpToPx(GlobalContext.get().get<Context>(), 3)
                    indicatorEnableFlow = true
                    indicatorStyle = DslTabIndicator.INDICATOR_STYLE_BOTTOM
                    indicatorColor = resources.getColor(R.color.colorPrimary)
                }
                tab.setTabLayoutConfig(doIt = HomeTabLayoutConfigurator(this@HomeFragment, categoryList))
                // 获取模板数据
                templateViewModel.loadTemplates(categoryList[0].categoryId)
            }

            nsvHome.apply {
                setOnScrollChangeListener(HomeScrollChangeListener(this@HomeFragment))
            }

            rvTemplate.apply {
                adapter = templateAdapter
            }

            templateAdapter.setOnItemClickListener(HomeItemClickListener(this@HomeFragment))

            // 获得列表
            templateViewModel.templateList.observe(viewLifecycleOwner) {
                // 刷新回到首页
                if (templateAdapter.data.isEmpty()) {
                    // The first emission while the adapter holds no data installs a mutable copy
                    // of the list; later emissions replace the contents through setList.
                    templateAdapter.setNewInstance(it.toMutableList())
                } else {
                    templateAdapter.setList(it)
                }
                // 滚动到RecyclerView顶部
                rvTemplate.smoothScrollToPosition(START_INDEX)
            }

        }
    }

    companion object {
        const val START_INDEX: Int = 0
    }

}
