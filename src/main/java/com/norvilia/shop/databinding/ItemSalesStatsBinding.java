/*
 * Keeps direct references to the views of the item_sales_stats layout so callers can update them
 * without repeated lookups. Both inflate overloads build the tree from R.layout.item_sales_stats
 * and then call bind, which also accepts a tree inflated elsewhere. bind searches for each
 * required child id in a fixed order. It either hands every found view to the constructor or
 * throws a NullPointerException naming the first id it could not find. All fields are final and
 * set once, and getRoot returns the LinearLayout at the top of the tree.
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

public final class ItemSalesStatsBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts whatever view it receives to LinearLayout, so the
     * layout's root element has to be one or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final LinearLayout layoutDetail;

    /**
     * Typed as ConstraintLayout whatever its name says. The element with id linearLayout9 must be
     * of that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linearLayout9;

    /**
     * This and every TextView field below are set once from bind's lookups. The class itself never
     * writes text into them, so filling them in is up to whoever holds the binding.
     */
    @NonNull
    public final TextView tvAdvanceCharge;

    @NonNull
    public final TextView tvAdvanceCount;

    @NonNull
    public final TextView tvBaeaminCharge;

    @NonNull
    public final TextView tvBaeaminCnt;

    @NonNull
    public final TextView tvCardCharge;

    @NonNull
    public final TextView tvCardCnt;

    @NonNull
    public final TextView tvCashCharge;

    @NonNull
    public final TextView tvCashCnt;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDeliveryCharge;

    @NonNull
    public final TextView tvDeliveryCnt;

    @NonNull
    public final TextView tvEtcCharge;

    @NonNull
    public final TextView tvEtcCnt;

    @NonNull
    public final TextView tvSelfCharge;

    @NonNull
    public final TextView tvSelfCnt;

    @NonNull
    public final TextView tvTakeoutCharge;

    @NonNull
    public final TextView tvTakeoutCnt;

    @NonNull
    public final TextView tvTotalSales;

    @NonNull
    public final TextView tvYogiyoCharge;

    @NonNull
    public final TextView tvYogiyoCnt;

    public ItemSalesStatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
            @NonNull LinearLayout layoutDetail, @NonNull ConstraintLayout linearLayout9,
            @NonNull TextView tvAdvanceCharge, @NonNull TextView tvAdvanceCount,
            @NonNull TextView tvBaeaminCharge, @NonNull TextView tvBaeaminCnt,
            @NonNull TextView tvCardCharge, @NonNull TextView tvCardCnt,
            @NonNull TextView tvCashCharge, @NonNull TextView tvCashCnt, @NonNull TextView tvDate,
            @NonNull TextView tvDeliveryCharge, @NonNull TextView tvDeliveryCnt,
            @NonNull TextView tvEtcCharge, @NonNull TextView tvEtcCnt,
            @NonNull TextView tvSelfCharge, @NonNull TextView tvSelfCnt,
            @NonNull TextView tvTakeoutCharge, @NonNull TextView tvTakeoutCnt,
            @NonNull TextView tvTotalSales, @NonNull TextView tvYogiyoCharge,
            @NonNull TextView tvYogiyoCnt) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.layoutDetail = layoutDetail;
        this.linearLayout9 = linearLayout9;
        this.tvAdvanceCharge = tvAdvanceCharge;
        this.tvAdvanceCount = tvAdvanceCount;
        this.tvBaeaminCharge = tvBaeaminCharge;
        this.tvBaeaminCnt = tvBaeaminCnt;
        this.tvCardCharge = tvCardCharge;
        this.tvCardCnt = tvCardCnt;
        this.tvCashCharge = tvCashCharge;
        this.tvCashCnt = tvCashCnt;
        this.tvDate = tvDate;
        this.tvDeliveryCharge = tvDeliveryCharge;
        this.tvDeliveryCnt = tvDeliveryCnt;
        this.tvEtcCharge = tvEtcCharge;
        this.tvEtcCnt = tvEtcCnt;
        this.tvSelfCharge = tvSelfCharge;
        this.tvSelfCnt = tvSelfCnt;
        this.tvTakeoutCharge = tvTakeoutCharge;
        this.tvTakeoutCnt = tvTakeoutCnt;
        this.tvTotalSales = tvTotalSales;
        this.tvYogiyoCharge = tvYogiyoCharge;
        this.tvYogiyoCnt = tvYogiyoCnt;
    }

    /**
     * Returns the same LinearLayout on every call, and the narrowed return type lets callers use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root element's layout_ attributes are not turned into
     * LayoutParams for the returned view.
     */
    @NonNull
    public static ItemSalesStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view afterward, so the binding's root
     * is the inflated LinearLayout rather than parent, while a non-null parent still supplies
     * LayoutParams. Passing attachToParent as true requires a non-null parent, since
     * parent.addView is called directly.
     */
    @NonNull
    public static ItemSalesStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sales_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Sends freshly inflated trees through the same checks as trees inflated elsewhere, so a
        // layout lacking a required id fails here too.
        return bind(root);
    }

    /**
     * Looks up each required id under rootView in the order below and stops at the first absent
     * one. Example: if every view through tvCashCnt is found but tvDate is not, id still holds
     * R.id.tvDate when the block is left. tvDeliveryCharge and the later ids are then never
     * searched, and the exception names tvDate's resource.
     */
    @NonNull
    public static ItemSalesStatsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivDown;
            // findChildViewById is generic, so its result is cast to the local variable's type
            // here. A view of another class under this id throws ClassCastException instead of
            // reaching the null check.
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.layoutDetail;
            LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            ConstraintLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout9 == null) {
                break missingId;
            }

            // The ids for the two advance fields are tv_advance_charge and tv_advance_count,
            // unlike the camelCase ids searched elsewhere. The field names and the searched ids
            // are independent, so only a change to these id references changes which views are
            // found.
            id = R.id.tv_advance_charge;
            TextView tvAdvanceCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvanceCharge == null) {
                break missingId;
            }

            id = R.id.tv_advance_count;
            TextView tvAdvanceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvanceCount == null) {
                break missingId;
            }

            id = R.id.tvBaeaminCharge;
            TextView tvBaeaminCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvBaeaminCharge == null) {
                break missingId;
            }

            id = R.id.tvBaeaminCnt;
            TextView tvBaeaminCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvBaeaminCnt == null) {
                break missingId;
            }

            id = R.id.tvCardCharge;
            TextView tvCardCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCharge == null) {
                break missingId;
            }

            id = R.id.tvCardCnt;
            TextView tvCardCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCnt == null) {
                break missingId;
            }

            id = R.id.tvCashCharge;
            TextView tvCashCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCashCharge == null) {
                break missingId;
            }

            id = R.id.tvCashCnt;
            TextView tvCashCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvCashCnt == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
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

            id = R.id.tvEtcCharge;
            TextView tvEtcCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvEtcCharge == null) {
                break missingId;
            }

            id = R.id.tvEtcCnt;
            TextView tvEtcCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvEtcCnt == null) {
                break missingId;
            }

            id = R.id.tvSelfCharge;
            TextView tvSelfCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfCharge == null) {
                break missingId;
            }

            id = R.id.tvSelfCnt;
            TextView tvSelfCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfCnt == null) {
                break missingId;
            }

            id = R.id.tvTakeoutCharge;
            TextView tvTakeoutCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeoutCharge == null) {
                break missingId;
            }

            id = R.id.tvTakeoutCnt;
            TextView tvTakeoutCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeoutCnt == null) {
                break missingId;
            }

            id = R.id.tvTotalSales;
            TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSales == null) {
                break missingId;
            }

            id = R.id.tvYogiyoCharge;
            TextView tvYogiyoCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvYogiyoCharge == null) {
                break missingId;
            }

            id = R.id.tvYogiyoCnt;
            TextView tvYogiyoCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvYogiyoCnt == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so no argument is null. The
            // cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemSalesStatsBinding((LinearLayout) rootView, ivDown, layoutDetail,
                    linearLayout9, tvAdvanceCharge, tvAdvanceCount, tvBaeaminCharge, tvBaeaminCnt,
                    tvCardCharge, tvCardCnt, tvCashCharge, tvCashCnt, tvDate, tvDeliveryCharge,
                    tvDeliveryCnt, tvEtcCharge, tvEtcCnt, tvSelfCharge, tvSelfCnt, tvTakeoutCharge,
                    tvTakeoutCnt, tvTotalSales, tvYogiyoCharge, tvYogiyoCnt);
        }
        // Converts the numeric id into a name of the form package:id/entry for the message.
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
