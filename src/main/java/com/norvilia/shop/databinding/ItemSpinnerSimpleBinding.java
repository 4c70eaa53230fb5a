/*
 * Binds the item_spinner_simple layout, whose root is a single TextView. There are no child
 * lookups, so bind cannot fail for a missing id, only for a null or non-TextView root.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvilia.shop.R;

import java.util.Objects;

public final class ItemSpinnerSimpleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemSpinnerSimpleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned root is the TextView itself even when attachToParent
        // adds it to a non-null parent.
        View root = inflater.inflate(R.layout.item_spinner_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerSimpleBinding bind(@NonNull View rootView) {
        // Without this check, a null argument would pass the cast below and yield a binding with a
        // null root. Instead it throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        return new ItemSpinnerSimpleBinding((TextView) rootView);
    }
}
