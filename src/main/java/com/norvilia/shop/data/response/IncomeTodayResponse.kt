/*
 * Gson maps an income reply onto these classes: BaseResponse plus a data block holding an integer
 * call count and an integer food cost total.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class IncomeTodayResponse(
    @field:SerializedName("data")
    var data: IncomeTodayData = IncomeTodayData(),
) : BaseResponse() {

    data class IncomeTodayData(
        @field:SerializedName("totalCallCount")
        var totalCallCount: Int = 0,
        @field:SerializedName("totalOrderFoodCost")
        var totalOrderFoodCost: Int = 0
    )

}
