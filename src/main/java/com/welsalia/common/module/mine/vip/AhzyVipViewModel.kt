package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.backend.Backend
import com.welsalia.backend.Billing
import com.welsalia.common.LoginManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.base.AhzyViewModel
import java.math.BigDecimal

/**
 * VIP page model: the goods from the back end, the selected good, purchase and VIP re-check.
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    val goodsLiveData = MutableLiveData<List<GoodInfoWrap>>(emptyList())

    /**
     * (goods group asked of the back end, position selected at first); null: group 0, first good.
     */
    open fun getVipConfig(): Pair<Int, Int>? = null

    fun loadGoods() {
        // A null config means group 0 with the first good selected.
        val (group, selected) = getVipConfig() ?: Pair(0, 0)
        val goods = Backend.goods(group).map { GoodInfoWrap(it) }
        // An out-of-range position, or an empty goods list, leaves nothing selected, and
        // getSelectedGood then returns null.
        goods.getOrNull(selected)?.select?.set(true)
        goodsLiveData.value = goods
    }

    fun select(position: Int) {
        // A valid position leaves exactly one good selected. -1 or a too-large position deselects
        // every good.
        goodsLiveData.value?.forEachIndexed { i, wrap -> wrap.select.set(i == position) }
    }

    /**
     * If several goods are selected, the first one in list order is used.
     */
    fun getSelectedGood(): GoodInfo? = goodsLiveData.value?.firstOrNull { it.select.get() }?.goodInfo

    /** Pays for the selected good through billing; true once the back end reports VIP. */
    fun buy(): Boolean {
        // Without a signed-in user or a selected good, nothing is paid and the result is false.
        val user = LoginManager.getUser(getContext()) ?: return false
        val good = getSelectedGood() ?: return false
        Billing.pay(user, good)
        // Success is decided by asking the back end afterwards, not by the pay call itself.
        return recheckVip()
    }

    /** Asks the back end for the signed-in user's VIP state again and keeps it. */
    fun recheckVip(): Boolean {
        val user = LoginManager.getUser(getContext()) ?: return false
        val fresh = Backend.queryUser(user)
        // The fresh user replaces the stored one even when not VIP, so an expired VIP is dropped
        // locally too.
        LoginManager.saveUser(getContext(), fresh)
        return fresh.mStatus
    }

    object PriceCalculator {
        /** The price to show: the original (struck-through) price or the one paid. */
        @JvmStatic
        fun getPrice(goodInfo: GoodInfo, original: Boolean): BigDecimal =
            if (original) goodInfo.originalPrice else goodInfo.realPrice
    }
}
