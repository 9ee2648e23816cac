/*
 * Keeps the template preview layout's picture and button in step with two variables, using a bit
 * set of dirty flags. The setters and the LiveData observer set bits under the object's lock and
 * ask for a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose inputs are marked. The picture follows the selected template's image id, and the button
 * calls the activity's onSelectPhoto through a reused listener object.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import adapter.BindingAdapters;
import com.jalbero.koutu.BR;
import imageadapter.CoverImageBindingAdapter;

/**
 * Binds the template picture to viewModel.selectedTemplate and the select-photo button to
 * onClickListener.onSelectPhoto.
 */
public class ActivityTemplatePreviewBindingImpl extends ActivityTemplatePreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the three bound views come from mapBindings by their layout
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.hjq.shape.view.ShapeButton mboundView2;
    // variables
    private OnClickListenerImpl mOnClickListenerOnSelectPhotoAndroidViewViewOnClickListener;

    public ActivityTemplatePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the image
        // and slot 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTemplatePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, for observing viewModel.selectedTemplate.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave the view for mapping, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both views even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) lies in both masks that executeBindings tests, 0xb and 0xc, so
                // every view rebinds; it replaces the current bits rather than ORing into them.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.koutu.viewmodel.TemplatePreviewViewModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((com.jalbero.koutu.ui.activity.TemplatePreviewActivity) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.koutu.viewmodel.TemplatePreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xb only, so a new view model rebinds the picture and
            // re-registers the LiveData observer but leaves the click listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.jalbero.koutu.ui.activity.TemplatePreviewActivity OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc only: 0x4 & 0xb is 0, so setting the activity rebinds the
            // button but not the picture.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateLiveDataRegistration; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTemplate((androidx.lifecycle.MutableLiveData<com.jalbero.koutu.entity.TemplateData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTemplate(androidx.lifecycle.MutableLiveData<com.jalbero.koutu.entity.TemplateData> ViewModelSelectedTemplate, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0x1; returning true tells the base class
        // that a rebind is needed.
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
            // The flags are copied and cleared in one locked step, so a bit set while bindings run
            // stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedTemplateTemplateImageId = 0;
        com.jalbero.koutu.viewmodel.TemplatePreviewViewModel viewModel = mViewModel;
        com.jalbero.koutu.ui.activity.TemplatePreviewActivity onClickListener = mOnClickListener;
        androidx.lifecycle.MutableLiveData<com.jalbero.koutu.entity.TemplateData> viewModelSelectedTemplate = null;
        com.jalbero.koutu.entity.TemplateData viewModelSelectedTemplateGetValue = null;
        OnClickListenerImpl onClickListenerOnSelectPhotoAndroidViewViewOnClickListener = null;

        // Mask 0xb covers flags 0, 1 and 3: a new LiveData value, a new view model, or
        // invalidateAll. For example, dirtyFlags 0x4 gives 0x4 & 0xb = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedTemplate
                    viewModelSelectedTemplate = viewModel.getSelectedTemplate();
                }
                // Registration runs even when the LiveData is null, so switching view models moves
                // the observer from the old selectedTemplate to the new one, or removes it when
                // there is none.
                updateLiveDataRegistration(0, viewModelSelectedTemplate);


                if (viewModelSelectedTemplate != null) {
                    // read viewModel.selectedTemplate.getValue()
                    viewModelSelectedTemplateGetValue = viewModelSelectedTemplate.getValue();
                }


                // With no view model, no LiveData or no value yet, the id stays 0, and 0 is what
                // the picture adapter receives.
                if (viewModelSelectedTemplateGetValue != null) {
                    // read viewModel.selectedTemplate.getValue().templateImageId
                    viewModelSelectedTemplateTemplateImageId = viewModelSelectedTemplateGetValue.getTemplateImageId();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // One OnClickListenerImpl is created and then reused with only its target swapped;
                // a null activity leaves the local listener null, so bindClick clears the button's
                // listener.
                if (onClickListener != null) {
                    // read onClickListener::onSelectPhoto
                    onClickListenerOnSelectPhotoAndroidViewViewOnClickListener = (((mOnClickListenerOnSelectPhotoAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnSelectPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnSelectPhotoAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            CoverImageBindingAdapter.bindImageResource(this.mboundView1, viewModelSelectedTemplateTemplateImageId);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            BindingAdapters.bindClick(this.mboundView2, onClickListenerOnSelectPhotoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that onClick forwards to, stored by setValue before the listener reaches
         * the button.
         */
        private com.jalbero.koutu.ui.activity.TemplatePreviewActivity value;
        public OnClickListenerImpl setValue(com.jalbero.koutu.ui.activity.TemplatePreviewActivity value) {
            this.value = value;
            // Returning null for a null target means the button gets no listener rather than one
            // without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectPhoto(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTemplate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
