/*
 * Holds typed references to the views of the dialog_bottom_pay_variety layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout without attaching it, add it to the
 * parent only on request, and hand the root to bind. bind looks up each of the thirteen child
 * views by ID in a fixed order. The first lookup that returns null ends the search with a
 * NullPointerException naming that view's resource, so a binding object exists only when every
 * view was found. The fields are final and set once, in the constructor.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DialogBottomPayVarietyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance, and it is the view bind
   * received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCardPaying;

  @NonNull
  public final TextView tvCashPaying;

  @NonNull
  public final TextView tvPayCost;

  @NonNull
  public final TextView tvPayedCost;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view5;

  /**
   * Stores the given views exactly as passed and does no lookups of its own; bind is the path that
   * ensures each view really came from the layout.
   */
  public DialogBottomPayVarietyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPrice, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull Guideline glTop, @NonNull ImageView ivBack, @NonNull TextView textView5,
      @NonNull TextView tvCardPaying, @NonNull TextView tvCashPaying, @NonNull TextView tvPayCost,
      @NonNull TextView tvPayedCost, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull View view5) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.textView5 = textView5;
    this.tvCardPaying = tvCardPaying;
    this.tvCashPaying = tvCashPaying;
    this.tvPayCost = tvPayCost;
    this.tvPayedCost = tvPayedCost;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPayVarietyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPayVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the layout's own root rather than
    // the parent, which bind needs as its rootView; a non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_pay_variety, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPayVarietyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: each failed lookup breaks out with id
    // still holding the ID that was being searched, and the code after the block turns that ID
    // into the error message.
    missingId: {
      // The lookup order is fixed, so when several views are missing only the first one in this
      // order is reported; for example, if both etPrice and tvTitle are absent, the error names
      // etPrice.
      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvCardPaying;
      TextView tvCardPaying = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPaying == null) {
        break missingId;
      }

      id = R.id.tvCashPaying;
      TextView tvCashPaying = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPaying == null) {
        break missingId;
      }

      id = R.id.tvPayCost;
      TextView tvPayCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCost == null) {
        break missingId;
      }

      id = R.id.tvPayedCost;
      TextView tvPayedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPayedCost == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here, even after all child lookups succeeded.
      return new DialogBottomPayVarietyBinding((ConstraintLayout) rootView, etPrice, glLeft,
          glRight, glTop, ivBack, textView5, tvCardPaying, tvCashPaying, tvPayCost, tvPayedCost,
          tvPrice, tvTitle, view5);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
