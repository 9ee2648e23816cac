/*
 * Lists goods rows that share one once-per-second clock. Attaching to a RecyclerView picks up the
 * view tree's lifecycle owner and starts a main-thread ticker that writes elapsed realtime into a
 * single LiveData, which every bound row receives with the start time. Detaching removes the
 * pending tick. On each bind, Countdown also writes the remaining limited-offer time into the row
 * once.
 */
package com.jalbero.koutu.ui.adapter

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.ItemVipBinding

class VipAdapter : CommonAdapter<GoodInfoWrap, ItemVipBinding>() {
    override fun getLayoutId() = R.layout.item_vip

    // 倒计时：startTime 起每秒更新 currentTime（开机时钟，不受改时间影响）
    private val startTime = SystemClock.elapsedRealtime()
    private val currentTime = MutableLiveData(startTime)
    private val handler = Handler(Looper.getMainLooper())
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Re-posts itself after each update until the owner is destroyed. If no owner was found, the
     * state is null rather than DESTROYED, so ticking goes on until detach.
     */
    private val ticker: Runnable = Runnable {
        currentTime.value = SystemClock.elapsedRealtime()
        if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) tick()
    }
    private fun tick() = handler.postDelayed(ticker, 1000)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // This is null when no owner is set on the view tree, and rows then get a null binding
        // lifecycle owner.
        lifecycleOwner = ViewTreeLifecycleOwner.get(recyclerView)
        tick()
    }

    /**
     * Removes the queued tick, which stops the loop; a later attach starts it again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = handler.removeCallbacks(ticker)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemVipBinding
        // 商品限时
        val countdownBinder = Countdown(position, binding)
        binding.lifecycleOwner = lifecycleOwner
        binding.startTime = startTime
        binding.currentTime = currentTime
        // Passes whole seconds since the adapter was created. For example, 125,400 ms elapsed
        // gives 125.
        countdownBinder((currentTime.value!! - startTime) / 1000)
    }

    inner class Countdown(private val position: Int, private val binding: ItemVipBinding) : (Long) -> Unit {
        override fun invoke(currentSecond: Long) {
            // Reads the item at the bound position; a null limitTime leaves the label text
            // untouched.
            val limitTime = getItem(position).goodInfo.limitTime
            if (limitTime != null) {
                // For example, a limitTime of 3725 with 5 seconds elapsed leaves 3720, shown as
                // 01:02:00.
                val limitTimeLeft = limitTime.toLong() - 0 - currentSecond
                // Exactly zero still shows 00:00:00; only a negative value hides the label.
                if (limitTimeLeft < 0) {
                    binding.tvCountDownTime.visibility = View.INVISIBLE
                    return
                }
                binding.tvCountDownTime.text = "限时优惠 " + String.format(
                    "%02d:%02d:%02d",
                    limitTimeLeft / 3600,
                    limitTimeLeft % 3600 / 60,
                    limitTimeLeft % 60
                )
            }
        }
    }
}
