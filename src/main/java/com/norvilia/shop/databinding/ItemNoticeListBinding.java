/*
 * Binds the item_notice_list layout. inflate builds the row, and bind looks up eight child views
 * by id: the fold arrow, the status mark, the folding content layout, and the title, date and
 * content texts. These views are kept as final fields next to the LinearLayout root. The lookups
 * stop at the first missing view, and that id is reported by name in a NullPointerException. A
 * missing or renamed id therefore fails as soon as the row is bound, not when a field is used
 * later.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

/**
 * Holds one notice row: title, company and date, a new or modified mark, and the folding content.
 */
public final class ItemNoticeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutNoticeDetailContent;

  @NonNull
  public final TextView tvContentDate;

  @NonNull
  public final TextView tvContentDetail;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * bind passes the views in the same order as these parameters, so adding a view means changing
   * this signature, the fields and the call in bind together.
   */
  public ItemNoticeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layoutNoticeDetailContent,
      @NonNull TextView tvContentDate, @NonNull TextView tvContentDetail,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDate, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivStatus = ivStatus;
    this.layoutNoticeDetailContent = layoutNoticeDetailContent;
    this.tvContentDate = tvContentDate;
    this.tvContentDetail = tvContentDetail;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag here only gives the root the parent's layout params, and adding it to the
    // parent happens below. parent must therefore be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    // For example, if tvContentDetail is missing, the first four lookups succeed, id is left at
    // R.id.tvContentDetail, and the code after the block names it.
    missingId: {
      id = R.id.ivDown;
      // findChildViewById looks among the views under rootView, so each id has to belong to a
      // child view of the row, not to the root.
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutNoticeDetailContent;
      LinearLayout layoutNoticeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoticeDetailContent == null) {
        break missingId;
      }

      id = R.id.tvContentDate;
      TextView tvContentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDate == null) {
        break missingId;
      }

      id = R.id.tvContentDetail;
      TextView tvContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetail == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemNoticeListBinding((LinearLayout) rootView, ivDown, ivStatus,
          layoutNoticeDetailContent, tvContentDate, tvContentDetail, tvContentTitle, tvDate,
          tvNoticeTitle);
    }
    // The resource name, in "package:type/entry" form, tells which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
