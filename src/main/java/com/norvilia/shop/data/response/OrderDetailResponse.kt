/*
 * Maps the JSON body of an order-detail reply onto Kotlin objects for Gson. The outer response
 * adds a single data object to what it inherits from BaseResponse, and that object carries the
 * order's costs, timestamps, destination, rider, change history and payment records. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson can
 * then start from these defaults and overwrite only the keys present in the JSON. Two helpers
 * choose between the road-style and the jibun-style destination fields by an address type code,
 * and nested classes describe each history entry and each payment entry.
 */
package com.norvilia.shop.data.response

import com.google.gson.annotations.SerializedName
import com.norvilia.shop.base.BaseResponse
import app.mqtt.order.SortOption

/**
 * Callers read everything through data; when the key is missing from the JSON, data stays an empty
 * OrderDetailData with zeroes and empty strings instead of null.
 */
data class OrderDetailResponse(

    @SerializedName("data")
    var data: OrderDetailData = OrderDetailData()

): BaseResponse() {
    /**
     * All fields are mutable vars, and as a data class its equality and hashCode cover every one
     * of them, the lists included. Times are kept as raw strings, so any parsing or formatting
     * falls to the caller. Shop coordinates are strings, while destination coordinates are
     * Doubles. chargeItemList and orderMenu are typed List<Any>, so Gson fills them with its
     * generic maps, lists, strings and numbers rather than typed objects.
     * orderDeliveryChargeDetail reuses the element type from DeliveryChargeResponse, so both
     * replies share one shape for that list.
     */
    data class OrderDetailData(
        @SerializedName("unpaidOrderFoodCost")
        var unpaidOrderFoodCost: Int = 0,
        @SerializedName("paidUpOrderFoodCost")
        var paidUpOrderFoodCost: Int = 0,
        @SerializedName("originOrderFoodCost")
        var originOrderFoodCost: Int = 0,
        @SerializedName("chargeItemList")
        var chargeItemList: List<Any> = listOf(),
        @SerializedName("orderCookAfterCallUseYn")
        var orderCookAfterCallUseYn: String = "",
        @SerializedName("orderDeliveryCharge")
        var orderDeliveryCharge: Int = 0,
        @SerializedName("orderDeliveryMemo")
        var orderDeliveryMemo: String = "",
        @SerializedName("orderDeliveryTime")
        var orderDeliveryTime: Int = 0,
        @SerializedName("orderCallDatetime")
        var orderCallDatetime: String = "",
        @SerializedName("orderReserveDatetime")
        var orderReserveDatetime: String = "",
        @SerializedName("orderTakeoutDatetime")
        var orderTakeoutDatetime: String = "",
        @SerializedName("orderSelfDatetime")
        var orderSelfDatetime: String = "",
        @SerializedName("orderReceiveDatetime")
        var orderReceiveDatetime: String = "",
        @SerializedName("orderPickupDatetime")
        var orderPickupDatetime: String = "",
        @SerializedName("orderCancelDatetime")
        var orderCancelDatetime: String = "",
        @SerializedName("orderSelfCompleteDatetime")
        var orderSelfCompleteDatetime: String = "",
        @SerializedName("orderCompleteDatetime")
        var orderCompleteDatetime: String = "",
        @SerializedName("orderDestinationChangeDistance")
        var orderDestinationChangeDistance: Int = 0,
        @SerializedName("orderDestinationAddressCode")
        var orderDestinationAddressCode: String = "",
        @SerializedName("orderRiderPickupEstimateTime")
        var orderRiderPickupEstimateTime: String = "",
        @SerializedName("orderRegDatetime")
        var orderRegDatetime: String = "",
        @SerializedName("orderDestinationAddressType")
        var orderDestinationAddressType: String = "",
        @SerializedName("orderDestinationJibunAddress")
        var orderDestinationJibunAddress: String = "",
        @SerializedName("orderDestinationJibunAddressSub")
        var orderDestinationJibunAddressSub: String = "",
        @SerializedName("orderDestinationLat")
        var orderDestinationLat: Double = 0.0,
        @SerializedName("orderDestinationLng")
        var orderDestinationLng: Double = 0.0,
        @SerializedName("orderDestinationRoadAddress")
        var orderDestinationRoadAddress: String = "",
        @SerializedName("orderDestinationRoadAddressSub")
        var orderDestinationRoadAddressSub: String = "",
        @SerializedName("orderDestinationTelNo")
        var orderDestinationTelNo: String = "",
        @SerializedName("orderFoodCost")
        var orderFoodCost: Int = 0,
        @SerializedName("orderFoodPaymentType")
        var orderFoodPaymentType: String = "",
        @SerializedName("orderHistoryDetailList")
        var orderHistoryDetailList: List<OrderHistoryDetail> = listOf(),
        @SerializedName("orderIdx")
        var orderIdx: String = "",
        @SerializedName("orderMenu")
        var orderMenu: List<Any> = listOf(),
        @SerializedName("orderRoute")
        var orderRoute: String = "",
        @SerializedName("orderShopSupportFund")
        var orderShopSupportFund: Int = 0,
        @SerializedName("orderDeliveryExtraCharge")
        var orderDeliveryExtraCharge: Int = 0,
        @SerializedName("orderState")
        var orderState: String = "",
        @SerializedName("orderVat")
        var orderVat: Int = 0,
        @SerializedName("orderWorkType")
        var orderWorkType: String = "",
        @SerializedName("paymentHistoryList")
        var paymentHistoryList: List<PaymentHistory> = listOf(),
        @SerializedName("riderIdx")
        var riderIdx: String = "",
        @SerializedName("riderName")
        var riderName: String = "",
        @SerializedName("riderTelNo")
        var riderTelNo: String = "",
        @SerializedName("shopAddressLat")
        var shopAddressLat: String = "",
        @SerializedName("orderDeliveryChargeDetail")
        var orderDeliveryChargeDetail: List<DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail> = listOf(),
        @SerializedName("shopAddressLng")
        var shopAddressLng: String = ""
    ){

        // Deserialized values may still be null, so fall back to an empty string
        fun getAddress(addressType: String?): String {

            // Picks the main address line by code. Only "H" gives the jibun address; "B" and any
            // other value, null included, give the road address. For example, getAddress("H")
            // returns orderDestinationJibunAddress, while getAddress(null) and getAddress("X")
            // both return orderDestinationRoadAddress.
            return when (addressType) {
                "B" -> {
                    orderDestinationRoadAddress ?: ""
                }
                "H" -> {
                    orderDestinationJibunAddress ?: ""
                }
                else -> {
                    // Falling back to the road address means an unknown or missing code still
                    // yields an address string instead of failing.
                    orderDestinationRoadAddress ?: ""
                }
            }

        }


        // Mirrors getAddress for the detail line with the same code mapping, so calling both with
        // one code keeps the main and sub lines from the same address style. For example, "H"
        // pairs orderDestinationJibunAddress with orderDestinationJibunAddressSub.
        fun getAddressSub(addressType: String?): String {

            return when (addressType) {
                "B" -> {
                    orderDestinationRoadAddressSub ?: ""
                }
                "H" -> {
                    orderDestinationJibunAddressSub ?: ""
                }
                else -> {
                    // Null or unrecognised codes land here, matching the road fallback in
                    // getAddress so the two lines never mix styles.
                    orderDestinationRoadAddressSub ?: ""
                }
            }

        }



        // Holds one entry of the order's change log. columnName together with tableName names what
        // changed, and columnBeforeValue and columnAfterValue hold the old and new text. The
        // remaining fields record who made the change, from which device and when. Every value,
        // the group sequence included, arrives as a string.
        data class OrderHistoryDetail(
            @SerializedName("actionType")
            var actionType: String = "",
            @SerializedName("clientVersionType")
            var clientVersionType: String = "",
            @SerializedName("columnAfterValue")
            var columnAfterValue: String = "",
            @SerializedName("columnBeforeValue")
            var columnBeforeValue: String = "",
            @SerializedName("columnName")
            var columnName: String = "",
            @SerializedName("orderInfoRegDatetime")
            var orderInfoRegDatetime: String = "",
            @SerializedName("lastDeviceIp")
            var lastDeviceIp: String = "",
            @SerializedName("lastDeviceModel")
            var lastDeviceModel: String = "",
            @SerializedName("lastModifier")
            var lastModifier: String = "",
            @SerializedName("lastModifierName")
            var lastModifierName: String = "",
            @SerializedName("orderInfoGroupSeq")
            var orderInfoGroupSeq: String = "",
            @SerializedName("tableName")
            var tableName: String = "",
            @SerializedName("userInfoRegDatetime")
            var userInfoRegDatetime: String = ""
        ): SortOption()



        // Holds one payment record for the order, with cost and sequence as integers and the card,
        // approval and cancellation details as strings. paymentHistoryList keeps these in the
        // order Gson reads them from the JSON array. Like OrderHistoryDetail, it extends
        // SortOption.
        data class PaymentHistory(
            @SerializedName("cardName")
            var cardName: String = "",
            @SerializedName("cardNumber")
            var cardNumber: String = "",
            @SerializedName("lastModifier")
            var lastModifier: String = "",
            @SerializedName("lastModifierName")
            var lastModifierName: String = "",
            @SerializedName("paymentApproveDatetime")
            var paymentApproveDatetime: String = "",
            @SerializedName("paymentApproveNumber")
            var paymentApproveNumber: String = "",
            @SerializedName("paymentCost")
            var paymentCost: Int = 0,
            @SerializedName("paymentResultCode")
            var paymentResultCode: String = "",
            @SerializedName("paymentSeq")
            var paymentSeq: Int = 0,
            @SerializedName("paymentTranType")
            var paymentTranType: String = "",
            @SerializedName("paymentCancelDatetime")
            var paymentCancelDatetime: String = "",
            @SerializedName("paymentType")
            var paymentType: String = "",
            @SerializedName("riderIdx")
            var riderIdx: String = "",
            @SerializedName("riderTelNo")
            var riderTelNo: String = ""
        ): SortOption()


    }
}
