/*
 * Binds the matting-loading screen's cancel button to the activity's onCancelClick handler through
 * one reusable listener stub. Setting the activity through setOnClickLisener or setVariable sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * object's lock, refreshes the stub and passes it to BindingAdapters.bindClick. The view model is
 * only stored for its getter and is never read while binding, so it never causes a rebind.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.koutu.BR;
import com.jalbero.koutu.R;

import adapter.BindingAdapters;

public class ActivityImageMattingLoadingBindingImpl extends ActivityImageMattingLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to binding slots 2 to 4. Slot 0 is the root layout and slot 1 the
        // cancel button; neither is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.pg_matting, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickLisenerOnCancelClickAndroidViewViewOnClickListener;

    public ActivityImageMattingLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one for each view that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImageMattingLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the mapped views are cleared once they have been read into fields.
        this.mboundView0.setTag(null);
        this.stbCancel.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings sees the 0x4 bit and binds the click handler
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and 0x1 marks a new click listener. Assigning
                // instead of OR-ing drops other bits, which loses nothing because 0x4 alone
                // already selects every binding in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        if (BR.onClickLisener == variableId) {
            setOnClickLisener((com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.koutu.viewmodel.ImageMattingLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickLisener(@Nullable com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity OnClickLisener) {
        // The field is written before the lock is taken, so executeBindings reads whichever
        // reference is current when it runs.
        this.mOnClickLisener = OnClickLisener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickLisener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalbero.koutu.viewmodel.ImageMattingLoadingViewModel ViewModel) {
        // executeBindings never reads mViewModel, so this only stores the reference for
        // getViewModel and sets no dirty bit.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity onClickLisener = mOnClickLisener;
        OnClickListenerImpl onClickLisenerOnCancelClickAndroidViewViewOnClickListener = null;

        // 0x5 combines the listener bit 0x1 and invalidate-all 0x4. For example, after
        // setOnClickLisener alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the stub is
        // refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null activity the stub variable stays null, so bindClick receives null.
            if (onClickLisener != null) {
                // reuse the cached listener stub, creating it on first use
                onClickLisenerOnCancelClickAndroidViewViewOnClickListener = (((mOnClickLisenerOnCancelClickAndroidViewViewOnClickListener == null) ? (mOnClickLisenerOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickLisenerOnCancelClickAndroidViewViewOnClickListener).setValue(onClickLisener));
            }
        }

        // Uses the same mask so the button is rebound whenever the stub was recomputed, including
        // when it came out null.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindClick(this.stbCancel, onClickLisenerOnCancelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity value;
        /**
         * Returning null for a null activity lets the caller pass null instead of a stub with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to whichever activity the last setValue stored.
            this.value.onCancelClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
