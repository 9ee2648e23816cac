/*
 * Hosts the app's three main pages: home, template and mine fragments sit in a pager that the user
 * cannot swipe. A tab bar built from matching TabEntity items hands tab selections to
 * MainTabSelectListener. Setup also deletes loose files from the luban_disk_cache folder in the
 * external cache directory. When the home_interstitial_ad switch is on, it loads and shows an
 * interstitial ad after a delay.
 */
package com.jalbero.koutu.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.util.AdConfig
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.flyco.tablayout.listener.CustomTabEntity
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.ActivityMainBinding
import com.jalbero.koutu.entity.TabEntity
import com.jalbero.koutu.ui.adapter.MainPageAdapter
import com.jalbero.koutu.ui.fragment.HomeFragment
import com.jalbero.koutu.ui.fragment.MineFragment
import com.jalbero.koutu.ui.fragment.TemplateFragment
import com.jalbero.koutu.viewmodel.MainViewModel
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class MainActivity : AhzyMainActivity<ActivityMainBinding>() {

    /**
     * Comes from Koin and is returned by getViewModel, so the base activity works with this same
     * instance.
     */
    private val mainViewModel by viewModel<MainViewModel>()
    /**
     * Lazy, so the helper is only built when the interstitial switch is on.
     */
    private val interstitialAd by lazy { InterstitialAdHelper(this, this) }
    /**
     * Filled in the same order as getTabEntities (home, template, mine), so a tab and a page with
     * the same index belong together.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getViewModel(): BaseViewModel {
        return mainViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.setLifecycleOwner(this)
        ActivityHelper.initWindow(this)
        ActivityHelper.initStatusBar(this)
        // Turns off swipe gestures, so the user can only change page through the tab bar.
        mViewBinding.vpMain.isUserInputEnabled = false
        // A limit of 3 covers every page in the three-fragment list, so no page is dropped while
        // it is off screen.
        mViewBinding.vpMain.setOffscreenPageLimit(3)
        fragments.add(HomeFragment())
        fragments.add(TemplateFragment())
        fragments.add(MineFragment())
        mViewBinding.vpMain.adapter = MainPageAdapter(this, fragments)
        val tab = mViewBinding.ctlTab
        tab.setTabData(getTabEntities())
        // defaultIndex is 0, so the home tab starts selected.
        tab.currentTab = defaultIndex
        tab.setOnTabSelectListener(MainTabSelectListener(this))
        // externalCacheDir can be null when external storage is unavailable, and then the cleanup
        // is skipped. Only plain files are deleted; subfolders stay. listFiles returns null if the
        // folder can't be read.
        externalCacheDir?.let { cacheDir ->
            val lubanCacheDir = File(cacheDir, "luban_disk_cache")
            if (lubanCacheDir.exists()) {
                lubanCacheDir.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        file.delete()
                    }
                }
            }
        }
        if (AdConfig.isSwitchOn("home_interstitial_ad")) {
            // The second argument is two thirds of the root view's current width. For example, a
            // width of 1080 px gives 720.
            interstitialAd.loadAndShowDelayed(
                "TOPON_INTERSTITIAL_PLACEMENT_ID",
                mViewBinding.root.width * 2 / 3
            )
        }
    }

    /**
     * Each entry holds a title plus a selected and an unselected icon. The order must stay in step
     * with the fragments list.
     */
    private fun getTabEntities(): ArrayList<CustomTabEntity> {
        val tabEntities = ArrayList<CustomTabEntity>()
        tabEntities.add(
            TabEntity(
                "首页",
                R.drawable.ic_main_tab_home_selected,
                R.drawable.ic_main_tab_home_unselected
            )
        )
        tabEntities.add(
            TabEntity(
                "模板",
                R.drawable.ic_main_tab_template_selected,
                R.drawable.ic_main_tab_template_unselected
            )
        )
        tabEntities.add(
            TabEntity(
                "我的",
                R.drawable.ic_main_tab_mine_selected,
                R.drawable.ic_main_tab_mine_unselected
            )
        )
        return tabEntities
    }

    companion object {
        val defaultIndex = 0
    }
}
