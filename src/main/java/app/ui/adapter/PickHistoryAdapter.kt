/*
 * Lists a mixed history of order changes and payment events in a RecyclerView, with the same
 * empty-state view toggling as the customer list. setArrayList replaces the untyped item list and
 * refreshes it. The view holder then checks each item's runtime type and fills the same four text
 * fields differently for an order change or a payment record. Rows are numbered in reverse, so the
 * first row carries the highest number.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.extension.CommonUtils
import app.order.format.convertALLKR
import com.norvilia.shop.data.response.OrderDetailResponse
import com.norvilia.shop.databinding.ItemFooterBinding
import com.norvilia.shop.databinding.ItemPickHistoryBinding

class PickHistoryAdapter(val ctx: Fragment) :
    EmptyStateAdapter() {

    /**
     * Holds items of any type. Only OrderHistoryDetail and PaymentHistory entries get their date,
     * type, content and modifier fields filled; other types show just the row number.
     */
    val adapterArrayList = ArrayList<Any>()

    override fun getItemCount(): Int {
        val size = if (adapterArrayList.size == 0) {
            0
        } else {
            adapterArrayList.size
        }

        // An empty list shows the empty-state views and hides mNotEmptyViews, and a non-empty list
        // does the reverse; this runs on every count query.
        if (size == 0) {
            mEmptyView?.visibility = View.VISIBLE
            mEmptyViews?.forEach {
                it.visibility = View.VISIBLE
            }
            mNotEmptyViews?.forEach { it.visibility = View.GONE }
        } else {
            mEmptyView?.visibility = View.GONE
            mEmptyViews?.forEach {
                it.visibility = View.GONE
            }
            mNotEmptyViews?.forEach { it.visibility = View.VISIBLE }
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == adapterArrayList.size) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type decides the branch: an item holder reads the entry at its position, and
        // a footer holder gets an empty string.
        if (holder is PickHistoryAdapter.PickHistoryViewHolder) {
            val item = adapterArrayList[position]
            holder.bindTo(this, item)
        } else if (holder is FooterViewHolder) {
            holder.bindTo("")
        }
    }

    /**
     * viewType에 맞는 ViewHolder를 만들어줌
     * @param parent 아이템 뷰의 부모 ViewGroup
     * @param viewType itemType
     * @return 만들어진 ViewHolder 반환
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> {
                val binding =
                    ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return FooterViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemPickHistoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                PickHistoryViewHolder(binding)
            }
        }
    }


    /**
     * Replaces the contents with a copy of the given list and triggers a full rebind, which also
     * updates the empty-state views.
     */
    public fun setArrayList(adapterList: List<Any>) {
        adapterArrayList.clear()
        adapterArrayList.addAll(adapterList)
        notifyDataSetChanged()
    }

    /**
     * 메인 viewHolder
     */
    inner class PickHistoryViewHolder(val binding: ItemPickHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindTo(rAdapter: PickHistoryAdapter, item: Any) {
            // Counts down from the list size: with 5 items, position 0 shows No. 5 and position 4
            // shows No. 1.
            val index = adapterArrayList.size - layoutPosition
            binding.apply {
                tvNo.text = "No. $index"

                when (item) {

                    is OrderDetailResponse.OrderDetailData.OrderHistoryDetail -> {
                        tvDate.text = "${item.orderInfoRegDatetime}"
                        tvOrderType.text = "${item.actionType.convertALLKR()}"
                        // Shows the changed value as before -> after, with each side run through
                        // convertALLKR.
                        tvContent.text =
                            "${item.columnBeforeValue.convertALLKR()} -> ${item.columnAfterValue.convertALLKR()}"
                        binding.tvCompanyName.text = "${item.lastModifierName}"

                    }
                    is OrderDetailResponse.OrderDetailData.PaymentHistory -> {
                        // A transaction type containing CANCEL shows the cancel time; any other
                        // shows the approval time.
                        tvDate.text =
                            "${if (item.paymentTranType.contains("CANCEL")) item.paymentCancelDatetime else item.paymentApproveDatetime}"
                        tvOrderType.text = StringBuilder().apply {
                            append("${item.paymentType.convertALLKR()} ")

                            // The suffix depends on both fields. ADVANCE reads 완료 (completed) only
                            // when the transaction type is also ADVANCE, CASH likewise needs CASH,
                            // and CARD is approved only with CREDIT. Any other transaction type
                            // gives the cancelled label, and an unknown payment type adds nothing,
                            // leaving a trailing space.
                            append(
                                when (item.paymentType) {
                                    "ADVANCE" -> {
                                        if (item.paymentTranType == "ADVANCE") "완료"
                                        else "취소"
                                    }
                                    "CASH" -> {
                                        if (item.paymentTranType == "CASH") "결제 완료" else "결제 취소"
                                    }

                                    "CARD" -> {
                                        if (item.paymentTranType == "CREDIT") "결제 승인" else "결제 취소"
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                            )
                        }.toString()

                        tvContent.text = StringBuilder().apply {
                            // Card payments append the card name and card number in brackets after
                            // the amount. Other payment types show only the amount passed through
                            // CommonUtils.toComma followed by 원.
                            if (item.paymentType == "CARD") {
                                append("${CommonUtils.toComma(item.paymentCost)}원 (")
                                append("${item.cardName}(${item.cardNumber}))")
                            } else {
                                append("${CommonUtils.toComma(item.paymentCost)}원")
                            }
                        }.toString()

                        binding.tvCompanyName.text = "${item.lastModifierName}"
                    }

                }


            }
        }
    }
}
