/*
 * Defines the Gson model for a VAT issue history reply, which is a list of records under the
 * "data" key on top of whatever BaseResponse carries. Gson fills each property by its
 * SerializedName key. Every item records invoicer details, an issue date and type, and a pair of
 * supply-cost and VAT-cost strings for each charge category. All constructor parameters have
 * defaults, so Kotlin also generates a no-argument constructor, and keys missing from the JSON
 * keep those defaults.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The list starts empty, so a reply with no "data" key gives callers an empty list to iterate
 * instead of needing a null check. The data-class toString built for this class prints the list,
 * and that output calls each item's own toString below.
 */
data class StatIssueVatHistoryResponse(
    @SerializedName("data")
    var data : ArrayList<VatHistoryItem> = arrayListOf<VatHistoryItem>()
): BaseResponse() {

    /**
     * Every amount is held as a String exactly as it arrives, so any sum or comparison has to
     * parse it first. The SupplyCost and VatCost fields come in pairs, one pair per category. The
     * totalCash pair is just another received field; nothing here checks it against the other
     * pairs. The data-class equals, hashCode and copy are still generated from all these
     * constructor properties, and only toString is replaced.
     */
    data class VatHistoryItem(
        @SerializedName("callAmountSupplyCost")
        var callAmountSupplyCost : String = "",
        @SerializedName("callAmountVatCost")
        var callAmountVatCost : String = "",
        @SerializedName("chargeAdjustSupplyCost")
        var chargeAdjustSupplyCost : String = "",
        @SerializedName("chargeAdjustVatCost")
        var chargeAdjustVatCost : String = "",
        @SerializedName("deductSupplyCost")
        var deductSupplyCost : String = "",
        @SerializedName("deductVatCost")
        var deductVatCost : String = "",
        @SerializedName("issueInvoicerBizNo")
        var issueInvoicerBizNo : String = "",
        @SerializedName("issueInvoicerCompanyName")
        var issueInvoicerCompanyName : String = "",
        @SerializedName("issueInvoicerIdx")
        var issueInvoicerIdx : String = "",
        @SerializedName("issueInvoicerUserBizAddress")
        var issueInvoicerUserBizAddress : String = "",
        @SerializedName("issueInvoicerUserBizUpjoing")
        var issueInvoicerUserBizUpjoing : String = "",
        @SerializedName("issueInvoicerUserBizUptae")
        var issueInvoicerUserBizUptae : String = "",
        @SerializedName("issueInvoicerUserCorporationName")
        var issueInvoicerUserCorporationName : String = "",
        @SerializedName("issueInvoicerUserEmail")
        var issueInvoicerUserEmail : String = "",
        @SerializedName("issueInvoicerUserPresidentName")
        var issueInvoicerUserPresidentName : String = "",
        @SerializedName("issueVatDate")
        var issueVatDate : String = "",
        @SerializedName("issueVatType")
        var issueVatType : String = "",
        @SerializedName("manageCostMonthlySupplyCost")
        var manageCostMonthlySupplyCost : String = "",
        @SerializedName("manageCostMonthlyVatCost")
        var manageCostMonthlyVatCost : String = "",
        @SerializedName("manageCostPerCallSupplyCost")
        var manageCostPerCallSupplyCost : String = "",
        @SerializedName("manageCostPerCallVatCost")
        var manageCostPerCallVatCost : String = "",
        @SerializedName("motorLeaseSupplyCost")
        var motorLeaseSupplyCost : String = "",
        @SerializedName("motorLeaseVatCost")
        var motorLeaseVatCost : String = "",
        @SerializedName("orderDeliveryChargeSupplyCost")
        var orderDeliveryChargeSupplyCost : String = "",
        @SerializedName("orderDeliveryChargeVatCost")
        var orderDeliveryChargeVatCost : String = "",
        @SerializedName("programUseChargeSupplyCost")
        var programUseChargeSupplyCost : String = "",
        @SerializedName("programUseChargeVatCost")
        var programUseChargeVatCost : String = "",
        @SerializedName("shareCallAmountSupplyCost")
        var shareCallAmountSupplyCost : String = "",
        @SerializedName("shareCallAmountVatCost")
        var shareCallAmountVatCost : String = "",
        @SerializedName("shopSupportFundSupplyCost")
        var shopSupportFundSupplyCost : String = "",
        @SerializedName("shopSupportFundVatCost")
        var shopSupportFundVatCost : String = "",
        @SerializedName("totalCashSupplyCost")
        var totalCashSupplyCost : String = "",
        @SerializedName("totalCashVatCost")
        var totalCashVatCost : String = "",

    ) {
        // String form is labelled "Data"
        override fun toString(): String {
            // This override takes the place of the generated data-class toString, so the property
            // list is kept by hand. A new constructor property will not show up in logs until it
            // is added to this chain. The properties are printed in declaration order, with each
            // value inserted raw and no quotes. For example, callAmountSupplyCost "1000" and
            // callAmountVatCost "100" begin the output as "Data(callAmountSupplyCost=1000,
            // callAmountVatCost=100". The string is joined with + across lines, so each piece
            // after the first has to start with its own ", " separator.
            return "Data(callAmountSupplyCost=$callAmountSupplyCost, callAmountVatCost=$callAmountVatCost" +
                ", chargeAdjustSupplyCost=$chargeAdjustSupplyCost, chargeAdjustVatCost=$chargeAdjustVatCost" +
                ", deductSupplyCost=$deductSupplyCost, deductVatCost=$deductVatCost" +
                ", issueInvoicerBizNo=$issueInvoicerBizNo, issueInvoicerCompanyName=$issueInvoicerCompanyName" +
                ", issueInvoicerIdx=$issueInvoicerIdx, issueInvoicerUserBizAddress=$issueInvoicerUserBizAddress" +
                ", issueInvoicerUserBizUpjoing=$issueInvoicerUserBizUpjoing" +
                ", issueInvoicerUserBizUptae=$issueInvoicerUserBizUptae" +
                ", issueInvoicerUserCorporationName=$issueInvoicerUserCorporationName" +
                ", issueInvoicerUserEmail=$issueInvoicerUserEmail" +
                ", issueInvoicerUserPresidentName=$issueInvoicerUserPresidentName, issueVatDate=$issueVatDate" +
                ", issueVatType=$issueVatType, manageCostMonthlySupplyCost=$manageCostMonthlySupplyCost" +
                ", manageCostMonthlyVatCost=$manageCostMonthlyVatCost" +
                ", manageCostPerCallSupplyCost=$manageCostPerCallSupplyCost" +
                ", manageCostPerCallVatCost=$manageCostPerCallVatCost, motorLeaseSupplyCost=$motorLeaseSupplyCost" +
                ", motorLeaseVatCost=$motorLeaseVatCost, orderDeliveryChargeSupplyCost=$orderDeliveryChargeSupplyCost" +
                ", orderDeliveryChargeVatCost=$orderDeliveryChargeVatCost" +
                ", programUseChargeSupplyCost=$programUseChargeSupplyCost" +
                ", programUseChargeVatCost=$programUseChargeVatCost" +
                ", shareCallAmountSupplyCost=$shareCallAmountSupplyCost" +
                ", shareCallAmountVatCost=$shareCallAmountVatCost" +
                ", shopSupportFundSupplyCost=$shopSupportFundSupplyCost" +
                ", shopSupportFundVatCost=$shopSupportFundVatCost, totalCashSupplyCost=$totalCashSupplyCost" +
                ", totalCashVatCost=$totalCashVatCost)"
        }
    }
}
