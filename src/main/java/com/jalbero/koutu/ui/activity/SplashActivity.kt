/*
 * Sets up the splash screen and decides where to go next. getAdUnitList gives the base splash
 * class three ad units. When jumpToNext runs, it opens the lead screen only on a first launch with
 * the leadToVip switch on, and opens the main screen otherwise. It then clears the first-launch
 * flag in preferences and finishes itself.
 */
package com.jalbero.koutu.ui.activity

import android.content.Intent
import android.os.Bundle
import com.welsalia.base.util.ActivityStarter
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.AdConfig
import com.welsalia.topon.TopOnGlobalCallBack
import com.jalbero.koutu.R
import helper.ActivityHelper
import util.PreferenceHelper

class SplashActivity : AhzySplashActivity() {

    /**
     * Each entry pairs a placement id and an ad type with the names of the config switches that
     * control it. The interstitial entry uses the same switch name that MainActivity checks.
     */
    private val adConfigs: List<AhzySplashActivity.AdUnitConfig> = listOf(
        AhzySplashActivity.AdUnitConfig(
            "TOPON_SPLASH_PLACEMENT_ID",
            TopOnGlobalCallBack.AdType.SPLASH,
            arrayOf("splash_ad")
        ),
        AhzySplashActivity.AdUnitConfig(
            "TOPON_INTERSTITIAL_PLACEMENT_ID",
            TopOnGlobalCallBack.AdType.INTERSTITIAL,
            arrayOf("home_interstitial_ad")
        ),
        AhzySplashActivity.AdUnitConfig(
            "TOPON_NATIVE_PLACEMENT_ID",
            TopOnGlobalCallBack.AdType.NATIVE,
            arrayOf("mine_native_ad")
        )
    )

    /**
     * Defaults to true when the key is absent, so it reads true on a first launch. It is read only
     * once, so the later put in jumpToNext does not change the value in this instance.
     */
    private val isFirst by lazy {
        PreferenceHelper.get(
            this,
            "isFirst",
            true
        )
    }

    override fun getLayoutId() = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.initWindow(this)
        ActivityHelper.initStatusBar(this)
    }

    override fun getAdUnitList(): List<AhzySplashActivity.AdUnitConfig> {
        return adConfigs
    }

    override fun jumpToNext() {
        // When skipNavigation is set, no screen is opened, but the first-launch flag is still
        // cleared and the activity still finishes.
        if (!skipNavigation) {
            val leadToVip = AdConfig.isSwitchOn("leadToVip")
            if (isFirst && leadToVip) {
                ActivityStarter(this)
                    .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
                    .startActivity(LeadActivity::class.java, null)
            } else {
                ActivityStarter(this)
                    .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
                    .startActivity(MainActivity::class.java, null)
            }
        }
        if (isFirst) {
            PreferenceHelper.put(this, "isFirst", false)
        }
        finish()
    }

    override fun initData() {
    }

}
