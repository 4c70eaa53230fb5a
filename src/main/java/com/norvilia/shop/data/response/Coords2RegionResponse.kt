/*
 * Holds one RegionAddress, an address code and type with non-null empty defaults, read from the
 * "data" key. Its toString labels the output "Data(" rather than using the class name.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class Coords2RegionResponse(
    @SerializedName("data")
    var data: RegionAddress = RegionAddress()
) : BaseResponse() {
    data class RegionAddress(
        @SerializedName("addressCode")
        var addressCode: String = "",
        @SerializedName("addressType")
        var addressType: String = ""
    ) {
        override fun toString() = "Data(addressCode=$addressCode, addressType=$addressType)"
     }
}
