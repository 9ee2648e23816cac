/*
 * Base binding for fragment_home: it holds the scroll view, the tab layout and the template list,
 * plus two bindable variables, the fragment and its view model. Subclasses implement the setters,
 * which store into the protected fields, while the getters here just return those fields. The
 * static inflate and bind overloads all end in ViewDataBinding with R.layout.fragment_home, using
 * DataBindingUtil's default component when none is given.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalbero.koutu.R;

/**
 * Base binding for the home fragment layout: the scroll view root, the category tabs and the
 * template list, with the fragment as click handler and the home view model.
 */
public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvHome;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTemplate;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tab;
    /**
     * Written by the subclass setter; getOnClickListener returns null until it has been set.
     */
    @Bindable
    protected com.jalbero.koutu.ui.fragment.HomeFragment mOnClickListener;
    /**
     * Same pattern for the view model: getViewModel returns null before setViewModel has stored
     * one.
     */
    @Bindable
    protected com.jalbero.koutu.viewmodel.HomeViewModel mViewModel;
    /**
     * The views arrive already mapped by the subclass; this constructor only stores them.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView nsvHome
        , androidx.recyclerview.widget.RecyclerView rvTemplate
        , com.angcyo.tablayout.DslTabLayout tab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nsvHome = nsvHome;
        this.rvTemplate = rvTemplate;
        this.tab = tab;
    }
    public abstract void setOnClickListener(@Nullable com.jalbero.koutu.ui.fragment.HomeFragment OnClickListener);
    @Nullable
    public com.jalbero.koutu.ui.fragment.HomeFragment getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setViewModel(@Nullable com.jalbero.koutu.viewmodel.HomeViewModel ViewModel);
    @Nullable
    public com.jalbero.koutu.viewmodel.HomeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding returned is whatever the mapper builds for fragment_home; with attachToRoot
        // true, the root is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached: the caller adds the returned root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing fragment_home view rather than inflating a new one.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
