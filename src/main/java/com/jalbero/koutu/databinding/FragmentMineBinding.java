/*
 * Base binding for fragment_mine: it holds the VIP button, the rounded head image, the AnyThink
 * native ad view and the version text, plus the fragment and view model variables. Setting the
 * variables is left to subclasses, which keep them in the protected @Bindable fields that the
 * getters read. Every static factory funnels into ViewDataBinding with R.layout.fragment_mine,
 * filling in DataBindingUtil's default component when the caller gives none.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalbero.koutu.R;

/**
 * Base binding for the mine fragment layout: the VIP button, the head image, the native ad
 * container and the version text, with the fragment as click handler and the mine view model.
 */
public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.hjq.shape.view.ShapeButton btNext;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivHead;
    /**
     * The native ad container is an ordinary mapped view here; this binding does not load ads into
     * it.
     */
    @NonNull
    public final com.anythink.nativead.api.ATNativeAdView nativeAdView;
    @NonNull
    public final android.widget.TextView tvVersion;
    /**
     * Null until the subclass setter stores a fragment; getOnClickListener just reads it.
     */
    @Bindable
    protected com.jalbero.koutu.ui.fragment.MineFragment mOnClickListener;
    /**
     * Likewise null until setViewModel stores one.
     */
    @Bindable
    protected com.jalbero.koutu.viewmodel.MineViewModel mViewModel;
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeButton btNext
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView ivHead
        , com.anythink.nativead.api.ATNativeAdView nativeAdView
        , android.widget.TextView tvVersion
        ) {
        // The count of observed local fields is passed through unchanged, and the four views are
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.ivHead = ivHead;
        this.nativeAdView = nativeAdView;
        this.tvVersion = tvVersion;
    }
    public abstract void setOnClickListener(@Nullable com.jalbero.koutu.ui.fragment.MineFragment OnClickListener);
    @Nullable
    public com.jalbero.koutu.ui.fragment.MineFragment getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setViewModel(@Nullable com.jalbero.koutu.viewmodel.MineViewModel ViewModel);
    @Nullable
    public com.jalbero.koutu.viewmodel.MineViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root; with false, root, if given,
        // is only used for layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    @Deprecated
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Reuses an existing fragment_mine view instead of inflating one.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
