/*
 * Pushes a TemplateData's cover image id into the item's image view. setData stores the value,
 * sets dirty bit 0x1, notifies observers and schedules a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes a snapshot of the flags and clears them under the lock. If either
 * bit is set, it calls CoverImageBindingAdapter.setCoverImage, passing 0 when data is null. No
 * observable fields are tracked, so onFieldChange never triggers work.
 */
package com.jalbero.koutu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.jalbero.koutu.BR;
import com.jalbero.koutu.entity.TemplateData;

import imageadapter.CoverImageBindingAdapter;

public class ItemHomeTemplateBindingImpl extends ItemHomeTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids mapped, mapBindings picks up only tagged views: the root in slot 0 and the
        // image in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemHomeTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[1]
            );
        this.ivTemplate.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies the cover image even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the data variable is recognised. Any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((TemplateData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TemplateData Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps an earlier invalidateAll bit, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a setData that arrives during the update
            // marks the binding dirty again and causes another pass.
            mDirtyFlags = 0;
        }
        TemplateData data = mData;
        // Mask 0x3 covers both bits. Flags are 0x2 after construction, 0x1 after setData, or 0x3
        // if both happened. The image updates in each case, and a null data gives the adapter 0.
        if ((dirtyFlags & 0x3L) != 0) {
                CoverImageBindingAdapter.setCoverImage(this.ivTemplate, data != null ? data.getCoverImageId() : 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
