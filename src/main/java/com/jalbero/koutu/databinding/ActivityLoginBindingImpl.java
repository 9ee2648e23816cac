/*
 * Drives the login screen from a LoginActivity and a WeChatLoginViewModel. The back image calls
 * onClickBack, and the checkbox image calls the view model's onAgreeClick. The checkbox's drawable
 * and bindAgree both follow the view model's oIsAgree LiveData, which is registered in two
 * observer slots. The two ShapeButtons get fixed callbacks that call login with WECHAT or QQ.
 * mDirtyFlags bits 0x1 and 0x2 mark changes in slots 0 and 1, 0x4 the click handler, 0x8 the view
 * model and 0x10 a full invalidation. executeBindings snapshots these bits and runs only the
 * blocks whose masks intersect them.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import adapter.BindingAdapters;
import com.jalbero.koutu.BR;
import com.jalbero.koutu.R;

/**
 * Implements OnClickListener.Listener so the two login buttons can route through
 * _internalCallbackOnClick by source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.jalbero.koutu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the logo (slot 5) and the user text (slot 6) are found by id. Slots 0 to 4 are not
        // listed here, and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.img_logo, 5);
        sViewsWithIds.put(R.id.tv_user, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.hjq.shape.view.ShapeButton mboundView2;
    @NonNull
    private final com.hjq.shape.view.ShapeButton mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both callbacks are built once in the constructor. Each carries a source id (1 or 2) that
     * _internalCallbackOnClick uses to pick the login channel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private OnClickListenerImpl mOnClickListenerOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnAgreeClickAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are indexes 0 to 4 for the tag-mapped views and 5 to 6 for the two views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two updateLiveDataRegistration slots (0 and 1) and the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.hjq.shape.view.ShapeButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalbero.koutu.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before the first pass, because the 0x10 block attaches these
        // same final instances to the buttons.
        mCallback1 = new com.jalbero.koutu.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x1b, 0x19, 0x18, 0x1a, 0x14, 0x10) contains
                // 0x10, so a full invalidation runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((com.jalbero.koutu.ui.activity.LoginActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welsalia.common.module.wechatlogin.WeChatLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.jalbero.koutu.ui.activity.LoginActivity OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 matches only the 0x14 mask, so changing the click handler rewires just the
            // back image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x1b, 0x19, 0x18 and 0x1a. A new view model therefore re-reads
            // both LiveData registrations, rebuilds the agree listener and recomputes the checkbox
            // drawable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration: 0 sets bit 0x1 and
        // 1 sets bit 0x2. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOIsAgree1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        // Only the BR._all notification counts. Returning true tells the base class the change
        // affects this layout so it rebinds, while false for any other field id causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags under the lock and zeroing them lets changes that arrive mid-pass
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickListener
        com.jalbero.koutu.ui.activity.LoginActivity onClickListener = mOnClickListener;
        // viewModel
        com.welsalia.common.module.wechatlogin.WeChatLoginViewModel viewModel = mViewModel;
        // viewModel.oIsAgree
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOIsAgree = null;
        java.lang.Boolean viewModelOIsAgreeGetValue = null;
        // This defaults to false, so a null view model or an empty LiveData value reads as not
        // agreed.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeGetValue = false;
        // viewModel.oIsAgree, registered a second time for the checkbox image
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOIsAgree1 = null;
        java.lang.Boolean viewModelOIsAgree1GetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1GetValue = false;
        android.graphics.drawable.Drawable viewModelOIsAgree1GetValueIvCheckboxAndroidDrawableIcLoginAgreeSelectIvCheckboxAndroidDrawableIcLoginAgreeUnselect = null;
        OnClickListenerImpl onClickListenerOnClickBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnAgreeClickAndroidViewViewOnClickListener = null;

        // 0x1b covers slots 0 and 1, the view model and invalidation but not the 0x4 bit, so a
        // change to the click handler alone skips the view model reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is slot 0, the view model and invalidation. For example, a value change in slot
            // 0 sets 0x1, and 0x1 & 0x19 = 0x1 enters here.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.oIsAgree
                            viewModelOIsAgree = viewModel.getOIsAgree();
                        }
                        // This points slot 0 at the current LiveData, replacing the earlier one,
                        // so a swapped view model stops driving this binding through its old
                        // LiveData.
                        updateLiveDataRegistration(0, viewModelOIsAgree);


                        if (viewModelOIsAgree != null) {
                            // read viewModel.oIsAgree.getValue()
                            viewModelOIsAgreeGetValue = viewModelOIsAgree.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.oIsAgree.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOIsAgreeGetValue);
            }
            // 0x18 excludes both LiveData bits, so a value change in oIsAgree does not rebuild the
            // agree listener, which depends only on the view model.
            if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read viewModel::onAgreeClick
                            viewModelOnAgreeClickAndroidViewViewOnClickListener = (mViewModelOnAgreeClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAgreeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnAgreeClickAndroidViewViewOnClickListener;
                                // The wrapper is created once and retargeted; setValue returns it
                                // because the view model is non-null here.
                                viewModelOnAgreeClickAndroidViewViewOnClickListener = viewModelOnAgreeClickAndroidViewViewOnClickListener.setValue(viewModel);
                        }
            }
            // 0x1a is slot 1, the view model and invalidation, and it drives the checkbox
            // drawable.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.oIsAgree
                            viewModelOIsAgree1 = viewModel.getOIsAgree();
                        }
                        // Slot 1 is registered separately from slot 0, so its changes set bit 0x2,
                        // which reaches the drawable block.
                        updateLiveDataRegistration(1, viewModelOIsAgree1);


                        if (viewModelOIsAgree1 != null) {
                            // read viewModel.oIsAgree.getValue()
                            viewModelOIsAgree1GetValue = viewModelOIsAgree1.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.oIsAgree.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1GetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOIsAgree1GetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    // The unboxed value chooses the drawable. True selects ic_login_agree_select,
                    // while false, including the null-to-false case, selects
                    // ic_login_agree_unselect.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1GetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // checked or unchecked checkbox drawable
                        viewModelOIsAgree1GetValueIvCheckboxAndroidDrawableIcLoginAgreeSelectIvCheckboxAndroidDrawableIcLoginAgreeUnselect = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1GetValue) ? (AppCompatResources.getDrawable(ivCheckbox.getContext(), R.drawable.ic_login_agree_select)) : (AppCompatResources.getDrawable(ivCheckbox.getContext(), R.drawable.ic_login_agree_unselect)));
            }
        }
        // 0x14 is the click handler bit plus invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null LoginActivity the local stays null and the back image receives no
                // listener.
                if (onClickListener != null) {
                    // read onClickListener::onClickBack
                    onClickListenerOnClickBackAndroidViewViewOnClickListener = (mOnClickListenerOnClickBackAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickBackAndroidViewViewOnClickListener;
                            onClickListenerOnClickBackAndroidViewViewOnClickListener = onClickListenerOnClickBackAndroidViewViewOnClickListener.setValue(onClickListener);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The drawable is set before bindAgree runs on the same ImageView in the next block.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheckbox, viewModelOIsAgree1GetValueIvCheckboxAndroidDrawableIcLoginAgreeSelectIvCheckboxAndroidDrawableIcLoginAgreeUnselect);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // bindAgree receives the slot-0 value, unboxed to false when null.
            com.welsalia.common.module.wechatlogin.WeChatLoginViewModel.bindAgree(this.ivCheckbox, androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // If the view model is null, this passes a null listener to the checkbox.
            BindingAdapters.bindClick(this.ivCheckbox, viewModelOnAgreeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // mboundView1 is the back image in slot 1.
            BindingAdapters.bindClick(this.mboundView1, onClickListenerOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidation reaches this block, which is enough because the callbacks
            // are fixed instances that read mViewModel at click time.
            BindingAdapters.bindClick(this.mboundView2, mCallback1);
            BindingAdapters.bindClick(this.mboundView3, mCallback2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This field holds the activity whose onClickBack receives the click. setValue returns
         * null for a null activity so the view gets no listener.
         */
        private com.jalbero.koutu.ui.activity.LoginActivity value;
        public OnClickListenerImpl setValue(com.jalbero.koutu.ui.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * This field holds the view model whose onAgreeClick receives the checkbox click. A null
         * target makes setValue return null.
         */
        private com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value;
        public OnClickListenerImpl1 setValue(com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAgreeClick(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View arg0) {
        // localize variables for thread safety
        // viewModel
        com.welsalia.common.module.wechatlogin.WeChatLoginViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so a button works as soon as setViewModel runs. A null
        // view model makes the click do nothing, and source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 comes from mCallback1, which is bound to mboundView2.
                    viewModel.login(com.welsalia.common.data.bean.LoginChannel.WECHAT);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 comes from mCallback2, which is bound to mboundView3.
                    viewModel.login(com.welsalia.common.data.bean.LoginChannel.QQ);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
