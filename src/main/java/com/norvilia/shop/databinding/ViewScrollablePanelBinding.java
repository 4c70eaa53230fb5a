/*
 * Gives typed access to a LinearLayout panel holding a fixed first cell, a header RecyclerView and
 * a content RecyclerView. inflate builds R.layout.view_scrollable_panel and passes the root to
 * bind, which finds the three children by id and throws a NullPointerException naming the first
 * one absent.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class ViewScrollablePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstItem;

  @NonNull
  public final RecyclerView recyclerContentList;

  @NonNull
  public final RecyclerView recyclerHeaderList;

  /**
   * Keeps the views as given; only bind checks that each one exists.
   */
  public ViewScrollablePanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout firstItem, @NonNull RecyclerView recyclerContentList,
      @NonNull RecyclerView recyclerHeaderList) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.recyclerContentList = recyclerContentList;
    this.recyclerHeaderList = recyclerHeaderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollablePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrollablePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView can be done by hand; passing attachToParent as
    // true with a null parent makes addView fail on null.
    View root = inflater.inflate(R.layout.view_scrollable_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollablePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run as first_item, recycler_content_list, recycler_header_list, and id keeps the
    // last one tried, so the thrown message names the earliest missing view.
    missingId: {
      id = R.id.first_item;
      FrameLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.recycler_content_list;
      RecyclerView recyclerContentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContentList == null) {
        break missingId;
      }

      id = R.id.recycler_header_list;
      RecyclerView recyclerHeaderList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeaderList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all three children were found.
      return new ViewScrollablePanelBinding((LinearLayout) rootView, firstItem,
          recyclerContentList, recyclerHeaderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
