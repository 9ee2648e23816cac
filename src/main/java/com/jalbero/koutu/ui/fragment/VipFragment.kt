/*
 * Shows the VIP purchase screen through AhzyVipFragment. It supplies the layout, the view model,
 * the goods list, the protocol text and the recheck views. The launch source is read from the host
 * intent extra "intent_vip_from", the same key that Launcher.start writes. When the fragment is
 * destroyed, a combined VIP time is saved to preferences under "lastVipTime".
 */
package com.jalbero.koutu.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.ActivityStarter
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.FragmentVipBinding
import com.jalbero.koutu.ui.adapter.VipAdapter
import com.jalbero.koutu.ui.activity.MainActivity
import com.jalbero.koutu.viewmodel.VipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.PreferenceHelper
import helper.ActivityHelper

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    /**
     * Returns false on every path, including after MainActivity is started.
     */
    override fun onBackPressed(): Boolean {
        if (from == "leadToVip") {
            // 回到已打开的首页，不再新建
            ActivityStarter(this).apply {
                // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task
                // and finishes the activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.startActivity(MainActivity::class.java, null)
        }
        return false
    }

    private val vipViewModel by viewModel<VipViewModel>()
    /**
     * The source is read from the host activity's intent the first time it is accessed. A missing
     * extra gives a non-null empty value.
     */
    private val from by lazy { requireActivity().intent.getStringExtra("intent_vip_from").orEmpty() }
    override fun getItemSpacing(): Int = 12
    override fun getLayoutResId(): Int = R.layout.fragment_vip
    override fun getProtocolTextView(): TextView = mViewBinding.protocol
    override fun getGoodsRecyclerView(): RecyclerView? = mViewBinding.rvVpi
    override fun getRecheckVipTextView(): TextView = mViewBinding.tvRecheckVip
    override fun getViewModel(): VipViewModel = vipViewModel
    override fun getGoodsAdapter() = VipAdapter()

    override fun onDestroy() {
        super.onDestroy()
        // A null vipTime counts as 0. For example, a vipTime of 300 plus a lastVipTimeLazy value
        // of 1200 saves 1500.
        val lastVipTime =
            (vipViewModel.vipTime.value ?: 0L) + vipViewModel.lastVipTimeLazy.value
        // Nothing is written if the fragment is no longer attached to a context.
        context?.let { PreferenceHelper.put(it, "lastVipTime", lastVipTime) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window and status bar are set up only once the host activity exists, because both
        // calls need requireActivity().
        ActivityHelper.initWindow(requireActivity())
        ActivityHelper.initStatusBar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = vipViewModel
        mViewBinding.setOnClickListener(this)
    }

    companion object Launcher {
        /**
         * The from value is stored under the key that the from property reads. For example,
         * start(x, "leadToVip") turns on the back-press redirect to MainActivity.
         */
        fun start(any: Any, from: String = "") {
            ActivityStarter(any).apply {
                this.putExtra("intent_vip_from", from)
            }.startActivity(VipFragment::class.java)
        }
    }
}
