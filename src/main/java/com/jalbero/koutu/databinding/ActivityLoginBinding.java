/*
 * Defines the abstract binding for the login layout. It exposes the logo image, the agreement
 * checkbox image and the user text view as public final fields. It also holds two bindable
 * variables: a WeChatLoginViewModel and the LoginActivity that handles clicks. Subclasses
 * implement the setters so that each assignment also schedules a rebind, while the getters here
 * just return the stored fields. The static inflate and bind helpers all resolve to
 * R.layout.activity_login. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated variants.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalbero.koutu.R;

public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView imgLogo;
    @NonNull
    public final android.widget.ImageView ivCheckbox;
    @NonNull
    public final android.widget.TextView tvUser;
    /**
     * These fields are written only through the abstract setters below, so the subclass can mark
     * them dirty. The getters may return null until a setter runs.
     */
    @Bindable
    protected com.welsalia.common.module.wechatlogin.WeChatLoginViewModel mViewModel;
    @Bindable
    protected com.jalbero.koutu.ui.activity.LoginActivity mOnClickListener;
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView imgLogo
        , android.widget.ImageView ivCheckbox
        , android.widget.TextView tvUser
        ) {
        // The local field count tells the base class how many observable slots to reserve for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.ivCheckbox = ivCheckbox;
        this.tvUser = tvUser;
    }
    public abstract void setViewModel(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginViewModel ViewModel);
    @Nullable
    public com.welsalia.common.module.wechatlogin.WeChatLoginViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setOnClickListener(@Nullable com.jalbero.koutu.ui.activity.LoginActivity OnClickListener);
    @Nullable
    public com.jalbero.koutu.ui.activity.LoginActivity getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The three-argument form forwards to the four-argument variant with the default
        // component, so both reach inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the login layout into root (attaching only if attachToRoot) and
        // returns the binding typed for that layout.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This passes no parent and false, so the inflated view is left detached and the caller
        // must add binding.getRoot() itself.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind looks up the binding for the given view against the login layout id, and
        // the result is cast to this type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
