package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse

import com.google.gson.annotations.SerializedName as c

/**
 * data defaults to an empty list, so a response built with no arguments has no items rather than
 * null.
 */
data class StatUnpayHistoryResponse(
    @c("data")
    var data: List<UnpayHistoryData> = listOf()
): BaseResponse() {

    /**
     * Every field has a default, so Data() can be built with no arguments.
     */
    data class UnpayHistoryData(
        @c("cashMoveType")
        var cashMoveType: String = "",

        @c("cashMoveTypeName")
        var cashMoveTypeName: String = "",

        @c("unpayCashCollectIdx")
        var unpayCashCollectIdx: String = "",

        @c("unpayCashCollectName")
        var unpayCashCollectName: String = "",

        @c("unpayCashCostTaxYn")
        var unpayCashCostTaxYn: String = "",

        @c("unpayCashMemo")
        var unpayCashMemo: String = "",

        @c("unpayCashRegDatetime")
        var unpayCashRegDatetime: String = "",

        @c("unpayCashSeq")
        var unpayCashSeq: Int = 0,

        @c("unpayCashTotalCost")
        var unpayCashTotalCost: Int = 0,
    )
}
