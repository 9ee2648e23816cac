/*
 * The VIP page's base: when its view is created it adds a login observer, sets up the goods list,
 * forwards goodsLiveData to the adapter, wires the protocol and VIP re-check texts, and finally
 * asks the view model to load the goods. A click on a good's row selects that row's adapter
 * position in the view model. Buying first makes sure a user is signed in through LoginLauncher,
 * then lets the view model pay and re-check VIP; on success it finishes the whole hosting
 * activity.
 */
package com.welsalia.common.module.mine.vip

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.ResultLauncherLifecycleObserver
import com.welsalia.common.util.TextDialog
import helper.DensityUtil
import toast.ToastUtil

/**
 * The framework's VIP page: goods list with selection, protocol text, VIP re-check and purchase
 * (onClickBuy, onClickBack from the layout). Purchase needs a signed-in user.
 */
abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    /** Space between goods, in dp. */
    abstract fun getItemSpacing(): Int
    abstract fun getLayoutResId(): Int
    abstract fun getProtocolTextView(): TextView
    abstract fun getGoodsRecyclerView(): RecyclerView?
    abstract fun getRecheckVipTextView(): TextView
    abstract fun getGoodsAdapter(): CommonAdapter<GoodInfoWrap, *>

    /**
     * This is lazy because requireActivity needs the fragment to be attached. Adding it to the
     * already created lifecycle in onViewCreated registers its launcher at once.
     */
    private val loginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(loginObserver)
        val adapter = getGoodsAdapter()
        // With no RecyclerView the adapter still receives every list through submitList, but it is
        // never shown.
        getGoodsRecyclerView()?.let { rv ->
            val spacing = DensityUtil.dpToPx(requireContext(), getItemSpacing())
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only rows after the first get a top gap, so there is spacing between goods
                    // and none above the first one: three goods get two gaps. A view with no
                    // adapter position (-1) gets no gap.
                    if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
                }
            })
            rv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // The position is read when the row is clicked, not when it is attached, so it
                    // stays right as rows are recycled. A position of -1 matches no index, so
                    // select deselects every good.
                    view.setOnClickListener { getViewModel().select(rv.getChildAdapterPosition(it)) }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
            rv.adapter = adapter
        }
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed, even if
        // the fragment itself lives on.
        getViewModel().goodsLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        getProtocolTextView().setOnClickListener { TextDialog.show(requireContext(), "会员服务协议", "vip_agreement.txt") }
        getRecheckVipTextView().setOnClickListener {
            // recheckVip queries the back end on this thread and stores the fresh user. It also
            // answers false when nobody is signed in.
            ToastUtil.show(requireContext(), if (getViewModel().recheckVip()) "您已是会员" else "未查询到会员")
        }
        // Loading comes last, after the adapter and the observer are in place.
        getViewModel().loadGoods()
    }

    fun onClickBuy(view: View) {
        // buy runs at once for a signed-in user, and otherwise only after the login page returns
        // with a user stored.
        AhzyLoginActivity.LoginLauncher.launch(loginObserver, requireContext(), { buy() }, AhzyLoginActivity.LOGIN_CODE)
    }

    private fun buy() {
        // This is false when no user is stored, when no good is selected, or when the back end
        // does not report VIP after the payment.
        if (getViewModel().buy()) {
            ToastUtil.show(requireContext(), "开通会员成功")
            requireActivity().finish()
        } else {
            ToastUtil.show(requireContext(), "支付未完成，未开通会员")
        }
    }

    fun onClickBack(view: View) {
        requireActivity().onBackPressed()
    }

    /** Launches the VIP page for a result; add it to a lifecycle first. */
    class VipResultLauncherLifecycleObserver(registry: ActivityResultRegistry) : ResultLauncherLifecycleObserver(registry)
}
