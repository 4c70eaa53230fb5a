/*
 * Wraps the fm_past_search_order layout, giving typed access to its six child views. Both inflate
 * overloads end in bind, which looks up each child by id and builds the object only if every one
 * is present. The fields are final and set once in the constructor.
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

import com.custom.lib.ScrollablePanel;
import com.norvilia.shop.R;

public final class FmPastSearchOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The text input view; bind assigns it through a typed local, so the view under this id must be
   * an EditText.
   */
  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Held as the library ScrollablePanel type; bind's lookup casts to it.
   */
  @NonNull
  public final ScrollablePanel listSearchResult;

  @NonNull
  public final TextView tvEmpty;

  public FmPastSearchOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchText, @NonNull Guideline glTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull ScrollablePanel listSearchResult,
      @NonNull TextView tvEmpty) {
    // Assigns the arguments directly; it trusts that the caller, normally bind, has already found
    // each view.
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.listSearchResult = listSearchResult;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPastSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPastSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fm_past_search_order, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPastSearchOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Setting id before the lookup means a break carries the id of the first absent view.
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

      id = R.id.listSearchResult;
      ScrollablePanel listSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listSearchResult == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only if all six lookups found their views; rootView must be a ConstraintLayout for
      // this cast.
      return new FmPastSearchOrderBinding((ConstraintLayout) rootView, etSearchText, glTop, ivBack,
          ivSearch, listSearchResult, tvEmpty);
    }
    // For example, this yields "com.norvilia.shop:id/etSearchText". The failure is thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Control gets here solely through a break, because the labeled block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
