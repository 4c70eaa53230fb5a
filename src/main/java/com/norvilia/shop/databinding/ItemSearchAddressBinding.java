/*
 * Gives typed access to the two TextViews of the item_search_address layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds tvAddressContent and then
 * tvSources under the root. It builds the binding only if both exist and otherwise throws a
 * NullPointerException naming the first absent id. The fields are final, so a binding always
 * points at the views it was built with.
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

public final class ItemSearchAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAddressContent;

    @NonNull
    public final TextView tvSources;

    public ItemSearchAddressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAddressContent, @NonNull TextView tvSources) {
        this.rootView = rootView;
        this.tvAddressContent = tvAddressContent;
        this.tvSources = tvSources;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the binding's root is this layout's view, not parent.
        // Passing attachToParent as true needs a non-null parent, because addView is then called
        // on it.
        View root = inflater.inflate(R.layout.item_search_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if tvAddressContent exists but tvSources does not, the second check breaks out with
     * id set to R.id.tvSources, and that resource name ends the exception message.
     */
    @NonNull
    public static ItemSearchAddressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvAddressContent;
            TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressContent == null) {
                break missingId;
            }

            id = R.id.tvSources;
            TextView tvSources = ViewBindings.findChildViewById(rootView, id);
            if (tvSources == null) {
                break missingId;
            }

            return new ItemSearchAddressBinding((LinearLayout) rootView, tvAddressContent,
                    tvSources);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
