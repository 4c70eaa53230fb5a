/*
 * Keeps its own copy of the day rows and binds one SalesViewHolder per day. getItemCount, which
 * RecyclerView calls often, also switches the empty and non-empty views from EmptyStateAdapter.
 * The expanded state lives on each day item, not on a holder, so recycled holders show each day as
 * it was left.
 */
package app.stats.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.extension.toComma
import app.ui.adapter.EmptyStateAdapter
import com.norvilia.shop.data.response.StatSalesResponse
import com.norvilia.shop.databinding.ItemSalesStatsBinding

/**
 * Daily sales (statistics tab 1): one expandable row per day. The summary shows the date and the
 * day's total; tapping it opens the breakdown by work type, order route and payment type.
 */
class SalesStatsAdapter(val ctx: Fragment) : EmptyStateAdapter() {
    /**
     * Read by position in onBindViewHolder; fill it through setArrayList, which also redraws the
     * list.
     */
    val adapterArrayList = ArrayList<StatSalesResponse.DailySalesStat>()

    @SuppressLint("NotifyDataSetChanged")
    fun setArrayList(adapterList: List<StatSalesResponse.DailySalesStat>) {
        // A copy is taken first, so passing adapterArrayList itself does not empty it.
        val list = ArrayList(adapterList)
        adapterArrayList.clear()
        adapterArrayList.addAll(list)
        // Any row may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Also shows the empty view when there are no days and hides it otherwise.
     */
    override fun getItemCount(): Int {
        val count = adapterArrayList.size
        val empty = count == 0
        // Each view or view list may be null and is then skipped; 0 days shows the empty views and
        // hides the others, and 1 or more does the reverse.
        mEmptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        mEmptyViews?.forEach { it.visibility = if (empty) View.VISIBLE else View.GONE }
        mNotEmptyViews?.forEach { it.visibility = if (empty) View.GONE else View.VISIBLE }
        return count
    }

    /**
     * Every position reports the item type, and onCreateViewHolder ignores viewType and always
     * builds a SalesViewHolder.
     */
    override fun getItemViewType(position: Int): Int = EmptyStateAdapter.TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SalesViewHolder(ItemSalesStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The as? cast leaves any other holder type unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SalesViewHolder)?.bindTo(adapterArrayList[position])
    }

    inner class SalesViewHolder(val binding: ItemSalesStatsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: StatSalesResponse.DailySalesStat) {
            with(binding) {
                tvDate.text = item.statDate
                tvTotalSales.text = "${toComma(item.totalPaySum)}원 (${item.totalCount}건)"

                tvDeliveryCnt.text = "${item.deliveryCount}건"
                tvDeliveryCharge.text = "${toComma(item.deliverySum)}원"
                tvTakeoutCnt.text = "${item.takeoutCount}건"
                tvTakeoutCharge.text = "${toComma(item.takeoutSum)}원"
                tvSelfCnt.text = "${item.selfCount}건"
                tvSelfCharge.text = "${toComma(item.selfSum)}원"

                tvBaeaminCnt.text = "${item.baeminCount}건"
                tvBaeaminCharge.text = "${toComma(item.baeminSum)}원"
                tvYogiyoCnt.text = "${item.yogiyoCount}건"
                tvYogiyoCharge.text = "${toComma(item.yogiyoSum)}원"
                // "etc" merges admin and shop orders, as the delivery statistics do.
                tvEtcCnt.text = "${item.adminCount + item.shopCount}건"
                tvEtcCharge.text = "${toComma(item.adminSum + item.shopSum)}원"

                tvCardCnt.text = "${item.cardCount}건"
                tvCardCharge.text = "${toComma(item.cardSum)}원"
                tvCashCnt.text = "${item.cashCount}건"
                tvCashCharge.text = "${toComma(item.cashSum)}원"
                tvAdvanceCount.text = "${item.advanceCount}건"
                tvAdvanceCharge.text = "${toComma(item.advanceSum)}원"

                // Applying the item's flag on every bind keeps a recycled holder from showing
                // another day's open state.
                applyOpen(item.isOpen)
                // A tap flips the flag on the item and applies it at once, without notifying the
                // adapter.
                linearLayout9.setOnClickListener {
                    item.isOpen = !item.isOpen
                    applyOpen(item.isOpen)
                }
            }
        }

        private fun applyOpen(open: Boolean) {
            // Open turns the arrow upside down (180°) and shows the breakdown; closed restores 0°
            // and takes the breakdown out of the layout.
            binding.ivDown.rotation = if (open) 180f else 0f
            binding.layoutDetail.visibility = if (open) View.VISIBLE else View.GONE
        }
    }
}
