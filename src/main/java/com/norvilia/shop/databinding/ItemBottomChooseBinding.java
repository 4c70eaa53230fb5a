/*
 * Declares the data-binding type for item_bottom_choose: two views, clDriveControlItem and twItem,
 * and one bindable String, mItem, whose setter is abstract. The static inflate and bind methods go
 * through ViewDataBinding with either a given component or the default one, passing the layout ID,
 * and cast the result to this type. getItem reads mItem directly.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvilia.shop.R;

public abstract class ItemBottomChooseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDriveControlItem;

  @NonNull
  public final TextView twItem;

  /**
   * Writing this public field directly skips setItem, so no dirty flag is set and no rebind is
   * requested.
   */
  @Bindable
  public String mItem;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public ItemBottomChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDriveControlItem, TextView twItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDriveControlItem = clDriveControlItem;
    this.twItem = twItem;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBottomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_bottom_choose selects which binding the library creates for this layout; the
    // result is typed by the explicit generic argument.
    return ViewDataBinding.<ItemBottomChooseBinding>inflateInternal(inflater, R.layout.item_bottom_choose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomChooseBinding>inflateInternal(inflater, R.layout.item_bottom_choose, null, false, component);
  }

  public static ItemBottomChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout ID to this type.
    return (ItemBottomChooseBinding)bind(component, view, R.layout.item_bottom_choose);
  }
}
