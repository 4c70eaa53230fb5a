/*
 * Wraps the root LinearLayout of item_stats_unpay_colunm, a layout with no bound children; inflate
 * builds the tree and passes it to bind, which checks for null and casts.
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

public final class ItemStatsUnpayColunmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemStatsUnpayColunmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsUnpayColunmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsUnpayColunmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stats_unpay_colunm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsUnpayColunmBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would not fail, so without this check a binding with a null
    // root would be returned; instead a NullPointerException with message rootView is thrown.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStatsUnpayColunmBinding((LinearLayout) rootView);
  }
}
