/*
 * Models an address search reply parsed by Gson as a list of AddressItem. The two derived
 * properties switch on searchType to give a source label and a display string. Only SOURCE_KAKAO
 * and SOURCE_DB get real text, and any other value yields "etc".
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class AddressSearchResponse(
   @SerializedName("data")
   var data: List<AddressItem> = listOf()
) : BaseResponse() {
    /**
     * Seven fields are nullable with empty defaults, while roadAddressName and searchType are
     * non-null.
     */
    data class AddressItem(
        @SerializedName("addressCode")
        var addressCode: String? = "",
        @SerializedName("addressLat")
        var addressLat: String? = "",
        @SerializedName("addressLng")
        var addressLng: String? = "",
        @SerializedName("addressName")
        var addressName: String? = "",
        @SerializedName("addressType")
        var addressType: String? = "",
        @SerializedName("buildingName")
        var buildingName: String? = "",
        @SerializedName("placeName")
        var placeName: String? = "",
        @SerializedName("roadAddressName")
        var roadAddressName: String = "",
        @SerializedName("searchType")
        var searchType: String = ""
    ) {
        companion object {
            const val SOURCE_KAKAO = "KAKAO"
            const val SOURCE_DB = "DB"
        }

        val sourceDisplay : String
            get() {
                return when (searchType) {
                    SOURCE_KAKAO -> "카카오"
                    SOURCE_DB -> "자체"
                    else -> "etc"
                }
            }
        /**
         * Both branches build two lines and differ only in the last part: KAKAO appends placeName
         * and DB appends buildingName. For DB with addressName "A", roadAddressName "B" and
         * buildingName "C", the result is "지번 : A", a line break, then "도로명 : B C". A null field
         * is appended as the text "null".
         */
        val addressDisplay : String
            get() = when (searchType) {
                SOURCE_KAKAO -> {
                    StringBuilder().append("지번 : ").append(addressName)
                        .append("\n").append("도로명 : ")
                        .append(roadAddressName).append(" ")
                        .append(placeName)
                    .toString()
                }

                SOURCE_DB -> {
                    StringBuilder().append("지번 : ").append(addressName)
                        .append("\n").append("도로명 : ")
                        .append(roadAddressName).append(" ")
                        .append(buildingName)
                        .toString()
                }

                else -> "etc"
            }

        /**
         * Labels the output "Data(" instead of the class name and lists all nine fields, printing
         * nullable ones that are null as "null".
         */
        override fun toString() = "Data(addressCode=$addressCode, addressLat=$addressLat, addressLng=$addressLng, addressName=$addressName, addressType=$addressType, buildingName=$buildingName, placeName=$placeName, roadAddressName=$roadAddressName, searchType=$searchType)"
    }
}
