/*
 * Binds the item_stats_cash_colunm layout by its LinearLayout root alone, since the class declares
 * no child views to look up. inflate builds the tree and passes it to bind, which only checks for
 * null and casts.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvilia.shop.R;

import java.util.Objects;

public final class ItemStatsCashColunmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemStatsCashColunmBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatsCashColunmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatsCashColunmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stats_cash_colunm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatsCashColunmBinding bind(@NonNull View rootView) {
        // Stops a null argument here, since the cast below would let null through into the root
        // field.
        Objects.requireNonNull(rootView, "rootView");

        // Any non-null view that is not a LinearLayout fails this cast with ClassCastException. No
        // child ids are checked, so any LinearLayout is accepted.
        return new ItemStatsCashColunmBinding((LinearLayout) rootView);
    }
}
