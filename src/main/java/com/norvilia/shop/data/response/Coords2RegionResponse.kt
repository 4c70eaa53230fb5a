package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName as c

/**
 * The data field defaults to an empty RegionAddress, so it is non-null when the object is built
 * without arguments.
 */
data class Coords2RegionResponse(
    @c("data")
    var data: RegionAddress = RegionAddress()
) : BaseResponse() {
    data class RegionAddress(
        @c("addressCode")
        var addressCode: String = "",
        @c("addressType")
        var addressType: String = ""
    ) {
        override fun toString() = "Data(addressCode=$addressCode, addressType=$addressType)"
     }
}
