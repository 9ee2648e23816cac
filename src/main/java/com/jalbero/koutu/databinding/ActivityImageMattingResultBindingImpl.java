/*
 * Turns three bindable variables into view state through dirty bits. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, then recomputes only what they select. The click bits refresh two cached
 * listener stubs that forward to the activity's onBackClick and onSaveClick. The view-model bits
 * re-read selectedTemplate and pass the template's image id to CoverImageBindingAdapter,
 * re-registering local field 0 against whichever LiveData the current view model returns. The
 * template view model is only stored.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.koutu.BR;
import com.jalbero.koutu.R;

import adapter.BindingAdapters;
import imageadapter.CoverImageBindingAdapter;

/**
 * Binds back and save clicks and the template image, which follows the view model's
 * selectedTemplate LiveData.
 */
public class ActivityImageMattingResultBindingImpl extends ActivityImageMattingResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 4 to 8. Slots 0 to 3 hold the root layout, the back ImageView,
        // the save ShapeButton and ivTemplate, and none of these are listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svSticker, 4);
        sViewsWithIds.put(R.id.ll_mark, 5);
        sViewsWithIds.put(R.id.tvMask, 6);
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.rv_template, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.hjq.shape.view.ShapeButton mboundView2;
    // listeners
    private OnClickListenerImpl mOnClickListenerOnBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mOnClickListenerOnSaveClickAndroidViewViewOnClickListener;

    public ActivityImageMattingResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the highest index 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityImageMattingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the selectedTemplate LiveData, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.welsalia.sticker.StickerView) bindings[4]
            , (com.angcyo.tablayout.DslTabLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Every view that has no id entry gets its tag cleared after mapping.
        this.ivTemplate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings sees 0x10 and binds both clicks and the
        // template image before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; 0x1 is selectedTemplate, 0x4 the click listener
                // and 0x8 the view model.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change recorded by
            // onChangeViewModelSelectedTemplate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are checked in turn. An id this layout lacks returns false and leaves every field
        // alone, and a wrong type throws ClassCastException at the cast.
        if (BR.templateViewModel == variableId) {
            setTemplateViewModel((com.jalbero.koutu.viewmodel.TemplateViewModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((com.jalbero.koutu.ui.activity.ImageMattingResultActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.koutu.viewmodel.ImageMattingResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.jalbero.koutu.ui.activity.ImageMattingResultActivity OnClickListener) {
        // The field is written outside the lock, so the next pass reads whichever activity is
        // current when it runs.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setTemplateViewModel(@Nullable com.jalbero.koutu.viewmodel.TemplateViewModel TemplateViewModel) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads
        // mTemplateViewModel. The value only backs getTemplateViewModel.
        this.mTemplateViewModel = TemplateViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.jalbero.koutu.viewmodel.ImageMattingResultViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-read selectedTemplate from this view model and move the
        // LiveData observation over to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTemplate((androidx.lifecycle.MutableLiveData<com.jalbero.koutu.entity.TemplateData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTemplate(androidx.lifecycle.MutableLiveData<com.jalbero.koutu.entity.TemplateData> ViewModelSelectedTemplate, int fieldId) {
        // A LiveData change arrives as BR._all. Setting 0x1 and returning true lets the base class
        // schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0 and stays 0 when the view model, its LiveData or the current TemplateData is
        // null, so bindImageResource then receives 0.
        int viewModelSelectedTemplateTemplateImageId = 0;
        com.jalbero.koutu.ui.activity.ImageMattingResultActivity onClickListener = mOnClickListener;
        com.jalbero.koutu.viewmodel.ImageMattingResultViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.jalbero.koutu.entity.TemplateData> viewModelSelectedTemplate = null;
        com.jalbero.koutu.entity.TemplateData viewModelSelectedTemplateGetValue = null;
        OnClickListenerImpl onClickListenerOnBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 onClickListenerOnSaveClickAndroidViewViewOnClickListener = null;

        // 0x1d is the union of all four bits used below. For example, flags of 0x8 from
        // setViewModel enter this block, skip the listener step since 0x8 & 0x14 is 0, and run the
        // template step since 0x8 & 0x19 is 0x8.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x14 is the listener bit 0x4 plus invalidate-all 0x10. A null activity leaves both
            // stubs null.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (onClickListener != null) {
                        // reuse the cached listener stubs, creating them on first use
                        onClickListenerOnBackClickAndroidViewViewOnClickListener = (((mOnClickListenerOnBackClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnBackClickAndroidViewViewOnClickListener).setValue(onClickListener));
                        onClickListenerOnSaveClickAndroidViewViewOnClickListener = (((mOnClickListenerOnSaveClickAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOnClickListenerOnSaveClickAndroidViewViewOnClickListener).setValue(onClickListener));
                    }
            }
            // 0x19 is selectedTemplate 0x1, view model 0x8 and invalidate-all 0x10: a new view
            // model must re-register the LiveData too.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTemplate
                        viewModelSelectedTemplate = viewModel.getSelectedTemplate();
                    }
                    // Runs even with a null LiveData, so a null view model also unregisters
                    // whatever LiveData field 0 held before.
                    updateLiveDataRegistration(0, viewModelSelectedTemplate);


                    if (viewModelSelectedTemplate != null) {
                        // read viewModel.selectedTemplate.getValue()
                        viewModelSelectedTemplateGetValue = viewModelSelectedTemplate.getValue();
                    }


                    if (viewModelSelectedTemplateGetValue != null) {
                        // read viewModel.selectedTemplate.getValue().templateImageId
                        viewModelSelectedTemplateTemplateImageId = viewModelSelectedTemplateGetValue.getTemplateImageId();
                    }
            }
        }

        // Uses the same 0x19 mask as the read step. For example, flags of 0x1 from a LiveData
        // update rebind only the image and leave the clicks untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            CoverImageBindingAdapter.bindImageResource(this.ivTemplate, viewModelSelectedTemplateTemplateImageId);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // mboundView1 takes back clicks and mboundView2 save clicks. Both are rebound together
            // because one activity backs both stubs.
            BindingAdapters.bindClick(this.mboundView1, onClickListenerOnBackClickAndroidViewViewOnClickListener);
            BindingAdapters.bindClick(this.mboundView2, onClickListenerOnSaveClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalbero.koutu.ui.activity.ImageMattingResultActivity value;
        /**
         * Returning null for a null activity hands bindClick null instead of a stub with no
         * target.
         */
        public OnClickListenerImpl setValue(com.jalbero.koutu.ui.activity.ImageMattingResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever activity the last setValue stored.
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * A separate class from OnClickListenerImpl because this stub forwards to onSaveClick instead
     * of onBackClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.jalbero.koutu.ui.activity.ImageMattingResultActivity value;
        public OnClickListenerImpl1 setValue(com.jalbero.koutu.ui.activity.ImageMattingResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
