/*
 * Shows Customer records in a RecyclerView and keeps separate empty-state views in step with
 * whether the list has entries. setArrayList replaces the list and triggers a refresh.
 * RecyclerView then calls getItemCount, which toggles those views, and onCreateViewHolder and
 * onBindViewHolder, which build and fill a holder for each position.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.mqtt.order.Customer
import app.ui.listener.ClickListener
import com.norvilia.shop.databinding.ItemCustomerBinding
import com.norvilia.shop.databinding.ItemFooterBinding

class CustomerAdapter(val ctx: Fragment) :
    EmptyStateAdapter() {

    /**
     * Owned by the adapter and filled through setArrayList; positions index straight into it.
     */
    val adapterArrayList = ArrayList<Customer>()

    override fun getItemCount(): Int {
        val size = if (adapterArrayList.size == 0) {
            0
        } else {
            adapterArrayList.size
        }

        // This runs on every count query, including the one after notifyDataSetChanged. An empty
        // list shows mEmptyView and mEmptyViews and hides mNotEmptyViews; any other list does the
        // reverse.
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
        // Only a position equal to the list size maps to TYPE_FOOTER.
        return if (position == adapterArrayList.size) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CustomerAdapter.CustomerViewHolder) {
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
                    ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CustomerViewHolder(binding)
            }
        }
    }

    /**
     * 메인 viewHolder
     */
    inner class CustomerViewHolder(val binding: ItemCustomerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindTo(rAdapter: CustomerAdapter, item: Customer) {
            binding.apply {
                tvNameAndContact.text = "${item.name} | ${item.customerTelNo}"
                tvAddress.text = "${item.getAddress()}"
                // The memo row is hidden when the memo is null or empty, so an absent memo leaves
                // no blank row.
                tvMemo.visibility = if (item.customerMemo.isNullOrEmpty()) View.GONE
                else View.VISIBLE
                tvMemo.text = "${item.customerMemo}"
                tvUseAble.text = "${item.customerUseCount}회 이용"

                // The listener is replaced on every bind, so a recycled row reports its current
                // item; with no itemClickListener set, a click does nothing.
                binding.root.setOnClickListener(object : ClickListener {
                    override fun onClicked(v: View) {
                        itemClickListener?.itemClick(item)
                    }
                })
            }
        }
    }

    public fun setArrayList(adapterList: List<Customer>) {
        // Copies the items, so later edits to the caller's list are unseen until the next call;
        // notifyDataSetChanged then rebinds every row.
        adapterArrayList.clear()
        adapterArrayList.addAll(adapterList)
        notifyDataSetChanged()
    }

}
