/*
 * Defines the abstract binding for the template preview layout. It exposes no view fields and
 * holds two bindable variables: a TemplatePreviewViewModel and the TemplatePreviewActivity used as
 * the click handler. Subclasses implement the setters so each assignment can schedule a rebind,
 * while the getters return the stored fields, which may be null until set. The static inflate and
 * bind helpers resolve to R.layout.activity_template_preview. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalbero.koutu.R;

public abstract class ActivityTemplatePreviewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These fields are written only through the abstract setters, so the subclass can mark them
     * dirty before the values reach the views.
     */
    @Bindable
    protected com.jalbero.koutu.viewmodel.TemplatePreviewViewModel mViewModel;
    @Bindable
    protected com.jalbero.koutu.ui.activity.TemplatePreviewActivity mOnClickListener;
    public ActivityTemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The local field count is reserved by the base class for observable slots.
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations must store the value in mViewModel, because getViewModel reads that field
     * directly.
     */
    public abstract void setViewModel(@Nullable com.jalbero.koutu.viewmodel.TemplatePreviewViewModel ViewModel);
    @Nullable
    public com.jalbero.koutu.viewmodel.TemplatePreviewViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setOnClickListener(@Nullable com.jalbero.koutu.ui.activity.TemplatePreviewActivity OnClickListener);
    @Nullable
    public com.jalbero.koutu.ui.activity.TemplatePreviewActivity getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityTemplatePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This forwards to the four-argument variant with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTemplatePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTemplatePreviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTemplatePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the preview layout, attaching it to root only when attachToRoot
        // is true.
        return androidx.databinding.ViewDataBinding.<ActivityTemplatePreviewBinding>inflateInternal(inflater, R.layout.activity_template_preview, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityTemplatePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and false, the view stays detached and the caller must add
        // binding.getRoot() itself.
        return androidx.databinding.ViewDataBinding.<ActivityTemplatePreviewBinding>inflateInternal(inflater, R.layout.activity_template_preview, null, false, component);
    }
    @Deprecated
    public static ActivityTemplatePreviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This looks up the binding for the view against the preview layout id and casts it to
        // this type.
        return (ActivityTemplatePreviewBinding)bind(component, view, R.layout.activity_template_preview);
    }
}
