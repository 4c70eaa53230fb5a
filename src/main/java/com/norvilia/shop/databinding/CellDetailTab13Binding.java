/*
 * View binding for cell_detail_tab1_3: a LinearLayout root holding ivRiderCall, tvRiderName and
 * tvRiderTelNo. inflate builds the tree and hands it to bind, which casts the root first and then
 * finds the three children in that order. When a child is missing, bind throws a
 * NullPointerException naming the first one not found. The rootView and root fields both refer to
 * the layout's root view.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class CellDetailTab13Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRiderCall;

  /**
   * The same object as rootView, taken from the cast in bind; it is the root itself, not one of
   * its children.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvRiderName;

  @NonNull
  public final TextView tvRiderTelNo;

  public CellDetailTab13Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivRiderCall,
      @NonNull LinearLayout root, @NonNull TextView tvRiderName, @NonNull TextView tvRiderTelNo) {
    this.rootView = rootView;
    this.ivRiderCall = ivRiderCall;
    this.root = root;
    this.tvRiderName = tvRiderName;
    this.tvRiderTelNo = tvRiderTelNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailTab13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailTab13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; with attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cell_detail_tab1_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailTab13Binding bind(@NonNull View rootView) {
    // Runs before any lookup, so a root that is not a LinearLayout throws ClassCastException even
    // when all three children exist.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      // id is set before each search so that after a break it still names the missing view; if
      // tvRiderName and tvRiderTelNo are both missing, the message names tvRiderName.
      id = R.id.ivRiderCall;
      ImageView ivRiderCall = ViewBindings.findChildViewById(rootView, id);
      if (ivRiderCall == null) {
        break missingId;
      }

      id = R.id.tvRiderName;
      TextView tvRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = R.id.tvRiderTelNo;
      TextView tvRiderTelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderTelNo == null) {
        break missingId;
      }

      // rootView and root are passed as separate arguments but are the same view.
      return new CellDetailTab13Binding((LinearLayout) rootView, ivRiderCall, root, tvRiderName,
          tvRiderTelNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
