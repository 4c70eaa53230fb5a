/*
 * Shows a list of time choices in minutes, of which at most one can be picked. Each row shows its
 * value, with "0" shown as the immediate word and any other value as the number plus the minutes
 * unit. When delayTime is nonzero, every row also gets a "+ N" minutes note. A tap goes through
 * onTimeClick, which stores the row's position in selectedPosition and redraws every row so only
 * that one is highlighted. Callers read the choice back with getSelectCode, and getItemCount
 * switches the empty and non-empty views as a side effect.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilia.shop.databinding.ItemFooterBinding;
import com.norvilia.shop.databinding.ItemTimeBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TimeAdapter extends EmptyStateAdapter {
    public final Fragment ctx;
    public final ArrayList<String> adapterArrayList = new ArrayList<String>();
    /**
     * Index into adapterArrayList of the picked row, or -1 for none. setArrayList does not reset
     * it, so an old index can point past a shorter new list.
     */
    public int selectedPosition = -1;
    /**
     * Minutes added as a note on every row; 0 hides the note. Setting it doesn't rebind rows, so a
     * new value shows only after the next refresh.
     */
    public int delayTime = 0;

    public TimeAdapter(Fragment ctx) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setArrayList(ArrayList<String> adapterList) {
        Intrinsics.checkNotNullParameter(adapterList, "adapterList");
        adapterArrayList.clear();
        adapterArrayList.addAll(adapterList);
        // The whole list is redrawn. The selection is kept by index, not by value.
        notifyDataSetChanged();
    }

    public final ArrayList<String> getAdapterArrayList() {return adapterArrayList;}
    public final Fragment getCtx() {return ctx;}
    public final int getSelectedPosition() {return selectedPosition;}
    public final int getDelayTime() {return delayTime;}
    public final void setSelectedPosition(int position) {selectedPosition = position;}
    public final void setDelayTime(int delayTime) {this.delayTime = delayTime;}

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if(adapterArrayList.size() == 0){
            itemCount = 0;
        } else {
            itemCount = adapterArrayList.size() ;
        }

        int emptyViewCount = itemCount;
        View emptyView = getMEmptyView();
        // With no entries the base class's empty views are shown and the content views hidden, and
        // the reverse otherwise. This runs on every count query.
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
    public int getItemViewType(int position) {
        // One past the last entry maps to the footer type.
        return position == adapterArrayList.size() ? EmptyStateAdapter.Companion.getTYPE_FOOTER() : EmptyStateAdapter.Companion.getTYPE_ITEM();
    }

    public final String getSelectCode() {
        int p = selectedPosition;
        // Returns the picked string, or "" when nothing is picked or the index is out of range.
        // Example: for list ["0","10","20"], selectedPosition 2 gives "20", while -1 or 5 gives
        // "".
        return p >= 0 && p < adapterArrayList.size() ? adapterArrayList.get(p) : "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TimeAdapter.TimeViewHolder) {
            TimeAdapter.TimeViewHolder viewHolder = (TimeAdapter.TimeViewHolder)holder;
            viewHolder.bindTo(this, adapterArrayList.get(position));
        } else if (holder instanceof FooterViewHolder){
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.bindTo("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder;

        if(viewType == EmptyStateAdapter.Companion.getTYPE_FOOTER()) {
            ItemFooterBinding binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewholder = new FooterViewHolder(binding);
        } else {
            ItemTimeBinding binding = ItemTimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewholder = new TimeAdapter.TimeViewHolder(binding);
        }
        return viewholder;
    }

    public final class TimeViewHolder extends RecyclerView.ViewHolder {

        public final ItemTimeBinding binding;

        public TimeViewHolder(ItemTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // tapping the selected item again clears the selection
        public static final void onTimeClick(TimeAdapter adapter, TimeAdapter.TimeViewHolder holder, View it) {
            // Example: with row 1 picked, tapping row 3 stores 3. With nothing picked (-1),
            // tapping row 0 stores 0.
            int p = adapter.getSelectedPosition() == holder.getLayoutPosition() ? -1 : holder.getLayoutPosition();
            adapter.setSelectedPosition(p);
            // Redraws the whole list so the previously picked row also loses its highlight, not
            // just the tapped one.
            adapter.notifyDataSetChanged();
        }

        public final void bindTo(TimeAdapter rAdapter, String timeText) {
            Intrinsics.checkNotNullParameter(rAdapter, "rAdapter");
            Intrinsics.checkNotNullParameter(timeText, "timeText");
            // Both the row and its tab view take the selected state. It is read from the enclosing
            // adapter rather than rAdapter and compared with this holder's current layout
            // position.
            this.binding.getRoot().setSelected(TimeAdapter.this.getSelectedPosition() == this.getLayoutPosition());

            binding.tab.setSelected(TimeAdapter.this.getSelectedPosition() == this.getLayoutPosition());

            // Example: "0" shows the immediate word, and "15" shows 15 followed by the minutes
            // unit.
            String textData = Intrinsics.areEqual(timeText, "0") ? "즉시" : timeText + "분";

            binding.tab.setText(textData);

            // Example: delayTime 0 leaves the note empty, and delayTime 5 gives "+ 5" with the
            // minutes unit. The same note goes on every row.
            textData = getDelayTime() == 0 ? "" : "+ " + getDelayTime() + "분";
            binding.tvAddDelayTime.setText(textData);

            LinearLayout root = binding.getRoot();

            // The listener is replaced on each bind. The position is read when the row is tapped,
            // not when it is bound.
            root.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    onTimeClick(TimeAdapter.this, TimeViewHolder.this, it);
                }
            }));
        }

        public final ItemTimeBinding getBinding() {
            return this.binding;
        }
    }
}
