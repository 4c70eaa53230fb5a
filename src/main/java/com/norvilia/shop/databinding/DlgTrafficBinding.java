/*
 * Turns an inflated dlg_traffic layout into typed view references. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each required child by id in a fixed order,
 * and either builds the binding through the constructor or throws at the first id it cannot find.
 * The fields are final and set once, so a binding keeps the views it was built from.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

/**
 * Holds the views of dlg_traffic: the forbidden-dong and delayed-dong blocks and the OK button.
 */
public final class DlgTrafficBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDelayedDong;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final LinearLayout layoutForbiddenDong;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvOk;

  public DlgTrafficBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDelayedDong, @NonNull ConstraintLayout layoutDlgRoot,
      @NonNull LinearLayout layoutForbiddenDong, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.layoutDelayedDong = layoutDelayedDong;
    this.layoutDlgRoot = layoutDlgRoot;
    this.layoutForbiddenDong = layoutForbiddenDong;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the inflater build the root's layout params even though
    // attaching is done by hand below; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dlg_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTrafficBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    missingId: {
      id = R.id.layoutDelayedDong;
      LinearLayout layoutDelayedDong = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelayedDong == null) {
        break missingId;
      }

      // This cast runs only after layoutDelayedDong was found; a root that is not a
      // ConstraintLayout then fails with ClassCastException instead of the missing-view error.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.layoutForbiddenDong;
      LinearLayout layoutForbiddenDong = ViewBindings.findChildViewById(rootView, id);
      if (layoutForbiddenDong == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DlgTrafficBinding((ConstraintLayout) rootView, layoutDelayedDong, layoutDlgRoot,
          layoutForbiddenDong, tvContent1, tvContent2, tvOk);
    }
    // Example: if tvContent1 and tvOk are both missing, the block is left at tvContent1, id still
    // holds R.id.tvContent1, and the message ends in a resource name of the form
    // package:id/tvContent1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
