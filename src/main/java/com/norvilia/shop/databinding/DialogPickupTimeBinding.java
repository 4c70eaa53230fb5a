/*
 * Holds direct references to the children of the dialog_pickup_time layout so callers can reach
 * each one without looking it up themselves. Both inflate methods inflate that layout and pass the
 * result to bind, which can also be called on a root that was inflated elsewhere. bind finds every
 * required child by ID in a fixed order and builds the object only when all of them are present.
 * The root must be a ConstraintLayout, and all the references are final once the object is built.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DialogPickupTimeBinding implements ViewBinding {
  /**
   * When the object comes from bind, this is the same object as layoutDlgRoot, because both are
   * filled from the one root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * bind does not look this up among the children; it casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final LinearLayout layoutOptionCook;

  @NonNull
  public final Spinner spPickTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view2;

  public DialogPickupTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExpand,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutDlgRoot,
      @NonNull LinearLayout layoutOptionCook, @NonNull Spinner spPickTime, @NonNull TextView tvOk,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.layoutOptionCook = layoutOptionCook;
    this.spPickTime = spPickTime;
    this.tvOk = tvOk;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the parent only supplies
    // layout params here and the explicit addView below does the attaching; a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pickup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // the two lookups above succeed, so a missing ivExpand or layoutContent is reported first.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.layoutOptionCook;
      LinearLayout layoutOptionCook = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionCook == null) {
        break missingId;
      }

      id = R.id.spPickTime;
      Spinner spPickTime = ViewBindings.findChildViewById(rootView, id);
      if (spPickTime == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogPickupTimeBinding((ConstraintLayout) rootView, ivExpand, layoutContent,
          layoutDlgRoot, layoutOptionCook, spPickTime, tvOk, view2);
    }
    // Turns the numeric ID into its full resource name, for example package:id/tvOk, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
