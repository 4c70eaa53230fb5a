/*
 * Gives typed references to the views of the fm_splash layout, whose root is a CoordinatorLayout.
 * The root holds two CommonEditText fields, an ImageView, three ConstraintLayouts and a TextView.
 * inflate builds the view tree and passes its root to bind. bind looks up seven children by id and
 * fills one more field, root, from the bound view itself. A failed lookup throws a
 * NullPointerException naming the missing id, and nothing is returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;
import com.norvilia.shop.view.CommonEditText;

public final class FmSplashBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommonEditText etID;

  @NonNull
  public final CommonEditText etPW;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final ConstraintLayout loading;

  /**
   * Refers to the same object as rootView. bind fills it by casting the bound view rather than by
   * a lookup, so it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView tvLogin;

  public FmSplashBinding(@NonNull CoordinatorLayout rootView, @NonNull CommonEditText etID,
      @NonNull CommonEditText etPW, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutAll, @NonNull ConstraintLayout layoutInput,
      @NonNull ConstraintLayout loading, @NonNull CoordinatorLayout root,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etID = etID;
    this.etPW = etPW;
    this.imageView = imageView;
    this.layoutAll = layoutAll;
    this.layoutInput = layoutInput;
    this.loading = loading;
    this.root = root;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens below and only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every lookup stores its id first, so after a break the error path knows which child was
    // absent. If etID and etPW are found but imageView is not, id holds R.id.imageView.
    missingId: {
      id = R.id.etID;
      CommonEditText etID = ViewBindings.findChildViewById(rootView, id);
      if (etID == null) {
        break missingId;
      }

      id = R.id.etPW;
      CommonEditText etPW = ViewBindings.findChildViewById(rootView, id);
      if (etPW == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      ConstraintLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // No id is set here, so id still holds R.id.loading. That cannot mislead the error path,
      // because this step has no break. A non-CoordinatorLayout root fails here with
      // ClassCastException.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Passes the bound view twice, once as rootView and once as root, so both fields point at
      // one CoordinatorLayout.
      return new FmSplashBinding((CoordinatorLayout) rootView, etID, etPW, imageView, layoutAll, layoutInput, loading, root, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
