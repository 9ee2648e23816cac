/*
 * Declares the typed handle for the matting-loading layout: four views looked up by id, and two
 * bindable variables, a click target and a view model. Their setters are abstract.
 * DataBinderMapperImpl builds the concrete class when it sees the tag
 * "layout/activity_image_matting_loading_0". The inflate and bind overloads work as in the
 * image-explain binding: the shorter forms supply DataBindingUtil's default component, and all of
 * them pass R.layout.activity_image_matting_loading.
 */
package com.jalbero.koutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.jalbero.koutu.R;
import com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity;
import com.jalbero.koutu.viewmodel.ImageMattingLoadingViewModel;

public abstract class ActivityImageMattingLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ShapeTextView stbCancel;

  @NonNull
  public final TextView tvProgress;

  /**
   * Its variable id is BR.onClickLisener, entry 6 in InnerBrLookup. That is separate from
   * onClickListener, entry 7, which the image-explain binding uses.
   */
  @Bindable
  protected ImageMattingLoadingActivity mOnClickLisener;

  @Bindable
  protected ImageMattingLoadingViewModel mViewModel;

  /**
   * Each view argument is stored once in a public final field, so callers read the views directly.
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots.
   */
  public ActivityImageMattingLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, ProgressBar pbProgress, ShapeTextView stbCancel,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.pbProgress = pbProgress;
    this.stbCancel = stbCancel;
    this.tvProgress = tvProgress;
  }

  public abstract void setOnClickLisener(@Nullable ImageMattingLoadingActivity onClickLisener);

  @Nullable
  public ImageMattingLoadingActivity getOnClickLisener() {
    return mOnClickLisener;
  }

  public abstract void setViewModel(@Nullable ImageMattingLoadingViewModel viewModel);

  @Nullable
  public ImageMattingLoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityImageMattingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageMattingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageMattingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageMattingLoadingBinding>inflateInternal(inflater, R.layout.activity_image_matting_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImageMattingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageMattingLoadingBinding>inflateInternal(inflater, R.layout.activity_image_matting_loading, null, false, component);
  }

  public static ActivityImageMattingLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageMattingLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view carrying this layout's tag, because
    // DataBinderMapperImpl.getDataBinder throws for any other tag on this layout id.
    return (ActivityImageMattingLoadingBinding)bind(component, view, R.layout.activity_image_matting_loading);
  }
}
