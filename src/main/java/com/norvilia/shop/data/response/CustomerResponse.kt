package com.norvilia.shop.data.response

import app.mqtt.order.Customer
import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName as c

/**
 * Holds a single Customer, which defaults to a fresh Customer().
 */
data class CustomerResponse(
    @c("data")
    var data: Customer = Customer()
) : BaseResponse()
