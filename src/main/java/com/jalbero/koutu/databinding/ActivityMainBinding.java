/*
 * Defines the abstract binding for the main layout. It exposes the tab layout and the ViewPager2
 * as public final fields and declares no bindable variables. The static inflate and bind helpers
 * resolve to R.layout.activity_main. The overloads without a component forward to the deprecated
 * variants with DataBindingUtil's default component.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.koutu.R;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout ctlTab;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpMain;
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.tablayout.CommonTabLayout ctlTab
        , androidx.viewpager2.widget.ViewPager2 vpMain
        ) {
        // The local field count is reserved by the base class for observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlTab = ctlTab;
        this.vpMain = vpMain;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This forwards to the four-argument variant with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the main layout, attaching it to root only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and false, the view stays detached and the caller must add
        // binding.getRoot() itself.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This looks up the binding for the view against the main layout id and casts the result.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
