/*
 * Gives an Android client typed access to the shop backend's REST endpoints. Nested Retrofit
 * interfaces declare each endpoint's HTTP verb, path, body or query shape and response type. The
 * functions of the ShopApi object put caller arguments or model fields (OrderSummary, OrderDetail,
 * PaymentInfo and others) into a fresh HashMap through CommonUtils.putSafe, get a service from
 * ApiClient.create, and enqueue the call. Every function returns Unit at once and the result
 * reaches the caller only through the supplied Retrofit Callback. No state is kept between calls;
 * only login reads device values from SettingDataStore, NetworkUtil and Build.
 */
package app.shop.api

import android.os.Build
import app.extension.CommonUtils
import app.order.format.CommonUtils as NetworkUtil
import app.order.format.SettingDataStore
import app.network.ApiClient
import app.mqtt.order.PageSearchParams
import app.order2.OrderDestination
import app.order2.OrderDetail
import app.order2.OrderStatus
import app.order2.OrderSummary
import app.order2.PaymentInfo
import app.order2.PaymentResult
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.data.response.AddressSearchResponse
import com.norvilia.shop.data.response.Coords2RegionResponse
import com.norvilia.shop.data.response.CustomerListResponse
import com.norvilia.shop.data.response.CustomerResponse
import com.norvilia.shop.data.response.DeliveryCallTrafficResponse
import com.norvilia.shop.data.response.DeliveryChargeResponse
import com.norvilia.shop.data.response.IncomeTodayResponse
import com.norvilia.shop.data.response.LoginResponse
import com.norvilia.shop.data.response.MyInfoResponse
import com.norvilia.shop.data.response.NoticeListResponse
import com.norvilia.shop.data.response.NotificationResponse
import com.norvilia.shop.data.response.OldOrderListResponse
import com.norvilia.shop.data.response.OrderDetailResponse
import com.norvilia.shop.data.response.OrderListResponse
import com.norvilia.shop.data.response.OrderRegisterResponse
import com.norvilia.shop.data.response.PaymentHistoryResponse
import com.norvilia.shop.data.response.PaymentInfoResponse
import com.norvilia.shop.data.response.ShopInfoResponse
import com.norvilia.shop.data.response.StatCashGubunResponse
import com.norvilia.shop.data.response.StatDeliveryResponse
import com.norvilia.shop.data.response.StatIssueVatHistoryResponse
import com.norvilia.shop.data.response.StatSalesResponse
import com.norvilia.shop.data.response.StatUnpayHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Holds no fields. Each helper asks ApiClient.create for a service instance on every call and
 * hands it a map built right there, so two requests never share a parameter map.
 */
object ShopApi {

    /**
     * Gives a new empty map on each call, so parameters from one request cannot leak into another.
     * Helpers for endpoints that need no inputs pass this empty map as is, which sends an empty
     * query string or an empty body.
     */
    fun newParamMap(): HashMap<String, String> {
        return HashMap()
    }

    /**
     * Typed as Call<Any>, so the body comes back untyped and the callback has to inspect its shape
     * itself.
     */
    interface CommonCodeService {
        @GET("/common/commonCode")
        fun commonCode(@QueryMap map: Map<String, String>): Call<Any>
    }

    interface AuthService {
        @PUT("/aos/changePassword")
        fun changePassword(@Body map: Map<String, String>): Call<BaseResponse>

        @POST("/aos/login")
        fun login(@Body map: Map<String, String>): Call<LoginResponse>

        @POST("/aos/logout")
        fun logout(@Body map: Map<String, String>): Call<BaseResponse>

        @POST("/aos/password-check")
        fun passwordCheck(@Body map: Map<String, String>): Call<BaseResponse>
    }

    /**
     * Order history for a date range; the range arrives as query parameters built by past().
     */
    interface PastOrderService {
        @GET("/aos/order/past")
        fun past(@QueryMap map: Map<String, String>): Call<OldOrderListResponse>
    }

    interface StatService {
        @GET("/aos/stat/cashHistory")
        @JvmSuppressWildcards
        fun statCashGubun(@QueryMap map: Map<String, String>): Call<StatCashGubunResponse>

        @GET("/aos/stat/deliveryStat")
        @JvmSuppressWildcards
        fun statDelivery(@QueryMap map: Map<String, String>): Call<StatDeliveryResponse>

        @GET("/aos/stat/issueVatHistory")
        fun statIssueVatHistory(@QueryMap map: HashMap<String, String>): Call<StatIssueVatHistoryResponse>

        @GET("/aos/stat/salesStat")
        fun statSalesStat(@QueryMap map: Map<String, String>): Call<StatSalesResponse>

        @GET("/aos/stat/unpayHistory")
        fun statUnpayHistory(): Call<StatUnpayHistoryResponse>
    }

    /**
     * Order and shop endpoints. The order-specific calls put orderIdx into the URL path with
     * encoded = true, which tells Retrofit to insert the value without URL-encoding it. Callers
     * must therefore pass a plain path segment: a '/' or '?' inside orderIdx would change the URL
     * itself.
     */
    interface OrderService {
        @GET("/aos/shop/company-extra")
        fun companyExtra(@QueryMap map: Map<String, String>): Call<Any>

        @GET("/aos/shop/company-order")
        fun companyOrder(@QueryMap map: Map<String, String>): Call<Any>

        @GET("/aos/common/deliveryCallTraffic")
        fun deliveryCallTraffic(@QueryMap map: Map<String, String>): Call<DeliveryCallTrafficResponse>

        @GET("/aos/order/incomeGraph/today")
        fun incomeGraphToday(@QueryMap map: Map<String, String>): Call<IncomeTodayResponse>

        @GET("/aos/shop/my-info")
        fun myInfo(@QueryMap map: Map<String, String>): Call<MyInfoResponse>

        /**
         * The helper always sends an empty body map here, so the order index in the path is the
         * only input.
         */
        @PUT("/aos/order/{orderIdx}/ready-cancel")
        fun orderCancel(
            @Body map: Map<String, String>,
            @Path("orderIdx", encoded = true) orderIdx: String
        ): Call<BaseResponse>

        /**
         * Takes no query map; the order index in the path is the whole request.
         */
        @GET("/aos/order/{orderIdx}")
        fun orderDetail(@Path("orderIdx", encoded = true) orderIdx: String): Call<OrderDetailResponse>

        /**
         * Uses the same path as orderRegister's POST in ShopCustomerService. The verb alone
         * selects edit or create, and for an edit the order index travels in the body rather than
         * the path.
         */
        @PUT("/aos/order")
        fun orderEdit(@Body map: Map<String, String>): Call<BaseResponse>

        @GET("/aos/order/list")
        fun orderList(@QueryMap map: Map<String, String>): Call<OrderListResponse>

        /**
         * Returns Call<Any>, so the caller gets an untyped body, unlike orderCancel's
         * BaseResponse.
         */
        @PUT("/aos/order/{orderIdx}/ready")
        fun orderReady(
            @Body map: Map<String, String>,
            @Path("orderIdx", encoded = true) orderIdx: String
        ): Call<Any>

        /**
         * The target order goes in the path and the new state fields go in the body.
         */
        @PUT("/aos/order/{orderIdx}/orderState")
        fun orderStateEdit(
            @Body map: Map<String, String>,
            @Path("orderIdx", encoded = true) orderIdx: String
        ): Call<BaseResponse>

        @GET("/aos/shop/info")
        fun shopInfo(@QueryMap map: Map<String, String>): Call<ShopInfoResponse>
    }

    /**
     * Payment endpoints keyed by order index in the path. paymentCancel also needs a payment
     * sequence, because one order can carry several payments.
     */
    interface PaymentService {
        @GET("/aos/order/{orderIdx}/payment")
        fun payment(@Path("orderIdx", encoded = true) orderIdx: String): Call<PaymentInfoResponse>

        /**
         * Both path segments are inserted unencoded, so both must already be valid single path
         * segments.
         */
        @PUT("/aos/order/{orderIdx}/payment/{paymentSeq}/cancel")
        fun paymentCancel(
            @Body map: Map<String, String>,
            @Path("orderIdx", encoded = true) orderIdx: String,
            @Path("paymentSeq", encoded = true) paymentSeq: String
        ): Call<BaseResponse>

        /**
         * Mixes a path parameter with a query map. The helper passes an empty map, so only the
         * path varies.
         */
        @GET("/aos/order/{orderIdx}/payment/history")
        fun paymentHistory(
            @Path("orderIdx", encoded = true) orderIdx: String,
            @QueryMap map: Map<String, String>
        ): Call<PaymentHistoryResponse>

        @POST(" /aos/order/{orderIdx}/payment")
        fun paymentPay(
            @Body map: Map<String, String>,
            @Path("orderIdx", encoded = true) orderIdx: String
        ): Call<Any>

        /**
         * Accepts the same body shape that paymentPay sends.
         */
        @POST("/aos/order/{orderIdx}/self-complete")
        fun paymentSelfComplete(
            @Body map: Map<String, String>,
            @Path("orderIdx", encoded = true) orderIdx: String
        ): Call<Any>
    }

    /**
     * Customer lookup, address search, delivery-charge quote and order creation. They are grouped
     * here because order entry uses them together.
     */
    interface ShopCustomerService {
        @GET("/aos/shop/address-search")
        @JvmSuppressWildcards
        fun addressSearch(@QueryMap map: Map<String, String>): Call<AddressSearchResponse>

        /**
         * Coordinates are sent as query strings; the response type suggests a region lookup.
         */
        @GET("/aos/shop/coords2region")
        fun coords2region(@QueryMap map: Map<String, String>): Call<Coords2RegionResponse>

        @GET("/aos/customer")
        fun customer(@QueryMap map: Map<String, String>): Call<CustomerListResponse>

        @GET("/aos/customer/info")
        fun customerInfo(@QueryMap map: Map<String, String>): Call<CustomerResponse>

        @GET("/aos/order/deliveryCharge")
        fun deliveryCharge(@QueryMap map: Map<String, String>): Call<DeliveryChargeResponse>

        /**
         * POSTs to the same path that OrderService.orderEdit PUTs to; the verb is what makes it a
         * create.
         */
        @POST("/aos/order")
        fun orderRegister(@Body map: Map<String, String>): Call<OrderRegisterResponse>
    }

    /**
     * Each approve endpoint takes one identifier plus one state value in a PUT body. The listing
     * endpoint is a GET with an empty query.
     */
    interface NotificationService {
        @PUT("/aos/notification/approveCashRequest")
        fun approveCashRequest(@Body map: Map<String, String>): Call<BaseResponse>

        @PUT("/aos/notification/approveChildShopModification")
        fun approveChildShopModification(@Body map: Map<String, String>): Call<BaseResponse>

        @PUT("/aos/notification/approveDeduction")
        fun approveDeduction(@Body map: Map<String, String>): Call<BaseResponse>

        @PUT("/aos/notification/approveDevice")
        fun approveDevice(@Body map: Map<String, String>): Call<BaseResponse>

        @PUT("/aos/notification/approveInfoModification")
        fun approveInfoModification(@Body map: Map<String, String>): Call<BaseResponse>

        @GET("/aos/notification")
        fun notification(@QueryMap map: Map<String, String>): Call<NotificationResponse>
    }

    interface NoticeService {
        /**
         * The notice sequence is inserted unencoded into the path and the response is untyped.
         */
        @GET("/aos/common/notice/{noticeSeq}")
        fun noticeDetail(
            @Path("noticeSeq", encoded = true) noticeSeq: String,
            @QueryMap map: Map<String, String>
        ): Call<Any>

        @GET("/aos/common/notice")
        fun noticeList(@QueryMap map: Map<String, String>): Call<NoticeListResponse>
    }

    /**
     * Sends the caller's text unchanged under the query key "query"; no trimming or length check
     * happens here.
     */
    fun addressSearch(searchAddress: String, callback: Callback<AddressSearchResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "query", searchAddress)
        }
        ApiClient.create(ShopCustomerService::class.java).addressSearch(map).enqueue(callback)
    }

    /**
     * Sends the request identifier and the chosen state as the body. The meaning of each state
     * string is left to the caller and the server. The four approve helpers after this one follow
     * the same two-key pattern with different key names.
     */
    fun approveCashRequest(
        cashRequestSeq: String,
        cashRequestState: String,
        callback: Callback<BaseResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "cashRequestSeq", cashRequestSeq)
            CommonUtils.putSafe(this, "cashRequestState", cashRequestState)
        }
        ApiClient.create(NotificationService::class.java).approveCashRequest(map).enqueue(callback)
    }

    /**
     * Uses the keys requestGroupSeq and requestState, the same pair that approveInfoModification
     * sends to a different path.
     */
    fun approveChildShopModification(
        requestGroupSeq: String,
        requestState: String,
        callback: Callback<BaseResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "requestGroupSeq", requestGroupSeq)
            CommonUtils.putSafe(this, "requestState", requestState)
        }
        ApiClient.create(NotificationService::class.java)
            .approveChildShopModification(map).enqueue(callback)
    }

    /**
     * The body keys are deductSeq and deductState.
     */
    fun approveDeduction(
        deductSeq: String,
        deductState: String,
        callback: Callback<BaseResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "deductSeq", deductSeq)
            CommonUtils.putSafe(this, "deductState", deductState)
        }
        ApiClient.create(NotificationService::class.java).approveDeduction(map).enqueue(callback)
    }

    /**
     * A device is identified by userDeviceUuid, not by a numeric sequence like the other
     * approvals.
     */
    fun approveDevice(
        userDeviceUuid: String,
        userDeviceState: String,
        callback: Callback<BaseResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "userDeviceUuid", userDeviceUuid)
            CommonUtils.putSafe(this, "userDeviceState", userDeviceState)
        }
        ApiClient.create(NotificationService::class.java).approveDevice(map).enqueue(callback)
    }

    /**
     * Same keys as approveChildShopModification; only the endpoint path differs.
     */
    fun approveInfoModification(
        requestGroupSeq: String,
        requestState: String,
        callback: Callback<BaseResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "requestGroupSeq", requestGroupSeq)
            CommonUtils.putSafe(this, "requestState", requestState)
        }
        ApiClient.create(NotificationService::class.java)
            .approveInfoModification(map).enqueue(callback)
    }

    /**
     * originLoginPassword is nullable and goes straight to putSafe, so whatever putSafe does with
     * null decides whether the key appears in the body.
     */
    fun changePassword(
        originLoginPassword: String?,
        newLoginPassword: String,
        callback: Callback<BaseResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "originLoginPassword", originLoginPassword)
            CommonUtils.putSafe(this, "newLoginPassword", newLoginPassword)
        }
        ApiClient.create(AuthService::class.java).changePassword(map).enqueue(callback)
    }

    /**
     * The single argument is sent under the key codeGroup, not "code".
     */
    fun commonCode(code: String, callback: Callback<Any>) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "codeGroup", code)
        }
        ApiClient.create(CommonCodeService::class.java).commonCode(map).enqueue(callback)
    }

    /**
     * Sends an empty query map; the server identifies the shop without any parameter from this
     * code.
     */
    fun companyExtra(callback: Callback<Any>) {
        ApiClient.create(OrderService::class.java).companyExtra(newParamMap()).enqueue(callback)
    }

    fun companyOrder(callback: Callback<Any>) {
        ApiClient.create(OrderService::class.java).companyOrder(newParamMap()).enqueue(callback)
    }

    /**
     * Latitude and longitude arrive as strings and are passed through without parsing, so any
     * formatting must already be done by the caller.
     */
    fun coords2region(lat: String, lng: String, callback: Callback<Coords2RegionResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "addressLat", lat)
            CommonUtils.putSafe(this, "addressLng", lng)
        }
        ApiClient.create(ShopCustomerService::class.java).coords2region(map).enqueue(callback)
    }

    /**
     * When pageSearchParams is null the map stays empty and the request carries no paging or
     * search keys. Otherwise all four keys are written, with perPage and curPage turned into text
     * by toString.
     */
    fun customer(pageSearchParams: PageSearchParams?, callback: Callback<CustomerListResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            pageSearchParams?.let {
                CommonUtils.putSafe(this, "perPage", it.perPage.toString())
                CommonUtils.putSafe(this, "curPage", it.curPage.toString())
                CommonUtils.putSafe(this, "searchKey", it.searchKey)
                CommonUtils.putSafe(this, "searchValue", it.searchValue)
            }
        }
        ApiClient.create(ShopCustomerService::class.java).customer(map).enqueue(callback)
    }

    /**
     * The phone number is sent exactly as given. Unlike orderEdit and orderRegister, no dashes are
     * removed here.
     */
    fun customerInfo(telNo: String, callback: Callback<CustomerResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "telNo", telNo)
        }
        ApiClient.create(ShopCustomerService::class.java).customerInfo(map).enqueue(callback)
    }

    /**
     * No inputs; an empty query map is sent.
     */
    fun deliveryCallTraffic(callback: Callback<DeliveryCallTrafficResponse>) {
        ApiClient.create(OrderService::class.java).deliveryCallTraffic(newParamMap())
            .enqueue(callback)
    }

    /**
     * Copies six destination and cost fields verbatim. Unlike orderEdit, an empty orderFoodCost is
     * not replaced with "0" here.
     */
    fun deliveryCharge(reqData: OrderDestination, callback: Callback<DeliveryChargeResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            // Inside run, "this" is reqData, so the map has to be named as this@apply. A bare
            // "this" here would refer to the OrderDestination instead of the map.
            reqData.run {
                CommonUtils.putSafe(this@apply, "orderDestinationLat", orderDestinationLat)
                CommonUtils.putSafe(this@apply, "orderDestinationLng", orderDestinationLng)
                CommonUtils.putSafe(this@apply, "orderDestinationAddressCode", orderDestinationAddressCode)
                CommonUtils.putSafe(this@apply, "orderDestinationAddressType", orderDestinationAddressType)
                CommonUtils.putSafe(this@apply, "orderFoodCost", orderFoodCost)
                CommonUtils.putSafe(this@apply, "orderShopSupportFund", orderShopSupportFund)
            }
        }
        ApiClient.create(ShopCustomerService::class.java).deliveryCharge(map).enqueue(callback)
    }

    /**
     * The callback parameter is nullable and is passed straight to enqueue.
     */
    fun incomeGraphToday(callback: Callback<IncomeTodayResponse>?) {
        ApiClient.create(OrderService::class.java).incomeGraphToday(newParamMap()).enqueue(callback)
    }

    /**
     * Besides the credentials, login sends device identity gathered at call time: phone, local IP,
     * UUID and push token from SettingDataStore and NetworkUtil, plus OS data from Build. Those
     * stores must already hold their values before login is called.
     */
    fun login(id: String, pw: String, callback: Callback<LoginResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "userId", id)
            CommonUtils.putSafe(this, "userPassword", pw)
            CommonUtils.putSafe(this, "userTelNo", SettingDataStore.phone)
            CommonUtils.putSafe(this, "userIp", NetworkUtil.getLocalIpAddress())
            CommonUtils.putSafe(this, "userUuid", SettingDataStore.UUID)
            CommonUtils.putSafe(this, "userPushToken", SettingDataStore.gcmToken)
            // A fixed literal for the OS field, the same on every call.
            CommonUtils.putSafe(this, "userOs", "A")
            // SDK_INT is an Int, so an API level of 34 is sent as the text "34".
            CommonUtils.putSafe(this, "userOsVersion", Build.VERSION.SDK_INT.toString())
            CommonUtils.putSafe(this, "userDeviceModel", Build.MODEL)
            // A hard-coded literal, not read from build configuration, so it changes only when
            // this line is edited.
            CommonUtils.putSafe(this, "userClientVersion", "1.9.29")
        }
        // The only helper that passes a second argument, false, to ApiClient.create; every other
        // helper uses the one-argument form.
        ApiClient.create(AuthService::class.java, false).login(map).enqueue(callback)
    }

    /**
     * Sends an empty body; the request carries no user identifier from this code.
     */
    fun logout(callback: Callback<BaseResponse>) {
        ApiClient.create(AuthService::class.java).logout(newParamMap()).enqueue(callback)
    }

    fun myInfo(callback: Callback<MyInfoResponse>) {
        ApiClient.create(OrderService::class.java).myInfo(newParamMap()).enqueue(callback)
    }

    /**
     * Inside run, "this" is noticeSeq, which becomes the path segment; an empty map goes as the
     * query.
     */
    fun noticeDetail(noticeSeq: String, callback: Callback<Any>) {
        noticeSeq.run {
            ApiClient.create(NoticeService::class.java).noticeDetail(this, newParamMap())
                .enqueue(callback)
        }
    }

    /**
     * No inputs; an empty query map is sent.
     */
    fun noticeList(callback: Callback<NoticeListResponse>) {
        ApiClient.create(NoticeService::class.java).noticeList(newParamMap()).enqueue(callback)
    }

    /**
     * Lists notifications with an empty query; approvals are made through the approve helpers
     * above.
     */
    fun notification(callback: Callback<NotificationResponse>) {
        ApiClient.create(NotificationService::class.java).notification(newParamMap())
            .enqueue(callback)
    }

    /**
     * The order index goes only into the path; the body is an empty map.
     */
    fun orderCancel(orderIdx: String, callback: Callback<BaseResponse>?) {
        ApiClient.create(OrderService::class.java).orderCancel(newParamMap(), orderIdx)
            .enqueue(callback)
    }

    /**
     * Calls the endpoint that takes only the path segment, with no query map.
     */
    fun orderDetail(orderIdx: String, callback: Callback<OrderDetailResponse>?) {
        ApiClient.create(OrderService::class.java).orderDetail(orderIdx).enqueue(callback)
    }

    /**
     * Builds the full editable field set from an OrderDetail, including the order index, and sends
     * it as one PUT body. Optional text fields such as the sub-addresses and the memo go through
     * putSafeEmpty instead of putSafe, so their empty or null handling follows that CommonUtils
     * method.
     */
    fun orderEdit(orderEditReq: OrderDetail, callback: Callback<BaseResponse>?) {
        val map: HashMap<String, String> = newParamMap().apply {
            orderEditReq.run {
                // The order index goes in the body because the edit endpoint path has no
                // placeholder for it.
                CommonUtils.putSafe(this@apply, "orderIdx", orderIdx)
                CommonUtils.putSafe(this@apply, "orderDestinationAddressCode", orderDestinationAddressCode)
                CommonUtils.putSafe(this@apply, "orderDestinationAddressType", orderDestinationAddressType)
                CommonUtils.putSafe(this@apply, "orderDestinationRoadAddress", orderDestinationRoadAddress)
                CommonUtils.putSafeEmpty(this@apply, "orderDestinationRoadAddressSub", orderDestinationRoadAddressSub)
                CommonUtils.putSafe(this@apply, "orderDestinationJibunAddress", orderDestinationJibunAddress)
                CommonUtils.putSafeEmpty(this@apply, "orderDestinationJibunAddressSub", orderDestinationJibunAddressSub)
                // Dashes are removed before sending, so "12-34-56" becomes "123456". If
                // orderDestinationTelNo is null, ?. skips the replace and null is handed to
                // putSafe.
                CommonUtils.putSafe(this@apply, "orderDestinationTelNo", orderDestinationTelNo?.replace("-", ""))
                CommonUtils.putSafe(this@apply, "orderDestinationLat", orderDestinationLat)
                CommonUtils.putSafe(this@apply, "orderDestinationLng", orderDestinationLng)
                // If orderFoodCost is null, let never runs and the key is left out. An empty
                // string becomes "0" and "1500" stays "1500". orderShopSupportFund on the next
                // line follows the same rule.
                orderFoodCost?.let { CommonUtils.putSafe(this@apply, "orderFoodCost", it.ifEmpty { "0" }) }
                orderShopSupportFund?.let { CommonUtils.putSafe(this@apply, "orderShopSupportFund", it.ifEmpty { "0" }) }
                CommonUtils.putSafe(this@apply, "orderFoodPaymentType", orderFoodPaymentType)
                CommonUtils.putSafeEmpty(this@apply, "orderDeliveryMemo", orderDeliveryMemo)
                CommonUtils.putSafe(this@apply, "orderDeliveryTime", orderDeliveryTime)
                CommonUtils.putSafe(this@apply, "orderCookAfterCallUseYn", orderCookAfterCallUseYn)
            }
        }
        ApiClient.create(OrderService::class.java).orderEdit(map).enqueue(callback)
    }

    /**
     * No filters are sent; the query map is empty.
     */
    fun orderList(callback: Callback<OrderListResponse>?) {
        ApiClient.create(OrderService::class.java).orderList(newParamMap()).enqueue(callback)
    }

    /**
     * The path index is the only input and the body is an empty map.
     */
    fun orderReady(orderIdx: String, callback: Callback<Any>?) {
        ApiClient.create(OrderService::class.java).orderReady(newParamMap(), orderIdx)
            .enqueue(callback)
    }

    /**
     * Registers a new order. Address and coordinate fields come from the nested roadData, so when
     * roadData is null every one of those values is null. Phone, cost, payment and delivery fields
     * come from OrderSummary itself.
     */
    fun orderRegister(reqData: OrderSummary, callback: Callback<OrderRegisterResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            reqData.run {
                CommonUtils.putSafe(this@apply, "orderRoute", orderRoute)
                CommonUtils.putSafe(this@apply, "externalOrderIdx", externalOrderIdx)
                CommonUtils.putSafe(this@apply, "orderWorkType", orderWorkType)
                CommonUtils.putSafe(this@apply, "orderState", orderState)
                CommonUtils.putSafe(this@apply, "orderDestinationAddressCode", roadData?.orderDestinationAddressCode)
                CommonUtils.putSafe(this@apply, "orderDestinationAddressType", roadData?.orderDestinationAddressType)
                CommonUtils.putSafe(this@apply, "orderDestinationRoadAddress", roadData?.orderDestinationRoadAddress)
                CommonUtils.putSafe(this@apply, "orderDestinationRoadAddressSub", roadData?.orderDestinationRoadAddressSub)
                CommonUtils.putSafe(this@apply, "orderDestinationJibunAddress", roadData?.orderDestinationJibunAddress)
                CommonUtils.putSafe(this@apply, "orderDestinationJibunAddressSub", roadData?.orderDestinationJibunAddressSub)
                // Dashes are stripped the same way as in orderEdit.
                CommonUtils.putSafe(this@apply, "orderDestinationTelNo", orderDestinationTelNo?.replace("-", ""))
                CommonUtils.putSafe(this@apply, "orderDestinationLat", roadData?.orderDestinationLat)
                CommonUtils.putSafe(this@apply, "orderDestinationLng", roadData?.orderDestinationLng)
                CommonUtils.putSafe(this@apply, "orderDestinationAddressType", roadData?.orderDestinationAddressType)
                // Unlike orderEdit, orderShopSupportFund here is not mapped from empty to "0".
                CommonUtils.putSafe(this@apply, "orderShopSupportFund", orderShopSupportFund)
                // A null orderFoodCost leaves the key out and an empty one becomes "0", as in
                // orderEdit.
                orderFoodCost?.let { CommonUtils.putSafe(this@apply, "orderFoodCost", it.ifEmpty { "0" }) }
                CommonUtils.putSafe(this@apply, "orderFoodPaymentType", orderFoodPaymentType)
                CommonUtils.putSafeEmpty(this@apply, "orderDeliveryMemo", orderDeliveryMemo)
                CommonUtils.putSafe(this@apply, "orderDeliveryTime", orderDeliveryTime)
                CommonUtils.putSafe(this@apply, "orderCookAfterCallUseYn", orderCookAfterCallUseYn)
            }
        }
        ApiClient.create(ShopCustomerService::class.java).orderRegister(map).enqueue(callback)
    }

    /**
     * The new state and its related fields (delivery time, cook-after-call flag, reserve time,
     * cancel reason) go in the body, while the order index goes in the path.
     */
    fun orderStateEdit(
        orderIdx: String,
        reqData: OrderStatus,
        callback: Callback<BaseResponse>?
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            reqData.run {
                CommonUtils.putSafe(this@apply, "orderState", orderState)
                CommonUtils.putSafe(this@apply, "orderDeliveryTime", orderDeliveryTime)
                CommonUtils.putSafe(this@apply, "orderCookAfterCallUseYn", orderCookAfterCallUseYn)
                CommonUtils.putSafe(this@apply, "orderReserveDatetime", orderReserveDatetime)
                CommonUtils.putSafe(this@apply, "orderCancelReason", orderCancelReason)
            }
        }
        ApiClient.create(OrderService::class.java).orderStateEdit(map, orderIdx).enqueue(callback)
    }

    /**
     * Sends only the password for a server-side check; no user identifier is added here.
     */
    fun passwordCheck(userPassword: String, callback: Callback<BaseResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "userPassword", userPassword)
        }
        ApiClient.create(AuthService::class.java).passwordCheck(map).enqueue(callback)
    }

    /**
     * The date strings are passed through unchecked, so their format must match what the server
     * expects.
     */
    fun past(startDate: String, endDate: String, callback: Callback<OldOrderListResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "searchStartDate", startDate)
            CommonUtils.putSafe(this, "searchEndDate", endDate)
        }
        ApiClient.create(PastOrderService::class.java).past(map).enqueue(callback)
    }

    /**
     * Only the path index is sent.
     */
    fun payment(orderIdx: String, callback: Callback<PaymentInfoResponse>) {
        ApiClient.create(PaymentService::class.java).payment(orderIdx).enqueue(callback)
    }

    /**
     * The order and payment identifiers for the path come from the same PaymentResult whose fields
     * fill the body, so one object fully describes the cancellation.
     */
    fun paymentCancel(data: PaymentResult, callback: Callback<BaseResponse>) {
        val map: HashMap<String, String> = newParamMap().apply {
            data.run {
                // Appends a suffix to the original transaction type, so a paymentTranType of "X"
                // is sent as "X_CANCEL".
                CommonUtils.putSafe(
                    this@apply,
                    "paymentTranType",
                    paymentTranType + "_CANCEL"
                )
                CommonUtils.putSafe(this@apply, "paymentResultCode", paymentResultCode)
                CommonUtils.putSafe(
                    this@apply,
                    "paymentApproveNumber",
                    paymentApproveNumber
                )
                CommonUtils.putSafe(
                    this@apply,
                    "paymentCancelDatetime",
                    paymentCancelDatetime
                )
            }
        }
        ApiClient.create(PaymentService::class.java)
            .paymentCancel(map, data.orderIdx, data.paymentSeq)
            .enqueue(callback)
    }

    /**
     * An empty query map is sent with the order index path.
     */
    fun paymentHistory(orderIdx: String, callback: Callback<PaymentHistoryResponse>) {
        ApiClient.create(PaymentService::class.java)
            .paymentHistory(orderIdx, newParamMap()).enqueue(callback)
    }

    /**
     * Copies twelve payment fields from PaymentInfo into the body, with the order index in the
     * path. paymentSelfComplete builds the same map in its own copy of this code, so a field added
     * here is not sent by that endpoint unless it is added there as well.
     */
    fun paymentPay(reqData: PaymentInfo, orderIdx: String, callback: Callback<Any>) {
        val map: HashMap<String, String> = newParamMap().apply {
            reqData.run {
                CommonUtils.putSafe(this@apply, "paymentGubun", paymentGubun)
                CommonUtils.putSafe(this@apply, "paymentType", paymentType)
                CommonUtils.putSafe(this@apply, "paymentCost", paymentCost)
                CommonUtils.putSafe(
                    this@apply,
                    "cardPaymentCompanyType",
                    cardPaymentCompanyType
                )
                CommonUtils.putSafe(this@apply, "cardPaymentTid", cardPaymentTid)
                CommonUtils.putSafe(this@apply, "cardCode", cardCode)
                CommonUtils.putSafe(this@apply, "cardName", cardName)
                CommonUtils.putSafe(this@apply, "cardNumber", cardNumber)
                CommonUtils.putSafe(this@apply, "paymentTranType", paymentTranType)
                CommonUtils.putSafe(this@apply, "paymentResultCode", paymentResultCode)
                CommonUtils.putSafe(
                    this@apply,
                    "paymentApproveNumber",
                    paymentApproveNumber
                )
                CommonUtils.putSafe(
                    this@apply,
                    "paymentApproveDatetime",
                    paymentApproveDatetime
                )
            }
        }
        ApiClient.create(PaymentService::class.java).paymentPay(map, orderIdx).enqueue(callback)
    }

    /**
     * The body is identical to paymentPay's; only the endpoint differs.
     */
    fun paymentSelfComplete(reqData: PaymentInfo, orderIdx: String, callback: Callback<Any>) {
        val map: HashMap<String, String> = newParamMap().apply {
            reqData.run {
                CommonUtils.putSafe(this@apply, "paymentGubun", paymentGubun)
                CommonUtils.putSafe(this@apply, "paymentType", paymentType)
                CommonUtils.putSafe(this@apply, "paymentCost", paymentCost)
                CommonUtils.putSafe(
                    this@apply,
                    "cardPaymentCompanyType",
                    cardPaymentCompanyType
                )
                CommonUtils.putSafe(this@apply, "cardPaymentTid", cardPaymentTid)
                CommonUtils.putSafe(this@apply, "cardCode", cardCode)
                CommonUtils.putSafe(this@apply, "cardName", cardName)
                CommonUtils.putSafe(this@apply, "cardNumber", cardNumber)
                CommonUtils.putSafe(this@apply, "paymentTranType", paymentTranType)
                CommonUtils.putSafe(this@apply, "paymentResultCode", paymentResultCode)
                CommonUtils.putSafe(
                    this@apply,
                    "paymentApproveNumber",
                    paymentApproveNumber
                )
                CommonUtils.putSafe(
                    this@apply,
                    "paymentApproveDatetime",
                    paymentApproveDatetime
                )
            }
        }
        ApiClient.create(PaymentService::class.java).paymentSelfComplete(map, orderIdx)
            .enqueue(callback)
    }

    /**
     * No inputs; an empty query map is sent.
     */
    fun shopInfo(callback: Callback<ShopInfoResponse>) {
        ApiClient.create(OrderService::class.java).shopInfo(newParamMap()).enqueue(callback)
    }

    /**
     * The date range and the cashGubun filter are sent as query strings without validation.
     */
    fun statCashGubun(
        startDate: String,
        endDate: String,
        cashGubun: String,
        callback: Callback<StatCashGubunResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "searchStartDate", startDate)
            CommonUtils.putSafe(this, "searchEndDate", endDate)
            CommonUtils.putSafe(this, "cashGubun", cashGubun)
        }
        ApiClient.create(StatService::class.java).statCashGubun(map).enqueue(callback)
    }

    /**
     * aggregateTimeType is sent as given, next to the date range.
     */
    fun statDelivery(
        startDate: String,
        endDate: String,
        aggregateTimeType: String,
        callback: Callback<StatDeliveryResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "searchStartDate", startDate)
            CommonUtils.putSafe(this, "searchEndDate", endDate)
            CommonUtils.putSafe(this, "aggregateTimeType", aggregateTimeType)
        }
        ApiClient.create(StatService::class.java).statDelivery(map).enqueue(callback)
    }

    /**
     * Year and month are sent as separate strings, not as a date range like the other stat calls.
     */
    fun statIssueVatHistory(
        searchYear: String,
        searchMonth: String,
        callback: Callback<StatIssueVatHistoryResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "searchYear", searchYear)
            CommonUtils.putSafe(this, "searchMonth", searchMonth)
        }
        ApiClient.create(StatService::class.java).statIssueVatHistory(map).enqueue(callback)
    }

    /**
     * Same three query keys as statDelivery, sent to the sales endpoint.
     */
    fun statSalesStat(
        startDate: String,
        endDate: String,
        aggregateTimeType: String,
        callback: Callback<StatSalesResponse>
    ) {
        val map: HashMap<String, String> = newParamMap().apply {
            CommonUtils.putSafe(this, "searchStartDate", startDate)
            CommonUtils.putSafe(this, "searchEndDate", endDate)
            CommonUtils.putSafe(this, "aggregateTimeType", aggregateTimeType)
        }
        ApiClient.create(StatService::class.java).statSalesStat(map).enqueue(callback)
    }

    /**
     * Calls the one stat endpoint that takes no parameters, so no map is built.
     */
    fun statUnpayHistory(callback: Callback<StatUnpayHistoryResponse>) {
        ApiClient.create(StatService::class.java).statUnpayHistory().enqueue(callback)
    }
}
