/*
 * Binds the listitem_content_row layout, a LinearLayout with a FrameLayout first_column_item and a
 * RecyclerView recycler_line_list. inflate builds the tree and hands it to bind, which looks up
 * the two children in that order. The binding only holds references; nothing here sets an adapter
 * or layout manager on the RecyclerView or adds content to the frame.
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

public final class ListitemContentRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstColumnItem;

  @NonNull
  public final RecyclerView recyclerLineList;

  public ListitemContentRowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout firstColumnItem, @NonNull RecyclerView recyclerLineList) {
    this.rootView = rootView;
    this.firstColumnItem = firstColumnItem;
    this.recyclerLineList = recyclerLineList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_content_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Resource ids use the layout's snake_case names while the fields use camelCase, so a
      // missing first_column_item is reported as id/first_column_item, not firstColumnItem.
      id = R.id.first_column_item;
      FrameLayout firstColumnItem = ViewBindings.findChildViewById(rootView, id);
      if (firstColumnItem == null) {
        break missingId;
      }

      id = R.id.recycler_line_list;
      RecyclerView recyclerLineList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLineList == null) {
        break missingId;
      }

      // Only reached with both children found; the root itself is cast to LinearLayout, not
      // checked by id.
      return new ListitemContentRowBinding((LinearLayout) rootView, firstColumnItem,
          recyclerLineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
