/*
 * Declares the typed handle for the VIP fragment layout: three views as final fields and two
 * bindable variables, a VipViewModel and a VipFragment used as the click listener. Subclasses
 * supply the setters, and the getters return the protected fields. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_vip. Both bind overloads cast the result of the base
 * bind, so that layout id is the only link between this class and its view tree.
 */
package com.jalbero.koutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.koutu.R;
import com.jalbero.koutu.ui.fragment.VipFragment;
import com.jalbero.koutu.viewmodel.VipViewModel;

public abstract class FragmentVipBinding extends ViewDataBinding {

  @Bindable
  protected VipViewModel mViewModel;

  @Bindable
  protected VipFragment mOnClickListener;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final RecyclerView rvVpi;

  @NonNull
  public final TextView tvRecheckVip;

  public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView protocol, RecyclerView rvVpi, TextView tvRecheckVip) {
    // _localFieldCount tells the base class how many observable fields the concrete subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.protocol = protocol;
    this.rvVpi = rvVpi;
    this.tvRecheckVip = tvRecheckVip;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    // Returns whatever setViewModel last stored. This is null before the first call.
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable VipFragment onClickListener);

  @Nullable
  public VipFragment getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and no attach, so the caller must add the returned root view to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the returned binding's root is already a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is left
    // unattached.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from fragment_vip,
    // using the given component for binding adapters.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
