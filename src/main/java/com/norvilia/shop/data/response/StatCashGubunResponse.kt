/*
 * Describes a JSON response that Gson parses into a payload of cash history entries plus deposit
 * and withdrawal totals, on top of the fields inherited from BaseResponse. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor and keys missing
 * from the JSON keep their defaults.
 */
package com.norvilia.shop.data.response

import com.google.gson.annotations.SerializedName
import com.norvilia.shop.base.BaseResponse

data class StatCashGubunResponse(
    @SerializedName("data")
    var data: CashGubunData = CashGubunData()
): BaseResponse() {
    /**
     * The payload object, which holds the list of entries and one summary object.
     */
    data class CashGubunData(
        @SerializedName("cashHistory")
        var cashHistory: ArrayList<CashHistory> = arrayListOf(),
        @SerializedName("depositInfo")
        var depositInfo: DepositInfo = DepositInfo()
    ) {
        /**
         * Replaces the generated toString so the output is labelled "Data" rather than the class
         * name.
         */
        override fun toString(): String =
            "Data(cashHistory=$cashHistory, depositInfo=$depositInfo)"

        /**
         * One history entry. Its four cost fields are Int, so Gson rejects JSON values outside the
         * Int range or with fractions.
         */
        data class CashHistory(
            @SerializedName("cashCancelType")
            var cashCancelType: String = "",
            @SerializedName("cashGubun")
            var cashGubun: String = "",
            @SerializedName("cashMoveType")
            var cashMoveType: String = "",
            @SerializedName("cashMoveTypeName")
            var cashMoveTypeName: String = "",
            @SerializedName("cashRegDatetime")
            var cashRegDatetime: String = "",
            @SerializedName("cashSeq")
            var cashSeq: String = "",
            @SerializedName("cashSupplyCost")
            var cashSupplyCost: Int = 0,
            @SerializedName("cashTotalCost")
            var cashTotalCost: Int = 0,
            @SerializedName("cashUserBalanceCost")
            var cashUserBalanceCost: Int = 0,
            @SerializedName("cashVatCost")
            var cashVatCost: Int = 0,
            @SerializedName("mainIdx")
            var mainIdx: String = "",
            @SerializedName("mainName")
            var mainName: String = "",
            @SerializedName("targetIdx")
            var targetIdx: String = "",
            @SerializedName("targetName")
            var targetName: String = ""
        )

        /**
         * Aggregate amounts and counts, reported separately for deposits and withdrawals.
         */
        data class DepositInfo(
            @SerializedName("depositTotalAmount")
            var depositTotalAmount: Int = 0,
            @SerializedName("depositTotalCount")
            var depositTotalCount: Int = 0,
            @SerializedName("withdrawTotalAmount")
            var withdrawTotalAmount: Int = 0,
            @SerializedName("withdrawTotalCount")
            var withdrawTotalCount: Int = 0
        )
    }
}
