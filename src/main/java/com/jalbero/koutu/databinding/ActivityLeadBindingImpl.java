/*
 * Binds the lead screen layout: a root RelativeLayout, a next button, an indicator and a view
 * pager, with one variable, a LeadActivity. Setting that variable or invalidating raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock. If either bit is set, it wraps the activity's onNextClick in one reused
 * OnClickListenerImpl and hands it to BindingAdapters.bindClick on the next button. Bit 0x1 marks
 * the listener variable and bit 0x2 marks a full invalidation.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import adapter.BindingAdapters;
import com.jalbero.koutu.BR;
import com.jalbero.koutu.R;

public class ActivityLeadBindingImpl extends ActivityLeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view pager (slot 2) and the indicator (slot 3) are found by id. Slot 0 (the
        // root) and slot 1 (the button) are not listed here, and the constructor clears their tags
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_lead, 2);
        sViewsWithIds.put(R.id.iv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mOnClickListenerOnNextClickAndroidViewViewOnClickListener;

    public ActivityLeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array whose indexes match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeButton) bindings[1]
            , (com.zhpan.indicator.IndicatorView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.btNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is folded into 0x2. Both
                // bits pass the 0x3 mask in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((com.jalbero.koutu.ui.activity.LeadActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.jalbero.koutu.ui.activity.LeadActivity OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 alone is enough to rerun the click wiring. For example, 0x1 & 0x3 = 0x1,
            // which is nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter that runs during this pass set
            // fresh bits, and those bits trigger a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalbero.koutu.ui.activity.LeadActivity onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnNextClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers the listener bit and the invalidate bit, which are the only two bits
        // this binding uses.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the local stays null, so bindClick receives null for the
                // button.
                if (onClickListener != null) {
                    // read onClickListener::onNextClick
                    onClickListenerOnNextClickAndroidViewViewOnClickListener = (mOnClickListenerOnNextClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnNextClickAndroidViewViewOnClickListener;
                            // The wrapper instance is created once and then reused; only its
                            // target is updated. setValue returns the wrapper itself because the
                            // activity is non-null here.
                            onClickListenerOnNextClickAndroidViewViewOnClickListener = onClickListenerOnNextClickAndroidViewViewOnClickListener.setValue(onClickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindClick(this.btNext, onClickListenerOnNextClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This field holds the target activity. setValue returns null for a null target so that
         * callers pass no listener at all.
         */
        private com.jalbero.koutu.ui.activity.LeadActivity value;
        public OnClickListenerImpl setValue(com.jalbero.koutu.ui.activity.LeadActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
