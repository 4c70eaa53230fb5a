/*
 * Gives typed access to the two views of the dlg_progress layout: the LinearLayout root and its
 * ProgressBar. The inflate overloads pass the inflated root to bind. bind requires the progress
 * bar and reuses the root for fullscreenLoading.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DlgProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind obtains it by casting the root.
   */
  @NonNull
  public final LinearLayout fullscreenLoading;

  @NonNull
  public final ProgressBar ivFrameLoading;

  public DlgProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fullscreenLoading,
      @NonNull ProgressBar ivFrameLoading) {
    this.rootView = rootView;
    this.fullscreenLoading = fullscreenLoading;
    this.ivFrameLoading = ivFrameLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand when asked, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dlg_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgProgressBinding bind(@NonNull View rootView) {
    // No lookup is needed for the root. A root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout fullscreenLoading = (LinearLayout) rootView;

    int id = R.id.iv_frame_loading;
    ProgressBar ivFrameLoading = ViewBindings.findChildViewById(rootView, id);
    // There is only one required child, so this throws directly instead of using a labeled block.
    // The message carries the full resource name of iv_frame_loading.
    if (ivFrameLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DlgProgressBinding((LinearLayout) rootView, fullscreenLoading, ivFrameLoading);
  }
}
