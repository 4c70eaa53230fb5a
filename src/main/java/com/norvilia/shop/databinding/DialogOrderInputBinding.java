/*
 * Binds the order input dialog layout, which has a text field, two icons, a title and an OK text.
 * Creation follows one route: inflate builds the view tree, bind resolves each required child from
 * the root by id, and the constructor stores them in final fields. bind throws if any of its seven
 * looked-up ids is missing.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DialogOrderInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view2;

  public DialogOrderInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull TextView tvNormalTitle,
      @NonNull TextView tvOk, @NonNull View view2) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvNormalTitle = tvNormalTitle;
    this.tvOk = tvOk;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view tree; the caller adds it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_input, parent, false);
    // attachToParent only works when parent is non-null; with a null parent and true, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so the order of these blocks decides which id the
    // exception reports when several views are missing.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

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

      // There is no lookup for the root's own id; the cast root doubles as layoutDlgRoot, so this
      // step cannot break out of the block.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvNormalTitle;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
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

      // The first and the sixth constructor arguments are the same root view.
      return new DialogOrderInputBinding((ConstraintLayout) rootView, etInput, ivClear, ivClose,
          layoutContent, layoutDlgRoot, tvNormalTitle, tvOk, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the failure names the view rather than a bare
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
