package app.mqtt.order

import com.norvilia.shop.data.response.OrderListResponse
import com.google.gson.annotations.SerializedName as c
import app.log.Logger

/**
 * Holds one order message as a data part and a meta part. Both default to empty instances, so
 * neither property is ever null after construction through Kotlin.
 */
data class MqttOrder(
    @c("data") var data: Data = Data(),
    @c("meta") var meta: Meta = Meta()
) {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
     * class. Because the defaults are plain values, a field left at its default cannot be told
     * apart from one explicitly set to that value. For example, shopAddressLat of 0.0 may be unset
     * or a real coordinate, and a cost of 0 may be unset or a real zero.
     */
    data class Data(
        @c("orderAction") var orderAction: String = "",
        @c("riderName") var riderName: String = "",
        @c("riderTelNo") var riderTelNo: String = "",
        @c("unpaidOrderFoodCost") var unpaidOrderFoodCost: Int = 0,
        @c("paidUpOrderFoodCost") var paidUpOrderFoodCost: Int = 0,
        @c("originOrderFoodCost") var originOrderFoodCost: Int = 0,
        @c("companyIdx") var companyIdx: String = "",
        @c("companyName") var companyName: String = "",
        @c("companyTelNo") var companyTelNo: String = "",
        @c("manageCostPerCost") var manageCostPerCost: Int = 0,
        @c("orderAssignCallYn") var orderAssignCallYn: String = "",
        @c("orderCancelDatetime") var orderCancelDatetime: String = "",
        @c("orderChargeAdjust") var orderChargeAdjust: Int = 0,
        @c("orderCallDatetime") var orderCallDatetime: String = "",
        @c("orderCompanySupportFund") var orderCompanySupportFund: Int = 0,
        @c("orderDeliveryChargeAutoYn") var orderDeliveryChargeAutoYn: String = "",
        @c("orderReceiveDatetime") var orderReceiveDatetime: String = "",
        @c("orderCookAfterCallUseYn") var orderCookAfterCallUseYn: String = "",
        @c("orderDeliveryMemo") var orderDeliveryMemo: String = "",
        @c("orderDeliveryTime") var orderDeliveryTime: Int = 0,
        @c("orderDestinationTelNo") var orderDestinationTelNo: String = "",
        @c("orderFoodCost") var orderFoodCost: Int = 0,
        @c("orderFoodPaymentType") var orderFoodPaymentType: String = "",
        @c("orderIdx") var orderIdx: String = "",
        @c("orderManageShopCashToPointUseYn") var orderManageShopCashToPointUseYn: String = "",
        @c("orderRegDatetime") var orderRegDatetime: String = "",
        @c("orderRiderPickupEstimateTime") var orderRiderPickupEstimateTime: Int = 0,
        @c("orderRoute") var orderRoute: String = "",
        @c("orderDeliveryCharge") var orderDeliveryCharge: Int = 0,
        @c("orderShopSupportFund") var orderShopSupportFund: Int = 0,
        @c("orderState") var orderState: String = "",
        @c("orderTakeoutDatetime") var orderTakeoutDatetime: String = "",
        @c("orderDestinationRoadAddress") var orderDestinationRoadAddress: String = "",
        @c("orderDestinationRoadAddressSub") var orderDestinationRoadAddressSub: String = "",
        @c("orderDestinationJibunAddress") var orderDestinationJibunAddress: String = "",
        @c("orderDestinationJibunAddressSub") var orderDestinationJibunAddressSub: String = "",
        @c("orderWorkType") var orderWorkType: String = "",
        @c("orderDestinationChangeDistance") var orderDestinationChangeDistance: Int = 0,
        @c("riderCallAmount") var riderCallAmount: Int = 0,
        @c("shopAddress") var shopAddress: String = "",
        @c("shopAddressLat") var shopAddressLat: Double = 0.0,
        @c("shopAddressLng") var shopAddressLng: Double = 0.0,
        @c("orderVat") var orderVat: Int = 0,
        @c("paymentType") var paymentType: String = "",
        @c("shopAddressSub") var shopAddressSub: String = "",
        @c("shopDepartureName") var shopDepartureName: String = "",
        @c("shopIdx") var shopIdx: String = "",
        @c("shopLockTime") var shopLockTime: String = "",
        @c("shopLockTimeUseYn") var shopLockTimeUseYn: String = "",
        @c("orderManageCompleteCookDatetime") var orderManageCompleteCookDatetime: String = "",
        @c("shopName") var shopName: String = "",
        @c("shopTelNo") var shopTelNo: String = ""
    ) {
        // Builds a new OrderListResponse.Data and copies only a subset of fields. Fields such as
        // orderAction, the company* fields, orderCancelDatetime, orderTakeoutDatetime and every
        // shop* field are not carried over, so the result keeps whatever defaults
        // OrderListResponse.Data() gives them. Add any new field that list screens need here.
        fun toConvertListData(): OrderListResponse.Data {
            Logger.d("")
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
            return d
        }
    }

    /**
     * All four fields have defaults, so result reads false unless it is explicitly set.
     */
    data class Meta(
        @c("action") var action: String = "",
        @c("message") var message: String = "",
        @c("mqIdx") var mqIdx: String = "",
        @c("result") var result: Boolean = false
    )
}
