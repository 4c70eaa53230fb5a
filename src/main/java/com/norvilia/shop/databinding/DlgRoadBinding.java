/*
 * Gives typed access to the views of the dlg_road layout: a close icon, a text label, an OK
 * button, a divider and a WebView. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required child by ID, reuses the root as layoutDlgRoot, and builds the
 * binding. The fields are final, so a binding refers to one view tree for its whole life.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DlgRoadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Always the root view itself when built through bind, so it and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view2;

  /**
   * The only WebView in these bindings. Like the other fields it must be present, or bind throws.
   */
  @NonNull
  public final WebView webLocation;

  public DlgRoadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull TextView textView3,
      @NonNull TextView tvOk, @NonNull View view2, @NonNull WebView webLocation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutDlgRoot = layoutDlgRoot;
    this.textView3 = textView3;
    this.tvOk = tvOk;
    this.view2 = view2;
    this.webLocation = webLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. It then attaches by
    // hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRoadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the first view
    // that was not found. The remaining lookups are skipped.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Uses the root directly. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      // The resource ID is web_location while the field is webLocation, so an error for this view
      // names web_location.
      id = R.id.web_location;
      WebView webLocation = ViewBindings.findChildViewById(rootView, id);
      if (webLocation == null) {
        break missingId;
      }

      return new DlgRoadBinding((ConstraintLayout) rootView, ivClose, layoutDlgRoot, textView3,
          tvOk, view2, webLocation);
    }
    // Reached only after a failed lookup. It builds the exception text from the full resource name
    // of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
