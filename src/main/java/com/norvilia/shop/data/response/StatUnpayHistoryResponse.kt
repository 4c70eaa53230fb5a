/*
 * Holds a response body that Gson maps from JSON: a list of UnpayHistoryData rows, each made of
 * string fields and two Int fields, on top of whatever BaseResponse carries.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse

import com.google.gson.annotations.SerializedName

data class StatUnpayHistoryResponse(
    @SerializedName("data")
    var data: List<UnpayHistoryData> = listOf()
): BaseResponse() {

    /**
     * Every property has a default, so Kotlin gives the class a no-argument constructor, and a key
     * missing from the JSON leaves an empty string or zero.
     */
    data class UnpayHistoryData(
        @SerializedName("cashMoveType")
        var cashMoveType: String = "",

        @SerializedName("cashMoveTypeName")
        var cashMoveTypeName: String = "",

        @SerializedName("unpayCashCollectIdx")
        var unpayCashCollectIdx: String = "",

        @SerializedName("unpayCashCollectName")
        var unpayCashCollectName: String = "",

        @SerializedName("unpayCashCostTaxYn")
        var unpayCashCostTaxYn: String = "",

        @SerializedName("unpayCashMemo")
        var unpayCashMemo: String = "",

        @SerializedName("unpayCashRegDatetime")
        var unpayCashRegDatetime: String = "",

        @SerializedName("unpayCashSeq")
        var unpayCashSeq: Int = 0,

        @SerializedName("unpayCashTotalCost")
        var unpayCashTotalCost: Int = 0,
    )
}
