/*
 * Shows a list of notices in a RecyclerView, each row expanding to show its full content, and
 * filters them by a search string. `setSearch` or `setArrayList` rebuilds the displayed list from
 * the full list the caller passes in, and `getItemCount` switches the inherited empty-state views
 * each time it is asked for the count. Each row's open state lives on the notice item itself, and
 * a click collapses every other row, so at most one stays open. A notice's read state is kept in
 * `PrefsHelper` under its sequence plus registration time, which drives the new or modified icon.
 */
package app.notice

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefsHelper
import app.ui.adapter.EmptyStateAdapter
import app.ui.adapter.FooterViewHolder
import app.ui.listener.ClickListener
import com.norvilia.shop.R
import com.norvilia.shop.data.response.NoticeListResponse
import com.norvilia.shop.databinding.ItemFooterBinding
import com.norvilia.shop.databinding.ItemNoticeListBinding

class NoticeListAdapter(val ctx: Fragment) : EmptyStateAdapter() {
    /**
     * The rows currently shown, after filtering; the caller's full list is not kept here.
     */
    val adapterArrayList = ArrayList<NoticeListResponse.NoticeItem>()
    /**
     * An empty string means no filtering; it is only used the next time `setArrayList` runs.
     */
    var mSearchText: String = ""

    override fun getItemCount(): Int {
        val size = if (adapterArrayList.size == 0) {
            0
        } else {
            adapterArrayList.size
        }
        // Called by RecyclerView whenever it lays out, so the empty and not-empty views from
        // `EmptyStateAdapter` follow the list size.
        if (size == 0) {
            if (mEmptyView != null) mEmptyView!!.visibility = View.VISIBLE
            if (mEmptyViews != null) {
                for (v in mEmptyViews!!) v.visibility = View.VISIBLE
            }
            if (mNotEmptyViews != null) {
                for (v in mNotEmptyViews!!) v.visibility = View.GONE
            }
        } else {
            if (mEmptyView != null) mEmptyView!!.visibility = View.GONE
            if (mEmptyViews != null) {
                for (v in mEmptyViews!!) v.visibility = View.GONE
            }
            if (mNotEmptyViews != null) {
                for (v in mNotEmptyViews!!) v.visibility = View.VISIBLE
            }
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == adapterArrayList.size) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoticeViewHolder -> {
                holder.bindTo(this, adapterArrayList[position])
            }
            is FooterViewHolder -> {
                holder.bindTo("");
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            TYPE_FOOTER -> FooterViewHolder(ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> NoticeViewHolder(ItemNoticeListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setArrayList(adapterList: ArrayList<NoticeListResponse.NoticeItem>) {
        // Clearing first means a call always replaces what is shown rather than adding to it.
        adapterArrayList.clear()
        if (mSearchText.isNotEmpty()) {
            val filterDs = ArrayList<NoticeListResponse.NoticeItem>()
            for (item in adapterList) {
                // Matching is a case-sensitive substring test over four fields, so a search for
                // "sale" keeps a title "Summer sale" but drops "Sale today".
                if (item.companyName.contains(mSearchText) ||
                        item.noticeTitle.contains(mSearchText) ||
                        item.noticeContent.contains(mSearchText) ||
                        item.noticeWriterName.contains(mSearchText)) {
                    filterDs.add(item)
                }
            }
            adapterArrayList.addAll(filterDs)
        } else {
            adapterArrayList.addAll(adapterList)
        }
        notifyDataSetChanged()
    }
    /**
     * The caller must pass the full unfiltered list each time, since a narrower search cannot
     * widen back from the already filtered rows.
     */
    fun setSearch(allList: ArrayList<NoticeListResponse.NoticeItem>, searchText: String) {
        mSearchText = searchText
        setArrayList(allList)
    }

    inner class NoticeViewHolder(val binding: ItemNoticeListBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bindTo(rAdapter: NoticeListAdapter, item: NoticeListResponse.NoticeItem) {
            // Views are recycled, so the detail fields are cleared before being filled for this
            // item.
            binding.tvContentTitle.text = ""
            binding.tvContentDetail.text = ""
            binding.tvContentDate.text = ""
            binding.tvNoticeTitle.text = item.noticeTitle
            binding.tvDate.text = "${item.companyName} | ${item.noticeStartDate}"
            val isDropdown = item.isOpen
            if (isDropdown) {
                binding.ivDown.rotation = 180f
                binding.layoutNoticeDetailContent.visibility = View.VISIBLE
            } else {
                binding.ivDown.rotation = 0f
                binding.layoutNoticeDetailContent.visibility = View.GONE
            }

            // The last seen update time marks the notice as new, modified or already read
            val oLdUPtDate = PrefsHelper.getString(binding.ivDown.context,"${item.noticeSeq}${item.noticeRegDatetime}", "")
            // No stored value means the notice was never opened, so it shows the new icon. A
            // stored value equal to the current update time means it has been read with no change
            // since. Any other value means it was edited after it was last opened.
            if (oLdUPtDate.isNullOrEmpty()) {
                binding.ivStatus.setImageResource(R.drawable.icon_new)
            } else {
                if (oLdUPtDate == item.noticeUptDatetime) {
                    binding.ivStatus.setImageBitmap(null)
                } else {
                    binding.ivStatus.setImageResource(R.drawable.icon_modify)
                }
            }
            binding.tvContentTitle.text = item.noticeTitle
            binding.tvContentDetail.text = item.noticeContent
            binding.tvContentDate.text = "작성일시: ${item.noticeStartDate}"

            binding.root.setOnClickListener( object : ClickListener {
                override fun onClicked(v: View) {
                    val adapter = this@NoticeListAdapter
                    val beforeDropdown = item.isOpen
                    // Collapsing every item before toggling this one keeps the rows as an
                    // accordion.
                    for(i in adapter.adapterArrayList) {
                        i.isOpen = false
                    }
                    item.isOpen = !beforeDropdown
                    if (item.isOpen) {
                        // Opening a notice records its current update time, so on the next bind
                        // its icon disappears until the notice is updated again.
                        PrefsHelper.putString(binding.root.context,"${item.noticeSeq}${item.noticeRegDatetime}", item.noticeUptDatetime)
                    }
                    // Every row is rebound, because the row that was open before may be anywhere
                    // in the list.
                    adapter.notifyItemRangeChanged(0, adapter.adapterArrayList.size)
                }
            })
        }
    }
}
