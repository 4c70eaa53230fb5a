/*
 * Runs an order-entry screen where a shop records a delivery or pickup order: contact, address,
 * payment method, food price, an optional shop-paid delivery support amount and a requested pickup
 * time. One click listener routes every button, tab and option in the layout, and the layout's
 * text watchers feed a shared OrderDestination into destinationFlow. That flow is debounced and
 * drives the delivery-charge API, whose answer sets the total, the VAT, the extra delay and the
 * breakdown list kept in the fields. The order buttons check the required fields, then build an
 * OrderSummary and register it. When an "orderIdx" argument is present, an existing order is
 * loaded first and its values prefill the form.
 */
package com.norvilia.shop.ui.reception

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.shop.api.ShopApi
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.listener.ClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvilia.rider.ui.dialog.bottom.BottomPickupTimeDialog
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.CustomerResponse
import com.norvilia.shop.data.response.DeliveryChargeResponse
import com.norvilia.shop.data.response.OrderRegisterResponse
import com.norvilia.shop.databinding.FmOrderReceptionBinding
import com.norvilia.shop.ui.dialog.DlgAddressRoad
import com.norvilia.shop.ui.dialog.DlgCustomerList
import com.norvilia.shop.ui.dialog.DlgDeliveryCharge
import com.norvilia.shop.ui.dialog.DlgRoad
import com.norvilia.shop.ui.dialog.DlgTitle
import app.extension.CommonUtils
import app.extension.showToast
import app.order.format.nextShowKeyboard
import app.order.format.toIntOrNullZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.log.Logger
import app.mqtt.order.ConfirmPopupInfo
import app.mqtt.order.Customer
import app.network.BaseCallback
import app.order2.OrderDestination
import app.order2.OrderSummary
import app.dialog.DialogListener
import retrofit2.Call
import retrofit2.Response
import app.user.UserSession
import app.order.format.KeyboardUtils
import app.viewmodel.OrderDetailViewModel

class FMOrderReception : BaseFragment(R.layout.fm_order_reception){
    private val binding: FmOrderReceptionBinding by viewBinding()
    val vmOrderDetail by viewModels<OrderDetailViewModel>()
    /**
     * Destination that is being edited. It is replaced by the address dialogs, setCustomerInfo and
     * loadOrderDetail, and calDeliveryCharge writes the price fields into it before it is emitted.
     */
    private var orderDestination = OrderDestination()

    /**
     * Carries each destination snapshot to the collector started in onViewCreated, which debounces
     * the values before calling fetchDeliveryCharge.
     */
    private val destinationFlow = MutableSharedFlow<OrderDestination>()

    /**
     * The three lists are filled by initButtonLists and are tested with `in` inside clickListener,
     * so they must be set before any listener is attached.
     */
    private lateinit var tabList: ArrayList<TextView>
    private lateinit var btnList : ArrayList<TextView>
    private lateinit var paymentList : ArrayList<TextView>
    /**
     * Extra minutes taken from the last delivery-charge response. registerOrder adds this to the
     * requested time, and the pickup-time dialog receives it.
     */
    var mDelayTime = 0
    /**
     * VAT string from the last delivery-charge response. It becomes the last row of the breakdown
     * dialog.
     */
    var mOrderVat = ""

    /**
     * Breakdown rows from the last successful delivery-charge response. While this is null or
     * empty, the detail button only shows a toast.
     */
    var deliveryDetailList : List<DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail>? = null
    /**
     * Holds whether the delivery tab is selected, so initViews can restore the same tab when the
     * view is created again.
     */
    var isFirstTabSelect = true
    /**
     * The branches are tested in order, and the list branches use contains, so a view matches the
     * first branch that holds it.
     */
    private val clickListener = object : ClickListener {
        override fun onClicked(v: View) {
            when(v) {
                binding.cellInfo.vAddress -> {
                    // The chosen destination replaces the current one, and setDeliveryInfo then
                    // fills the address fields and requests a new charge.
                    DlgAddressRoad().apply {
                        listener = object : DlgRoad.ResultListener {
                            override fun result(data: OrderDestination) {
                                orderDestination = data
                                setDeliveryInfo()
                            }
                        }
                    }.show(this@FMOrderReception.childFragmentManager, "")
                }
                binding.cellInfo.ivClear -> {
                    binding.cellInfo.etContact.inputEdit.setText("")
                    KeyboardUtils.showKeyboard(requireContext(), binding.cellInfo.etContact.inputEdit)
                }
                binding.cellInfo.tvCustomerList -> {
                    // Dashes are removed so the lookup gets the bare digits of the number entered.
                    val text = binding.cellInfo.etContact.editToString().replace("-", "").trim()

                    // With a number entered, the server looks up that customer. With an empty
                    // field, the shop picks someone from a list dialog instead.
                    if (text.isNotEmpty()) {
                        ShopApi.customerInfo(text, object : BaseCallback<CustomerResponse>() {
                            override fun onResponsed(
                                call: Call<CustomerResponse>,
                                response: Response<CustomerResponse>
                            ) {
                                // A missing body or meta counts as a failure. isAdded keeps the
                                // code from touching views after the fragment has left.
                                val isSuccess = response.body()?.meta?.result ?: false
                                if (isSuccess && isAdded) {
                                    val data = response.body()?.data
                                    setCustomerInfo(data)
                                } else {
                                    this@FMOrderReception.showToast(response)
                                }
                            }
                        })
                    } else {
                        DlgCustomerList().apply {
                            listener = object : DlgCustomerList.ResultListener {
                                override fun result(data: Customer) {
                                    setCustomerInfo(data)
                                }
                            }
                        }.show(childFragmentManager, "")
                    }
                }
                binding.cellInfo.tvAddressSearch -> {
                    DlgRoad().apply {
                        listener = object : DlgRoad.ResultListener {
                            override fun result(data: OrderDestination) {
                                orderDestination = data
                                setDeliveryInfo()
                            }
                        }
                    }.show(childFragmentManager, "")
                }
                binding.cellDelivery.layoutDeliverySupportFund-> {
                    binding.cellDelivery.let {
                        // This toggles the support-fund option and makes the amount field editable
                        // only while it is on. Clearing the field fires its text watcher, so the
                        // charge is calculated again without the support amount.
                        it.layoutDeliverySupportFund.isSelected = !it.layoutDeliverySupportFund.isSelected
                        it.etDeliveryCharge.inputEdit.isEnabled = it.layoutDeliverySupportFund.isSelected

                        if (!it.etDeliveryCharge.inputEdit.isEnabled) {
                            it.etDeliveryCharge.inputEdit.setText("")
                        } else {
                            activity?.let { appActivity ->
                                CommonUtils.showKeyboard(appActivity, it.etDeliveryCharge.inputEdit)
                            }
                        }


                    }
                }
                in btnList -> {

                    // The order is not sent while a required field is empty. isEssentialInfo has
                    // already shown the dialog that lists those fields.
                    if (!isEssentialInfo()) return

                    // The tag comes from initButtonLists and is one of SELF, WAIT, RECEIVE or
                    // TAKEOUT. It becomes the order state.
                    registerOrder(v.tag.toString())
                }
                binding.cellDelivery.layoutPickUpTime -> {
                    showPickUpTimeDialog()
                }
                in tabList -> {
                    // Tabs are exclusive: all are cleared before the clicked one is selected, and
                    // then the delivery-only views are shown or hidden.
                    tabList.forEach { it.isSelected = false }
                    v.isSelected = true
                    updateTabVisibility()
                }
                in paymentList -> {
                    // Payment options are exclusive in the same way, and selectedPaymentType reads
                    // whichever one is selected.
                    paymentList.forEach { it.isSelected = false }
                    v.isSelected = true
                }
                binding.cellDelivery.layoutOptionCook -> {
                    binding.cellDelivery.layoutOptionCook.isSelected = !binding.cellDelivery.layoutOptionCook.isSelected
                }
                binding.cellDelivery.tvDeliveryDetail ->{
                    if(!deliveryDetailList.isNullOrEmpty()) {
                        // The response list is copied so the extra rows are not added to
                        // deliveryDetailList itself. A support row is added only when the amount
                        // field, without commas, is not empty, and the VAT row is always added
                        // last.
                        val mList: MutableList<DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail> = ArrayList()
                        mList.addAll(deliveryDetailList!!)
                        if (binding.cellDelivery.etDeliveryCharge.inputEdit.text.toString()
                                .replace(",", "").isNotEmpty()
                        ) {
                            mList.add(DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail().apply {
                                this.deliveryFieldName = "배달지원금"
                                this.deliveryCharge =
                                    binding.cellDelivery.etDeliveryCharge.inputEdit.text.toString()
                                        .replace(",", "")
                            })

                        }

                        mList.add(DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail().apply {
                            this.deliveryFieldName = "부가세"
                            this.deliveryCharge = mOrderVat
                        })

                        DlgDeliveryCharge(mList).show(childFragmentManager, "")
                    }else{
                        showToast("배달료가 계산되지 않았습니다.")
                    }

                }
                // The back arrow pops this screen off the navigation back stack.
                binding.ivBack -> v.findNavController().popBackStack()


            }
        }
    }

    /**
     * Returns true when no required field is empty. Otherwise it shows a dialog that names the
     * missing fields, joined by commas. On the delivery tab with both contact and address blank,
     * the text is the contact label, a comma, then the address label. The address is required only
     * on the delivery tab. If neither tab is selected, nothing is checked and the result is true.
     */
    fun isEssentialInfo(): Boolean {
        val stringBuilder = java.lang.StringBuilder()
        when{
            binding.tvTabPickup.isSelected ->{
                if(binding.cellInfo.etContact.editToString().isBlank()){
                    stringBuilder.append("연락처")
                }
                if(selectedPaymentType().isBlank()){
                    if(stringBuilder.isNotEmpty()) stringBuilder.append(",")
                    stringBuilder.append("결제 방법")
                }
                if(binding.cellPay.etOrderPrice.editToString().isBlank()){
                    if(stringBuilder.isNotEmpty()) stringBuilder.append(",")
                    stringBuilder.append("주문 금액")
                }
            }
            binding.tvTabDelivery.isSelected ->{
                if(binding.cellInfo.etContact.editToString().isBlank()){
                    stringBuilder.append("연락처")
                }
                if(binding.cellInfo.etAddress.editToString().isBlank()){
                    if(stringBuilder.isNotEmpty()) stringBuilder.append(",")
                    stringBuilder.append("주소")
                }
                if(selectedPaymentType().isBlank()){
                    if(stringBuilder.isNotEmpty()) stringBuilder.append(",")
                    stringBuilder.append("결제 방법")
                }
                if(binding.cellPay.etOrderPrice.editToString().isBlank()){
                    if(stringBuilder.isNotEmpty()) stringBuilder.append(",")
                    stringBuilder.append("주문 금액")
                }
            }
        }

        val infoStr = stringBuilder.toString()
        if(infoStr.isNotEmpty()) showEssentialInfoDialog(infoStr)

        return infoStr.isEmpty()
    }

    private fun showEssentialInfoDialog(infoStr: String) {
        DlgTitle().also {
            it.dlgData = ConfirmPopupInfo().apply {
                title = "알림"
                // The leading "* " plus the field list is recolored with R.color.fd431f. The rest
                // of the sentence keeps the default color.
                spContent = SpannableString("* ${infoStr}을 입력해주세요.").apply {
                    CommonUtils.setColorChange(this, ContextCompat.getColor(
                        ShopApplication.instance, R.color.fd431f), "* $infoStr"
                    )
                }
                cancelText = "취소"
                listener = object : DialogListener {
                    // The confirm button only dismisses the dialog. The order stays unsent until
                    // the user presses an order button again.
                    override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                        dialog?.dismiss()
                    }
                }
            }
        }.show(childFragmentManager,"")
    }

    /**
     * Stores the current food price and support amount in orderDestination as integer strings and
     * emits the same object, with each field parsed by toIntOrNullZero. The fetch itself happens
     * in the debounced collector, so rapid edits, such as typing a price one digit at a time, end
     * in one request about 500 ms after the last change.
     */
    private fun calDeliveryCharge() {
        lifecycleScope.launch {
            orderDestination.let {
                it.orderFoodCost = binding.cellPay.etOrderPrice.inputEdit.toIntOrNullZero().toString()
                it.orderShopSupportFund = binding.cellDelivery.etDeliveryCharge.inputEdit.toIntOrNullZero().toString()
                destinationFlow.emit(it)
            }
        }
    }

    private fun updateTabVisibility() {
        // The selection is saved here so a recreated view opens on the same tab.
        isFirstTabSelect = binding.tvTabDelivery.isSelected

        // Delivery shows the delivery order buttons, the delivery section and the address rows.
        // Pickup hides them and shows the single pickup register button.
        if(binding.tvTabDelivery.isSelected){
            binding.tvPickRegi.visibility = View.GONE
            binding.layoutDeliveryBtn.visibility = View.VISIBLE
            binding.cellDelivery.root.visibility = View.VISIBLE
            binding.cellInfo.layoutAddress1.visibility = View.VISIBLE
            binding.cellInfo.etAddressDetail.visibility = View.VISIBLE
        }else{
            binding.tvPickRegi.visibility = View.VISIBLE
            binding.layoutDeliveryBtn.visibility = View.GONE
            binding.cellDelivery.root.visibility = View.GONE
            binding.cellInfo.layoutAddress1.visibility = View.GONE
            binding.cellInfo.etAddressDetail.visibility = View.GONE
        }
    }

    /**
     * The address-type check reads the orderDestination field, not the parameter. Without an
     * address type no request is sent and the total shows a placeholder.
     */
    private fun fetchDeliveryCharge(destination: OrderDestination) {
        val addressType = orderDestination.orderDestinationAddressType
        if (addressType.isNullOrEmpty()) {
            binding.cellDelivery.tvTotalDeliveryCharge.text = "--원"
            return
        }
        ShopApi.deliveryCharge(destination, object : BaseCallback<DeliveryChargeResponse>() {
            override fun onResponsed(
                call: Call<DeliveryChargeResponse>,
                response: Response<DeliveryChargeResponse>
            ) {
                val isSuccess = response.body()?.meta?.result ?: false
                // On success the total is recalculated and the breakdown, delay and VAT are stored
                // for the detail dialog and for registerOrder. A delay of 0 leaves the delay label
                // empty, and 10 shows "+ 10분".
                if (isSuccess && isAdded) {
                    response.body()?.data?.let { data ->
                        updateTotalDeliveryCharge(data)
                        deliveryDetailList = data.orderDeliveryChargeDetail
                        mDelayTime = data.delayTime
                        mOrderVat = data.orderVat
                        binding.cellDelivery.tvAddDelayTime.setText(if(mDelayTime == 0) "" else "+ ${mDelayTime}분")

                    }
                }
            }
        })
    }

    /**
     * When the unpaid check returns true, only the RECEIVE state is stopped: the check runs again
     * with true, and the method returns without registering. The other states go on to build the
     * request.
     */
    private fun registerOrder(state: String) {
        if(UserSession.checkUnPayPopup(childFragmentManager, false)){
            when (state) {
                "RECEIVE" -> {
                    UserSession.checkUnPayPopup(childFragmentManager, true)
                    return
                }
            }
        }

        val request = OrderSummary()
        request.orderState = state
        request.orderDestinationTelNo = binding.cellInfo.etContact.editToString()
        request.orderDeliveryMemo = binding.cellInfo.etMemo.editToString()
        request.orderFoodPaymentType = selectedPaymentType()
        // Commas from the formatted input are removed so the server gets plain digits, and
        // "12,000" is sent as "12000".
        request.orderFoodCost = binding.cellPay.etOrderPrice.editToString().replace(",", "")
        request.orderShopSupportFund = binding.cellDelivery.etDeliveryCharge.editToString().replace(",", "")
        // Pickup orders are marked TAKEOUT. Delivery orders leave the work type null and also
        // carry the destination, time and cook option set below.
        request.orderWorkType = if (binding.tvTabPickup.isSelected) "TAKEOUT" else null
        if(binding.tvTabDelivery.isSelected){
            // The same detail text is written to both the road and the lot-style sub-address,
            // whichever address type is shown.
            orderDestination.orderDestinationRoadAddressSub = binding.cellInfo.etAddressDetail.editToString()
            orderDestination.orderDestinationJibunAddressSub = binding.cellInfo.etAddressDetail.editToString()
            request.roadData = orderDestination
            // The requested time is the raw value kept in the time view's tag, plus the server
            // delay. A tag of "20" with mDelayTime 10 sends "30".
            request.orderDeliveryTime = (CommonUtils.toIntOrNullZero(binding.cellDelivery.tvSelectReqPickTime.tag.toString()) + mDelayTime).toString()
            Logger.d("this.orderDeliveryTime :${request.orderDeliveryTime}")
            request.orderCookAfterCallUseYn = if(binding.cellDelivery.layoutOptionCook.isSelected)"Y" else "N"
        }
        ShopApi.orderRegister(request, object : BaseCallback<OrderRegisterResponse>(context) {
            override fun onResponsed(
                call: Call<OrderRegisterResponse>,
                response: Response<OrderRegisterResponse>
            ) {

                // The server's message is shown for both outcomes, and the screen closes only when
                // the result is true and the fragment is still attached.
                this@FMOrderReception.showToast(response)
                val isSuccess = response.body()?.meta?.result ?: false
                if (isSuccess && isAdded) {
                    findNavController().popBackStack()
                }
            }
        })
    }

    /**
     * Returns the tag of the first selected payment view, which is CARD, CASH or ADVANCE, or ""
     * when none is selected.
     */
    private fun selectedPaymentType(): String {
        paymentList.forEach {
            if (it.isSelected) return it.tag.toString()
        }
        return ""
    }

    /**
     * The tags set here are the values sent to the server. Card starts selected, so a payment
     * method is already chosen on a new order.
     */
    private fun initButtonLists() {
        tabList = arrayListOf(binding.tvTabDelivery, binding.tvTabPickup)

        binding.tvOrderItSelf.apply { tag = "SELF" }
        binding.tvOrderWait.apply { tag = "WAIT" }
        binding.tvOrderRegister.apply { tag = "RECEIVE" }
        binding.tvPickRegi.apply { tag = "TAKEOUT" }
        btnList = arrayListOf(binding.tvOrderItSelf, binding.tvOrderWait, binding.tvOrderRegister, binding.tvPickRegi)

        binding.cellPay.tvPmCard.apply { tag = "CARD"; isSelected = true }
        binding.cellPay.tvPmCash.apply { tag = "CASH" }
        binding.cellPay.tvPmPrePay.apply { tag = "ADVANCE" }
        paymentList = arrayListOf(binding.cellPay.tvPmCard, binding.cellPay.tvPmCash, binding.cellPay.tvPmPrePay)
    }

    /**
     * Lists and tags are set before any listener is attached, because clickListener reads them.
     * Loading an existing order comes last, once all watchers are in place.
     */
    private fun initViews() {
        initButtonLists()

        // The saved tab choice is restored here; a first creation opens on delivery.
        binding.tvTabDelivery.isSelected = isFirstTabSelect
        binding.tvTabPickup.isSelected = !isFirstTabSelect
        updateTabVisibility()

        btnList.forEach { it.setOnClickListener(clickListener) }
        binding.ivBack.setOnClickListener(clickListener)

        binding.tvTabDelivery.setOnClickListener(clickListener)
        binding.tvTabPickup.setOnClickListener(clickListener)

        binding.cellDelivery.etDeliveryCharge.inputEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))

        binding.cellInfo.apply {
            CommonUtils.setPhoneNumberInput(this.etContact.inputEdit)
            // The address field stays disabled and is filled only by the address and customer
            // flows.
            this.etAddress.inputEdit.isEnabled = false
            this.etContact.inputEdit.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    // When the contact field has text, the customer button changes to one label
                    // and the clear icon appears. When the field is empty, the button shows the
                    // other label and the icon is hidden.
                    val isEmpty = this@apply.etContact.editToString().isNullOrEmpty().not()

                    if (isEmpty) {
                        this@apply.tvCustomerList.text = "주소 매칭"
                        this@apply.ivClear.visibility = View.VISIBLE
                    } else {
                        this@apply.tvCustomerList.text = "고객 정보"
                        this@apply.ivClear.visibility = View.INVISIBLE
                    }
                }
            })

            this.etContact.inputEdit.nextShowKeyboard(activity, binding.cellInfo.etAddressDetail.inputEdit)
            this.etAddressDetail.inputEdit.nextShowKeyboard(activity, binding.cellInfo.etMemo.inputEdit)
            this.etMemo.inputEdit.imeOptions = EditorInfo.IME_ACTION_DONE
            this.tvAddressSearch.setOnClickListener(clickListener)
            this.tvCustomerList.setOnClickListener(clickListener)
            this.vAddress.setOnClickListener(clickListener)
            this.ivClear.setOnClickListener(clickListener)
        }

        binding.cellDelivery.apply {
            // The support amount starts disabled until the support-fund option is turned on, and
            // the total starts as a placeholder.
            this.etDeliveryCharge.inputEdit.isEnabled = false
            this.tvTotalDeliveryCharge.text = "-원"
            val manageExtraChargeShowYn = UserSession.userInfo?.authorities?.manageExtraChargeShowYn
            // The breakdown button is hidden only when the permission holds a value other than
            // "Y". A missing or empty value still shows it.
            if(manageExtraChargeShowYn == "Y" || manageExtraChargeShowYn.isNullOrEmpty()){
                this.tvDeliveryDetail.visibility = View.VISIBLE
                this.tvDeliveryDetail.setOnClickListener(clickListener)
            }else{
                this.tvDeliveryDetail.visibility = View.GONE
            }

            this.layoutPickUpTime.setOnClickListener(clickListener)
            this.layoutOptionCook.setOnClickListener(clickListener)

            this.layoutDeliverySupportFund.setOnClickListener(clickListener)
            this.etDeliveryCharge.inputEdit.nextShowKeyboard(activity, binding.cellPay.etOrderPrice.inputEdit)

            CommonUtils.setToCommaInputFilter(this.etDeliveryCharge.inputEdit)
            this.etDeliveryCharge.inputEdit.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                // Any change to the support amount triggers a new charge request, whichever tab is
                // selected.
                override fun afterTextChanged(s: Editable?) {
                    calDeliveryCharge()
                }
            })

            this.tvSelectReqPickTime.apply {
                // The first time in the shop's pickup list is the default. The tag keeps the raw
                // value for registerOrder, and the text shows the label from pickUpTimeText.
                ShopApplication.vmShopInfo.dataValue?.deliveryCallTraffic?.shopPickupRequestTimeList?.toTypedArray()?.let {
                    if(it.size > 0){
                        this.text = pickUpTimeText(it[0])
                        this.tag = it[0]
                    }
                }
            }

            // The cook-after-call option is shown only when the session allows it.
            UserSession.isCookAfter().let {
                if(it){
                    this.layoutOptionCook.visibility = View.VISIBLE
                }else{
                    this.layoutOptionCook.visibility = View.GONE
                }
            }
        }

        binding.cellPay.etOrderPrice.inputEdit.apply {
            CommonUtils.setToCommaInputFilter(this)

        }

        paymentList.forEach { it.setOnClickListener(clickListener) }
        binding.cellPay.etOrderPrice.inputEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable) {
                // Price edits change the charge only on the delivery tab. Pickup orders have no
                // delivery charge to request.
                if (binding.tvTabDelivery.isSelected) calDeliveryCharge()
            }
        })

        // An order index in the arguments means an existing order is reopened, and its data is
        // loaded into the form.
        val orderIdx = arguments?.getString("orderIdx") ?: ""
        if (orderIdx.isNotEmpty()) loadOrderDetail(orderIdx)
    }

    private fun showPickUpTimeDialog() {
        // The dialog opens only when the shop info holds a pickup time list. The choice keeps the
        // raw value in the tag and a label as the text.
        ShopApplication.vmShopInfo.dataValue?.deliveryCallTraffic?.shopPickupRequestTimeList?.toTypedArray()?.let {
            BottomPickupTimeDialog(it, mDelayTime, object : BottomPickupTimeDialog.OnItemClickListener {
                override fun onItemClick(selectTime: String, position: Int) {
                    binding.cellDelivery.tvSelectReqPickTime.apply {
                        this.text = pickUpTimeText(selectTime)
                        this.tag = selectTime
                    }
                }
            }).show(childFragmentManager, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // The collector lives on the fragment's lifecycleScope and fetches only the last
        // destination after 500 ms without a new emission.
        lifecycleScope.launch { destinationFlow.debounce(500).collect { fetchDeliveryCharge(it) } }
    }

    /**
     * The observer fills the form each time the view model publishes the order. Several setters
     * fire the watchers above, so the charge is calculated again as the form fills.
     */
    private fun loadOrderDetail(orderIdx: String) {
        vmOrderDetail.getInfo(orderIdx, activity)
        vmOrderDetail.data.observe(viewLifecycleOwner) {
            binding.cellInfo.etContact.inputEdit.setText(it.orderDestinationTelNo)
            binding.cellInfo.etMemo.inputEdit.setText(it.orderDeliveryMemo)

            // performClick passes through clickListener, so the saved payment view becomes the
            // only one selected.
            when (it.orderFoodPaymentType) {
                "CARD" -> binding.cellPay.tvPmCard.performClick()
                "CASH" -> binding.cellPay.tvPmCash.performClick()
                "ADVANCE" -> binding.cellPay.tvPmPrePay.performClick()
            }

            // A fresh destination is built from the saved order, and the coordinates are turned
            // into strings.
            orderDestination = OrderDestination().apply {
                orderDestinationJibunAddress = it.orderDestinationJibunAddress
                orderDestinationRoadAddress = it.orderDestinationRoadAddress
                orderDestinationJibunAddressSub = it.orderDestinationJibunAddressSub
                orderDestinationRoadAddressSub = it.orderDestinationRoadAddressSub
                orderDestinationLat = it.orderDestinationLat.toString()
                orderDestinationLng = it.orderDestinationLng.toString()
                orderDestinationAddressCode = it.orderDestinationAddressCode
                orderDestinationAddressType = it.orderDestinationAddressType
            }
            binding.cellInfo.etAddressDetail.inputEdit.setText(it.orderDestinationJibunAddressSub)
            setDeliveryInfo()
            // A non-zero saved support amount marks the option view that updateTotalDeliveryCharge
            // checks. The amount field is filled in every case.
            if (it.orderShopSupportFund != 0) binding.cellDelivery.vDeliveryChecked.isSelected = true
            binding.cellDelivery.etDeliveryCharge.inputEdit.setText(it.orderShopSupportFund.toString())
            binding.cellDelivery.layoutOptionCook.isSelected = it.orderCookAfterCallUseYn == "Y"

            val selectTime = it.orderDeliveryTime.toString()
            // The saved time is used only if it is still in the shop's list; otherwise the first
            // entry is used. An empty list makes it[0] throw, and the exception is recorded to
            // Crashlytics instead of crashing the screen.
            ShopApplication.vmShopInfo.dataValue?.deliveryCallTraffic?.shopPickupRequestTimeList?.toTypedArray()?.let {
                try {
                    val finds = it.filter { item -> item == selectTime }
                    if (finds.isNotEmpty()) {
                        binding.cellDelivery.tvSelectReqPickTime.text = pickUpTimeText(selectTime)
                        binding.cellDelivery.tvSelectReqPickTime.tag = selectTime
                    } else {
                        binding.cellDelivery.tvSelectReqPickTime.text = pickUpTimeText(it[0])
                        binding.cellDelivery.tvSelectReqPickTime.tag = it[0]
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // Only TAKEOUT switches to the pickup tab. Any other work type keeps the tab already
            // shown.
            if (it.orderWorkType == "TAKEOUT") {
                binding.tvTabDelivery.isSelected = false
                binding.tvTabPickup.isSelected = true
                updateTabVisibility()
            }

            // The price is set last. On the delivery tab its watcher starts one more charge
            // calculation with all fields filled.
            binding.cellPay.etOrderPrice.inputEdit.setText(it.orderFoodCost.toString())
        }
    }

    /**
     * The total is the delivery charge plus VAT, plus the entered support amount when the option
     * view is selected. With a charge of "3000", VAT "300" and the option off, 3300 is shown as
     * "3,300원".
     */
    private fun updateTotalDeliveryCharge(data: DeliveryChargeResponse.DeliveryChargeData) {
        val additionalCharge = when {
            binding.cellDelivery.vDeliveryChecked.isSelected ->
                binding.cellDelivery.etDeliveryCharge.inputEdit.toIntOrNullZero()
            else -> 0
        }

        val total = CommonUtils.toIntOrNullZero(data.orderDeliveryCharge) +
                CommonUtils.toIntOrNullZero(data.orderVat) + additionalCharge
        binding.cellDelivery.tvTotalDeliveryCharge.text =
            "${CommonUtils.toComma(total)}원"
    }

    /**
     * "0" maps to the immediate label; any other value gets the minutes suffix, so "15" becomes
     * "15분".
     */
    fun pickUpTimeText(selectTime: String): String = if (selectTime == "0") "즉시" else "${selectTime}분"

    /**
     * The customer's address data is turned into a destination, and the contact and memo fields
     * are filled. A null customer gives a destination with all values null.
     */
    fun setCustomerInfo(customer: Customer?) {
        val deliveryData = OrderDestination().apply {
            orderDestinationRoadAddress = customer?.customerRoadAddress
            orderDestinationRoadAddressSub = customer?.customerRoadAddressSub
            orderDestinationJibunAddress = customer?.customerJibunAddress
            orderDestinationJibunAddressSub = customer?.customerJibunAddressSub
            orderDestinationLat = customer?.customerLat
            orderDestinationLng = customer?.customerLng
            orderDeliveryMemo = customer?.customerMemo
            orderDestinationAddressType = customer?.customerAddressType
            orderDestinationAddressCode = customer?.customerAddressCode
        }

        // The contact field is rewritten only when its digits differ from the stored number. An
        // equal number therefore leaves the text and its watcher untouched.
        if(binding.cellInfo.etContact.inputEdit.text.toString().replace("-","") != customer?.customerTelNo) binding.cellInfo.etContact.inputEdit.setText(customer?.customerTelNo)
        binding.cellInfo.etMemo.inputEdit.setText(customer?.customerMemo)
        // setDeliveryInfo posts its block through Dispatchers.Main, so the block runs after the
        // assignment below and reads the customer's destination.
        setDeliveryInfo()

        orderDestination = deliveryData
    }

    /**
     * Fills the address and detail fields for the user's address type and then starts a charge
     * calculation. The work runs later on the main thread, so it reads orderDestination as it is
     * at that time.
     */
    fun setDeliveryInfo() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.cellInfo.etAddress.inputEdit.setText(orderDestination.getAddress(UserSession.userInfo?.addressType ?: ""))
            binding.cellInfo.etAddressDetail.inputEdit.setText(
                orderDestination.getAddressSub(UserSession.userInfo?.addressType ?: "")
            )

            calDeliveryCharge()
        }
    }
}
