/*
 * Binds the returnmcpayon_layout layout, a ConstraintLayout with an ImageView image_sign and a
 * TextView tv_return. inflate builds the tree, optionally attaches it, and passes it to bind. bind
 * resolves the image first and the text second, so the binding it returns always holds both.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class ReturnmcpayonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final TextView tvReturn;

  public ReturnmcpayonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSign, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.imageSign = imageSign;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnmcpayonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnmcpayonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated ConstraintLayout rather than the parent,
    // while parent still supplies layout params; attaching follows via addView.
    View root = inflater.inflate(R.layout.returnmcpayon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnmcpayonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.image_sign;
      ImageView imageSign = ViewBindings.findChildViewById(rootView, id);
      if (imageSign == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after both children were found.
      return new ReturnmcpayonLayoutBinding((ConstraintLayout) rootView, imageSign, tvReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
