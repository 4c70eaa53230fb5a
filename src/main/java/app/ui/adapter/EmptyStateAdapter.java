/*
 * Base RecyclerView adapter holding state that subclasses share: an item click listener, a single
 * empty view, lists of views shown when empty or not empty, and view-type constants. Subclasses
 * read these through the getters, for example to set visibility in getItemCount and to call the
 * listener from a row click.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.listener.ItemClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmptyStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gives instance-style access to the constants, as subclasses use through
     * Companion.getTYPE_FOOTER().
     */
    public static final ViewTypes Companion = new ViewTypes(null);
    
    public static final int TYPE_COLUNM;
    public static final int TYPE_FOOTER;
    public static final int TYPE_HEADER;
    public static final int TYPE_ITEM;

    public ItemClickListener<Object> itemClickListener;

    public View emptyView;

    public ArrayList<View> emptyViews;

    public ArrayList<View> notEmptyViews;

    public final ItemClickListener<Object> getItemClickListener() {
        return itemClickListener;
    }

    public final View getMEmptyView() {
        return emptyView;
    }

    public final ArrayList<View> getMEmptyViews() {
        return emptyViews;
    }

    public final ArrayList<View> getMNotEmptyViews() {
        return notEmptyViews;
    }

    public final void setEmptyView(View view) {
        this.emptyView = view;
    }

    /**
     * Rejects null, while setMEmptyViews writes the same field and accepts null to clear it;
     * setNotEmptyViews and setMNotEmptyViews pair the same way.
     */
    public final void setEmptyViews(ArrayList<View> view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.emptyViews = view;
    }

    public final void setItemClickListener(ItemClickListener<Object> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Same effect as setEmptyView.
     */
    public final void setMEmptyView(View view) {
        this.emptyView = view;
    }

    public final void setMEmptyViews(ArrayList<View> arraylist) {
        this.emptyViews = arraylist;
    }

    public final void setMNotEmptyViews(ArrayList<View> arraylist) {
        this.notEmptyViews = arraylist;
    }

    public final void setNotEmptyViews(ArrayList<View> view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.notEmptyViews = view;
    }

    public static final class ViewTypes {

        public ViewTypes() {}

        public ViewTypes(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTYPE_COLUNM() {
            return TYPE_COLUNM;
        }
        public final int getTYPE_FOOTER() {
            return TYPE_FOOTER;
        }
        public final int getTYPE_HEADER() {
            return TYPE_HEADER;
        }
        public final int getTYPE_ITEM() {
            return TYPE_ITEM;
        }
    }

    static {
        // Item rows are 0 and the other types sit far apart at large positive or negative values,
        // so each constant is distinct from the others.
        TYPE_ITEM = 0;
        TYPE_HEADER = -99999;
        TYPE_COLUNM = -99998;
        TYPE_FOOTER = 99999;

    }
}
