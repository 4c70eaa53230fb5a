package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName as c

data class IncomeTodayResponse(
    @field:c("data")
    var data: IncomeTodayData = IncomeTodayData(),
) : BaseResponse() {

    /**
     * Both totals are Ints defaulting to 0, giving a no-argument constructor.
     */
    data class IncomeTodayData(
        @field:c("totalCallCount")
        var totalCallCount: Int = 0,
        @field:c("totalOrderFoodCost")
        var totalOrderFoodCost: Int = 0
    )

}
