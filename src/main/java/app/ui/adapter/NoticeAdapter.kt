/*
 * Shows shop notifications in a RecyclerView, one row per SortableItem, and lets the user approve
 * or reject pending requests from the row itself. setArrayList replaces the adapter's list, and
 * getItemCount both reports its size and switches the empty-state views on each call. On bind,
 * NoticeViewHolder picks the title text from the item's subtype and its state code. Pending states
 * expand the row and wire the accept and refuse buttons to a ShopApi call. When the server reports
 * success, the callback writes the new state and a closed flag into that same item object and
 * rebinds the row, which then shows the finished message without buttons.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.extension.CommonUtils
import app.extension.showToast
import app.ui.listener.ClickListener
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.data.response.NotificationResponse.NotificationData.CashRequest
import com.norvilia.shop.data.response.NotificationResponse.NotificationData.ChildShopModify
import com.norvilia.shop.data.response.NotificationResponse.NotificationData.Deduct
import com.norvilia.shop.data.response.NotificationResponse.NotificationData.Device
import com.norvilia.shop.data.response.NotificationResponse.NotificationData.InfoModify
import com.norvilia.shop.data.response.NotificationResponse.NotificationData.Push
import com.norvilia.shop.data.response.NotificationResponse.SortableItem
import com.norvilia.shop.databinding.ItemFooterBinding
import com.norvilia.shop.databinding.ItemNoticeBinding
import retrofit2.Call
import retrofit2.Response

/**
 * The fragment is used only for its context when building API callbacks and for showing toasts.
 */
class NoticeAdapter(val ctx: Fragment) : EmptyStateAdapter() {
    /**
     * Backing list read by every bind; the approval callbacks change its items in place, so a
     * changed state survives later rebinds.
     */
    val adapterArrayList = ArrayList<SortableItem>()

    override fun getItemCount(): Int {
        // Both branches yield the list size, so an empty list gives 0 and three items give 3.
        val count = if (adapterArrayList.size == 0) 0 else adapterArrayList.size
        // The empty-state views are refreshed on every count request, so they follow the list
        // without any separate hook.
        if (count == 0){
            mEmptyView?.visibility = View.VISIBLE
            mEmptyViews?.forEach {
                it.visibility = View.VISIBLE
            }
            mNotEmptyViews?.forEach {
                it.visibility = View.GONE
            }
        } else{
            mEmptyView?.visibility = View.GONE
            mEmptyViews?.forEach {
                it.visibility = View.GONE
            }
            mNotEmptyViews?.forEach {
                it.visibility = View.VISIBLE
            }
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // The index one past the last item maps to the footer type, and every index inside the
        // list maps to a notice row.
        return if (position == adapterArrayList.size) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Notice rows take the item at the same index; footer rows have no item and bind with an
        // empty string.
        if (holder is NoticeViewHolder) {
            holder.bindTo(this, adapterArrayList[position])
        } else if (holder is FooterViewHolder) {
            holder.bindTo("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type inflates its own binding against the parent without attaching it, because
        // RecyclerView attaches the view itself.
        return if (viewType == TYPE_FOOTER) {
            val binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        } else {
            val binding = ItemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NoticeViewHolder(binding)
        }
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's reference,
     * then refreshes everything because any part of the content may differ.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setArrayList(adapterList: ArrayList<SortableItem>) {
        adapterArrayList.clear()
        adapterArrayList.addAll(adapterList)
        notifyDataSetChanged()
    }

    inner class NoticeViewHolder(val binding: ItemNoticeBinding) : RecyclerView.ViewHolder(binding.root) {
        /*
         알림 종류와 처리 상태에 맞춰 제목을 표시하고,
         대기 상태인 알림에는 승인/거절 버튼을 연결한다.
        */
        fun bindTo(rAdapter: NoticeAdapter, item: SortableItem) {
            // Holders are reused, so every bind starts collapsed, with the arrow, background and
            // row click reset; only the pending branches below expand the row again through
            // bindButtons.
            setExpanded(false, item)
            // Cleared first so that a kind matching no branch does not keep the previous row's
            // text.
            binding.tvNoticeTitle.text = ""
            when (item) {
                is Push -> {
                    // Title and body go on two lines of the same text view.
                    binding.tvNoticeTitle.text = "${item.pushTitle}\n${item.pushBody}"
                }

                is InfoModify -> {
                    var msg = ""
                    // N is pending and shows the new bank name, account number and holder with
                    // buttons; R and Y show the cancelled or applied message; any other code
                    // leaves the text empty.
                    when (item.requestState) {
                        "N" -> {
                            bindButtons(item) {
                                // Whatever each button's tag holds, taken as a string, is sent as
                                // the action code.
                                processInfoChange(item, item.requestGroupSeq, it.tag.toString())
                            }
                            msg = "계좌 정보를 변경 하겠습니까?\n은행명 : ${item.requestColumnValues.shop_account_bank_name}\n계좌번호 : ${item.requestColumnValues.shop_account_bank_no}\n예금주 : ${item.requestColumnValues.shop_account_person_name}"
                        }

                        "R" -> {
                            msg = "계좌 정보 변경이 취소되었습니다."
                        }

                        "Y" -> {
                            msg = "계좌 정보 변경이 반영되었습니다."
                        }
                    }
                    binding.tvNoticeTitle.text = msg
                }

                is CashRequest -> {
                    var message = ""
                    when (item.cashRequestState) {
                        "N" -> {
                            bindButtons(item) {
                                processCashRequest(item, item.cashRequestSeq, it.tag.toString())
                            }
                            val msg = StringBuilder().apply {
                                // Type A names the main side and every other type names the target
                                // side; an id starting with R gets driver wording, any other id
                                // gets the generic particle.
                                when (item.cashRequestType) {
                                    "A" -> {
                                        if (item.cashRequestMainIdx.startsWith("R")){
                                            append("${item.cashRequestMainName} 기사에게 ")
                                        }else{
                                            append("${item.cashRequestMainName} (으)로 ")
                                        }
                                    }
                                    else -> {
                                        if (item.cashRequestTargetIdx.startsWith("R")){
                                            append("${item.cashRequestTargetName} 기사에게 ")
                                        }else{
                                            append("${item.cashRequestTargetName} (으)로 ")
                                        }
                                    }
                                }
                                append("${item.cashRequestTotalCost}")
                                append(" 캐시를 이동합니다.")
                            }
                            message = "$msg"
                        }

                        "Y" -> {
                            // Finished states name the same side as the pending text: the main
                            // name for type A, the target name otherwise.
                            message = "${if (item.cashRequestType == "A") item.cashRequestMainName else item.cashRequestTargetName}의 캐시 이동 설정이 반영되었습니다."
                        }

                        "R" -> {
                            message = "${if (item.cashRequestType == "A") item.cashRequestMainName else item.cashRequestTargetName}의 캐시 이동 설정이 취소되었습니다."
                        }
                    }
                    binding.tvNoticeTitle.text = message
                }

                is Deduct -> {
                    var message = ""
                    // Assigned only in the Y and R branches; the pending branch builds its text
                    // without it.
                    val name: String
                    when (item.deductState) {
                        "N" -> {
                            // Due day 0 reads as every day, 31 as the last day of the month, and
                            // any other value as that day number, so 15 gives a day-15 label.
                            val date = when(item.deductDueDay){
                                "0" -> "매일"
                                "31" -> "매달 말일"
                                else -> "${item.deductDueDay}일"
                            }
                            val msg = StringBuilder().apply {
                                // Here type A names the target side, the reverse of the
                                // CashRequest rule above.
                                if (item.deductType == "A") {
                                    if (item.deductTargetIdx.startsWith("R")){
                                        append("${item.deductTargetName} 기사에게 ")
                                    }else{
                                        append("${item.deductTargetName} 으로 ")
                                    }
                                    // The cost is comma-grouped through CommonUtils.toComma before
                                    // being shown.
                                    append("${item.deductStartDate} $date ${CommonUtils.toComma(item.deductCost)} 캐시가 차감됩니다.")
                                } else {
                                    if (item.deductMainIdx.startsWith("R")){
                                        append("${item.deductMainName} 기사에게 ")
                                        append("${item.deductStartDate} $date ${CommonUtils.toComma(item.deductCost)}  캐시가 차감됩니다.")
                                    }else{
                                        append("${item.deductMainName} 으로 ${item.deductStartDate} $date ${CommonUtils.toComma(item.deductCost)} 캐시가 차감됩니다.")
                                    }

                                }
                            }
                            message = msg.toString()
                        }

                        "Y" -> {
                            // The side is chosen by the same type rule as the pending text.
                            name = if (item.deductType == "A") item.deductTargetName else item.deductMainName
                            message = "${name}의 캐시 차감 설정이 반영되었습니다."
                        }

                        "R" -> {
                            name = if (item.deductType == "A") item.deductTargetName else item.deductMainName
                            message = "${name}의 캐시 차감 설정이 취소되었습니다."
                        }
                    }

                    binding.tvNoticeTitle.text = message
                }

                is Device -> {
                    // Device states are words rather than letter codes, and only WAIT expands the
                    // row.
                    val message = when (item.userDeviceState) {
                        "WAIT" -> {
                            // Unlike the other kinds, the action comes from which view was
                            // clicked, not from its tag: accept gives APPROVE, refuse gives
                            // REJECT, and any other view gives an empty string.
                            bindButtons(item) { view ->
                                val action = when (view) {
                                    binding.tvAccept -> "APPROVE" // 승인
                                    binding.tvRefuse -> "REJECT" // 거부
                                    else -> ""
                                }
                                approveDevice(item, action)
                            }
                            "새로운 기기를 등록 하겠습니까?\n기기 정보 : ${item.userDeviceModel}"
                        }

                        "APPROVE" -> {
                            "기기 등록이 반영되었습니다."
                        }

                        "REJECT" -> {
                            "기기 등록이 취소되었습니다."
                        }

                        else -> {
                            "deviceList 처리 되지 않은 상황.?"
                        }
                    }
                    binding.tvNoticeTitle.text = message
                }

                is ChildShopModify -> {
                    // Uses the same N, R and Y codes as InfoModify, and only N gets buttons.
                    val message = when (item.requestState) {
                        "N" -> {
                            bindButtons(item) {
                                // N : 대기 -> Y(승인) or R(거절)
                                processChildShop(item, item.requestGroupSeq, it.tag.toString())
                            }
                            "상위 상점(TODO)의 종속 상점으로 등록 승인 하시겠습니까?\n*하위 종속 가맹점으로 동의 시 캐시 이동 기능이 제한됩니다."
                        }

                        "R" -> {
                            "종속 상점 등록 거절되었습니다."
                        }

                        "Y" -> {
                            "상위 상점(TODO)의 종속 상점으로 등록 완료 되었습니다."
                        }

                        else -> {
                            // TODO 대응 안됨
                            ""
                        }
                    }
                    binding.tvNoticeTitle.text = message
                }

                else -> {
                    // TODO 정의 되지 않은 타입
                }
            }
            // The date line shows sortKeyNew for every kind.
            binding.tvDate.text = item.sortKeyNew
            // The arrow is visible only after an expanding branch ran, so rows that stayed
            // collapsed skip this. For expandable rows, isOpen decides whether the detail area
            // shows, with the arrow turned 180 degrees when it is open and 0 when it is closed.
            if (binding.ivDown.visibility == View.VISIBLE) {
                if (item.isOpen) {
                    binding.ivDown.rotation = 180f
                    binding.layoutNoticeDetailContent.visibility = View.VISIBLE
                } else {
                    binding.ivDown.rotation = 0f
                    binding.layoutNoticeDetailContent.visibility = View.GONE
                }
            }
        }

        fun approveDevice(device: Device, action: String) {
            // The device is identified to the server by its UUID.
            ShopApi.approveDevice(device.userDeviceUuid, action, object : BaseCallback<BaseResponse>(ctx.context) {
                override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    // A toast is shown for every response, before the result is checked.
                    ctx.showToast(response)
                    // Only an explicit true result updates the item; a missing body or meta counts
                    // as failure and leaves the row pending.
                    if (response.body()?.meta?.result == true) {
                        // Storing APPROVE or REJECT as the new state makes the next bind pick the
                        // matching finished message and show no buttons.
                        device.userDeviceState = action
                        device.isOpen = false
                        // Rebinds only this row, so the new state and the collapsed layout appear
                        // without refreshing the whole list.
                        notifyItemChanged(layoutPosition)
                    }
                }
            })
        }

        /**
         * Accepts any SortableItem. The request state is written only for InfoModify or
         * ChildShopModify, and other kinds only get isOpen cleared.
         */
        fun processChildShop(item: SortableItem, seq: String, action: String) {
            ShopApi.approveChildShopModification(seq, action, object : BaseCallback<BaseResponse>(ctx.context) {
                override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    ctx.context?.showToast(response)
                    if (response.body()?.meta?.result == true) {
                        item.isOpen = false
                        // The smart cast per branch is needed because requestState lives on each
                        // subtype, not on SortableItem.
                        when (item) {
                            is InfoModify -> {
                                item.requestState = action
                            }

                            is ChildShopModify -> {
                                item.requestState = action
                            }

                            else -> {}
                        }
                        notifyItemChanged(layoutPosition)
                    }
                }
            })
        }

        /**
         * Same success flow as device approval: clear isOpen, store the action as requestState,
         * then rebind the row.
         */
        fun processInfoChange(item: InfoModify, seq: String, action: String) {
            ShopApi.approveInfoModification(seq, action, object : BaseCallback<BaseResponse>(ctx.context) {
                override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    ctx.context?.showToast(response)
                    if (response.body()?.meta?.result == true) {
                        item.isOpen = false
                        item.requestState = action
                        notifyItemChanged(layoutPosition)
                    }
                }
            })
        }

        /**
         * Stores the action in cashRequestState, so the next bind shows the Y or R message if the
         * action is one of those codes.
         */
        fun processCashRequest(item: CashRequest, seq: String, action: String) {
            ShopApi.approveCashRequest(seq, action, object : BaseCallback<BaseResponse>(ctx.context) {
                override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    ctx.context?.showToast(response)
                    if (response.body()?.meta?.result == true) {
                        item.isOpen = false
                        item.cashRequestState = action
                        notifyItemChanged(layoutPosition)
                    }
                }
            })
        }

        /**
         * Expands the row and sends both buttons to one handler, which gets the clicked view so
         * the caller can tell accept from refuse by its tag or by which view it is.
         */
        fun bindButtons(item: SortableItem, onClick: (View) -> Unit) {
            setExpanded(true, item)
            val clickListener = object : ClickListener {
                override fun onClicked(view: View) {
                    onClick(view)
                }
            }
            // Both listeners are replaced on each pending bind, so a reused holder does not keep
            // the previous item's handler.
            binding.tvAccept.setOnClickListener(clickListener)
            binding.tvRefuse.setOnClickListener(clickListener)
        }

        /**
         * Expanded rows get a ripple background and a row click that flips isOpen and rebinds, and
         * the end of bindTo then shows or hides the detail. Collapsed rows hide the detail and the
         * arrow, turn plain white and lose the row click.
         */
        fun setExpanded(isExpanded: Boolean, item: SortableItem) {
            if (isExpanded) {
                binding.layoutNoticeDetailContent.visibility = View.VISIBLE
                binding.ivDown.visibility = View.VISIBLE
                binding.root.setBackgroundResource(R.drawable.ripple_white_highlight)
                binding.root.setOnClickListener(object : ClickListener {
                    override fun onClicked(v: View) {
                        // Flips the stored flag on the item itself, so a closed row opens on one
                        // tap and closes on the next, even across rebinds.
                        item.isOpen = !item.isOpen
                        notifyItemChanged(layoutPosition)
                    }
                })
            } else {
                binding.layoutNoticeDetailContent.visibility = View.GONE
                binding.ivDown.visibility = View.GONE
                binding.root.setBackgroundColor(Color.WHITE)
                binding.root.setOnClickListener(null)
            }
        }
    }

}
