/*
 * Gives typed references to the views of the fm_search_order layout: a ConstraintLayout root
 * holding an EditText, a Guideline, two ImageViews, a RecyclerView and a TextView. Both inflate
 * overloads end in bind. bind looks up every child by id before it calls the constructor, so an
 * instance returned by inflate or bind has all fields set. If a child is missing, binding stops
 * with a NullPointerException that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class FmSearchOrderBinding implements ViewBinding {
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
  public final RecyclerView listSearchResult;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores the views as given and does no lookup or check, so a direct caller must pass views from
   * one fm_search_order hierarchy.
   */
  public FmSearchOrderBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearchText,
      @NonNull Guideline glTop, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RecyclerView listSearchResult, @NonNull TextView tvEmpty) {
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
  public static FmSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build fitting layout parameters for the root.
    // Attaching is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.fm_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSearchOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup writes its id into id before it searches, so after a break the variable names
    // the lookup that came back null. For example, if the EditText and Guideline are found but
    // ivBack is not, id is R.id.ivBack when the block exits.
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

      id = R.id.listSearchResult;
      RecyclerView listSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listSearchResult == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the bound view itself to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new FmSearchOrderBinding((ConstraintLayout) rootView, etSearchText, glTop, ivBack,
          ivSearch, listSearchResult, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
