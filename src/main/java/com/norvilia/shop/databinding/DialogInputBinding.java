/*
 * Abstract data binding for the dialog_input layout. It holds an input field, a cancel icon, two
 * CustomTextViews and a bottom View, plus three bindable values: title, msg and an
 * InputDialogViewModel. The setters are abstract, so the concrete subclass decides how a new value
 * marks views for rebinding, while the getters just read the fields. All static inflate and bind
 * methods delegate to ViewDataBinding with the dialog_input layout, using DataBindingUtil's
 * default component unless one is given.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvilia.shop.R;
import com.norvilia.shop.view.CustomTextView;

import inputdialog.InputDialogViewModel;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CustomTextView txtDialogConfirm;

  @NonNull
  public final CustomTextView txtDialogTitle;

  @NonNull
  public final View vwDialogBottom;

  /**
   * Written by the subclass's setTitle; assigning this field directly records no change, so the
   * title view keeps its old text until some other change requests a rebind.
   */
  @Bindable
  public String title;

  @Bindable
  public String msg;

  @Bindable
  public InputDialogViewModel viewModel;

  /**
   * Receives views that the subclass has already resolved; after the superclass setup it only
   * stores them.
   */
  public DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivCancel, CustomTextView txtDialogConfirm,
      CustomTextView txtDialogTitle, View vwDialogBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivCancel = ivCancel;
    this.txtDialogConfirm = txtDialogConfirm;
    this.txtDialogTitle = txtDialogTitle;
    this.vwDialogBottom = vwDialogBottom;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return msg;
  }

  public abstract void setViewModel(@Nullable InputDialogViewModel viewModel);

  @Nullable
  public InputDialogViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload it calls does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so that the binding instance for dialog_input is
    // created together with its views.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to belong to the dialog_input layout; this calls the
    // ViewDataBinding overload that takes the component first.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
