/*
 * RecyclerView decoration that adds a fixed gap of spacing pixels below every item by setting only
 * the bottom offset.
 */
package app.order.format;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // Top, left and right offsets are left untouched. No position check is made, so the last
        // item gets the gap too.
        outRect.bottom = this.spacing;
    }
}
