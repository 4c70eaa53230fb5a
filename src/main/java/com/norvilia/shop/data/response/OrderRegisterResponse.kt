/*
 * Maps a JSON order-registration reply whose "data" object carries a single orderIdx string, which
 * is empty by default.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class OrderRegisterResponse (
    @SerializedName("data")
    var data: OrderRegisterData = OrderRegisterData()
): BaseResponse() {
    data class OrderRegisterData (
        @SerializedName("orderIdx")
        var orderIdx: String = ""
    ) {
        /**
         * Uses the label Data, the same format as the notice item.
         */
        override fun toString(): String {
            return "Data(orderIdx=$orderIdx)"
        }
    }
}
