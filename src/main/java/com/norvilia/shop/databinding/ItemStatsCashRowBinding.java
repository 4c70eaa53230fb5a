/*
 * Gives final-field access to the six TextViews of the item_stats_cash_row layout, under a
 * LinearLayout root. Both inflate overloads inflate the layout detached and end in bind, which can
 * also be used on a tree built elsewhere. bind looks up the ids in the fixed order tvAmount,
 * tvBal, tvCategory, tvDate, tvGubun, tvTaget. It builds the binding only when all are found and
 * otherwise throws naming the first absent one.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class ItemStatsCashRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBal;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGubun;

    @NonNull
    public final TextView tvTaget;

    /**
     * Stores the views without checking them, so the guarantee that these fields are non-null
     * comes only from bind.
     */
    public ItemStatsCashRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvBal, @NonNull TextView tvCategory, @NonNull TextView tvDate,
            @NonNull TextView tvGubun, @NonNull TextView tvTaget) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvBal = tvBal;
        this.tvCategory = tvCategory;
        this.tvDate = tvDate;
        this.tvGubun = tvGubun;
        this.tvTaget = tvTaget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatsCashRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the view is added with addView after inflation, so parent must
     * be non-null in that case. The returned root is always the inflated LinearLayout.
     */
    @NonNull
    public static ItemStatsCashRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stats_cash_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with tvAmount, tvBal and tvCategory present but tvDate absent, the fourth check
     * breaks out with id equal to R.id.tvDate. tvGubun and tvTaget are then never searched, and
     * the message names tvDate's resource.
     */
    @NonNull
    public static ItemStatsCashRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvBal;
            TextView tvBal = ViewBindings.findChildViewById(rootView, id);
            if (tvBal == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvGubun;
            TextView tvGubun = ViewBindings.findChildViewById(rootView, id);
            if (tvGubun == null) {
                break missingId;
            }

            id = R.id.tvTaget;
            TextView tvTaget = ViewBindings.findChildViewById(rootView, id);
            if (tvTaget == null) {
                break missingId;
            }

            // Only reached when all six lookups returned views. The cast throws ClassCastException
            // if the layout root is not a LinearLayout.
            return new ItemStatsCashRowBinding((LinearLayout) rootView, tvAmount, tvBal, tvCategory,
                    tvDate, tvGubun, tvTaget);
        }
        // getResourceName gives a name of the form package:id/entry for the id that was being
        // searched when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
