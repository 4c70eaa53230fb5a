/*
 * Models an order message received over MQTT as a JSON body split into a `data` payload and a
 * `meta` envelope, mapped by Gson through the @SerializedName keys. Every constructor parameter in
 * all three classes has a default, so Kotlin generates a no-argument constructor. Gson can
 * therefore build each object and leave keys absent from the JSON at their defaults: empty
 * strings, zero numbers and false. Once the message is parsed, `Data.toConvertListData` copies the
 * payload into the list model `OrderListResponse.Data`, so pushed orders can be handled like
 * orders from the list response.
 */
package app.mqtt.order

import com.norvilia.shop.data.response.OrderListResponse
import com.google.gson.annotations.SerializedName
import app.log.Logger

/**
 * Both properties are `var` and start as fresh empty objects, so a message missing `data` or
 * `meta` still yields non-null nested objects rather than nulls.
 */
data class MqttOrder(
    @SerializedName("data") var data: Data = Data(),
    @SerializedName("meta") var meta: Meta = Meta()
) {
    /**
     * Holds the order payload as flat primitives: money and time amounts as Int, coordinates as
     * Double, and dates and Y/N-style flags as plain strings. Values are stored exactly as parsed
     * from the JSON.
     */
    data class Data(
        @SerializedName("orderAction") var orderAction: String = "",
        @SerializedName("riderName") var riderName: String = "",
        @SerializedName("riderTelNo") var riderTelNo: String = "",
        @SerializedName("unpaidOrderFoodCost") var unpaidOrderFoodCost: Int = 0,
        @SerializedName("paidUpOrderFoodCost") var paidUpOrderFoodCost: Int = 0,
        @SerializedName("originOrderFoodCost") var originOrderFoodCost: Int = 0,
        @SerializedName("companyIdx") var companyIdx: String = "",
        @SerializedName("companyName") var companyName: String = "",
        @SerializedName("companyTelNo") var companyTelNo: String = "",
        @SerializedName("manageCostPerCost") var manageCostPerCost: Int = 0,
        @SerializedName("orderAssignCallYn") var orderAssignCallYn: String = "",
        @SerializedName("orderCancelDatetime") var orderCancelDatetime: String = "",
        @SerializedName("orderChargeAdjust") var orderChargeAdjust: Int = 0,
        @SerializedName("orderCallDatetime") var orderCallDatetime: String = "",
        @SerializedName("orderCompanySupportFund") var orderCompanySupportFund: Int = 0,
        @SerializedName("orderDeliveryChargeAutoYn") var orderDeliveryChargeAutoYn: String = "",
        @SerializedName("orderReceiveDatetime") var orderReceiveDatetime: String = "",
        @SerializedName("orderCookAfterCallUseYn") var orderCookAfterCallUseYn: String = "",
        @SerializedName("orderDeliveryMemo") var orderDeliveryMemo: String = "",
        @SerializedName("orderDeliveryTime") var orderDeliveryTime: Int = 0,
        @SerializedName("orderDestinationTelNo") var orderDestinationTelNo: String = "",
        @SerializedName("orderFoodCost") var orderFoodCost: Int = 0,
        @SerializedName("orderFoodPaymentType") var orderFoodPaymentType: String = "",
        @SerializedName("orderIdx") var orderIdx: String = "",
        @SerializedName("orderManageShopCashToPointUseYn") var orderManageShopCashToPointUseYn: String = "",
        @SerializedName("orderRegDatetime") var orderRegDatetime: String = "",
        @SerializedName("orderRiderPickupEstimateTime") var orderRiderPickupEstimateTime: Int = 0,
        @SerializedName("orderRoute") var orderRoute: String = "",
        @SerializedName("orderDeliveryCharge") var orderDeliveryCharge: Int = 0,
        @SerializedName("orderShopSupportFund") var orderShopSupportFund: Int = 0,
        @SerializedName("orderState") var orderState: String = "",
        @SerializedName("orderTakeoutDatetime") var orderTakeoutDatetime: String = "",
        @SerializedName("orderDestinationRoadAddress") var orderDestinationRoadAddress: String = "",
        @SerializedName("orderDestinationRoadAddressSub") var orderDestinationRoadAddressSub: String = "",
        @SerializedName("orderDestinationJibunAddress") var orderDestinationJibunAddress: String = "",
        @SerializedName("orderDestinationJibunAddressSub") var orderDestinationJibunAddressSub: String = "",
        @SerializedName("orderWorkType") var orderWorkType: String = "",
        @SerializedName("orderDestinationChangeDistance") var orderDestinationChangeDistance: Int = 0,
        @SerializedName("riderCallAmount") var riderCallAmount: Int = 0,
        @SerializedName("shopAddress") var shopAddress: String = "",
        @SerializedName("shopAddressLat") var shopAddressLat: Double = 0.0,
        @SerializedName("shopAddressLng") var shopAddressLng: Double = 0.0,
        @SerializedName("orderVat") var orderVat: Int = 0,
        @SerializedName("paymentType") var paymentType: String = "",
        @SerializedName("shopAddressSub") var shopAddressSub: String = "",
        @SerializedName("shopDepartureName") var shopDepartureName: String = "",
        @SerializedName("shopIdx") var shopIdx: String = "",
        @SerializedName("shopLockTime") var shopLockTime: String = "",
        @SerializedName("shopLockTimeUseYn") var shopLockTimeUseYn: String = "",
        @SerializedName("orderManageCompleteCookDatetime") var orderManageCompleteCookDatetime: String = "",
        @SerializedName("shopName") var shopName: String = "",
        @SerializedName("shopTelNo") var shopTelNo: String = ""
    ) {
        // Builds a new list item on each call and copies a fixed subset of fields across by name.
        // The company, shop, order action, cancel time, takeout time, charge adjustment, company
        // support fund and pickup estimate fields are not copied. These keep whatever defaults
        // `OrderListResponse.Data` gives them. For example, a payload with shopName "A" and
        // orderIdx "7" yields an item whose orderIdx is "7" but whose shop name is left untouched.
        fun toConvertListData(): OrderListResponse.Data {
            Logger.d("")
            // Nothing here aliases the payload itself, so later changes to this Data object do not
            // alter the returned item's Int fields. The String fields share the same immutable
            // string instances.
            var d = OrderListResponse.Data()
            d.riderName = riderName
            d.riderTelNo = riderTelNo
            d.unpaidOrderFoodCost = unpaidOrderFoodCost
            d.paidUpOrderFoodCost = paidUpOrderFoodCost
            d.originOrderFoodCost = originOrderFoodCost
            d.manageCostPerCost = manageCostPerCost
            d.orderCallDatetime = orderCallDatetime
            d.orderManageCompleteCookDatetime = orderManageCompleteCookDatetime
            d.orderCookAfterCallUseYn = orderCookAfterCallUseYn
            d.orderDeliveryCharge = orderDeliveryCharge
            d.orderDeliveryChargeAutoYn = orderDeliveryChargeAutoYn
            d.orderDeliveryExtraCharge = d.orderDeliveryExtraCharge
            d.orderDeliveryMemo = orderDeliveryMemo
            d.orderDeliveryTime = orderDeliveryTime
            d.orderDestinationChangeDistance = orderDestinationChangeDistance
            d.orderDestinationJibunAddress = orderDestinationJibunAddress
            d.orderDestinationJibunAddressSub = orderDestinationJibunAddressSub
            d.orderDestinationRoadAddress = orderDestinationRoadAddress
            d.orderDestinationRoadAddressSub = orderDestinationRoadAddressSub
            d.orderDestinationTelNo = orderDestinationTelNo
            d.orderFoodCost = orderFoodCost
            d.orderFoodPaymentType = orderFoodPaymentType
            d.orderIdx = orderIdx
            d.orderReceiveDatetime = orderReceiveDatetime
            d.orderRegDatetime = orderRegDatetime
            d.orderRoute = orderRoute
            d.orderShopSupportFund = orderShopSupportFund
            d.orderState = orderState
            d.orderVat = orderVat
            d.orderWorkType = orderWorkType
            d.paymentType = paymentType
            d.riderCallAmount = riderCallAmount
            // The caller owns the returned object; this Data instance keeps no reference to it.
            return d
        }
    }

    /**
     * Envelope fields travel alongside the payload and are not copied by `toConvertListData`.
     * `result` defaults to false, so a message without a `result` key reads the same as one
     * reporting false.
     */
    data class Meta(
        @SerializedName("action") var action: String = "",
        @SerializedName("message") var message: String = "",
        @SerializedName("mqIdx") var mqIdx: String = "",
        @SerializedName("result") var result: Boolean = false
    )
}
