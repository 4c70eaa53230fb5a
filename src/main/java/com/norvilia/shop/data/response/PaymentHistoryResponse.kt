/*
 * Describes a payment history reply that Gson fills from JSON, holding a list of payment records
 * under the "data" key on top of the shared fields of BaseResponse.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so Kotlin gives the class a no-argument constructor and keys
 * absent from the JSON keep these values.
 */
data class PaymentHistoryResponse(
    @SerializedName("data") var data: List<PaymentHistoryItem> = listOf()
) : BaseResponse() {
    /**
     * One payment record, where dates, approval numbers and codes stay raw strings and only
     * paymentCost is read as an Int, defaulting to 0.
     */
    data class PaymentHistoryItem(
        @SerializedName("cardCode") var cardCode: String = "",
        @SerializedName("cardName") var cardName: String = "",
        @SerializedName("cardNumber") var cardNumber: String = "",
        @SerializedName("cardPaymentCompanyType") var cardPaymentCompanyType: String = "", // NHNKCP, KICC
        @SerializedName("paymentApproveDatetime") var paymentApproveDatetime: String = "",
        @SerializedName("paymentApproveNumber") var paymentApproveNumber: String = "",
        @SerializedName("paymentCancelDatetime") var paymentCancelDatetime: String = "",
        @SerializedName("paymentState") var paymentState: String = "",
        @SerializedName("cardPaymentTid") var cardPaymentTid: String = "",
        @SerializedName("paymentCost") var paymentCost: Int = 0,
        @SerializedName("paymentResultCode") var paymentResultCode: String = "",
        @SerializedName("paymentSeq") var paymentSeq: String = "",
        @SerializedName("paymentTranType") var paymentTranType: String = "",
        @SerializedName("paymentType") var paymentType: String = ""
    )
}
