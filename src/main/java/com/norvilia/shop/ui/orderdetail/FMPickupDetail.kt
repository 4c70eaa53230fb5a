/*
 * Shows one pickup order's detail in three tabs backed by a ViewPager, keeping the tab labels'
 * selected state in step with the visible page. The order id comes from the fragment's "orderIdx"
 * argument and is copied into an activity-scoped OrderDetailViewModel, whose data and payData
 * drive the title and whether the payment tab is visible. EventBus messages drive two paths. Card
 * cancel events build a PaymentResult and call ShopApi.paymentCancel once the fragment is resumed.
 * MQTT events reload pay info, wait two seconds, then reload order info. The pager, the tab
 * listeners and the first load are set up only after a 200 ms delay in onViewCreated.
 */
package com.norvilia.shop.ui.orderdetail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.PickupTabsAdapter
import app.shop.api.ShopApi
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.databinding.FmPickDetailBinding
import com.norvilia.shop.ui.dialog.DlgTitle
import com.norvilia.van.KCPReqActivity
import app.event.EventMessage
import app.extension.convertDateCustom
import app.order.format.convertOrderStateKR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listener.ClickListener
import app.log.Logger
import app.order2.PaymentResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.PayCardHelper
import app.mqtt.order.ConfirmPopupInfo
import app.user.UserSession
import app.viewmodel.OrderDetailViewModel

class FMPickupDetail : BaseFragment(R.layout.fm_pick_detail) {
    private val binding by viewBinding<FmPickDetailBinding>(CreateMethod.BIND)
    /**
     * Scoped to the activity, not this fragment: owner, extras and factory all come from
     * requireActivity(). Any fragment asking the same activity's store for this type gets this
     * instance, and its state outlives this fragment.
     */
    val vmOrderDetail: OrderDetailViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Lazy and built on childFragmentManager, so it is created on first access in onViewCreated
     * and then kept for this fragment instance, even if the view is recreated.
     */
    private val pagerAdapter by lazy { PickupTabsAdapter(childFragmentManager) }

    /**
     * Keeps exactly one tab label selected for pages 0 to 2; the scroll callbacks are not needed
     * and are left empty.
     */
    private val pageChangeListener = object: ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        // Clears all three labels first so the previous tab is deselected; a position outside 0..2
        // leaves none selected.
        override fun onPageSelected(position: Int) {
            binding.tvTabInfo.isSelected = false
            binding.tvTabHistory.isSelected = false
            binding.tvTabPayHistory.isSelected = false

            when (position) {
                0 -> binding.tvTabInfo.isSelected = true
                1 -> binding.tvTabHistory.isSelected = true
                2 -> binding.tvTabPayHistory.isSelected = true
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    /**
     * One listener is shared by the back button, the three tab labels and the reorder button, and
     * it dispatches on which view was clicked.
     */
    private val clickListener = object : ClickListener {
        override fun onClicked(v: View) {
            when (v) {
                binding.ivBack -> {
                    v.findNavController().popBackStack()
                }

                // Marking the label here covers the case where the pager is already on that page,
                // because ViewPager fires onPageSelected only when the page actually changes;
                // otherwise onPageSelected then resets all labels to match.
                binding.tvTabInfo -> {
                    binding.tvTabInfo.isSelected = true
                    binding.vpDetail.currentItem = 0
                }

                binding.tvTabHistory -> {
                    binding.tvTabHistory.isSelected = true
                    binding.vpDetail.currentItem = 1
                }

                binding.tvTabPayHistory -> {
                    binding.tvTabPayHistory.isSelected = true
                    binding.vpDetail.currentItem = 2
                }

                binding.tvReOrder -> {
                    // When checkUnPayPopup returns true the reorder stops here; otherwise the same
                    // orderIdx argument, possibly null, is forwarded to the reception screen.
                    if (UserSession.checkUnPayPopup(childFragmentManager)) return

                    v.findNavController().navigate(
                        R.id.action_FMPickupDetail_to_FMOrderReception,
                        bundleOf("orderIdx" to arguments?.getString("orderIdx"))
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled once per fragment instance in onCreate rather than once per view.
        setEventBus(true)
    }

    /**
     * Runs on the main thread for every EventMessage; only the two cancel types and the three MQTT
     * types act, and all others fall to the empty else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        Logger.d(" onMessageEvent event ${event.eventId}  ${event.mMessage}")

        when(event.eventId) {
            EventMessage.BusEventType.PAY_KICC_CANCEL -> {
                // launchWhenResumed holds the block until the fragment is resumed, so an event
                // posted while another screen covers this one is sent only after returning.
                // orderIdx and paymentSeq come from PayCardHelper's shared fields, not from this
                // fragment's argument.
                lifecycleScope.launchWhenResumed {
                    val paymentResult = PaymentResult()
                    paymentResult.orderIdx = PayCardHelper.orderIdx
                    paymentResult.paymentSeq = PayCardHelper.paymentSeq
                    paymentResult.paymentTranType = "CREDIT"
                    // Missing approval data or a missing extra becomes an empty string rather than
                    // null.
                    paymentResult.paymentApproveNumber = event.approveData?.getStringExtra("APPROVAL_NUM") ?: ""
                    paymentResult.paymentResultCode = event.approveData?.getStringExtra("RESULT_CODE") ?: ""
                    // Converts a 12-digit stamp with a two-digit year (yyMMddHHmmss) into
                    // yyyy-MM-dd HH:mm:ss text.
                    paymentResult.paymentCancelDatetime = convertDateCustom(
                        event.approveData?.getStringExtra("APPROVAL_DATE"),
                        "yyMMddHHmmss",
                        "yyyy-MM-dd HH:mm:ss"
                    )

                    ShopApi.paymentCancel(paymentResult, CancelResultCallback(this@FMPickupDetail, requireActivity()))
                }
            }

            EventMessage.BusEventType.PAY_KCP_CANCEL -> {
                lifecycleScope.launchWhenResumed {
                    val paymentResult = PaymentResult()
                    // Mirrors the KICC path but reads orderIdx and paymentSeq from
                    // KCPReqActivity's shared fields and the rest from kcpApproveData. Here
                    // missing values stay null instead of becoming empty strings, and the date
                    // input has a four-digit year (yyyyMMddHHmmss).
                    paymentResult.orderIdx = KCPReqActivity.orderIdx
                    paymentResult.paymentSeq = KCPReqActivity.paymentSeq
                    paymentResult.paymentTranType = "CREDIT"
                    paymentResult.paymentApproveNumber = event.kcpApproveData?.tradeApprovalNo
                    paymentResult.paymentResultCode = event.kcpApproveData?.tradeResultCode
                    paymentResult.paymentCancelDatetime = convertDateCustom(
                        event.kcpApproveData?.tradeApprovalDate,
                        "yyyyMMddHHmmss",
                        "yyyy-MM-dd HH:mm:ss"
                    )

                    ShopApi.paymentCancel(paymentResult, KcpCancelResultCallback(this@FMPickupDetail, requireActivity()))
                }
            }

            EventMessage.BusEventType.MQTT_REFRESH -> {
                // Uses plain launch, not launchWhenResumed, so the reload runs even while paused;
                // it is cancelled only when the fragment is destroyed, which also cuts the two
                // second wait short.
                lifecycleScope.launch {
                    try {
                        // A missing argument gives an empty id, so the refresh then goes ahead
                        // only for events whose orderIdx equals an empty string.
                        val orderIdx = arguments?.getString("orderIdx") ?: ""

                        if (orderIdx != event.orderIdx) return@launch

                        // Pay info is requested first and order info two seconds later; the
                        // progress bar shown here is handed to getInfo.
                        binding.pbLoading.visibility = View.VISIBLE
                        vmOrderDetail.getPayInfo(orderIdx, requireActivity())
                        delay(2000)
                        vmOrderDetail.getInfo(
                            orderIdx,
                            activity,
                            binding.pbLoading
                        )
                    } catch (e: Exception) {
                        // Covers failures such as requireActivity() throwing IllegalStateException
                        // once the fragment is no longer attached; they are only printed.
                        e.printStackTrace()
                    }
                }
            }

            // Unlike the two refresh cases, a reconnect reloads without comparing event.orderIdx,
            // and it goes ahead even when the argument is empty.
            EventMessage.BusEventType.MQTT_RE_CONNECT -> {
                lifecycleScope.launch {
                    try {
                        val orderIdx = arguments?.getString("orderIdx") ?: ""
                        binding.pbLoading.visibility = View.VISIBLE
                        vmOrderDetail.getPayInfo(orderIdx, requireActivity())
                        delay(2000)
                        vmOrderDetail.getInfo(
                            orderIdx,
                            activity,
                            binding.pbLoading
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Handled the same way as MQTT_REFRESH, including the orderIdx match.
            EventMessage.BusEventType.MQTT_REFRESH_ALL -> {
                lifecycleScope.launch {
                    try {
                        val orderIdx = arguments?.getString("orderIdx") ?: ""

                        if (orderIdx != event.orderIdx) return@launch

                        binding.pbLoading.visibility = View.VISIBLE
                        vmOrderDetail.getPayInfo(orderIdx, requireActivity())
                        delay(2000)
                        vmOrderDetail.getInfo(
                            orderIdx,
                            activity,
                            binding.pbLoading
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the delayed setup so that page 0's label shows as selected from the start.
        binding.tvTabInfo.isSelected = true
        // The back button is wired at once. The pager, the other listeners, the observers and the
        // first load wait 200 ms, so taps on those views in that window do nothing.
        lifecycleScope.launch {
            binding.ivBack.setOnClickListener(clickListener)

            delay(200)
            // With saving disabled the pager does not restore its own page, so a recreated view
            // starts from the default first page.
            binding.vpDetail.isSaveEnabled = false
            binding.vpDetail.setPagingEnabled(false)
            binding.vpDetail.adapter = pagerAdapter
            // Removing before adding keeps this fragment-level listener registered only once on
            // the pager.
            binding.vpDetail.removeOnPageChangeListener(pageChangeListener)
            binding.vpDetail.addOnPageChangeListener(pageChangeListener)
            binding.tvTabInfo.setOnClickListener(clickListener)
            binding.tvTabHistory.setOnClickListener(clickListener)
            binding.tvTabPayHistory.setOnClickListener(clickListener)
            binding.tvReOrder.setOnClickListener(clickListener)

            val orderIdx = arguments?.getString("orderIdx") ?: ""
            // Stored on the shared view model before the observers and loads below run.
            vmOrderDetail.orderIdx = orderIdx

            // Observers are bound to viewLifecycleOwner so they stop with this view; the title is
            // replaced only when orderState is non-empty, and the layout's title stays otherwise.
            vmOrderDetail.data.observe(viewLifecycleOwner, Observer {
                if (it.orderState.isNotEmpty()) {
                    binding.tvTitle.text = it.orderState.convertOrderStateKR()+ " 상세"
                }
            })

            vmOrderDetail.payData.observe(viewLifecycleOwner, Observer {
                // The payment tab label is hidden while payData is empty and shown as soon as it
                // has entries.
                binding.tvTabPayHistory.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            })

            // Without an order id no requests are made; instead a non-cancelable notice dialog
            // states that orderIdx is missing.
            if (orderIdx.isEmpty()) {
                val dlg = DlgTitle()
                dlg.dlgData = ConfirmPopupInfo().apply {
                    title = "알림"
                    content = "orderIdx가 없습니다."
                    okText = "확인"

                    cancelAble = false
                }
                dlg.show(childFragmentManager, "")
            } else {
                // The first load requests pay info and order info back to back, without the two
                // second gap used for MQTT events.
                vmOrderDetail.getPayInfo(orderIdx, requireActivity())
                vmOrderDetail.getInfo(
                    orderIdx,
                    activity,
                    binding.pbLoading
                )
            }

            // A 10 px fake drag, begun and ended at once. beginFakeDrag returns false during a
            // touch drag, and fakeDragBy and endFakeDrag then throw IllegalStateException, which
            // the catch absorbs.
            try {
                binding.vpDetail.beginFakeDrag()
                binding.vpDetail.fakeDragBy(10F)
                binding.vpDetail.endFakeDrag()
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }
}
