/*
 * Holds the body of a shop account lookup as decoded by Gson: the JSON key "data" is mapped into
 * the nested MyInfo record, and anything else the response carries comes from BaseResponse. Every
 * property has a default value, so Kotlin emits a no-argument constructor that Gson uses, which
 * keeps those defaults for keys absent from the JSON. All properties are var, so a decoded object
 * can be changed in place after parsing.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The backtick-quoted name lets the property be called data; if the key is absent, data stays an
 * empty MyInfo rather than null, so callers can read its fields without a null check.
 */
data class MyInfoResponse(

    @SerializedName("data")
    var `data`: MyInfo = MyInfo()

) : BaseResponse() {
    /**
     * Every value, including the balance, the unpaid amount and the coordinates, is typed as
     * String, so callers must parse numbers themselves, and a missing key leaves an empty string.
     * childShopIdxList is declared as List<Any>, so Gson fills it with its default types, such as
     * Double for JSON numbers and String for text, and callers must cast each element.
     */
    data class MyInfo(
        @SerializedName("childShopIdxList")
        var childShopIdxList: List<Any> = listOf(),
        @SerializedName("companyIdx")
        var companyIdx: String = "",
        @SerializedName("companyName")
        var companyName: String = "",
        @SerializedName("parentShopIdx")
        var parentShopIdx: String = "",
        @SerializedName("shopAccountBalance")
        var shopAccountBalance: String = "",
        @SerializedName("shopAddress")
        var shopAddress: String = "",
        @SerializedName("shopAddressBcode")
        var shopAddressBcode: String = "",
        @SerializedName("shopAddressHcode")
        var shopAddressHcode: String = "",
        @SerializedName("shopAddressLat")
        var shopAddressLat: String = "",
        @SerializedName("shopAddressLng")
        var shopAddressLng: String = "",
        @SerializedName("shopAddressSub")
        var shopAddressSub: String = "",
        @SerializedName("shopBizAddress")
        var shopBizAddress: String = "",
        @SerializedName("shopBizName")
        var shopBizName: String = "",
        @SerializedName("shopBizNo")
        var shopBizNo: String = "",
        @SerializedName("shopBizUpjong")
        var shopBizUpjong: String = "",
        @SerializedName("shopBizUptae")
        var shopBizUptae: String = "",
        @SerializedName("shopCorporationName")
        var shopCorporationName: String = "",
        @SerializedName("shopCorporationNo")
        var shopCorporationNo: String = "",
        @SerializedName("shopCorporationType")
        var shopCorporationType: String = "",
        @SerializedName("shopDayRunState")
        var shopDayRunState: String = "",
        @SerializedName("shopDepartureName")
        var shopDepartureName: String = "",
        @SerializedName("shopIdx")
        var shopIdx: String = "",
        @SerializedName("shopInitialPasswordYn")
        var shopInitialPasswordYn: String = "",
        @SerializedName("shopLevel")
        var shopLevel: String = "",
        @SerializedName("shopLoginId")
        var shopLoginId: String = "",
        @SerializedName("shopMemo")
        var shopMemo: String = "",
        @SerializedName("shopName")
        var shopName: String = "",
        @SerializedName("shopPhoneNo")
        var shopPhoneNo: String = "",
        @SerializedName("shopPresidentEmail")
        var shopPresidentEmail: String = "",
        @SerializedName("shopPresidentName")
        var shopPresidentName: String = "",
        @SerializedName("shopPresidentTelNo")
        var shopPresidentTelNo: String = "",
        @SerializedName("shopRunState")
        var shopRunState: String = "",
        @SerializedName("shopStartDate")
        var shopStartDate: String = "",
        @SerializedName("shopTelNo")
        var shopTelNo: String = "",
        @SerializedName("shopVirtualBankCode")
        var shopVirtualBankCode: String = "",
        @SerializedName("shopVirtualBankName")
        var shopVirtualBankName: String = "",
        @SerializedName("shopVirtualBankNo")
        var shopVirtualBankNo: String = "",
        @SerializedName("unpayCash")
        var unpayCash: String = ""
    )
}
