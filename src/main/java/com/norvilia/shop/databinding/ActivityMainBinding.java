/*
 * Declares the data-binding class for activity_main, with one bindable MainViewModel variable.
 * Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or the static
 * ViewDataBinding.bind with the activity_main layout id. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The class is abstract: a subclass such as
 * ActivityMainBindingImpl supplies setViewModel and the binding logic.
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

import app.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Read back through getViewModel; subclasses assign it in setViewModel.
   */
  @Bindable
  public MainViewModel mViewModel;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the layout root comes back unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
