/*
 * Base binding for fragment_template, exposing its tab layout and template list for code to drive
 * directly; the layout has no variables, so there are no setters or getters. The static inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated forms, which build
 * the binding through ViewDataBinding for R.layout.fragment_template.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.koutu.R;

/**
 * Base binding for the template fragment layout: the category tabs and the template list; it
 * declares no variables.
 */
public abstract class FragmentTemplateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTemplate;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tab;
    /**
     * Receives the two views already mapped by the subclass and keeps them in final fields.
     */
    public FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvTemplate
        , com.angcyo.tablayout.DslTabLayout tab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTemplate = rvTemplate;
        this.tab = tab;
    }
    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads differ only in filling in the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTemplateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new root joins root or only borrows its layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: the caller attaches the returned root.
        return androidx.databinding.ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, null, false, component);
    }
    @Deprecated
    public static FragmentTemplateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_template.
        return (FragmentTemplateBinding)bind(component, view, R.layout.fragment_template);
    }
}
