/*
 * Shows past orders as a grid of cells for a GridAdapter, one cell for each row and column pair.
 * setData rebuilds the held order list from the orders that pass either the search text (in search
 * mode) or the OrderFilter, then returns the new row count. getRowCount adds a header row whenever
 * orders exist, and it shows or hides the empty view each time it is asked. The view holder sizes
 * each cell from the columns table, styles row 0 as a header, and fills other rows from orders[row
 * - 1]. The column indexes in bindTo must stay in the same order as the entries in columns.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extension.convertTimeCustom
import app.extension.dpToPx
import app.extension.toComma
import app.mqtt.order.OrderFilter
import app.order.PaymentHelper
import app.order.format.TelNo
import app.order.format.convertALLKR
import app.order.format.getFullAddress
import app.order.format.getListAddress
import com.norvilia.shop.data.response.OldOrderListResponse
import com.norvilia.shop.databinding.ItemPastOrderBinding
import grid.GridAdapter
import app.log.Logger

/**
 * oldOrderFilter decides which orders are kept when search mode is off.
 */
class OldOrderAdapter(val oldOrderFilter: OrderFilter) : GridAdapter() {
    /**
     * Set isSearchMode and mSearchText before calling setData, because setData reads both to
     * choose which orders it keeps.
     */
    var isSearchMode = false
    private var orders = arrayListOf<OldOrderListResponse.Order>()
    var mEmptyView: View? = null
    var mSearchText = ""

    /**
     * Each pair holds a header title and a cell width in pixels, converted from dp. A pair's
     * position in the list is its column index in bindTo, so adding or moving an entry needs the
     * same change in the when block there.
     */
    private val columns = arrayListOf<Pair<String, Int>>(
        Pair("오더번호", dpToPx(70)),
        Pair("등록일시", dpToPx(88)),
        Pair("픽업\n요청시간", dpToPx(75)),
        Pair("주문방식", dpToPx(60)),
        Pair("상태", dpToPx(85)),
        Pair("변경시간", dpToPx(55)),
        Pair("주소", dpToPx(155)),
        Pair("배달거리", dpToPx(55)),
        Pair("고객 연락처", dpToPx(105)),
        Pair("배달 메모", dpToPx(85)),
        Pair("상품명", dpToPx(95)),
        Pair("결제수단", dpToPx(70)),
        Pair("상품금액", dpToPx(55)),
        Pair("총 배달료", dpToPx(55)),
        Pair("기사명", dpToPx(65)),
        Pair("기사 연락처", dpToPx(105)),
        Pair("카드 승인번호", dpToPx(80)),
        Pair("VAN구분", dpToPx(65)),
        Pair("외부 주문번호", dpToPx(105)),
        Pair("건당 관리비", dpToPx(65)),
    )


    override fun getColumnCount(): Int {
        return columns.size
    }

    override fun getItemViewType(row: Int, column: Int): Int {
        return super.getItemViewType(row, column)
    }

    override fun getRowCount(): Int {
        // one extra row for the header when there is any data
        val rows = if (orders.size != 0)
            orders.size + 1
        else
            0

        // Counting rows also sets the empty view's visibility. For example, 3 orders give 4 rows
        // and hide the view, while 0 orders give 0 rows and show it.
        if (rows == 0)
            mEmptyView?.visibility = View.VISIBLE
        else
            mEmptyView?.visibility = View.GONE

        return rows
    }


    /**
     * A holder of any other type is skipped without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, row: Int, column: Int) {
        (holder as? OldOrderViewHolder)?.bindTo(row, column)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OldOrderViewHolder(
            ItemPastOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Every call clears the previous orders first. In search mode with empty text, the method
     * returns before adding anything, so the result is 0 rows and the empty view is shown.
     */
    fun setData(data: ArrayList<OldOrderListResponse.Order>): Int {
        orders.clear()
        Logger.d("ata.size : ${data.size}")

        val filteredFetchData = arrayListOf<OldOrderListResponse.Order>()
        if (isSearchMode) {
            if (mSearchText.isNotEmpty()) {
                data.forEach {
                    // The orderIdx test ignores case, but the address and phone tests are
                    // case-sensitive. Because .or does not short-circuit, all three tests run for
                    // every order.
                    val inspectOrder =
                        it.orderIdx.contains(mSearchText, true)
                        .or(it.getFullAddress().contains(mSearchText))
                        .or(it.orderDestinationTelNo.contains(mSearchText))
                    if (inspectOrder)
                        filteredFetchData.add(it)
                }
            } else
                return rowCount
        } else {
            data.forEach {
                // Outside search mode, checkOldFilter alone decides whether each order is kept.
                if (oldOrderFilter.checkOldFilter(it))
                    filteredFetchData.add(it)
            }
        }

        orders.addAll(filteredFetchData)
        // This returns rowCount, which also applies the empty-view visibility for the new list.
        return rowCount
    }

    fun setEmptyView(view: View?) {
        mEmptyView = view
    }

    fun setSearchOrder(searchText: String) {
        this.mSearchText = searchText
    }

    inner class OldOrderViewHolder(val binding: ItemPastOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These defaults are captured when the holder is built, before any header styling. A
         * holder recycled from the header row to a data row can then get its original look back.
         */
        private val defaultTextColors = binding.title.textColors
        private val defaultRootBg = binding.root.background?.constantState
        private val defaultRightBg = binding.vRight.background?.constantState
        private val defaultBottomBg = binding.vBottom.background?.constantState

        fun bindTo(row: Int, column: Int) {
            Logger.d("row : $row column $column")
            // Holders are reused across columns, so the width is set again on every bind.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = columns[column].second
            }
            if (row == 0) {
                with(binding) {
                    // Header cells get a fixed background and white text and dividers, and the
                    // data branch undoes all four of these changes.
                    root.setBackgroundColor(Color.parseColor("#999999"))
                    title.setTextColor(Color.WHITE)
                    vRight.setBackgroundColor(Color.WHITE)
                    vBottom.setBackgroundColor(Color.WHITE)
                    title.text = columns[column].first
                }
            } else {
                // Row 0 is the header, so data row n reads orders[n - 1].
                val it = orders[row - 1]
                with(binding) {
                    // newDrawable gives each bind a new drawable from the saved constant state,
                    // instead of sharing one drawable instance.
                    root.background = defaultRootBg?.newDrawable()
                    title.setTextColor(defaultTextColors)
                    vRight.background = defaultRightBg?.newDrawable()
                    vBottom.background = defaultBottomBg?.newDrawable()
                    binding.title.text = when (column) {
                        // This removes the first seven characters of orderIdx. An id of seven
                        // characters or fewer shows as an empty string.
                        0 -> it.orderIdx.drop(7)
                        1 -> "${convertTimeCustom(it.orderRegDatetime, "MM.dd\nHH:mm:ss")}"
                        2 -> "${it.orderDeliveryTime}"
                        3 -> "${it.orderRoute.convertALLKR()}"
                        4 -> "${it.orderState.convertALLKR()}"
                        5 -> {
                            // The time shown matches the current order state. Any state not listed
                            // here passes an empty string to convertTimeCustom.
                            convertTimeCustom(when (it.orderState) {
                                "SELF_CANCEL" -> it.orderCancelDatetime
                                "TAKEOUT_CANCEL" -> it.orderCancelDatetime
                                "FAKE_CALL" -> it.orderFakeCallDatetime
                                "FAKE_CALL_RIDER" -> it.orderFakeCallRiderDatetime
                                "SELF" -> it.orderSelfDatetime
                                "WAIT" -> it.orderWaitDatetime
                                "CANCEL" -> it.orderCancelDatetime
                                "CALL" -> it.orderCallDatetime
                                "TAKEOUT" -> it.orderReceiveDatetime
                                "RECEIVE" -> it.orderReceiveDatetime
                                "FAKE_CALL_RESERVE" -> it.orderFakeCallReserveDatetime
                                "PICKUP" -> it.orderPickupDatetime
                                "TAKEOUT_COMPLETE" -> it.orderCompleteDatetime
                                "COMPLETE" -> it.orderCompleteDatetime
                                "SELF_COMPLETE" -> it.orderSelfCompleteDatetime
                                else -> ""
                            }, "MM.dd HH:mm:ss")
                        }
                        6 -> "${it.getListAddress()}"
                        7 -> "${it.orderDestinationChangeDistance}"
                        8 -> "${TelNo(it.orderDestinationTelNo)}"
                        9 -> "${it.orderDeliveryMemo}"
                        // With three menu items, this shows the first item's name followed by " 외
                        // 2". With no items, the cell is empty.
                        10 -> {
                            val menuLength = it.orderMenu.size
                            if (menuLength > 0) {
                                val orderName = StringBuilder().apply {
                                    append(it.orderMenu[0].menuName)
                                    if (menuLength > 1)
                                        append(" 외 ${menuLength - 1}")
                                }
                                orderName.toString()
                            } else ""
                        }
                        11 -> {
                            // PaymentHelper turns the payment type into the text that is
                            // displayed.
                            PaymentHelper.toDisplay(it.orderFoodPaymentType)
                        }
                        // Amount columns 12, 13 and 19 are formatted with toComma.
                        12 -> "${it.orderFoodCost.toComma()}"
                        13 -> "${it.orderDeliveryCharge.toComma()}"
                        14 -> "${it.riderName}"
                        15 -> "${TelNo(it.riderTelNo)}"
                        16 -> "${it.paymentApproveNumber}"
                        17 -> "${it.cardPaymentCompanyType}"
                        18 -> "${it.externalOrderIdx}"
                        19 -> "${it.manageCostPerCost.toComma()}"
                        else -> ""
                    }
                }
            }
        }
    }
}
