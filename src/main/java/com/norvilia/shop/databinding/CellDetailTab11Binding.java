/*
 * View binding for the cell_detail_tab1_1 layout, a LinearLayout holding four lTime rows, the
 * tvTime1 to tvTime4 text views with their tvTimeNT partners, linearLayout3, tvTimeInfo, tvVender,
 * and the plain views vStep, vStepProc and view. inflate builds the view tree and hands it to
 * bind, or a caller can bind a tree it already has. bind looks up all eighteen ids in a fixed
 * order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * Every field is final and set once by the constructor; after bind returns none is null, because
 * bind throws instead of passing a null here.
 */
public final class CellDetailTab11Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lTime1;

  @NonNull
  public final LinearLayout lTime2;

  @NonNull
  public final LinearLayout lTime3;

  @NonNull
  public final LinearLayout lTime4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime1T;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime2T;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime3T;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime4T;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvVender;

  @NonNull
  public final View vStep;

  @NonNull
  public final View vStepProc;

  @NonNull
  public final View view;

  /**
   * Stores the views without checking them; bind is the path that guarantees they are present.
   */
  public CellDetailTab11Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout lTime1,
      @NonNull LinearLayout lTime2, @NonNull LinearLayout lTime3, @NonNull LinearLayout lTime4,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvTime1, @NonNull TextView tvTime1T,
      @NonNull TextView tvTime2, @NonNull TextView tvTime2T, @NonNull TextView tvTime3,
      @NonNull TextView tvTime3T, @NonNull TextView tvTime4, @NonNull TextView tvTime4T,
      @NonNull TextView tvTimeInfo, @NonNull TextView tvVender, @NonNull View vStep,
      @NonNull View vStepProc, @NonNull View view) {
    this.rootView = rootView;
    this.lTime1 = lTime1;
    this.lTime2 = lTime2;
    this.lTime3 = lTime3;
    this.lTime4 = lTime4;
    this.linearLayout3 = linearLayout3;
    this.tvTime1 = tvTime1;
    this.tvTime1T = tvTime1T;
    this.tvTime2 = tvTime2;
    this.tvTime2T = tvTime2T;
    this.tvTime3 = tvTime3;
    this.tvTime3T = tvTime3T;
    this.tvTime4 = tvTime4;
    this.tvTime4T = tvTime4T;
    this.tvTimeInfo = tvTimeInfo;
    this.tvVender = tvVender;
    this.vStep = vStep;
    this.vStepProc = vStepProc;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root LinearLayout, the view a caller attaches to show this cell.
    return rootView;
  }

  @NonNull
  public static CellDetailTab11Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams to go into, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailTab11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the call returns the
    // layout's own root rather than parent; the parent still supplies LayoutParams, and the root
    // is added below, which throws if parent is null.
    View root = inflater.inflate(R.layout.cell_detail_tab1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailTab11Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value is still readable after a break.
    int id;
    // A break leaves this block and skips the return, landing on the name lookup and throw below;
    // falling out of the block happens only on a miss.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so such a root fails here and
      // lTime1 is reported.
      id = R.id.lTime1;
      LinearLayout lTime1 = ViewBindings.findChildViewById(rootView, id);
      if (lTime1 == null) {
        break missingId;
      }

      id = R.id.lTime2;
      LinearLayout lTime2 = ViewBindings.findChildViewById(rootView, id);
      if (lTime2 == null) {
        break missingId;
      }

      id = R.id.lTime3;
      LinearLayout lTime3 = ViewBindings.findChildViewById(rootView, id);
      if (lTime3 == null) {
        break missingId;
      }

      id = R.id.lTime4;
      LinearLayout lTime4 = ViewBindings.findChildViewById(rootView, id);
      if (lTime4 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: if tvTime2 and vStep are both missing,
      // id is R.id.tvTime2 when the break happens and vStep is never searched.
      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime1T;
      TextView tvTime1T = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1T == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime2T;
      TextView tvTime2T = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2T == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tvTime3T;
      TextView tvTime3T = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3T == null) {
        break missingId;
      }

      id = R.id.tvTime4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tvTime4T;
      TextView tvTime4T = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4T == null) {
        break missingId;
      }

      id = R.id.tvTimeInfo;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.tvVender;
      TextView tvVender = ViewBindings.findChildViewById(rootView, id);
      if (tvVender == null) {
        break missingId;
      }

      id = R.id.vStep;
      View vStep = ViewBindings.findChildViewById(rootView, id);
      if (vStep == null) {
        break missingId;
      }

      id = R.id.vStepProc;
      View vStepProc = ViewBindings.findChildViewById(rootView, id);
      if (vStepProc == null) {
        break missingId;
      }

      // The last lookup; a view with this id must exist somewhere below the root, just like the
      // others.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed; a root that is not a LinearLayout but holds
      // every id throws ClassCastException here.
      return new CellDetailTab11Binding((LinearLayout) rootView, lTime1, lTime2, lTime3, lTime4,
          linearLayout3, tvTime1, tvTime1T, tvTime2, tvTime2T, tvTime3, tvTime3T, tvTime4, tvTime4T,
          tvTimeInfo, tvVender, vStep, vStepProc, view);
    }
    // Turns the id into its full resource name, such as "com.norvilia.shop:id/tvTime3", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind's @NonNull return holds and callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
