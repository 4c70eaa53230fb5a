/*
 * Holds the shape of a server response listing past orders, filled by Gson from JSON. The
 * top-level object extends BaseResponse and carries a list of Order entries under the "data" key.
 * Each Order is a flat record of costs, destination, rider, payment and state fields, plus a list
 * of OrderMenu lines. No logic runs here: the classes are only mutable containers, read by
 * whatever consumes the parsed response.
 */
package com.norvilia.shop.data.response

import com.google.gson.annotations.SerializedName
import com.norvilia.shop.base.BaseResponse

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson uses. A JSON body with no "data" key therefore leaves data as an empty ArrayList.
 */
data class OldOrderListResponse(
    @SerializedName("data")
    var data: ArrayList<Order> = arrayListOf()
): BaseResponse(){

    data class Order(
        @SerializedName(value = "orderCookAfterCallUseYn")
        var orderCookAfterCallUseYn: String = "",
        @SerializedName(value = "orderDeliveryCharge")
        var orderDeliveryCharge: Int = 0,
        @SerializedName(value = "orderDeliveryExtraCharge")
        var orderDeliveryExtraCharge: Int = 0,
        @SerializedName(value = "orderDeliveryMemo")
        var orderDeliveryMemo: String = "",
        @SerializedName(value = "orderDeliveryTime")
        var orderDeliveryTime: Int = 0,
        @SerializedName(value = "orderDestinationChangeDistance")
        var orderDestinationChangeDistance: Int = 0,
        @SerializedName(value = "orderDestinationJibunAddress")
        var orderDestinationJibunAddress: String = "",
        @SerializedName(value = "orderDestinationJibunAddressSub")
        var orderDestinationJibunAddressSub: String = "",
        @SerializedName(value = "orderDestinationRoadAddress")
        var orderDestinationRoadAddress: String = "",
        @SerializedName(value = "orderDestinationRoadAddressSub")
        var orderDestinationRoadAddressSub: String = "",
        @SerializedName(value = "orderDestinationTelNo")
        var orderDestinationTelNo: String = "",
        @SerializedName(value = "orderFoodCost")
        var orderFoodCost: Int = 0,
        /** 관리비 정산 기준 */
        @SerializedName(value = "manageCostPerCost")
        var manageCostPerCost: Int = 0,
        @SerializedName(value = "orderFoodPaymentType")
        var orderFoodPaymentType: String = "",
        @SerializedName(value = "orderIdx")
        var orderIdx: String = "",
        /**
         * 배달대행사 주문 인덱스 (배달대행사에서 접수한 주문 고유번호)
         */
        @SerializedName(value = "externalOrderIdx")
        var externalOrderIdx: String = "",
        @SerializedName(value = "orderMenu")
        var orderMenu: List<OrderMenu> = listOf(),
        @SerializedName(value = "orderReceiveDatetime")
        var orderReceiveDatetime: String = "",
        @SerializedName(value = "orderRegDatetime")
        var orderRegDatetime: String = "",
        @SerializedName(value = "orderRoute")
        var orderRoute: String = "",
        @SerializedName(value = "orderState")
        var orderState: String = "",
        @SerializedName(value = "riderName")
        var riderName: String = "",
        @SerializedName(value = "riderTelNo")
        var riderTelNo: String = "",
        @SerializedName(value = "paymentApproveNumber")
        var paymentApproveNumber: String = "",
        @SerializedName(value = "cardPaymentCompanyType")
        var cardPaymentCompanyType: String = "",
        @SerializedName(value = "orderVat")
        var orderVat: Int = 0,
        @SerializedName(value = "orderWorkType")
        var orderWorkType: String = "",
        @SerializedName(value = "orderWaitDatetime")
        var orderWaitDatetime: String = "",
        @SerializedName(value = "orderFakeCallDatetime")
        var orderFakeCallDatetime: String = "",
        @SerializedName(value = "orderFakeCallReserveDatetime")
        var orderFakeCallReserveDatetime: String = "",
        @SerializedName(value = "orderFakeCallRiderDatetime")
        var orderFakeCallRiderDatetime: String = "",
        @SerializedName(value = "orderCallDatetime")
        var orderCallDatetime: String = "",
        @SerializedName(value = "orderPickupDatetime")
        var orderPickupDatetime: String = "",
        @SerializedName(value = "orderCompleteDatetime")
        var orderCompleteDatetime: String = "",
        @SerializedName(value = "orderCancelDatetime")
        var orderCancelDatetime: String = "",
        @SerializedName(value = "orderReserveDatetime")
        var orderReserveDatetime: String = "",
        @SerializedName(value = "orderSelfDatetime")
        var orderSelfDatetime: String = "",
        @SerializedName(value = "orderSelfCompleteDatetime")
        var orderSelfCompleteDatetime: String = "",
        @SerializedName(value = "riderCallAmount")
        var riderCallAmount: Int = 0,
    ){
        // Unlike the amounts in Order, menuAmount and menuCost are Strings, so a caller that
        // totals menu lines must convert them itself. sub is typed List<Any>, so Gson fills it
        // with its generic forms: for example, a JSON object becomes a LinkedTreeMap and a JSON
        // number becomes a Double.
        data class OrderMenu(
            @SerializedName(value = "menuAmount")
            var menuAmount: String = "",
            @SerializedName(value = "menuCost")
            var menuCost: String = "",
            @SerializedName(value = "menuName")
            var menuName: String = "",
            @SerializedName(value = "sub")
            var sub: List<Any> = listOf()
        )
    }
}
