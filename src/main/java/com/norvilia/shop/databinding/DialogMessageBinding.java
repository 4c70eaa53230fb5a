/*
 * Abstract data binding for the dialog_message layout. It exposes a button Group, a close icon,
 * three CustomTextViews and two Views, plus bindable msg text and a DialogActions view model. The
 * setters are abstract, so a concrete subclass controls how a change triggers rebinding, while the
 * getters read the fields directly. Every inflate and bind path passes R.layout.dialog_message to
 * ViewDataBinding, using DataBindingUtil's default component when none is supplied.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvilia.shop.R;
import com.norvilia.shop.view.CustomTextView;

import viewmodel.DialogActions;

public abstract class DialogMessageBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group groupBtnOne;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomTextView txtDialogLeft;

  @NonNull
  public final CustomTextView txtDialogMsg;

  @NonNull
  public final CustomTextView txtDialogRight;

  @NonNull
  public final View vwDialogBottom;

  @NonNull
  public final View vwDialogMiddle;

  /**
   * Meant to be set through setMsg in a subclass; writing the field directly changes no view until
   * a rebind is requested elsewhere.
   */
  @Bindable
  public String msg;

  @Bindable
  public DialogActions viewModel;

  public DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupBtnOne, ImageView ivClose, CustomTextView txtDialogLeft,
      CustomTextView txtDialogMsg, CustomTextView txtDialogRight, View vwDialogBottom,
      View vwDialogMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBtnOne = groupBtnOne;
    this.ivClose = ivClose;
    this.txtDialogLeft = txtDialogLeft;
    this.txtDialogMsg = txtDialogMsg;
    this.txtDialogRight = txtDialogRight;
    this.vwDialogBottom = vwDialogBottom;
    this.vwDialogMiddle = vwDialogMiddle;
  }

  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return msg;
  }

  public abstract void setViewModel(@Nullable DialogActions viewModel);

  @Nullable
  public DialogActions getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so that the binding instance for dialog_message is
    // created together with its views.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, null, false, component);
  }

  public static DialogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the ViewDataBinding helper with the component first, then casts the result to this
    // abstract type.
    return (DialogMessageBinding)bind(component, view, R.layout.dialog_message);
  }
}
