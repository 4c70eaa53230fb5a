/*
 * Binds the item_sound layout, a LinearLayout holding three TextViews, to final fields so callers
 * can reach them without looking them up. inflate builds the tree and hands it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. The lookups run in the order
 * tvSoundDes, tvSoundPlay, tvSoundState. The first one missing ends bind with a
 * NullPointerException carrying that id's resource name.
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

public final class ItemSoundBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvSoundDes;

    @NonNull
    public final TextView tvSoundPlay;

    @NonNull
    public final TextView tvSoundState;

    public ItemSoundBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSoundDes,
            @NonNull TextView tvSoundPlay, @NonNull TextView tvSoundState) {
        this.rootView = rootView;
        this.tvSoundDes = tvSoundDes;
        this.tvSoundPlay = tvSoundPlay;
        this.tvSoundState = tvSoundState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root element's layout_ attributes are not converted to LayoutParams for
     * the returned view.
     */
    @NonNull
    public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so the returned root is always the inflated
        // LinearLayout. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSoundBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvSoundDes;
            TextView tvSoundDes = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundDes == null) {
                break missingId;
            }

            id = R.id.tvSoundPlay;
            TextView tvSoundPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundPlay == null) {
                break missingId;
            }

            id = R.id.tvSoundState;
            TextView tvSoundState = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundState == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast requires the layout root to
            // be a LinearLayout and throws ClassCastException otherwise.
            return new ItemSoundBinding((LinearLayout) rootView, tvSoundDes, tvSoundPlay,
                    tvSoundState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
