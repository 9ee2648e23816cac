/*
 * Typed handle for a home template item: one rounded image view and a bindable TemplateData. The
 * concrete subclass implements setData and decides how the data reaches the image. getData only
 * returns the value last stored in mData, which may be null. The inflate overloads without a
 * component use DataBindingUtil's default, and all of them end at inflateInternal with
 * R.layout.item_home_template.
 */
package com.jalbero.koutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.jalbero.koutu.R;
import com.jalbero.koutu.entity.TemplateData;

public abstract class ItemHomeTemplateBinding extends ViewDataBinding {

  @Bindable
  protected TemplateData mData;

  @NonNull
  public final QMUIRadiusImageView ivTemplate;

  public ItemHomeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView ivTemplate) {
    // The image view is assigned once here and never changes for the life of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTemplate = ivTemplate;
  }

  public abstract void setData(@Nullable TemplateData data);

  @Nullable
  public TemplateData getData() {
    // Returns null before setData is first called, or after setData(null).
    return mData;
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the returned binding's root is already added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTemplateBinding>inflateInternal(inflater, R.layout.item_home_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the caller to place the returned view, for example inside
    // a list adapter.
    return ViewDataBinding.<ItemHomeTemplateBinding>inflateInternal(inflater, R.layout.item_home_template, null, false, component);
  }

  public static ItemHomeTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already built from item_home_template. The cast relies on that layout id.
    return (ItemHomeTemplateBinding)bind(component, view, R.layout.item_home_template);
  }
}
