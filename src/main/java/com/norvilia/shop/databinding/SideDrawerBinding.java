/*
 * Gives typed access to the views of the side drawer layout. inflate builds R.layout.side_drawer
 * and passes the root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The root itself is a ConstraintLayout
 * and is exposed twice, as rootView and as layoutSideDrawer. Callers either inflate a fresh drawer
 * or bind a view that already holds this layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class SideDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccountCopy;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivSideClose;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutCompany;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutSideDrawer;

  @NonNull
  public final LinearLayout llUserProfile;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBranchOfficeName;

  @NonNull
  public final TextView tvBranchOfficeTel;

  @NonNull
  public final TextView tvCashBalance;

  @NonNull
  public final TextView tvNoticeList;

  @NonNull
  public final TextView tvSideHistory;

  @NonNull
  public final TextView tvSidePastOrder;

  @NonNull
  public final TextView tvSideSetting;

  @NonNull
  public final TextView tvSideShopName;

  @NonNull
  public final TextView tvSideSound;

  @NonNull
  public final TextView tvStatisticsHistory;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures every one
   * was found in the same hierarchy.
   */
  public SideDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAccountCopy,
      @NonNull ImageView ivCall, @NonNull ImageView ivSideClose,
      @NonNull ConstraintLayout layoutAccount, @NonNull LinearLayout layoutCompany,
      @NonNull ConstraintLayout layoutSideDrawer, @NonNull LinearLayout llUserProfile,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankName,
      @NonNull TextView tvBranchOfficeName, @NonNull TextView tvBranchOfficeTel,
      @NonNull TextView tvCashBalance, @NonNull TextView tvNoticeList,
      @NonNull TextView tvSideHistory, @NonNull TextView tvSidePastOrder,
      @NonNull TextView tvSideSetting, @NonNull TextView tvSideShopName,
      @NonNull TextView tvSideSound, @NonNull TextView tvStatisticsHistory,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAccountCopy = ivAccountCopy;
    this.ivCall = ivCall;
    this.ivSideClose = ivSideClose;
    this.layoutAccount = layoutAccount;
    this.layoutCompany = layoutCompany;
    this.layoutSideDrawer = layoutSideDrawer;
    this.llUserProfile = llUserProfile;
    this.tvBankAccount = tvBankAccount;
    this.tvBankName = tvBankName;
    this.tvBranchOfficeName = tvBranchOfficeName;
    this.tvBranchOfficeTel = tvBranchOfficeTel;
    this.tvCashBalance = tvCashBalance;
    this.tvNoticeList = tvNoticeList;
    this.tvSideHistory = tvSideHistory;
    this.tvSidePastOrder = tvSidePastOrder;
    this.tvSideSetting = tvSideSetting;
    this.tvSideShopName = tvSideShopName;
    this.tvSideSound = tvSideSound;
    this.tvStatisticsHistory = tvStatisticsHistory;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the top ConstraintLayout of the inflated layout, which is what callers add to a window
   * or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static SideDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and the view
    // is added by hand below. Passing attachToParent as true requires a non-null parent, or
    // addView is called on null.
    View root = inflater.inflate(R.layout.side_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes this call throw, so a layout without one of the ids fails here
    // rather than later in use.
    return bind(root);
  }

  @NonNull
  public static SideDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its search, so breaking out leaves id pointing at the view that was
    // not found. A successful pass returns from inside the block and never reaches the throw. The
    // lookups run in field order, so if ivCall and tvVersion were both missing, only ivCall would
    // be reported.
    missingId: {
      id = R.id.ivAccountCopy;
      ImageView ivAccountCopy = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches below rootView; a null result stops all further lookups at
      // once.
      if (ivAccountCopy == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivSideClose;
      ImageView ivSideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSideClose == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutCompany;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      // Not searched for: the root is taken as this view, so a root of any other type fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layoutSideDrawer = (ConstraintLayout) rootView;

      id = R.id.llUserProfile;
      LinearLayout llUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (llUserProfile == null) {
        break missingId;
      }

      id = R.id.tvBankAccount;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBranchOfficeName;
      TextView tvBranchOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchOfficeName == null) {
        break missingId;
      }

      id = R.id.tvBranchOfficeTel;
      TextView tvBranchOfficeTel = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchOfficeTel == null) {
        break missingId;
      }

      id = R.id.tvCashBalance;
      TextView tvCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalance == null) {
        break missingId;
      }

      id = R.id.tvNoticeList;
      TextView tvNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeList == null) {
        break missingId;
      }

      id = R.id.tvSideHistory;
      TextView tvSideHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSideHistory == null) {
        break missingId;
      }

      id = R.id.tvSidePastOrder;
      TextView tvSidePastOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSidePastOrder == null) {
        break missingId;
      }

      id = R.id.tvSideSetting;
      TextView tvSideSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSideSetting == null) {
        break missingId;
      }

      id = R.id.tvSideShopName;
      TextView tvSideShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvSideShopName == null) {
        break missingId;
      }

      id = R.id.tvSideSound;
      TextView tvSideSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSideSound == null) {
        break missingId;
      }

      id = R.id.tvStatisticsHistory;
      TextView tvStatisticsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsHistory == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as layoutSideDrawer.
      return new SideDrawerBinding((ConstraintLayout) rootView, ivAccountCopy, ivCall, ivSideClose,
          layoutAccount, layoutCompany, layoutSideDrawer, llUserProfile, tvBankAccount, tvBankName,
          tvBranchOfficeName, tvBranchOfficeTel, tvCashBalance, tvNoticeList, tvSideHistory,
          tvSidePastOrder, tvSideSetting, tvSideShopName, tvSideSound, tvStatisticsHistory,
          tvVersion);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like :id/tvBankName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
