/*
 * Typed handle for a VIP product item: a countdown ShapeTextView plus three bindable variables, a
 * GoodInfoWrap, a MutableLiveData<Long> current time and a Long start time. Subclasses implement
 * the three setters and decide how the values reach the text view. The getters return the
 * protected fields as last set. Every inflate overload ends in inflateInternal with
 * R.layout.item_vip, and bind casts the base result for a view built from that layout.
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
import androidx.lifecycle.MutableLiveData;

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.hjq.shape.view.ShapeTextView;
import com.jalbero.koutu.R;

public abstract class ItemVipBinding extends ViewDataBinding {

  @Bindable
  protected GoodInfoWrap mViewModel;

  /**
   * Held as LiveData, so its value can change after it is set, unlike mStartTime, which is a plain
   * value.
   */
  @Bindable
  protected MutableLiveData<Long> mCurrentTime;

  /**
   * Boxed Long, so null is a valid value that is different from zero.
   */
  @Bindable
  protected Long mStartTime;

  @NonNull
  public final ShapeTextView tvCountDownTime;

  public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvCountDownTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // The countdown view is final and fixed for the life of this binding.
    this.tvCountDownTime = tvCountDownTime;
  }

  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  public abstract void setCurrentTime(@Nullable MutableLiveData<Long> currentTime);

  @Nullable
  public MutableLiveData<Long> getCurrentTime() {
    // Returns the LiveData container itself, not its current value, so callers can post to it.
    return mCurrentTime;
  }

  public abstract void setStartTime(@Nullable Long startTime);

  @Nullable
  public Long getStartTime() {
    return mStartTime;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the caller to place the returned view.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_vip, using the given component for binding adapters.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
