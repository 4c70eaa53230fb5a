/*
 * Binds the item_time layout: a LinearLayout with two TextViews, tab and tvAddDelayTime. Both
 * inflate overloads pass through bind, which checks tab first and tvAddDelayTime second. The
 * returned binding always carries both views, and a failure names the first id that was absent.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class ItemTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tab;

  @NonNull
  public final TextView tvAddDelayTime;

  public ItemTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tab,
      @NonNull TextView tvAddDelayTime) {
    this.rootView = rootView;
    this.tab = tab;
    this.tvAddDelayTime = tvAddDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from the layout
    // are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvAddDelayTime;
      TextView tvAddDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDelayTime == null) {
        break missingId;
      }

      return new ItemTimeBinding((LinearLayout) rootView, tab, tvAddDelayTime);
    }
    // If tab is missing, id still holds R.id.tab, and its resource name, one ending in id/tab,
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
