/*
 * Feeds a RecyclerView with daily delivery counts split across four sources, laid out as a header
 * row, then a column-title row, then one row per day. setArrayList replaces the list, sums all
 * four counts over every day into allTotalCount and triggers a full rebind. The header holder
 * reads that sum from the enclosing adapter. getItemCount also switches the inherited empty-state
 * views on or off. Row cells are built with buildBoldLabel so each number is set apart from its
 * suffix.
 */
package app.stats.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilia.shop.base.ShopApplication;
import com.norvilia.shop.data.response.StatDeliveryResponse;
import com.norvilia.shop.databinding.ItemFooterBinding;
import com.norvilia.shop.databinding.ItemHeaderBinding;
import com.norvilia.shop.databinding.ItemStatsDeliveryColunmBinding;
import com.norvilia.shop.databinding.ItemStatsDeliveryRowBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.adapter.EmptyStateAdapter;
import app.ui.adapter.FooterViewHolder;

import app.extension.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The holder classes are inner (non-static) classes, so they reach allTotalCount and
 * buildBoldLabel through DeliveryStatsAdapter.this.
 */
public final class DeliveryStatsAdapter extends EmptyStateAdapter {
    /**
     * This is the backing list, also exposed by getter. Editing it directly skips the total
     * recompute and the notify done by setArrayList.
     */
    public final ArrayList<StatDeliveryResponse.DailyDeliveryStat> adapterArrayList = new ArrayList<>();
    public final Fragment ctx;
    /**
     * Holds the sum of all four counts over every day in the list, using plain int arithmetic. It
     * is zero until setArrayList runs.
     */
    public int allTotalCount;

    public DeliveryStatsAdapter(Fragment ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

    // renders value + suffix with the value part in the bold font
    public final SpannableString buildBoldLabel(String value, String suffix) {
        // The value is passed a second time so CommonUtils.setFontChange can find that part inside
        // the combined text. ShopApplication supplies the bold typeface.
        SpannableString spannableString = new SpannableString(value + suffix);
        CommonUtils.setFontChange(spannableString, ShopApplication.Companion.getBoldFont(), value);
        return spannableString;
    }

    public final ArrayList<StatDeliveryResponse.DailyDeliveryStat> getAdapterArrayList() {
        return this.adapterArrayList;
    }

    public final int getAllTotalCount() {
        return this.allTotalCount;
    }

    public final Fragment getCtx() {
        return this.ctx;
    }

    @Override
    public int getItemCount() {
        // a header row and a column row come before the data rows
        int size = this.adapterArrayList.size() == 0 ? 0 : this.adapterArrayList.size() + 2;
        // Example: 7 days give a count of 9, and an empty list gives 0, so no lone header or
        // column row appears.
        View mEmptyView = getMEmptyView();
        // Each branch sets the single empty view and both view groups on every call, so their
        // visibility always matches the list. All three are optional and null-checked.
        if (size == 0) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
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
        // Only the position decides the type: 0 is the header, 1 is the column-title row and
        // anything later is a day row.
        return position == 0 ? EmptyStateAdapter.Companion.getTYPE_HEADER() : position == 1 ? EmptyStateAdapter.Companion.getTYPE_COLUNM() : EmptyStateAdapter.Companion.getTYPE_ITEM();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch is by holder class. A ColumnViewHolder matches none of the branches and keeps
        // its layout's titles.
        if (holder instanceof RowViewHolder) {
            // Position 2 reads index 0, matching the two fixed rows counted in getItemCount.
            Object obj = this.adapterArrayList.get(position - 2);
            Intrinsics.checkNotNullExpressionValue(obj, "adapterArrayList[position - 2]");
            ((RowViewHolder) holder).bindTo(this, (StatDeliveryResponse.DailyDeliveryStat) obj);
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
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            ItemHeaderBinding headerBinding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new HeaderViewHolder(headerBinding);
        } else if (viewType == EmptyStateAdapter.Companion.getTYPE_COLUNM()) {
            ItemStatsDeliveryColunmBinding columnBinding = ItemStatsDeliveryColunmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(columnBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new ColumnViewHolder(columnBinding);
        } else if (viewType == EmptyStateAdapter.Companion.getTYPE_FOOTER()) {
            ItemFooterBinding footerBinding = ItemFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(footerBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new FooterViewHolder(footerBinding);
        } else {
            ItemStatsDeliveryRowBinding rowBinding = ItemStatsDeliveryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            viewHolder = new RowViewHolder(rowBinding);
        }
        return viewHolder;
    }

    /**
     * Overrides the computed total until the next setArrayList call. It does not notify, so the
     * header changes only on its next bind.
     */
    public final void setAllTotalCount(int i) {
        this.allTotalCount = i;
    }

    public final void setArrayList(List<StatDeliveryResponse.DailyDeliveryStat> adapterList) {
        Intrinsics.checkNotNullParameter(adapterList, "adapterList");
        // Clearing and zeroing first makes a repeated call replace the data rather than append to
        // it.
        this.adapterArrayList.clear();
        this.allTotalCount = 0;
        this.adapterArrayList.addAll(adapterList);
        for (StatDeliveryResponse.DailyDeliveryStat dailyDeliveryStat : this.adapterArrayList) {
            // Example: a day with 1, 2, 0 and 3 from the four getters adds 6, and two such days
            // give 12. Nothing is subtracted here, unlike the cash total.
            this.allTotalCount = dailyDeliveryStat.getAdminCount() + dailyDeliveryStat.getBaeminCount() + dailyDeliveryStat.getShopCount() + dailyDeliveryStat.getYogiyoCount() + this.allTotalCount;
        }
        // A full rebind is needed because the header total depends on every day in the list.
        notifyDataSetChanged();
    }

    /**
     * Holds the column-title row, whose contents come from its inflated layout.
     */
    public final class ColumnViewHolder extends RecyclerView.ViewHolder {
        public final ItemStatsDeliveryColunmBinding binding;

        public ColumnViewHolder(ItemStatsDeliveryColunmBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindTo(ArrayList<StatDeliveryResponse.DailyDeliveryStat> data) {
            Intrinsics.checkNotNullParameter(data, "data");
        }

        public final ItemStatsDeliveryColunmBinding getBinding() {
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

        public final void bindTo(ArrayList<StatDeliveryResponse.DailyDeliveryStat> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // This header sets only the count text, so tvTotalPrice keeps whatever the shared
            // header layout defines. The number is the grand total of deliveries, not the number
            // of days.
            this.binding.tvWonAndGun.setText(DeliveryStatsAdapter.this.getAllTotalCount() + "건");
        }

        public final ItemHeaderBinding getBinding() {
            return this.binding;
        }
    }

    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public final ItemStatsDeliveryRowBinding binding;

        public RowViewHolder(ItemStatsDeliveryRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindTo(DeliveryStatsAdapter rAdapter, StatDeliveryResponse.DailyDeliveryStat data) {
            Intrinsics.checkNotNullParameter(rAdapter, "rAdapter");
            Intrinsics.checkNotNullParameter(data, "data");
            // The stat date is shown as received, with no date formatting.
            this.binding.tvDate.setText(data.getStatDate());
            this.binding.tvBaeaminCnt.setText(DeliveryStatsAdapter.this.buildBoldLabel(String.valueOf(data.getBaeminCount()), "건"));
            this.binding.tvYogiyoCnt.setText(DeliveryStatsAdapter.this.buildBoldLabel(String.valueOf(data.getYogiyoCount()), "건"));
            // The third cell merges the admin and shop counts, so the first three cells add up to
            // the fourth. For example, counts of 2 and 3 in the first two cells, plus admin 1 and
            // shop 1 giving 2 in the third, make a total of 7. Summing this total over all rows
            // equals the header's allTotalCount.
            this.binding.tvEtcCnt.setText(DeliveryStatsAdapter.this.buildBoldLabel(String.valueOf(data.getAdminCount() + data.getShopCount()), "건"));
            this.binding.tvTotalCnt.setText(DeliveryStatsAdapter.this.buildBoldLabel(String.valueOf(data.getAdminCount() + data.getBaeminCount() + data.getShopCount() + data.getYogiyoCount()), "건"));
        }

        public final ItemStatsDeliveryRowBinding getBinding() {
            return this.binding;
        }
    }
}
