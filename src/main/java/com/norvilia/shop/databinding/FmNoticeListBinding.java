/*
 * Binds the views of the fm_notice_list layout, rooted in a ConstraintLayout, to typed public
 * fields. It follows the same inflate-then-bind path as FmNoticeBinding, but this layout adds a
 * search field and search icon and has no all-read or unread-count views. bind resolves every
 * required child by id before constructing, so a returned binding has no null field, and the first
 * id not found ends binding with a NullPointerException naming it.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class FmNoticeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout layoutTopPin;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain assignment of each reference; callers outside bind must supply non-null views
   * themselves, since nothing here checks them.
   */
  public FmNoticeListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearchText,
      @NonNull Guideline glTop, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull FrameLayout layoutTopPin, @NonNull RecyclerView rvNotice,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layoutTopPin = layoutTopPin;
    this.rvNotice = rvNotice;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the call returns the inflated root, not the parent; the
    // optional attach below calls parent.addView and so requires parent to be non-null.
    View root = inflater.inflate(R.layout.fm_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmNoticeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearchText;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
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

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutTopPin;
      FrameLayout layoutTopPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPin == null) {
        break missingId;
      }

      id = R.id.rvNotice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      // Looked up by the underscore id swipe_refresh and stored as swipeRefresh; an absent view is
      // reported under the underscore name.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all nine lookups, so a root of another
      // type throws ClassCastException rather than the missing-id exception.
      return new FmNoticeListBinding((ConstraintLayout) rootView, etSearchText, glTop, ivBack,
          ivSearch, layoutTopPin, rvNotice, swipeRefresh, tvEmpty, tvTitle);
    }
    // getResourceName converts the failing id to its full resource name; for example, an absent
    // etSearchText gives a message ending in id/etSearchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
