/*
 * Shows the "mine" screen on top of AhzyMineFragment and supplies it with a view model, a version
 * label and a VIP-page opener. It also runs an optional native ad whose holder follows the
 * fragment's pause, resume and destroy callbacks.
 */
package com.jalbero.koutu.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.AdOptionUtil
import com.jalbero.koutu.databinding.FragmentMineBinding
import com.jalbero.koutu.viewmodel.MineViewModel
import nativead.NativeAdHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment<FragmentMineBinding>() {

    private val viewModel by viewModel<MineViewModel>()
    /**
     * The holder is created on the first read of value, so the lifecycle loops below can create it
     * even when no ad was loaded.
     */
    private val nativeAdHolder = lazy { NativeAdHolder(requireActivity()) }

    override fun openVipPage() = VipFragment.start(this, "")
    override fun getVersionTextView(): TextView = mViewBinding.tvVersion
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onDestroy() {
        val nativeAds = nativeAdHolder.value.nativeAds
        for (ad in nativeAds) {
            ad.destory()
        }
        // The ads are destroyed first and then cleared, so the list never keeps destroyed ads.
        // This runs before super.onDestroy().
        nativeAds.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        for (ad in nativeAdHolder.value.nativeAds) {
            ad.onPause()
        }
    }


    override fun onResume() {
        super.onResume()
        for (ad in nativeAdHolder.value.nativeAds) {
            ad.onResume()
        }
    }

    /**
     * The binding gets the view model and this fragment as lifecycle owner before clicks are
     * routed to the fragment. The ad loads only when the "mine_native_ad" option is enabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.setOnClickListener(this)

        // 广告
        if (AdOptionUtil.isAdEnabled("mine_native_ad")) {
            // The loaded ad is drawn into the nativeAdView from the layout binding.
            nativeAdHolder.value.loadAd(
                placementId = "YOUR_PLACEMENT_ID",
                atNativeAdView = mViewBinding.nativeAdView
            )
        }
    }
}
