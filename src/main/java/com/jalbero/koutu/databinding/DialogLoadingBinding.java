/*
 * Base class for the loading dialog layout's binding: it holds the two views that have ids and
 * offers static inflate and bind entry points. Each short overload fills in DataBindingUtil's
 * default component and calls the deprecated overload, which inflates or binds
 * R.layout.dialog_loading through ViewDataBinding.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.koutu.R;

/**
 * Base binding for the loading dialog layout: the GIF image and the tip text; no variables.
 */
public abstract class DialogLoadingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLoading;
    @NonNull
    public final android.widget.TextView tvInfo;
    /**
     * The views are passed in by the subclass constructor after mapping; the local field count
     * goes straight to ViewDataBinding.
     */
    public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLoading
        , android.widget.TextView tvInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoading = ivLoading;
        this.tvInfo = tvInfo;
    }
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogLoadingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_loading under root and returns the binding the mapper
        // creates for it; with attachToRoot false, the view is not added to root.
        return androidx.databinding.ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout parameters in the root's XML are not applied, and the caller
        // attaches the view itself.
        return androidx.databinding.ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
    }
    @Deprecated
    public static DialogLoadingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of a dialog_loading layout.
        return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
    }
}
