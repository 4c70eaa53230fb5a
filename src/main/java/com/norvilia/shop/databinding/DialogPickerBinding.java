/*
 * Declares the data binding type for the picker dialog layout, with two bindable values, msg and
 * viewModel; the getters are here and the setters are left to a subclass. The static factories
 * that take no component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads inflate or bind R.layout.dialog_picker through the ViewDataBinding
 * helpers.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvilia.shop.R;

import viewmodel.DialogActions;

public abstract class DialogPickerBinding extends ViewDataBinding {
    @Bindable
    public String msg;

    @Bindable
    public DialogActions viewModel;


    public DialogPickerBinding(Object _bindingComponent, View _root, int _localFieldCount)
    {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DialogActions viewModel);

    @Nullable
    public DialogActions getViewModel() {
        return viewModel;
    }

    public abstract void setMsg(@Nullable String msg);

    @Nullable
    public String getMsg() {
        return msg;
    }

    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated tree to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.<DialogPickerBinding>inflateInternal(inflater, R.layout.dialog_picker, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.<DialogPickerBinding>inflateInternal(inflater, R.layout.dialog_picker, null, false, component);
    }

    @Deprecated
    public static DialogPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree instead of inflating one; the layout id tells data binding
        // which binding class to create for the view.
        return (DialogPickerBinding)bind(component, view, R.layout.dialog_picker);
    }
}
