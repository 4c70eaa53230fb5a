/*
 * Describes a payment info reply with the order cost, the total paid and a terminal ID per card
 * payment company. Its getters scan the company list for one type and compute the gap between cost
 * and payment.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse

import com.google.gson.annotations.SerializedName

data class PaymentInfoResponse(
    @SerializedName("data") var data: PaymentInfo = PaymentInfo()
) : BaseResponse() {
    data class PaymentInfo(
        @SerializedName("cardPaymentCompany") var cardPaymentCompany: List<CardPaymentCompany> = listOf(),
        @SerializedName("orderFoodCost") var orderFoodCost: Int = 0,
        @SerializedName("paymentTotalCost") var paymentTotalCost: Int = 0
    ) {
        data class CardPaymentCompany(
            @SerializedName("cardPaymentCompanyType") var cardPaymentCompanyType: String = "", //NHNKCP, KICC
            @SerializedName("cardPaymentTid") var cardPaymentTid: String = ""
        )

        /**
         * Declared in the body, so the data class copy, equals and hashCode ignore it.
         */
        var isDismiss = false

        /**
         * Returns the tid of the first KICC entry, or an empty string when none matches.
         */
        val KICCTid: String
            get() {
                cardPaymentCompany.forEach {
                    if (it.cardPaymentCompanyType == "KICC") return it.cardPaymentTid
                }
                return ""
            }

        /**
         * Same first-match scan, for NHNKCP.
         */
        val KCPTid: String
            get() {
                cardPaymentCompany.forEach {
                    if (it.cardPaymentCompanyType == "NHNKCP") return it.cardPaymentTid
                }
                return ""
            }

        /**
         * With orderFoodCost 15000 and paymentTotalCost 10000 this gives 5000, and it goes
         * negative when more was paid than the order cost.
         */
        val allPayCost: Int
            get() {
                return orderFoodCost - paymentTotalCost
            }
    }
}
