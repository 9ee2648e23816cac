/*
 * Typed handle for a tab-category item layout that exposes no child views and declares no
 * variables, so it only offers ways to create or attach a binding. Inflate overloads without a
 * component use DataBindingUtil's default. All of them resolve R.layout.item_tab_category through
 * inflateInternal, and bind casts the base result for an existing view.
 */
package com.jalbero.koutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbero.koutu.R;

public abstract class ItemTabCategoryBinding extends ViewDataBinding {

  public ItemTabCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only forwards its arguments. The subclass passes 0 local fields because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTabCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabCategoryBinding>inflateInternal(inflater, R.layout.item_tab_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the view detached for the caller to place.
    return ViewDataBinding.<ItemTabCategoryBinding>inflateInternal(inflater, R.layout.item_tab_category, null, false, component);
  }

  public static ItemTabCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from item_tab_category.
    return (ItemTabCategoryBinding)bind(component, view, R.layout.item_tab_category);
  }
}
