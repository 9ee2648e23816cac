/*
 * Binds the mine screen layout to a MineFragment that handles clicks and to a MineViewModel. Each
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. The view model's user
 * LiveData is observed in local slot 0, so a new user value returns through onFieldChange as bit
 * 0x1; the other bits are 0x2 for the listener, 0x4 for the view model and 0x8 for everything.
 * User data drives the avatar, nickname, expiry text and three visibilities, debugEnabled drives
 * two rows, and the fragment is wrapped in eight cached click listeners.
 */
package com.jalbero.koutu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welsalia.common.data.bean.User
import com.anythink.nativead.api.ATNativeAdView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.jalbero.koutu.BR
import com.jalbero.koutu.R
import com.jalbero.koutu.ui.fragment.MineFragment
import com.jalbero.koutu.viewmodel.MineViewModel

import adapter.BindingAdapters

/**
 * Passes the base binding the root, a count of 1 observable local slot (the user LiveData), and
 * the views found at array indices 8, 3, 16 and 15, which the base exposes as its named views,
 * btNext and ivHead among them.
 */
class FragmentMineBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentMineBinding(
    bindingComponent, root, 1,
    bindings[8] as ShapeButton,
    bindings[3] as QMUIRadiusImageView,
    bindings[16] as ATNativeAdView,
    bindings[15] as TextView
) {
    /**
     * Each of the eight listener fields caches one wrapper. executeBindings creates it on first
     * need and reuses it on later passes, and setValue points it at the current fragment.
     */
    private var mOnClickListenerOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    private var mOnClickListenerOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    private var mOnClickListenerOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl2? = null

    private var mOnClickListenerOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl3? = null

    private var mOnClickListenerOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl4? = null

    private var mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl5? = null

    private var mOnClickListenerOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl6? = null

    private var mOnClickListenerOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl7? = null

    // dirty flag
    private var mDirtyFlags = -1L

    /**
     * These views are taken by index from the mapBindings array, so each cast must match the view
     * type the layout places at that index.
     */
    private val mboundView0: LinearLayout
    private val mboundView1: LinearLayout
    private val mboundView10: LinearLayout
    private val mboundView11: LinearLayout
    private val mboundView12: LinearLayout
    private val mboundView13: LinearLayout
    private val mboundView14: LinearLayout
    private val mboundView2: LinearLayout
    private val mboundView4: TextView
    private val mboundView5: ShapeLinearLayout
    private val mboundView6: TextView
    private val mboundView7: TextView
    private val mboundView9: LinearLayout

    companion object {
        /**
         * There are no included layouts, so mapBindings has nothing to expand.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to array slots for views that are found by id instead of by binding tag.
         * Slots 15 and 16 are filled this way and are not among the views init retags.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.shimmer_view_container, 15)
            sViewsWithIds.put(R.id.layoutListAd, 16)
        }
    }

    /**
     * The array size 17 covers indices 0 through 16, the highest being the ad view registered by
     * id above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))

    init {
        // Clears the tags on the bound views once they are placed in the array, then attaches this
        // binding to the root.
        btNext.setTag(null)
        ivHead.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView10 = bindings[10] as LinearLayout
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as LinearLayout
        mboundView11.setTag(null)
        mboundView12 = bindings[12] as LinearLayout
        mboundView12.setTag(null)
        mboundView13 = bindings[13] as LinearLayout
        mboundView13.setTag(null)
        mboundView14 = bindings[14] as LinearLayout
        mboundView14.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as ShapeLinearLayout
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        mboundView9 = bindings[9] as LinearLayout
        mboundView9.setTag(null)
        setRootTag(root)
        // Runs last so that the first executeBindings fills every view.
        invalidateAll()
    }

    /**
     * Assigns 0x8 instead of OR-ing it in, which is enough because 0x8 falls inside every mask
     * executeBindings tests (0xa, 0xd, 0xc).
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Reports pending work while any bit is set, including the 0x8 left by init until the first
     * pass runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for any id other than onClickListener or viewModel, so a caller can tell the
     * variable was not taken. A non-null value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onClickListener == variableId) {
            setOnClickListener(variable as MineFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as MineViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 lies only inside mask 0xa, so a new listener rewires the eight rows without
     * reloading the user views.
     */
    override fun setOnClickListener(OnClickListener: MineFragment?) {
        this.mOnClickListener = OnClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    /**
     * Bit 0x4 lies inside 0xd and 0xc but not 0xa, so a new view model reruns the user and debug
     * sections but leaves click wiring alone.
     */
    override fun setViewModel(ViewModel: MineViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Slot 0 is the one executeBindings registers for the user LiveData. Change reports for any
     * other slot are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOUser(`object` as MutableLiveData<User>, fieldId)
        }
        return false
    }

    /**
     * Only a BR._all notification marks bit 0x1. Returning true lets the base schedule a rebind.
     */
    private fun onChangeViewModelOUser(ViewModelOUser: MutableLiveData<User>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Example: a new user value alone leaves flags at 0x1, which matches 0xd but not 0xa or 0xc.
     * The user views refresh, while click wiring and the debug rows stay as they were.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val onClickListener = mOnClickListener
        val viewModel = mViewModel
        var updateClick: OnClickListenerImpl? = null
        var loginClick: OnClickListenerImpl1? = null
        var contactClick: OnClickListenerImpl2? = null
        var agreementClick: OnClickListenerImpl3? = null
        var vipClick: OnClickListenerImpl4? = null
        var feedbackClick: OnClickListenerImpl5? = null
        var accountSettingClick: OnClickListenerImpl6? = null
        var policyClick: OnClickListenerImpl7? = null
        var viewModelUser: User? = null
        var viewModelUserIsNull = false
        var viewModelUserHeadImage: String? = null
        var viewModelUserStatus = false
        var notViewModelUserStatus = false
        var viewModelUserExpireTime: String? = null
        var viewModelDebugEnabled = false

        if ((dirtyFlags and 0xaL) != 0L) {
            // A null listener leaves every wrapper null. bindClick then receives null for all
            // rows.
            if (onClickListener != null) {
                // read onClickListener::onClickUpdate
                updateClick = (mOnClickListenerOnClickUpdateAndroidViewViewOnClickListener
                    ?: OnClickListenerImpl().also { mOnClickListenerOnClickUpdateAndroidViewViewOnClickListener = it }).setValue(onClickListener)
                // read onClickListener::onClickLogin
                loginClick = (mOnClickListenerOnClickLoginAndroidViewViewOnClickListener
                    ?: OnClickListenerImpl1().also { mOnClickListenerOnClickLoginAndroidViewViewOnClickListener = it }).setValue(onClickListener)
                // read onClickListener::onClickContact
                contactClick = (mOnClickListenerOnClickContactAndroidViewViewOnClickListener
                    ?: OnClickListenerImpl2().also { mOnClickListenerOnClickContactAndroidViewViewOnClickListener = it }).setValue(onClickListener)
                // read onClickListener::onClickAgreement
                agreementClick = (mOnClickListenerOnClickAgreementAndroidViewViewOnClickListener
                    ?: OnClickListenerImpl3().also { mOnClickListenerOnClickAgreementAndroidViewViewOnClickListener = it }).setValue(onClickListener)
                // read onClickListener::onClickVip
                vipClick = (mOnClickListenerOnClickVipAndroidViewViewOnClickListener
                    ?: OnClickListenerImpl4().also { mOnClickListenerOnClickVipAndroidViewViewOnClickListener = it }).setValue(onClickListener)
                // read onClickListener::onClickFeedback
                feedbackClick = (mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener
                    ?: OnClickListenerImpl5().also { mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener = it }).setValue(onClickListener)
                // read onClickListener::onClickAccountSetting
                accountSettingClick = (mOnClickListenerOnClickAccountSettingAndroidViewViewOnClickListener
                    ?: OnClickListenerImpl6().also { mOnClickListenerOnClickAccountSettingAndroidViewViewOnClickListener = it }).setValue(onClickListener)
                // read onClickListener::onClickPolicy
                policyClick = (mOnClickListenerOnClickPolicyAndroidViewViewOnClickListener
                    ?: OnClickListenerImpl7().also { mOnClickListenerOnClickPolicyAndroidViewViewOnClickListener = it }).setValue(onClickListener)
            }
        }
        // 0xd is 0x1 | 0x4 | 0x8: the user value, the view model or everything changed.
        if ((dirtyFlags and 0xdL) != 0L) {
            var viewModelUserLiveData: LiveData<User>? = null
            if (viewModel != null) {
                // read viewModel.user
                viewModelUserLiveData = viewModel.userLiveData
            }
            // Registers even when the LiveData is null, replacing whatever slot 0 watched before,
            // so a swapped or cleared view model stops feeding change reports.
            updateLiveDataRegistration(0, viewModelUserLiveData)

            if (viewModelUserLiveData != null) {
                // read viewModel.user.getValue()
                viewModelUser = viewModelUserLiveData.value
            }
            viewModelUserIsNull = viewModelUser == null

            // 0x20: no user yet, 0x10: user present (nickname is read)
            if (viewModelUserIsNull) {
                // 0x10 and 0x20 only steer the nickname choice further down and are never stored
                // back into mDirtyFlags.
                dirtyFlags = dirtyFlags or 0x20L
            } else {
                dirtyFlags = dirtyFlags or 0x10L
            }

            // With no user, the image URL stays null and the status stays false. btNext and
            // mboundView6 then show, and mboundView7 hides.
            var expireTime: String? = null
            if (viewModelUser != null) {
                viewModelUserHeadImage = viewModelUser.avatarUrl
                viewModelUserStatus = viewModelUser.mStatus
                expireTime = viewModelUser.expireTime
            }

            notViewModelUserStatus = !viewModelUserStatus
            // The expiry label is a fixed prefix followed by the user's expireTime. mboundView7
            // shows it only when status is true.
            viewModelUserExpireTime = "\u4f1a\u5458\u5230\u671f\u65e5" + expireTime

            // 0xc leaves out 0x1, so a change to the user alone leaves debugEnabled false. The
            // debug views are not updated on that pass, because their apply block also tests 0xc.
            if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
                // read viewModel.debugEnabled
                viewModelDebugEnabled = viewModel.debugEnabled
            }
        }
        var viewModelUserNickName: String? = null
        // Reads the nickname only when a user is present, the case marked 0x10.
        if ((dirtyFlags and 0x10L) != 0L && viewModelUser != null) {
            // read viewModel.user.getValue().getNickName()
            viewModelUserNickName = viewModelUser.nickName
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // Puts a fixed placeholder in place of the nickname when there is no user. The null in
            // the other branch is never applied, because setText is guarded by the same 0xd mask.
            if (viewModelUserIsNull) {
                viewModelUserNickName = "\u767b\u5f55/\u6ce8\u518c"
            }
        } else {
            viewModelUserNickName = null
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            BindingAdapters.setVisible(btNext, notViewModelUserStatus)
            // Passes icon_head_def as the fallback drawable for loadImage, which also receives a
            // null URL when there is no user.
            BindingAdapters.loadImage(ivHead, viewModelUserHeadImage, AppCompatResources.getDrawable(ivHead.context, R.drawable.icon_head_def))
            TextViewBindingAdapter.setText(mboundView4, viewModelUserNickName)
            BindingAdapters.setVisible(mboundView6, notViewModelUserStatus)
            TextViewBindingAdapter.setText(mboundView7, viewModelUserExpireTime)
            BindingAdapters.setVisible(mboundView7, viewModelUserStatus)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            BindingAdapters.setVisible(mboundView1, viewModelDebugEnabled)
            // mboundView14 gets View.INVISIBLE as an extra argument, unlike mboundView1, which
            // uses plain setVisible.
            BindingAdapters.setVisibleOr(mboundView14, viewModelDebugEnabled, View.INVISIBLE)
        }
        // With no listener set, every wrapper stays null and each row receives null.
        if ((dirtyFlags and 0xaL) != 0L) {
            BindingAdapters.bindClick(mboundView10, contactClick)
            BindingAdapters.bindClick(mboundView11, agreementClick)
            BindingAdapters.bindClick(mboundView12, policyClick)
            BindingAdapters.bindClick(mboundView13, updateClick)
            // mboundView14 is both a debug-controlled row and the account setting click target.
            BindingAdapters.bindClick(mboundView14, accountSettingClick)
            BindingAdapters.bindClick(mboundView2, loginClick)
            BindingAdapters.bindClick(mboundView5, vipClick)
            BindingAdapters.bindClick(mboundView9, feedbackClick)
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null

        /**
         * Returns null when the target is null, so bindClick never receives a wrapper without a
         * fragment; onClick depends on that.
         */
        fun setValue(value: MineFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Forwards the click to the fragment's onClickUpdate with the clicked view.
         */
        override fun onClick(view: View) {
            this.value!!.onClickUpdate(view)
        }
    }

    /**
     * Follows the same pattern, forwarding to onClickLogin; the next classes forward to
     * onClickContact, onClickAgreement, onClickVip, onClickFeedback, onClickAccountSetting and
     * onClickPolicy in turn.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            this.value!!.onClickLogin(view)
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            this.value!!.onClickContact(view)
        }
    }

    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            this.value!!.onClickAgreement(view)
        }
    }

    /**
     * Attached to mboundView5, the ShapeLinearLayout row.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            this.value!!.onClickVip(view)
        }
    }

    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            this.value!!.onClickFeedback(view)
        }
    }

    /**
     * Attached to mboundView14, whose visibility debugEnabled also controls.
     */
    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            this.value!!.onClickAccountSetting(view)
        }
    }

    /**
     * Attached to mboundView12.
     */
    class OnClickListenerImpl7 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl7? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            this.value!!.onClickPolicy(view)
        }
    }
}
