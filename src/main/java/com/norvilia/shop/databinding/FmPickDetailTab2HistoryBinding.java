/*
 * Holds typed references to a layout made of a RecyclerView and a TextView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one that is absent.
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

public final class FmPickDetailTab2HistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvEmpty;

  public FmPickDetailTab2HistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInfo, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPickDetailTab2HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPickDetailTab2HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout root, not the parent, comes back. The parent is added to
    // by hand, and so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_pick_detail_tab2_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPickDetailTab2HistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rvInfo is checked before tvEmpty, so if both are missing, the message names rvInfo.
    missingId: {
      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a ConstraintLayout, even when
      // both children exist.
      return new FmPickDetailTab2HistoryBinding((ConstraintLayout) rootView, rvInfo, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
