/*
 * Maps one TemplateData onto two views: the cover image id goes to the rounded image, and the VIP
 * mark goes to the badge's visibility. setData and invalidateAll set dirty bits 0x1 and 0x2 under
 * the instance lock and request a rebind. executeBindings reads and clears those bits, then
 * applies both adapters whenever either bit is set. A null data falls back to image id 0 and mark
 * false. No observable fields are watched, so onFieldChange always returns false.
 */
package com.jalbero.koutu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.jalbero.koutu.BR;
import com.jalbero.koutu.entity.TemplateData;

import imageadapter.CoverImageBindingAdapter;
import adapter.BindingAdapters;

public class ItemHorizontalTemplateBindingImpl extends ItemHorizontalTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings fills three slots from tagged views: root 0, image 1,
        // badge 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemHorizontalTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.ivTemplate.setTag(null);
        // Both child tags are cleared after mapping, as is the root tag below, so the marker tags
        // do not stay on the views.
        this.ivVip.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass runs both adapters even without data.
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
        // Accepts only BR.data. Other ids return false so the caller knows the variable does not
        // belong here.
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
            // OR keeps any pending invalidateAll bit. For example, 0x2 becomes 0x3.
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
            // The snapshot is taken and cleared under the lock, so a concurrent setData is not
            // lost but schedules a new pass.
            mDirtyFlags = 0;
        }
        TemplateData data = mData;
        // These defaults apply when data is null: image id 0 and a false VIP mark.
        boolean dataVipMark = false;
        int dataCoverImageId = 0;
        // Either bit (0x1 data, 0x2 invalidate) refreshes both views together. The two values are
        // never updated separately.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    dataVipMark = data.getVipMark();
                    dataCoverImageId = data.getCoverImageId();
                }


                CoverImageBindingAdapter.setCoverImage(this.ivTemplate, dataCoverImageId);
                BindingAdapters.setVisible(this.ivVip, dataVipMark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
