/*
 * Shows unpaid-cash history records in a RecyclerView: a summary header at position 0, a
 * column-title row at position 1, and one row per record after that. setArrayList replaces the
 * adapter's list and recomputes the total, and the header reads both back through the adapter.
 * Record positions are offset by two into the list. getItemCount also switches the empty-state
 * views inherited from EmptyStateAdapter, so their visibility follows every count query.
 */
package app.stats.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilia.shop.data.response.StatUnpayHistoryResponse;
import com.norvilia.shop.databinding.ItemFooterBinding;
import com.norvilia.shop.databinding.ItemHeaderBinding;
import com.norvilia.shop.databinding.ItemStatsUnpayColunmBinding;
import com.norvilia.shop.databinding.ItemStatsUnpayRowBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.extension.CommonUtils;
import app.ui.adapter.EmptyStateAdapter;
import app.ui.adapter.FooterViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class UnpayHistoryAdapter extends EmptyStateAdapter {
    
/**
 * Fills one record row: date text, collect name, move type name, and the cost formatted by
 * CommonUtils.toComma with the "원" suffix appended.
 */
public final class RowHolder extends RecyclerView.ViewHolder {
        public final ItemStatsUnpayRowBinding rowBinding;

        public RowHolder(ItemStatsUnpayRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            rowBinding = binding;
        }

        public final ItemStatsUnpayRowBinding getBinding() {
            return rowBinding;
        }

        public final void bindTo(UnpayHistoryAdapter rAdapter, StatUnpayHistoryResponse.UnpayHistoryData data) {
            Intrinsics.checkNotNullParameter(rAdapter, "rAdapter");
            Intrinsics.checkNotNullParameter(data, "data");

            rowBinding.tvDate.setText(data.getUnpayCashRegDatetime());   //날짜
            // String.valueOf turns a null name into the text "null" rather than throwing.
            rowBinding.tvCategory.setText(String.valueOf(data.getUnpayCashCollectName()));   //카테고리
            rowBinding.tvEU.setText(String.valueOf(data.getCashMoveTypeName()));
            rowBinding.tvAmount.setText(CommonUtils.toComma(data.getUnpayCashTotalCost()) + "원");  //금액
        }
    }

    public final class ColumnHolder extends RecyclerView.ViewHolder {
        public final ItemStatsUnpayColunmBinding columnBinding;

        public ColumnHolder(ItemStatsUnpayColunmBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.columnBinding = binding;
        }

        public final ItemStatsUnpayColunmBinding getBinding() {
            return columnBinding;
        }

        /**
         * Only checks its argument; onBindViewHolder never calls it, so the column row shows
         * whatever its layout defines.
         */
        public final void bindTo(ArrayList<StatUnpayHistoryResponse.UnpayHistoryData> data) {
            Intrinsics.checkNotNullParameter(data, "data");
        }
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public final ItemHeaderBinding headerBinding;

        public HeaderHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.headerBinding = binding;
        }

        public final ItemHeaderBinding getBinding() {
            return headerBinding;
        }

        /**
         * Reads the outer adapter's total and list size rather than the data argument, so it
         * depends on setArrayList having run. For example, with costs 1500 and 2500 it shows
         * toComma(4000) followed by "원, 2건".
         */
        @SuppressLint({"SetTextI18n"})
        public final void bindTo(ArrayList<StatUnpayHistoryResponse.UnpayHistoryData> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            headerBinding.tvTotalPrice.setText(String.valueOf(CommonUtils.toComma(getAllTotalSum())));
            headerBinding.tvWonAndGun.setText("원, " + getAdapterArrayList().size() + "건");
        }
    }
    
    
    /**
     * Exposed through getCtx; no other member of this adapter reads it.
     */
    public final Fragment ctx;
    /**
     * Created once and never reassigned; setArrayList refills it in place, so the holders and
     * getAdapterArrayList always see the current records.
     */
    public final ArrayList<StatUnpayHistoryResponse.UnpayHistoryData> adapterArrayList;
    /**
     * Sum of getUnpayCashTotalCost over the list, recomputed by setArrayList. setAllTotalSum
     * overwrites it without touching the list, and the header shows whichever value was set last.
     */
    public int allTotalSum;
    
    public final Fragment getCtx() {
        return this.ctx;
    }

    public final ArrayList<StatUnpayHistoryResponse.UnpayHistoryData> getAdapterArrayList() {
        return this.adapterArrayList;
    }

    public final int getAllTotalSum() {
        return this.allTotalSum;
    }

    public final void setAllTotalSum(int i) {
        this.allTotalSum = i;
    }

    public UnpayHistoryAdapter(Fragment ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
        this.adapterArrayList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            // Whenever there is data, positions 0 and 1 are the header and column rows; every
            // later position is a record row.
            return position != 1 ? Companion.getTYPE_ITEM() : Companion.getTYPE_COLUNM();
        }
        else {
            return Companion.getTYPE_HEADER();
        }
    }

    @Override
    public int getItemCount() {
        // header and column rows are added only when there is data
        int index_ = adapterArrayList.size() == 0 ? 0 : adapterArrayList.size() + 2 ;
        // With three records the count is 5. With none it is 0, so the header and column rows
        // disappear along with the records.
        View mEmptyView = getMEmptyView();
        
        // An empty list shows the single empty view and every view in the empty set, and hides the
        // non-empty set; the else branch does the reverse. Each view or set that is null is
        // skipped.
        if (index_ == 0) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            
            Iterable mEmptyViews = getMEmptyViews();
            if (mEmptyViews != null) {
                Iterator iterator = mEmptyViews.iterator();
                while (iterator.hasNext()) {
                    ((View) iterator.next()).setVisibility(View.VISIBLE);
                }
            }
            
            Iterable mNotEmptyViews = getMNotEmptyViews();
                if (mNotEmptyViews != null) {
                    for (Object element : mNotEmptyViews) {
                        ((View) element).setVisibility(View.GONE);
                    }
                }
            
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
            
            Iterable mEmptyViews = getMEmptyViews();
            if (mEmptyViews != null) {
                for (Object element : mEmptyViews) {
                    ((View) element).setVisibility(View.GONE);
                }
            }

            Iterable mNotEmptyViews = getMNotEmptyViews();
            if (mNotEmptyViews != null) {
                for (Object element : mNotEmptyViews) {
                    ((View) element).setVisibility(View.VISIBLE);
                }
            }
        }
        return index_;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Any view type that matches none of the checks below falls through to a record row.
        if (viewType == Companion.getTYPE_HEADER()) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            ItemHeaderBinding headerbinding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(headerbinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new HeaderHolder(headerbinding);

        } else if (viewType == Companion.getTYPE_COLUNM()) {
            ItemStatsUnpayColunmBinding columnbinding = ItemStatsUnpayColunmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(columnbinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new ColumnHolder(columnbinding);

        } else if(viewType == Companion.getTYPE_FOOTER()) {
            ItemFooterBinding footerbinding = ItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(footerbinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new FooterViewHolder(footerbinding);

        } else {
            ItemStatsUnpayRowBinding binding = ItemStatsUnpayRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new RowHolder(binding);
        }

    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Record rows start at position 2, so position 2 reads list index 0. The column holder
        // gets no binding data here.
        if (holder instanceof RowHolder) {
            ((RowHolder) holder).bindTo(this, adapterArrayList.get(position - 2));
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bindTo(adapterArrayList);
        } else if(holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindTo("");
        }

    }

    /**
     * Clears the list and zeroes the total before copying, so no earlier record or total carries
     * over into the new data.
     */
    public final void setArrayList(List<StatUnpayHistoryResponse.UnpayHistoryData> arr) {
        Intrinsics.checkNotNullParameter(arr, "adapterList");
        this.adapterArrayList.clear();
        this.allTotalSum = 0;
        this.adapterArrayList.addAll(arr);
        // Sums every record's cost; for example, costs 1500 and 2500 leave allTotalSum at 4000 for
        // the header.
        Iterator iterator = this.adapterArrayList.iterator();

        while(iterator.hasNext()) {
            StatUnpayHistoryResponse.UnpayHistoryData item = (StatUnpayHistoryResponse.UnpayHistoryData)iterator.next();
            this.allTotalSum += item.getUnpayCashTotalCost();
        }

        // Forces a full rebind, which also calls getItemCount and so refreshes the empty-state
        // views.
        this.notifyDataSetChanged();
    }
}
