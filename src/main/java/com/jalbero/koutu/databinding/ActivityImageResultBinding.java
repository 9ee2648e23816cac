/*
 * Declares the typed handle for the activity_image_result layout: nine view references fixed at
 * construction, and two bindable variables, the ImageResultActivity held as mOnClickListener and
 * the ImageResultViewModel. The concrete subclass supplies the setters for both. Every static
 * inflate and bind overload ends in the base class's inflateInternal or bind with that layout id,
 * and the shorter ones substitute DataBindingUtil's default component. The getters return whatever
 * the subclass setters last stored, and null before any value is set.
 */
package com.jalbero.koutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbero.koutu.R;
import com.jalbero.koutu.ui.activity.ImageResultActivity;
import com.jalbero.koutu.viewmodel.ImageResultViewModel;

public abstract class ActivityImageResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOriginal;

  @NonNull
  public final LinearLayout flQuality;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llResultSetting;

  @NonNull
  public final SeekBar sbQuality;

  @NonNull
  public final TextView tvMask;

  @Bindable
  protected ImageResultActivity mOnClickListener;

  @Bindable
  protected ImageResultViewModel mViewModel;

  /**
   * Each view, already mapped and cast by the subclass, is kept in a final field. _localFieldCount
   * passes unchanged to ViewDataBinding.
   */
  public ActivityImageResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOriginal, LinearLayout flQuality, FrameLayout flResult, ImageView ivOriginal,
      ImageView ivResult, LinearLayout llMark, LinearLayout llResultSetting, SeekBar sbQuality,
      TextView tvMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOriginal = flOriginal;
    this.flQuality = flQuality;
    this.flResult = flResult;
    this.ivOriginal = ivOriginal;
    this.ivResult = ivResult;
    this.llMark = llMark;
    this.llResultSetting = llResultSetting;
    this.sbQuality = sbQuality;
    this.tvMask = tvMask;
  }

  /**
   * The subclass decides whether storing the activity also schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable ImageResultActivity onClickListener);

  @Nullable
  public ImageResultActivity getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * As with the listener, the subclass decides whether a new view model sets a dirty bit.
   */
  public abstract void setViewModel(@Nullable ImageResultViewModel viewModel);

  @Nullable
  public ImageResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageResultBinding>inflateInternal(inflater, R.layout.activity_image_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated without a parent.
    return ViewDataBinding.<ActivityImageResultBinding>inflateInternal(inflater, R.layout.activity_image_result, null, false, component);
  }

  public static ActivityImageResultBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_image_result layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is not checked at compile time, because the base bind returns a plain
    // ViewDataBinding for the given layout id.
    return (ActivityImageResultBinding)bind(component, view, R.layout.activity_image_result);
  }
}
