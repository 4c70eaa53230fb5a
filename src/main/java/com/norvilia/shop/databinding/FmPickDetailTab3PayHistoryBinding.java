/*
 * Holds typed references to a layout with a RecyclerView named rvPayInfo and a TextView under a
 * ConstraintLayout root. Callers either inflate, which builds the tree and then calls bind, or
 * bind an existing root directly. bind resolves both children by id and throws when one is absent.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class FmPickDetailTab3PayHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPayInfo;

  @NonNull
  public final TextView tvEmpty;

  public FmPickDetailTab3PayHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPayInfo, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvPayInfo = rvPayInfo;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPickDetailTab3PayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPickDetailTab3PayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. Any attaching is done
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_pick_detail_tab3_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPickDetailTab3PayHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it still holds the missing view's id. With both
    // views absent, rvPayInfo is the one reported.
    missingId: {
      id = R.id.rvPayInfo;
      RecyclerView rvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPayInfo == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException, not the
      // missing-view exception.
      return new FmPickDetailTab3PayHistoryBinding((ConstraintLayout) rootView, rvPayInfo, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix with the full resource name, such as a
    // "package:id/tvEmpty" form entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
