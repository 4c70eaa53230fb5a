/*
 * Wraps the root LinearLayout of the item_stats_delivery_colunm layout, which has no child views
 * to bind. Both inflate overloads end in bind, which only checks for null and casts, so the
 * binding exposes nothing beyond getRoot.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvilia.shop.R;

public final class ItemStatsDeliveryColunmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemStatsDeliveryColunmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsDeliveryColunmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsDeliveryColunmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent only supplies layout params for the
    // root, and addView below does the attaching. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_stats_delivery_colunm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsDeliveryColunmBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStatsDeliveryColunmBinding((LinearLayout) rootView);
  }
}
