/*
 * Gson model whose "data" key maps to a mutable list of Customer, which is empty when the reply
 * omits it.
 */
package com.norvilia.shop.data.response

import app.mqtt.order.Customer
import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class CustomerListResponse(
    @SerializedName("data")
    var data: ArrayList<Customer> = arrayListOf()
) : BaseResponse() {
}
