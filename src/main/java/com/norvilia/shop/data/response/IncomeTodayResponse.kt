package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import d5.c

data class IncomeTodayResponse(
    @field:c("data")
    var data: Data = Data(),
) : BaseResponse() {

    /**
     * Both totals are Ints defaulting to 0, giving a no-argument constructor.
     */
    data class Data(
        @field:c("totalCallCount")
        var totalCallCount: Int = 0,
        @field:c("totalOrderFoodCost")
        var totalOrderFoodCost: Int = 0
    )

}
