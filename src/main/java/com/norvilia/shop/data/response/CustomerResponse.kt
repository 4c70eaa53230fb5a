/*
 * Same shape as the list reply, but with a single Customer under "data" that defaults to
 * Customer().
 */
package com.norvilia.shop.data.response

import app.mqtt.order.Customer
import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class CustomerResponse(
    @SerializedName("data")
    var data: Customer = Customer()
) : BaseResponse()
