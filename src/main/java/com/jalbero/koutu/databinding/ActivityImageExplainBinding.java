/*
 * Declares the typed handle for the image-explain layout: three views looked up by id, plus two
 * bindable variables, a click target and a view model, whose setters are left abstract for
 * ActivityImageExplainBindingImpl. The static inflate and bind overloads all end in
 * ViewDataBinding calls keyed by R.layout.activity_image_explain, and they fill in the default
 * component when none is given.
 */
package com.jalbero.koutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbero.koutu.R;
import com.jalbero.koutu.ui.activity.ImageExplainActivity;
import com.jalbero.koutu.viewmodel.ImageExplainViewModel;

public abstract class ActivityImageExplainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final View vPlaceholder;

  /**
   * Set by setOnClickListener in ActivityImageExplainBindingImpl, which also marks the binding
   * dirty. Assigning this field directly would skip that rebind.
   */
  @Bindable
  protected ImageExplainActivity mOnClickListener;

  @Bindable
  protected ImageExplainViewModel mViewModel;

  public ActivityImageExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flButton, LinearLayout llTop, View vPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flButton = flButton;
    this.llTop = llTop;
    this.vPlaceholder = vPlaceholder;
  }

  public abstract void setOnClickListener(@Nullable ImageExplainActivity onClickListener);

  @Nullable
  public ImageExplainActivity getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable ImageExplainViewModel viewModel);

  @Nullable
  public ImageExplainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityImageExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate path ends in inflateInternal with this layout's id, so the inflated root is
    // always the image-explain layout, whatever root or attach flag is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageExplainBinding>inflateInternal(inflater, R.layout.activity_image_explain, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImageExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageExplainBinding>inflateInternal(inflater, R.layout.activity_image_explain, null, false, component);
  }

  public static ActivityImageExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tag is "layout/activity_image_explain_0". That is the
    // tag DataBinderMapperImpl.getDataBinder requires before it returns an
    // ActivityImageExplainBindingImpl, and any other tag throws there.
    return (ActivityImageExplainBinding)bind(component, view, R.layout.activity_image_explain);
  }
}
