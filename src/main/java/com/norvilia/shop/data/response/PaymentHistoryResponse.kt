package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse

import com.google.gson.annotations.SerializedName as c

/**
 * Every property has a default, so a no-argument instance exists and an empty list stands for no
 * records.
 */
data class PaymentHistoryResponse(
    @c("data") var data: List<PaymentHistoryItem> = listOf()
) : BaseResponse() {
    /**
     * Datetimes, codes and numbers stay as raw strings; only paymentCost is numeric.
     */
    data class PaymentHistoryItem(
        @c("cardCode") var cardCode: String = "",
        @c("cardName") var cardName: String = "",
        @c("cardNumber") var cardNumber: String = "",
        @c("cardPaymentCompanyType") var cardPaymentCompanyType: String = "", // NHNKCP, KICC
        @c("paymentApproveDatetime") var paymentApproveDatetime: String = "",
        @c("paymentApproveNumber") var paymentApproveNumber: String = "",
        @c("paymentCancelDatetime") var paymentCancelDatetime: String = "",
        @c("paymentState") var paymentState: String = "",
        @c("cardPaymentTid") var cardPaymentTid: String = "",
        @c("paymentCost") var paymentCost: Int = 0,
        @c("paymentResultCode") var paymentResultCode: String = "",
        @c("paymentSeq") var paymentSeq: String = "",
        @c("paymentTranType") var paymentTranType: String = "",
        @c("paymentType") var paymentType: String = ""
    )
}
