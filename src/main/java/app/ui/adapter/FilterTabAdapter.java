/*
 * Shows order filter tabs as toggle chips. setArrayList copies the tab models and drops a leading
 * "ALL" entry. Each TabViewHolder draws a tab's title and marks it selected when the model's
 * visibility flag is VISIBLE. A tap flips that flag through onTabClick and redraws only that row.
 * The on/off state lives in the OrderTabInfo objects, which are shared with the caller, so the
 * caller can read the choices back from them. getItemCount also switches the base class's empty
 * and non-empty views each time RecyclerView asks for the count.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilia.shop.databinding.ItemFilterBinding;
import com.norvilia.shop.databinding.ItemFooterBinding;

import java.util.ArrayList;
import java.util.Iterator;

import app.mqtt.order.OrderFilter;
import kotlin.jvm.internal.Intrinsics;

public final class FilterTabAdapter extends EmptyStateAdapter {
    public final Fragment ctx;
    /**
     * The adapter's own list. setArrayList clears and refills it, so removing an entry here never
     * touches the caller's list, though the OrderTabInfo objects themselves are shared.
     */
    public final ArrayList<OrderFilter.OrderTabInfo> adapterArrayList = new ArrayList<>();

    public FilterTabAdapter(Fragment ctx) {
        this.ctx = ctx;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setArrayList(ArrayList<OrderFilter.OrderTabInfo> adapterList) {
        Intrinsics.checkNotNullParameter(adapterList, "adapterList");
        // Clearing first makes each call a full replacement rather than an append.
        adapterArrayList.clear();
        adapterArrayList.addAll(adapterList);

        // The test reads the caller's list, whose first element is the same object as the copy's.
        // The isEmpty guard avoids get(0) on an empty list. Example: [ALL, PAID, DONE] becomes
        // [PAID, DONE], while [PAID, ALL] keeps both, since only index 0 is checked.
        if(!adapterList.isEmpty() && Intrinsics.areEqual(adapterList.get(0).getOrderState(),"ALL")){
            adapterArrayList.remove(0);
        }

        // The whole list is redrawn, as any number of rows may have changed.
        notifyDataSetChanged();
    }

    public final ArrayList<OrderFilter.OrderTabInfo> getAdapterArrayList() {return adapterArrayList;}
    public final Fragment getCtx() {return ctx;}

    @Override
    public int getItemCount() {
        // The count equals the list size, with no extra row added.
        int itemCount = 0;
        if(adapterArrayList.size() == 0){
            itemCount = 0;
        } else {
            itemCount = adapterArrayList.size() ;
        }

        int emptyViewCount = itemCount;
        View emptyView = getMEmptyView();
        // This runs on every count query. With zero tabs the empty placeholders are shown and the
        // content views hidden; with one or more it is the reverse. Null view references from the
        // base class are skipped.
        if (emptyViewCount == 0) {
            if(emptyView != null) emptyView.setVisibility(View.VISIBLE);
            if(getMEmptyViews() != null) for (View v : getMEmptyViews()) v.setVisibility(View.VISIBLE);
            if(getMNotEmptyViews() != null) for (View v : getMNotEmptyViews()) v.setVisibility(View.GONE);

        } else {
            if(emptyView != null) emptyView.setVisibility(View.GONE);
            if(getMEmptyViews() != null) for (View v : getMEmptyViews()) v.setVisibility(View.GONE);
            if(getMNotEmptyViews() != null) for (View v : getMNotEmptyViews()) v.setVisibility(View.VISIBLE);
        }


        return itemCount;
    }



    @Override
    public int getItemViewType(int position){
        // A position equal to the list size, one past the last tab, maps to the footer type; every
        // other position is a tab row.
        return position == adapterArrayList.size() ? EmptyStateAdapter.Companion.getTYPE_FOOTER() : EmptyStateAdapter.Companion.getTYPE_ITEM();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == EmptyStateAdapter.Companion.getTYPE_FOOTER()){
            ItemFooterBinding binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder( binding );
        } else {
            ItemFilterBinding binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TabViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        if (holder instanceof TabViewHolder) {
            TabViewHolder viewHolder = (TabViewHolder) holder;
            // position indexes adapterArrayList directly, so for tab rows it must be below the
            // list size.
            viewHolder.bindTo(this, adapterArrayList.get(position));
        } else if (holder instanceof FooterViewHolder){
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Footer rows always get empty text.
            viewHolder.bindTo("");
        }

    }

    /**
     * Holds one tab's view. bindTo wires its click to onTabClick with the item captured at bind
     * time.
     */
    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public final ItemFilterBinding binding;

        public TabViewHolder(ItemFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Gathers every tab whose flag is VISIBLE, then flips the tapped item between VISIBLE and
         * GONE. Example: with A on and B off, tapping A changes nothing and tapping B turns B on;
         * with both on, tapping A turns it off. Only the tapped row is redrawn, found by the
         * holder's layout position.
         */
        public static final void onTabClick(FilterTabAdapter adapter, OrderFilter.OrderTabInfo item, TabViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(holder, "this$1");

            Iterable<OrderFilter.OrderTabInfo> tabs = adapter.getAdapterArrayList();
            ArrayList<OrderFilter.OrderTabInfo> visibleTabs = new ArrayList<>();
            Iterator<OrderFilter.OrderTabInfo> iterator = tabs.iterator();

            while (iterator.hasNext()) {
                OrderFilter.OrderTabInfo tab = iterator.next();
                if (tab.getVisibility() == View.VISIBLE) {
                    visibleTabs.add(tab);
                }
            }

            // the last visible tab stays visible
            if (!(visibleTabs.size() == 1 && item.getVisibility() == View.VISIBLE)) {
                item.setVisibility(item.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            // Selection always mirrors the visibility flag after a tap, even when the toggle was
            // skipped.
            item.setSelect(item.getVisibility() == View.VISIBLE);
            adapter.notifyItemChanged(holder.getLayoutPosition());
        }

        public final void bindTo(FilterTabAdapter rAdapter, OrderFilter.OrderTabInfo item) {
            Intrinsics.checkNotNullParameter(rAdapter, "rAdapter");
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.tab.setText(item.getTitle());
            // Selected state comes from the model's flag rather than from the view, so recycled
            // rows show the right state.
            this.binding.tab.setSelected(item.getVisibility() == View.VISIBLE);
            TextView tab = this.binding.tab;
            tab.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    onTabClick(FilterTabAdapter.this, item, TabViewHolder.this, it);
                }
            }));
        }

        public final ItemFilterBinding getBinding() {
            return this.binding;
        }
    }
}
