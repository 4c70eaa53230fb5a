/*
 * Shows an order's payment history. Each time the view is created, it asks the activity-scoped
 * OrderDetailViewModel to load payment info for that model's orderIdx, then renders whatever
 * payData emits through the adapter.
 */
package com.norvilia.shop.ui.orderdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.adapter.PaymentHistoryAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.data.response.PaymentHistoryResponse
import com.norvilia.shop.databinding.FmPickDetailTab3PayHistoryBinding
import app.viewmodel.OrderDetailViewModel

class FMPickupDetailTab3 : BaseFragment(R.layout.fm_pick_detail_tab3_pay_history) {
    val vmDetail: OrderDetailViewModel by activityViewModels()
    private val binding by viewBinding<FmPickDetailTab3PayHistoryBinding>(CreateMethod.BIND)

    /**
     * orderIdx is read once, on first access in onViewCreated; a later change does not reach this
     * adapter.
     */
    val adapter by lazy {  PaymentHistoryAdapter(this,vmDetail.orderIdx) }

    private fun showPayInfo(data : List<PaymentHistoryResponse.PaymentHistoryItem>)
    {
        adapter.setArrayList(data)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setEmptyView(binding.tvEmpty)
        binding.rvPayInfo.adapter = adapter

        // Runs on every view creation; observing afterwards still gets the latest value.
        vmDetail.getPayInfo(vmDetail.orderIdx,requireActivity())

        // Every emission replaces the adapter's whole list.
        vmDetail.payData.observe(viewLifecycleOwner) {
            showPayInfo(it)
        }
    }
}
