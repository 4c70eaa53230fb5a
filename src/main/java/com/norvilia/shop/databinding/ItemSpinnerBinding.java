/*
 * Wraps the item_spinner layout, whose root is a ConstraintLayout, and exposes its two TextViews
 * as final fields. The inflate overloads inflate the layout without attaching it and then call
 * bind, which requires both tvAddDelayTime and tvPickTime to be present under the root. If either
 * is absent, bind throws a NullPointerException naming the first missing id instead of returning a
 * binding.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class ItemSpinnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAddDelayTime;

    @NonNull
    public final TextView tvPickTime;

    public ItemSpinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAddDelayTime, @NonNull TextView tvPickTime) {
        this.rootView = rootView;
        this.tvAddDelayTime = tvAddDelayTime;
        this.tvPickTime = tvPickTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately keeps the returned root equal to the
        // inflated view. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if tvAddDelayTime is missing, id is still R.id.tvAddDelayTime when the block is
        // left, so tvPickTime is never searched.
        missingId: {
            id = R.id.tvAddDelayTime;
            TextView tvAddDelayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDelayTime == null) {
                break missingId;
            }

            id = R.id.tvPickTime;
            TextView tvPickTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPickTime == null) {
                break missingId;
            }

            // The cast to ConstraintLayout matches getRoot's return type, and a tree whose root is
            // another class throws ClassCastException here.
            return new ItemSpinnerBinding((ConstraintLayout) rootView, tvAddDelayTime, tvPickTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
