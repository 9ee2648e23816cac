/*
 * Base class for the unsaved-changes dialog binding: it exposes the cancel and confirm text views
 * and static entry points that inflate R.layout.dialog_un_save or bind an existing view. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated forms, which do
 * the work through ViewDataBinding.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.koutu.R;

/**
 * Base binding for the unsaved-changes dialog layout: the cancel and confirm texts; no variables.
 */
public abstract class DialogUnSaveBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    /**
     * The fields are set from views the subclass has already mapped; the field count is handed to
     * the base class unchanged.
     */
    public DialogUnSaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
    @NonNull
    public static DialogUnSaveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUnSaveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated dialog_un_save view instead of inflating a new one.
     */
    public static DialogUnSaveBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUnSaveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding is built by the mapper for this layout id; attachToRoot decides whether the
        // new view is added to root.
        return androidx.databinding.ViewDataBinding.<DialogUnSaveBinding>inflateInternal(inflater, R.layout.dialog_un_save, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogUnSaveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and unattached, so the caller must add the returned root view
        // itself.
        return androidx.databinding.ViewDataBinding.<DialogUnSaveBinding>inflateInternal(inflater, R.layout.dialog_un_save, null, false, component);
    }
    @Deprecated
    public static DialogUnSaveBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogUnSaveBinding)bind(component, view, R.layout.dialog_un_save);
    }
}
