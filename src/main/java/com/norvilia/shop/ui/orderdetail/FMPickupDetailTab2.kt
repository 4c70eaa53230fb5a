/*
 * Shows one merged, newest-first timeline of an order's history entries and payment entries. The
 * activity-scoped OrderDetailViewModel supplies the order detail, and each emitted value rebuilds
 * the list in populateHistory, which stamps a sort key on every entry, sorts, and hands the result
 * to the adapter.
 */
package com.norvilia.shop.ui.orderdetail

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.adapter.PickHistoryAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.data.response.OrderDetailResponse
import com.norvilia.shop.databinding.FmPickDetailTab2HistoryBinding
import app.log.Logger
import app.mqtt.order.SortOption
import app.viewmodel.OrderDetailViewModel

class FMPickupDetailTab2 : BaseFragment(R.layout.fm_pick_detail_tab2_history) {
    val vmDetail: OrderDetailViewModel by activityViewModels()
    private val binding by viewBinding<FmPickDetailTab2HistoryBinding>(CreateMethod.BIND)

    val adapter by lazy {  PickHistoryAdapter(this).apply {
        Log.d("jdoe", "tab 2 ") } }

    private fun populateHistory(data : OrderDetailResponse.OrderDetailData)
    {
        // Both entry kinds are SortOption, so they share one list: order history first, then
        // payments, until sorting reorders them.
        val history = arrayListOf<SortOption>()

        history.addAll(data.orderHistoryDetailList)
        history.addAll(data.paymentHistoryList)

        // The mapped list is thrown away; this step exists for the also block, which writes each
        // key into sortKeyNew. Payment entries whose type contains "CANCEL" use the cancel time,
        // others the approve time.
        history
            .map {
                when(it)
                {
                    is OrderDetailResponse.OrderDetailData.OrderHistoryDetail ->
                    {
                        it.orderInfoRegDatetime
                    }
                    is OrderDetailResponse.OrderDetailData.PaymentHistory ->
                    {
                        if (it.paymentTranType.contains("CANCEL")) it.paymentCancelDatetime
                        else it.paymentApproveDatetime
                    }
                    else -> ""
                }.also { keyNew ->
                    it.sortKeyNew = keyNew
                }
            }

        // Newest entries first
        if (history.count() > 1)
            // Swapped arguments give descending order: for keys k1 < k2, k2's entry comes first.
            // compareValues ranks null below any value, so null keys end up last.
            history.sortWith { o1, o2 ->
                compareValues(o2.sortKeyNew,o1.sortKeyNew)
            }
        history.forEach {
            Logger.d("sortKeyNew : ${it.sortKeyNew}")
        }

        adapter.setArrayList(history)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setEmptyView(binding.tvEmpty)
        binding.rvInfo.adapter = adapter

        // Each new detail value rebuilds and replaces the whole list.
        vmDetail?.data?.observe(viewLifecycleOwner) {
            populateHistory(it)
        }
    }
}
