/*
 * Declares the typed handle for the activity_image_matting_result layout: six view references
 * fixed at construction, and three bindable variables whose setters the concrete subclass
 * supplies. Every static inflate and bind overload ends in the base class's inflateInternal or
 * bind with that layout id. The shorter overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. The getters return whatever the subclass setters last stored,
 * and null before any value is set.
 */
package com.jalbero.koutu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.sticker.StickerView;
import com.angcyo.tablayout.DslTabLayout;
import com.jalbero.koutu.R;
import com.jalbero.koutu.ui.activity.ImageMattingResultActivity;
import com.jalbero.koutu.viewmodel.ImageMattingResultViewModel;
import com.jalbero.koutu.viewmodel.TemplateViewModel;

public abstract class ActivityImageMattingResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final StickerView svSticker;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final TextView tvMask;

  @Bindable
  protected ImageMattingResultActivity mOnClickListener;

  @Bindable
  protected TemplateViewModel mTemplateViewModel;

  @Bindable
  protected ImageMattingResultViewModel mViewModel;

  /**
   * Views arrive already mapped and cast by the subclass. _localFieldCount is the number of
   * observable values the subclass watches, and it goes straight to ViewDataBinding.
   */
  public ActivityImageMattingResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTemplate, LinearLayout llMark, RecyclerView rvTemplate,
      StickerView svSticker, DslTabLayout tab, TextView tvMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTemplate = ivTemplate;
    this.llMark = llMark;
    this.rvTemplate = rvTemplate;
    this.svSticker = svSticker;
    this.tab = tab;
    this.tvMask = tvMask;
  }

  /**
   * The subclass decides whether storing this value also sets a dirty bit and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable ImageMattingResultActivity onClickListener);

  @Nullable
  public ImageMattingResultActivity getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setTemplateViewModel(@Nullable TemplateViewModel templateViewModel);

  @Nullable
  public TemplateViewModel getTemplateViewModel() {
    return mTemplateViewModel;
  }

  public abstract void setViewModel(@Nullable ImageMattingResultViewModel viewModel);

  @Nullable
  public ImageMattingResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityImageMattingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageMattingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageMattingResultBinding>inflateInternal(inflater, R.layout.activity_image_matting_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageMattingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageMattingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated without a parent.
    return ViewDataBinding.<ActivityImageMattingResultBinding>inflateInternal(inflater, R.layout.activity_image_matting_result, null, false, component);
  }

  public static ActivityImageMattingResultBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_image_matting_result layout,
    // since bind is given that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageMattingResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is not checked at compile time, because the base bind returns a plain
    // ViewDataBinding for the given layout id.
    return (ActivityImageMattingResultBinding)bind(component, view, R.layout.activity_image_matting_result);
  }
}
