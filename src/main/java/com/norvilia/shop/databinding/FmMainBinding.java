/*
 * Binds the views of the fm_main layout, whose root is a DrawerLayout, to typed public fields so
 * callers can reach them without their own lookups. The inflate methods inflate the layout and
 * pass its root to bind, or a caller can call bind directly on a root inflated elsewhere. bind
 * looks up every required child by id in a fixed order, wraps the included side drawer in its own
 * SideDrawerBinding, and only then runs the constructor, so a returned binding never has a null
 * field. A missing id stops the lookups at once and is reported as a NullPointerException naming
 * that id.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvilia.shop.R;

public final class FmMainBinding implements ViewBinding {
  /**
   * Root of the inflated fm_main tree and the value getRoot returns; bind fills it by casting the
   * view it is given to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout ctlShop;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSideMenu;

  @NonNull
  public final ImageView ivStatusTime;

  @NonNull
  public final LinearLayout layoutDeliveryChargeInfo;

  @NonNull
  public final LinearLayout layoutDong;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView hold
   * the same DrawerLayout object.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  /**
   * A binding rather than a plain View, so the side drawer's children are reached through its
   * fields; bind builds it with SideDrawerBinding.bind from the view carrying R.id.layoutSide.
   */
  @NonNull
  public final SideDrawerBinding layoutSide;

  @NonNull
  public final LinearLayout layoutTabContainer;

  @NonNull
  public final HorizontalScrollView layoutTabRoot;

  @NonNull
  public final ConstraintLayout layoutTop1;

  @NonNull
  public final LinearLayout layoutTopInfo1;

  @NonNull
  public final LinearLayout layoutTopInfo2;

  @NonNull
  public final LinearLayout layoutTrafficShow;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView rvMainOrder;

  @NonNull
  public final TextView tvDeliveryCallTraffic;

  @NonNull
  public final TextView tvDeliveryCharge;

  @NonNull
  public final TextView tvDeliveryCnt;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvDongSetting;

  @NonNull
  public final AppCompatTextView tvNotificationCnt;

  @NonNull
  public final TextView tvTotalCompleteCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only stores the given references and checks nothing; the non-null guarantee on the fields
   * comes from bind, which calls this only after every lookup has succeeded.
   */
  public FmMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout ctlShop, @NonNull ImageView ivFilter,
      @NonNull ImageView ivNotice, @NonNull ImageView ivOrder, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSideMenu, @NonNull ImageView ivStatusTime,
      @NonNull LinearLayout layoutDeliveryChargeInfo, @NonNull LinearLayout layoutDong,
      @NonNull DrawerLayout layoutDrawer, @NonNull SideDrawerBinding layoutSide,
      @NonNull LinearLayout layoutTabContainer, @NonNull HorizontalScrollView layoutTabRoot,
      @NonNull ConstraintLayout layoutTop1, @NonNull LinearLayout layoutTopInfo1,
      @NonNull LinearLayout layoutTopInfo2, @NonNull LinearLayout layoutTrafficShow,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView rvMainOrder, @NonNull TextView tvDeliveryCallTraffic,
      @NonNull TextView tvDeliveryCharge, @NonNull TextView tvDeliveryCnt,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvDongSetting,
      @NonNull AppCompatTextView tvNotificationCnt, @NonNull TextView tvTotalCompleteCount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctlShop = ctlShop;
    this.ivFilter = ivFilter;
    this.ivNotice = ivNotice;
    this.ivOrder = ivOrder;
    this.ivSearch = ivSearch;
    this.ivSideMenu = ivSideMenu;
    this.ivStatusTime = ivStatusTime;
    this.layoutDeliveryChargeInfo = layoutDeliveryChargeInfo;
    this.layoutDong = layoutDong;
    this.layoutDrawer = layoutDrawer;
    this.layoutSide = layoutSide;
    this.layoutTabContainer = layoutTabContainer;
    this.layoutTabRoot = layoutTabRoot;
    this.layoutTop1 = layoutTop1;
    this.layoutTopInfo1 = layoutTopInfo1;
    this.layoutTopInfo2 = layoutTopInfo2;
    this.layoutTrafficShow = layoutTrafficShow;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.rvMainOrder = rvMainOrder;
    this.tvDeliveryCallTraffic = tvDeliveryCallTraffic;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDeliveryCnt = tvDeliveryCnt;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvDongSetting = tvDongSetting;
    this.tvNotificationCnt = tvNotificationCnt;
    this.tvTotalCompleteCount = tvTotalCompleteCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FmMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FmMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false: passing parent still lets the inflater build layout
    // params for the root, and the call then returns the inflated root itself, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.fm_main, parent, false);
    // Attaching is done here after inflation, so bind receives the same root whether or not it is
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in the order below; the first lookup that returns
   * null ends the search, so when several ids are absent only the earliest in this order is
   * reported.
   */
  @NonNull
  public static FmMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so after a
    // break it still names the view that was not found.
    int id;
    // Labelled block used as the single exit for every failed lookup: break missingId skips the
    // constructor and falls through to the exception below, while a full pass returns from inside
    // the block.
    missingId: {
      id = R.id.appbar;
      // The result is cast to the declared local's type, so a view that has this id but a
      // different class throws ClassCastException here rather than the missing-id message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ctl_shop;
      CollapsingToolbarLayout ctlShop = ViewBindings.findChildViewById(rootView, id);
      if (ctlShop == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSideMenu;
      ImageView ivSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSideMenu == null) {
        break missingId;
      }

      id = R.id.ivStatusTime;
      ImageView ivStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTime == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryChargeInfo;
      LinearLayout layoutDeliveryChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryChargeInfo == null) {
        break missingId;
      }

      id = R.id.layoutDong;
      LinearLayout layoutDong = ViewBindings.findChildViewById(rootView, id);
      if (layoutDong == null) {
        break missingId;
      }

      // The drawer is the root view itself, so it is cast rather than looked up; a root that is
      // not a DrawerLayout throws ClassCastException here, after the first ten lookups have
      // already passed.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.layoutSide;
      // Fetched as a plain View because it is the root of an included layout; its typed children
      // are resolved by SideDrawerBinding.bind on the next step.
      View layoutSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSide == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      SideDrawerBinding binding_layoutSide = SideDrawerBinding.bind(layoutSide);

      id = R.id.layoutTabContainer;
      LinearLayout layoutTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabContainer == null) {
        break missingId;
      }

      id = R.id.layoutTabRoot;
      HorizontalScrollView layoutTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabRoot == null) {
        break missingId;
      }

      id = R.id.layoutTop1;
      ConstraintLayout layoutTop1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop1 == null) {
        break missingId;
      }

      id = R.id.layoutTopInfo1;
      LinearLayout layoutTopInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopInfo1 == null) {
        break missingId;
      }

      id = R.id.layoutTopInfo2;
      LinearLayout layoutTopInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopInfo2 == null) {
        break missingId;
      }

      id = R.id.layoutTrafficShow;
      LinearLayout layoutTrafficShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrafficShow == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rvMainOrder;
      RecyclerView rvMainOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvMainOrder == null) {
        break missingId;
      }

      // The resource id uses the underscore form while the field does not; if this view is absent,
      // the exception message ends in id/tv_deliveryCallTraffic.
      id = R.id.tv_deliveryCallTraffic;
      TextView tvDeliveryCallTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCallTraffic == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCharge;
      TextView tvDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCnt;
      TextView tvDeliveryCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCnt == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStatus;
      TextView tvDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvDongSetting;
      TextView tvDongSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDongSetting == null) {
        break missingId;
      }

      id = R.id.tvNotificationCnt;
      AppCompatTextView tvNotificationCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCnt == null) {
        break missingId;
      }

      id = R.id.tvTotalCompleteCount;
      TextView tvTotalCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCompleteCount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the constructor,
      // which repeats the check made at the layoutDrawer step.
      return new FmMainBinding((DrawerLayout) rootView, appbar, ctlShop, ivFilter, ivNotice, ivOrder,
          ivSearch, ivSideMenu, ivStatusTime, layoutDeliveryChargeInfo, layoutDong, layoutDrawer,
          binding_layoutSide, layoutTabContainer, layoutTabRoot, layoutTop1, layoutTopInfo1,
          layoutTopInfo2, layoutTrafficShow, linearLayout4, linearLayout5, rvMainOrder,
          tvDeliveryCallTraffic, tvDeliveryCharge, tvDeliveryCnt, tvDeliveryStatus, tvDongSetting,
          tvNotificationCnt, tvTotalCompleteCount, tvTotalPrice);
    }
    // Turns the numeric id left by the failed step into its resource name; for example, after a
    // failed ivOrder lookup, id is R.id.ivOrder and the name has the form package:id/ivOrder.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object; the
    // message carries only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
