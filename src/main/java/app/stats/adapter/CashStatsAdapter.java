/*
 * Feeds a RecyclerView with cash movement records, laid out as a header row, then a column-title
 * row, then one row per record. setArrayList replaces the list, recomputes the signed total in
 * allTotalSum and triggers a full rebind. The header holder then reads that total and the record
 * count from the enclosing adapter. getItemCount also switches the inherited empty-state views on
 * or off, showing them when there are no records. Positions 0 and 1 are fixed rows, so a data
 * position p reads list index p - 2.
 */
package app.stats.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilia.shop.data.response.StatCashGubunResponse;
import com.norvilia.shop.databinding.ItemFooterBinding;
import com.norvilia.shop.databinding.ItemHeaderBinding;
import com.norvilia.shop.databinding.ItemStatsCashColunmBinding;
import com.norvilia.shop.databinding.ItemStatsCashRowBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.adapter.EmptyStateAdapter;
import app.ui.adapter.FooterViewHolder;

import app.extension.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The holder classes are inner (non-static) classes, so HeaderViewHolder can reach allTotalSum and
 * the list through CashStatsAdapter.this without being handed them.
 */
public final class CashStatsAdapter extends EmptyStateAdapter {
    /**
     * This is the backing list, also exposed by getter. Editing it directly skips the total
     * recompute and the notifyDataSetChanged that setArrayList performs, so the header would keep
     * showing the old total.
     */
    public final ArrayList<StatCashGubunResponse.CashGubunData.CashHistory> adapterArrayList = new ArrayList<>();
    public final Fragment ctx;
    /**
     * Holds the signed sum of getCashTotalCost over the list, using plain int arithmetic. It is
     * zero until setArrayList runs.
     */
    public int allTotalSum;

    public CashStatsAdapter(Fragment ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

    public final ArrayList<StatCashGubunResponse.CashGubunData.CashHistory> getAdapterArrayList() {
        return this.adapterArrayList;
    }

    public final int getAllTotalSum() {
        return this.allTotalSum;
    }

    public final Fragment getCtx() {
        return this.ctx;
    }

    @Override
    public int getItemCount() {
        // a header row and a column row come before the data rows
        int size = this.adapterArrayList.size() == 0 ? 0 : this.adapterArrayList.size() + 2;
        // Example: 3 records give a count of 5, and an empty list gives 0 rather than 2, so a
        // header and column row are never drawn with nothing under them.
        View mEmptyView = getMEmptyView();
        // RecyclerView may ask for the count many times. Each branch sets the single empty view
        // and both view groups every time, so their visibility always matches the current list.
        if (size == 0) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // Both the single empty view and the grouped views are optional, so each one is
            // null-checked before use.
            Iterable<View> mEmptyViews = getMEmptyViews();
            if (mEmptyViews != null) {
                Iterator<View> it = mEmptyViews.iterator();
                while (it.hasNext()) {
                    it.next().setVisibility(View.VISIBLE);
                }
            }
            Iterable<View> mNotEmptyViews = getMNotEmptyViews();
            if (mNotEmptyViews != null) {
                Iterator<View> it2 = mNotEmptyViews.iterator();
                while (it2.hasNext()) {
                    it2.next().setVisibility(View.GONE);
                }
            }
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
            Iterable<View> mEmptyViews2 = getMEmptyViews();
            if (mEmptyViews2 != null) {
                Iterator<View> it3 = mEmptyViews2.iterator();
                while (it3.hasNext()) {
                    it3.next().setVisibility(View.GONE);
                }
            }
            Iterable<View> mNotEmptyViews2 = getMNotEmptyViews();
            if (mNotEmptyViews2 != null) {
                Iterator<View> it4 = mNotEmptyViews2.iterator();
                while (it4.hasNext()) {
                    it4.next().setVisibility(View.VISIBLE);
                }
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position decides the type: 0 is the header, 1 is the column-title row and any
        // later position is a record row.
        return position == 0 ? EmptyStateAdapter.Companion.getTYPE_HEADER() : position == 1 ? EmptyStateAdapter.Companion.getTYPE_COLUNM() : EmptyStateAdapter.Companion.getTYPE_ITEM();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch is by holder class. A ColumnViewHolder matches none of the branches, so that
        // row keeps whatever its inflated layout defines.
        if (holder instanceof RowViewHolder) {
            // The two fixed rows are subtracted: position 2 reads index 0 and position 4 reads
            // index 2. This matches the + 2 used in getItemCount.
            Object obj = this.adapterArrayList.get(position - 2);
            Intrinsics.checkNotNullExpressionValue(obj, "adapterArrayList[position - 2]");
            ((RowViewHolder) holder).bindTo(this, (StatCashGubunResponse.CashGubunData.CashHistory) obj);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindTo(this.adapterArrayList);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindTo("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == EmptyStateAdapter.Companion.getTYPE_HEADER()) {
            // Every layout is inflated with attachToRoot false because RecyclerView attaches item
            // views itself.
            ItemHeaderBinding headerBinding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new HeaderViewHolder(headerBinding);
        } else if (viewType == EmptyStateAdapter.Companion.getTYPE_COLUNM()) {
            ItemStatsCashColunmBinding columnBinding = ItemStatsCashColunmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(columnBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new ColumnViewHolder(columnBinding);
        } else if (viewType == EmptyStateAdapter.Companion.getTYPE_FOOTER()) {
            ItemFooterBinding footerBinding = ItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(footerBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new FooterViewHolder(footerBinding);
        } else {
            ItemStatsCashRowBinding rowBinding = ItemStatsCashRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new RowViewHolder(rowBinding);
        }
        return viewHolder;
    }

    /**
     * Replaces the computed total until the next setArrayList call recomputes it. It does not
     * notify, so the header shows the new value only on its next bind.
     */
    public final void setAllTotalSum(int i) {
        this.allTotalSum = i;
    }

    public final void setArrayList(List<StatCashGubunResponse.CashGubunData.CashHistory> adapterList) {
        Intrinsics.checkNotNullParameter(adapterList, "adapterList");
        // The list is cleared and the sum zeroed before adding, so a repeated call replaces the
        // data instead of appending to it and the loop starts from a fresh sum.
        this.adapterArrayList.clear();
        this.allTotalSum = 0;
        // addAll copies the element references into the adapter's own list, so later adds or
        // removes on the caller's list do not reach the adapter.
        this.adapterArrayList.addAll(adapterList);
        // Example: records D 10000 and W 3000 give 10000 - 3000 = 7000. Any other code, including
        // a null one, counts as positive because areEqual with "W" is false.
        for (StatCashGubunResponse.CashGubunData.CashHistory cashHistory : this.adapterArrayList) {
            // withdrawals ("W") lower the total, everything else raises it
            if (Intrinsics.areEqual(cashHistory.getCashGubun(), "W")) {
                this.allTotalSum -= cashHistory.getCashTotalCost();
            } else {
                this.allTotalSum += cashHistory.getCashTotalCost();
            }
        }
        // A full rebind is needed because the header text depends on the whole list, not only on
        // the rows that changed.
        notifyDataSetChanged();
    }

    /**
     * Holds the column-title row, whose contents come from its inflated layout.
     */
    public final class ColumnViewHolder extends RecyclerView.ViewHolder {
        public final ItemStatsCashColunmBinding binding;

        public ColumnViewHolder(ItemStatsCashColunmBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindTo(ArrayList<StatCashGubunResponse.CashGubunData.CashHistory> data) {
            Intrinsics.checkNotNullParameter(data, "data");
        }

        public final ItemStatsCashColunmBinding getBinding() {
            return this.binding;
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ItemHeaderBinding binding;

        public HeaderViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindTo(ArrayList<StatCashGubunResponse.CashGubunData.CashHistory> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The header text comes from adapter state: the allTotalSum value formatted by
            // CommonUtils.toComma, and the list size placed between a fixed prefix and a fixed
            // trailing character.
            this.binding.tvTotalPrice.setText(String.valueOf(CommonUtils.toComma(Integer.valueOf(CashStatsAdapter.this.getAllTotalSum()))));
            // This shows the number of records, not an amount. For example, 3 records totalling
            // 7000 put 7000 in tvTotalPrice and 3 in tvWonAndGun.
            this.binding.tvWonAndGun.setText("원, " + CashStatsAdapter.this.getAdapterArrayList().size() + (char) 44148);
        }

        public final ItemHeaderBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Fills one record row from a single CashHistory taken from the list at position - 2.
     */
    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public final ItemStatsCashRowBinding binding;

        public RowViewHolder(ItemStatsCashRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindTo(CashStatsAdapter rAdapter, StatCashGubunResponse.CashGubunData.CashHistory data) {
            String str;
            Intrinsics.checkNotNullParameter(rAdapter, "rAdapter");
            Intrinsics.checkNotNullParameter(data, "data");
            TextView textView = this.binding.tvGubun;
            // W and D get fixed labels, and any other code is shown as received. A null code
            // leaves the text empty, because TextView treats null text as empty.
            if (Intrinsics.areEqual(data.getCashGubun(), "W")) {
                str = "출금";
            } else {
                str = Intrinsics.areEqual(data.getCashGubun(), "D") ? "입금" : data.getCashGubun();
            }
            textView.setText(str);
            // The registration time goes through CommonUtils.convertTimeCustom with a pattern of
            // date, weekday and 24-hour time.
            this.binding.tvDate.setText(CommonUtils.convertTimeCustom(data.getCashRegDatetime(), "yyyy-MM-dd(E) HH:mm"));
            // String.valueOf turns a null target or category name into the text "null" rather than
            // failing.
            this.binding.tvTaget.setText(String.valueOf(data.getTargetName()));
            this.binding.tvCategory.setText(String.valueOf(data.getCashMoveTypeName()));
            // Amount and balance are shown as stored, without a sign. Only the header total
            // applies the W subtraction.
            this.binding.tvAmount.setText(String.valueOf(CommonUtils.toComma(Integer.valueOf(data.getCashTotalCost()))));
            this.binding.tvBal.setText(String.valueOf(CommonUtils.toComma(Integer.valueOf(data.getCashUserBalanceCost()))));
        }

        public final ItemStatsCashRowBinding getBinding() {
            return this.binding;
        }
    }
}
