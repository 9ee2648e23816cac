/*
 * Keeps the image-explain views in step with two variables through dirty bits. Setters and the
 * LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose masks overlap them. The image
 * view follows viewModel.imgId, which is observed as local field 0. The button's click goes
 * through a reused OnClickListenerImpl that forwards to the activity's start method.
 */
package com.jalbero.koutu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.koutu.BR;
import com.jalbero.koutu.R;
import com.jalbero.koutu.ui.activity.ImageExplainActivity;
import com.jalbero.koutu.viewmodel.ImageExplainViewModel;

import adapter.BindingAdapters;
import imageadapter.CoverImageBindingAdapter;

public class ActivityImageExplainBindingImpl extends ActivityImageExplainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Indexes 3 to 5 give the views with ids their slots in the bindings array. Slots 0 to 2 hold
    // the tagged views without ids, so mapBindings is sized 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_top, 3);
    sViewsWithIds.put(R.id.v_placeholder, 4);
    sViewsWithIds.put(R.id.fl_button, 5);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final com.hjq.shape.view.ShapeButton mboundView2;
  // variables
  private OnClickListenerImpl mOnClickListenerStartAndroidViewViewOnClickListener;

  public ActivityImageExplainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityImageExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the observed viewModel.imgId.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // The tags used to find these views during mapping are cleared once the views are held in
    // fields.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.hjq.shape.view.ShapeButton) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is assigned, not ORed. Because it lies in both masks used by executeBindings (0xa
        // and 0xd), every view is still rebound.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onClickListener == variableId) {
      setOnClickListener((ImageExplainActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ImageExplainViewModel) variable);
    }
    else {
      // An unknown id returns false and leaves all state unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClickListener(@Nullable ImageExplainActivity OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x2 falls only in mask 0xa, so the next pass rebuilds just the click binding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }
  public void setViewModel(@Nullable ImageExplainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings. Its change sets 0x1, which falls only in mask 0xd, so only the image is
        // redrawn.
        return onChangeViewModelImgId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImgId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImgId, int fieldId) {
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
      // Flags are copied and cleared together under the lock. A setter that runs during this pass
      // therefore leaves its bit for the next pass instead of having it lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelImgIdGetValue = null;
    com.jalbero.koutu.ui.activity.ImageExplainActivity onClickListener = mOnClickListener;
    com.jalbero.koutu.viewmodel.ImageExplainViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelImgId = null;
    OnClickListenerImpl androidViewViewOnClickListenerImpl = null;
    int imgId = 0;

    if ((dirtyFlags & 0xaL) != 0) {
      if (onClickListener != null) {
        // read onClickListener::start
        androidViewViewOnClickListenerImpl = (((mOnClickListenerStartAndroidViewViewOnClickListener == null) ? (mOnClickListenerStartAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerStartAndroidViewViewOnClickListener).setValue(onClickListener));
      }
    }
    // Example: setViewModel alone leaves 0x4. Since 0x4 & 0xd is nonzero, imgId is re-registered
    // and re-read; since 0x4 & 0xa is 0, the click binding is left as it is.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.imgId
        viewModelImgId = viewModel.imgId;
      }
      // Called even when there is no view model; it then passes null, which clears the observation
      // held in slot 0.
      updateLiveDataRegistration(0, viewModelImgId);


      // A missing LiveData or a null value leaves the Integer null. safeUnbox then turns that into
      // 0, so bindImageResource receives 0 in those cases.
      if (viewModelImgId != null) {
        // read viewModel.imgId.getValue()
        viewModelImgIdGetValue = viewModelImgId.getValue();
      }
      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imgId.getValue())
      imgId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImgIdGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      CoverImageBindingAdapter.bindImageResource(this.mboundView1, imgId);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      BindingAdapters.bindClick(this.mboundView2, androidViewViewOnClickListenerImpl);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ImageExplainActivity value;
    public OnClickListenerImpl setValue(ImageExplainActivity value) {
      this.value = value;
      // Returning null for a null activity makes bindClick receive null rather than a listener
      // whose value is null. A non-null value keeps the same instance across passes.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.start(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.imgId
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
