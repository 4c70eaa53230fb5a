/*
 * Gives typed access to the two text views of the item_main_tab layout. The binding is made either
 * by inflating that layout or by attaching to a view already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to the matching overload that
 * takes one. Those overloads hand the layout id to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvilia.shop.R;

/**
 * Data-binding base for item_main_tab, one status tab of the main screen: its title and its
 * order count. The layout declares no variables.
 */
public abstract class ItemMainTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final TextView tvTitle;

  public ItemMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCnt, TextView tvTitle) {
    // The implementation passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCnt = tvCnt;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated view, and attachToRoot decides whether the
    // view is also added to it.
    return ViewDataBinding.<ItemMainTabBinding>inflateInternal(inflater, R.layout.item_main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params written on the layout's root are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<ItemMainTabBinding>inflateInternal(inflater, R.layout.item_main_tab, null, false, component);
  }

  public static ItemMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_main_tab, because the cast relies on the binding registered for
    // that layout id.
    return (ItemMainTabBinding)bind(component, view, R.layout.item_main_tab);
  }
}
