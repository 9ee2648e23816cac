/*
 * Typed handle for a horizontal template item with a rounded cover image and a VIP badge
 * ImageView, both fed from one bindable TemplateData. The concrete subclass implements setData,
 * and getData returns the stored field. Inflate overloads that omit a component use
 * DataBindingUtil.getDefaultComponent(). All of them end in inflateInternal with
 * R.layout.item_horizontal_template. The bind overloads attach a binding to a view already built
 * from that layout.
 */
package com.jalbero.koutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.jalbero.koutu.R;
import com.jalbero.koutu.entity.TemplateData;

public abstract class ItemHorizontalTemplateBinding extends ViewDataBinding {

  @Bindable
  protected TemplateData mData;

  @NonNull
  public final QMUIRadiusImageView ivTemplate;

  @NonNull
  public final ImageView ivVip;

  public ItemHorizontalTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView ivTemplate, ImageView ivVip) {
    // Both views are final and assigned once, so callers can hold on to them for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTemplate = ivTemplate;
    this.ivVip = ivVip;
  }

  public abstract void setData(@Nullable TemplateData data);

  @Nullable
  public TemplateData getData() {
    // Returns the last value passed to setData, or null if none was set.
    return mData;
  }

  @NonNull
  public static ItemHorizontalTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHorizontalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the root view is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalTemplateBinding>inflateInternal(inflater, R.layout.item_horizontal_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned view has no parent layout params until the
    // caller adds it.
    return ViewDataBinding.<ItemHorizontalTemplateBinding>inflateInternal(inflater, R.layout.item_horizontal_template, null, false, component);
  }

  public static ItemHorizontalTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_horizontal_template.
    return (ItemHorizontalTemplateBinding)bind(component, view, R.layout.item_horizontal_template);
  }
}
