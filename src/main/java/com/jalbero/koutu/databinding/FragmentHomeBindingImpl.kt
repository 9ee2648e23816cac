/*
 * Binds the home fragment's layout to a HomeFragment click target and a HomeViewModel, using data
 * binding's dirty-flag scheme. Setters record a bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, then updates only the views whose inputs
 * changed. Five cached listener objects each hold the fragment; on click they launch
 * ImageExplainActivity with a fixed code, run a permission request for picking a photo, or start
 * the login flow. The view model's debugFlagLazy value sets the visibility of one container.
 */
package com.jalbero.koutu.databinding

import android.Manifest
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.BindingAdapters
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.permission.PermissionCallback
import com.welsalia.permission.PermissionDialogHolder
import com.welsalia.permission.PermissionRationaleDialogConfig
import com.angcyo.tablayout.DslTabLayout
import com.rainy.dialog.DialogFactory
import com.jalbero.koutu.BR
import com.jalbero.koutu.R
import com.jalbero.koutu.ui.activity.ImageExplainActivity
import com.jalbero.koutu.ui.fragment.HomeEmptyAction
import com.jalbero.koutu.ui.fragment.HomeFragment
import com.jalbero.koutu.ui.fragment.HomePickPhotoAction
import com.jalbero.koutu.ui.fragment.HomeVipCheckAction
import com.jalbero.koutu.viewmodel.HomeViewModel
import permissions.PermissionChecker
import permissions.PermissionRequest

/**
 * Slots 0, 7 and 8 of the mapped array go to the base class as the root scroll view, the tab
 * layout and the template list; slots 1 to 6 are kept here as private fields.
 */
class FragmentHomeBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentHomeBinding(component, view, 0, bindings[0] as NestedScrollView, bindings[8] as RecyclerView, bindings[7] as DslTabLayout) {

    /**
     * One cached listener per clickable view, created on the first binding pass that has a
     * fragment and reused afterwards; later passes only swap the fragment each one holds.
     */
    private var mOnClickListenerOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mOnClickListenerOnFixClickAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mOnClickListenerOnMattingClickAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mOnClickListenerOnOldClickAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mOnClickListenerOnYoungerClickAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    /**
     * Bit 0x1 marks the click target as changed, 0x2 the view model, and 0x4 a full invalidation;
     * the init block replaces the all-bits starting value with 0x4 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Slots 1, 2, 4, 5 and 6 receive click listeners; slot 3 only has its visibility bound.
     */
    private val mboundView1: ImageView
    private val mboundView2: FrameLayout
    private val mboundView3: LinearLayout
    private val mboundView4: ImageView
    private val mboundView5: ImageView
    private val mboundView6: ImageView

    /**
     * mapBindings walks the inflated view tree into a 9-element array, using sViewsWithIds to
     * place the tab layout and the list at slots 7 and 8.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds))

    init {
        this.mboundView1 = bindings[1] as ImageView
        // Each mapped view's tag is cleared once it has been located, so it no longer carries the
        // layout's binding tag.
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as FrameLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as LinearLayout
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as ImageView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as ImageView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as ImageView
        this.mboundView6.setTag(null)
        this.nsvHome.setTag(null)
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass.
        this.setRootTag(view)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing is enough here, because 0x4 falls inside both masks used
            // by executeBindings, so every view is rebound.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter while a pass is
            // running.
            return mDirtyFlags != 0L
        }
    }

    /**
     * Returns false for any variable id other than onClickListener and viewModel, so callers can
     * tell that this layout did not take the value.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onClickListener == variableId) {
            setOnClickListener(variable as HomeFragment?)
        }
        else if (BR.viewModel == variableId) {
            setViewModel(variable as HomeViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    public override fun setOnClickListener(OnClickListener: HomeFragment?) {
        this.mOnClickListener = OnClickListener
        // The bit is set under the lock before the rebind is requested, so a pass that is already
        // running leaves it in place for the next pass.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    public override fun setViewModel(ViewModel: HomeViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so only the two setters and invalidateAll trigger
        // rebinds.
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared in one locked step, so changes made while views are
        // being updated set fresh bits and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val onClickListener: HomeFragment? = mOnClickListener
        val viewModel: HomeViewModel? = mViewModel
        // Example: after only setViewModel the snapshot is 0x2; 0x2 and 0x5 gives 0, so the click
        // bindings are skipped, while 0x2 and 0x6 gives 0x2, so visibility is refreshed.
        val listenerFlags = dirtyFlags and 0x5L
        var vipClickListener: OnClickListenerImpl? = null
        var youngerClickListener: OnClickListenerImpl1? = null
        var oldClickListener: OnClickListenerImpl2? = null
        var mattingClickListener: OnClickListenerImpl3? = null
        var fixClickListener: OnClickListenerImpl4? = null
        // With a null fragment this block is skipped and all five locals stay null, so bindClick
        // receives null for every view.
        if (listenerFlags != 0L && onClickListener != null) {
            var vipListener = this.mOnClickListenerOnClickVipAndroidViewViewOnClickListener
            if (vipListener == null) {
                vipListener = OnClickListenerImpl()
                this.mOnClickListenerOnClickVipAndroidViewViewOnClickListener = vipListener
            }
            vipClickListener = vipListener.setValue(onClickListener)
            var youngerListener = this.mOnClickListenerOnYoungerClickAndroidViewViewOnClickListener
            if (youngerListener == null) {
                youngerListener = OnClickListenerImpl1()
                this.mOnClickListenerOnYoungerClickAndroidViewViewOnClickListener = youngerListener
            }
            youngerClickListener = youngerListener.setValue(onClickListener)
            var oldListener = this.mOnClickListenerOnOldClickAndroidViewViewOnClickListener
            if (oldListener == null) {
                oldListener = OnClickListenerImpl2()
                this.mOnClickListenerOnOldClickAndroidViewViewOnClickListener = oldListener
            }
            oldClickListener = oldListener.setValue(onClickListener)
            var mattingListener = this.mOnClickListenerOnMattingClickAndroidViewViewOnClickListener
            if (mattingListener == null) {
                mattingListener = OnClickListenerImpl3()
                this.mOnClickListenerOnMattingClickAndroidViewViewOnClickListener = mattingListener
            }
            mattingClickListener = mattingListener.setValue(onClickListener)
            var fixListener = this.mOnClickListenerOnFixClickAndroidViewViewOnClickListener
            if (fixListener == null) {
                fixListener = OnClickListenerImpl4()
                this.mOnClickListenerOnFixClickAndroidViewViewOnClickListener = fixListener
            }
            fixClickListener = fixListener.setValue(onClickListener)
        }
        val viewModelFlags = dirtyFlags and 0x6L
        // A missing view model, or a pass that did not touch it, yields false; only the 0x6 branch
        // below uses the value.
        val debugFlag: Boolean = if (viewModelFlags != 0L && viewModel != null) viewModel.debugFlagLazy.value else false
        if (listenerFlags != 0L) {
            // Each view gets the listener for its action: slot 1 matting, 2 vip, 4 fix, 5 younger,
            // 6 old.
            BindingAdapters.bindClick(this.mboundView1, mattingClickListener)
            BindingAdapters.bindClick(this.mboundView2, vipClickListener)
            BindingAdapters.bindClick(this.mboundView4, fixClickListener)
            BindingAdapters.bindClick(this.mboundView5, youngerClickListener)
            BindingAdapters.bindClick(this.mboundView6, oldClickListener)
        }
        if (viewModelFlags != 0L) {
            BindingAdapters.setVisible(this.mboundView3, debugFlag)
        }
    }

    // Listener Stub Implementations
    public class OnClickListenerImpl4 : View.OnClickListener {
        private var value: HomeFragment? = null
        public override fun onClick(arg0: View?) {
            // The assertion holds whenever executeBindings installed this listener, since setValue
            // only returns the listener for a non-null fragment.
            val value = this.value!!
            // Passes a fixed code and the fragment to the launcher; the fix, younger and old
            // listeners differ only in this code (1, 2 and 3).
            ImageExplainActivity.ImageExplainLauncher.launch(1, value)
        }
        public fun setValue(value: HomeFragment?): OnClickListenerImpl4? {
            this.value = value
            // Returning null for a null fragment lets a caller bind no listener instead of one
            // that holds nothing.
            return if (value == null) null else this
        }
    }

    public class OnClickListenerImpl3 : View.OnClickListener {
        private var value: HomeFragment? = null
        public override fun onClick(arg0: View?) {
            val value = this.value!!
            // Both storage write and camera access must be granted for the check to pass.
            val requiredPermissions: List<String> = listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            val onAllGranted = HomePickPhotoAction(value)
            // When not everything is granted, a rationale dialog is built, stored in the shared
            // PermissionDialogHolder.dialog field and shown; the request below runs in either
            // case.
            if (!PermissionChecker.isGranted(value.requireContext(), requiredPermissions)) {
                val rationaleDialog = DialogFactory.create(PermissionRationaleDialogConfig(value))
                PermissionDialogHolder.dialog = rationaleDialog
                rationaleDialog.show(value)
            }
            val request = PermissionRequest(value.activity)
            request.permissions(requiredPermissions)
            // The callback receives HomeEmptyAction, the fragment and the HomePickPhotoAction
            // built above, in that order.
            request.request(PermissionCallback(HomeEmptyAction, value, onAllGranted))
        }
        public fun setValue(value: HomeFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    public class OnClickListenerImpl2 : View.OnClickListener {
        private var value: HomeFragment? = null
        public override fun onClick(arg0: View?) {
            val value = this.value!!
            ImageExplainActivity.ImageExplainLauncher.launch(3, value)
        }
        public fun setValue(value: HomeFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    public class OnClickListenerImpl1 : View.OnClickListener {
        private var value: HomeFragment? = null
        public override fun onClick(arg0: View?) {
            val value = this.value!!
            ImageExplainActivity.ImageExplainLauncher.launch(2, value)
        }
        public fun setValue(value: HomeFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    public class OnClickListenerImpl : View.OnClickListener {
        private var value: HomeFragment? = null
        public override fun onClick(arg0: View?) {
            val value = this.value!!
            // The click does nothing unless the fragment's view model reports debugFlagLazy as
            // true.
            if (value.homeViewModel.value.debugFlagLazy.value as Boolean) {
                val loginCode = AhzyLoginActivity.LOGIN_CODE
                val loginObserver = value.loginObserver.value
                val context = value.requireContext()
                // Starts the login flow with the fragment's login observer, its context, a
                // HomeVipCheckAction for the fragment and the fixed code 28.
                AhzyLoginActivity.LoginLauncher.launch(loginObserver, context, HomeVipCheckAction(value), 28)
            }
        }
        public fun setValue(value: HomeFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        /**
         * With no included layouts, mapBindings has no nested bindings to create.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps two view ids to slots 7 and 8 of the mapped view array, matching the casts in the
         * primary constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.tab, 7)
            sViewsWithIds.put(R.id.rvTemplate, 8)
        }

    }
}
