/*
 * Binds the dialog_bottom_register layout: a ConstraintLayout root holding a close icon, two
 * LinearLayouts, a RecyclerView, a TextView and a plain View. inflate creates the layout detached,
 * adds it to the parent only on request, and calls bind. bind checks each child ID in turn and
 * throws a NullPointerException naming the first one not found. The root is exposed twice, as
 * rootView (returned by getRoot) and as root, and both refer to the same ConstraintLayout
 * instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DialogBottomRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the layout root and passes it to both constructor
   * parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOptionCook;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final View vTop;

  /**
   * The parameter order differs from the field order: root comes fifth, after layoutOptionCook, so
   * positional callers must follow this signature rather than the field list.
   */
  public DialogBottomRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutOptionCook,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvState,
      @NonNull TextView tvCompletion, @NonNull View vTop) {
    this.rootView = rootView;
    this.root = root;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.layoutOptionCook = layoutOptionCook;
    this.rvState = rvState;
    this.tvCompletion = tvCompletion;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutOptionCook;
      LinearLayout layoutOptionCook = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionCook == null) {
        break missingId;
      }

      // root needs no lookup because it is the view passed in and cannot be missing; placing it
      // between lookups does not change which ID gets reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvState;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.tvCompletion;
      TextView tvCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletion == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as root above.
      return new DialogBottomRegisterBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          layoutOptionCook, root, rvState, tvCompletion, vTop);
    }
    // id holds whichever lookup failed; for example, it is R.id.rvState when the first three views
    // were found but the RecyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
