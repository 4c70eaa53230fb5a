/*
 * Declares the data-binding type for a bottom choose dialog: one bound RecyclerView plus a
 * BottomChooseViewModel variable. Every static inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with the dialog_bottom_choose layout. They use the
 * default binding component unless the caller passes one. The concrete subclass supplies
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvilia.shop.R;

import viewmodel.BottomChooseViewModel;

public abstract class DialogBottomChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  public BottomChooseViewModel mViewModel;

  public DialogBottomChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  public abstract void setViewModel(@Nullable BottomChooseViewModel viewModel);

  @Nullable
  public BottomChooseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the deprecated four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomChooseBinding>inflateInternal(inflater, R.layout.dialog_bottom_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomChooseBinding>inflateInternal(inflater, R.layout.dialog_bottom_choose, null, false, component);
  }

  public static DialogBottomChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the dialog_bottom_choose layout.
    return (DialogBottomChooseBinding)bind(component, view, R.layout.dialog_bottom_choose);
  }
}
