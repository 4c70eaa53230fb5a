/*
 * Turns an inflated dlg_web_location_search layout into typed view references. inflate inflates
 * the layout and hands its root to bind. bind finds the back button and the WebView by id, casts
 * the root itself, and either builds the binding or throws for the first missing view. The fields
 * are final and set once by the constructor.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

/**
 * Holds the views of dlg_web_location_search: the back button and the address search page.
 */
public final class DlgWebLocationSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final WebView webLocation;

  public DlgWebLocationSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull WebView webLocation) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutDlgRoot = layoutDlgRoot;
    this.webLocation = webLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgWebLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgWebLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dlg_web_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgWebLocationSearchBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only below the root. A
      // root of another type throws ClassCastException at this point.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.web_location;
      WebView webLocation = ViewBindings.findChildViewById(rootView, id);
      if (webLocation == null) {
        break missingId;
      }

      return new DlgWebLocationSearchBinding((ConstraintLayout) rootView, ivBack, layoutDlgRoot,
          webLocation);
    }
    // Example: if only the WebView is missing, the message ends in id/web_location, the layout's
    // id, and not the field name webLocation. If ivBack is missing, web_location is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
