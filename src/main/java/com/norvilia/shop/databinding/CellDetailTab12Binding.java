/*
 * View binding for cell_detail_tab1_2, a LinearLayout holding the tvCopy and tvOrderIdx text
 * views. inflate builds the view tree and hands it to bind. bind looks for both children, tvCopy
 * first, and throws a NullPointerException naming the first one it cannot find.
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

public final class CellDetailTab12Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrderIdx;

  public CellDetailTab12Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvOrderIdx) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvOrderIdx = tvOrderIdx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailTab12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailTab12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; with attachToParent true, a
    // non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.cell_detail_tab1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailTab12Binding bind(@NonNull View rootView) {
    int id;
    // The break below skips the return and reaches the throw, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Reached only once tvCopy is found; if both are missing, the message names tvCopy.
      id = R.id.tvOrderIdx;
      TextView tvOrderIdx = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdx == null) {
        break missingId;
      }

      // With both children found, rootView must also be a LinearLayout or this cast throws
      // ClassCastException.
      return new CellDetailTab12Binding((LinearLayout) rootView, tvCopy, tvOrderIdx);
    }
    // The label and this String share the name missingId; Java keeps labels in a separate
    // namespace, so they don't clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
