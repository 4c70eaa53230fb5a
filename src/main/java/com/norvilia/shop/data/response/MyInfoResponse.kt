package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName as c

/**
 * data defaults to an empty MyInfo, so it is non-null. Because fields are var, equals and hashCode
 * change after mutation; avoid instances as hash keys.
 */
data class MyInfoResponse(

    @c("data")
    var `data`: MyInfo = MyInfo()

) : BaseResponse() {
    /**
     * Every property has a default, so Kotlin also gives this class a no-argument constructor, and
     * a field left unset holds "" rather than null. Balances, coordinates and Yn flags are strings
     * here, so callers must parse them and handle "". Elements of childShopIdxList are typed Any,
     * so check each element's type before using it.
     */
    data class MyInfo(
        @c("childShopIdxList")
        var childShopIdxList: List<Any> = listOf(),
        @c("companyIdx")
        var companyIdx: String = "",
        @c("companyName")
        var companyName: String = "",
        @c("parentShopIdx")
        var parentShopIdx: String = "",
        @c("shopAccountBalance")
        var shopAccountBalance: String = "",
        @c("shopAddress")
        var shopAddress: String = "",
        @c("shopAddressBcode")
        var shopAddressBcode: String = "",
        @c("shopAddressHcode")
        var shopAddressHcode: String = "",
        @c("shopAddressLat")
        var shopAddressLat: String = "",
        @c("shopAddressLng")
        var shopAddressLng: String = "",
        @c("shopAddressSub")
        var shopAddressSub: String = "",
        @c("shopBizAddress")
        var shopBizAddress: String = "",
        @c("shopBizName")
        var shopBizName: String = "",
        @c("shopBizNo")
        var shopBizNo: String = "",
        @c("shopBizUpjong")
        var shopBizUpjong: String = "",
        @c("shopBizUptae")
        var shopBizUptae: String = "",
        @c("shopCorporationName")
        var shopCorporationName: String = "",
        @c("shopCorporationNo")
        var shopCorporationNo: String = "",
        @c("shopCorporationType")
        var shopCorporationType: String = "",
        @c("shopDayRunState")
        var shopDayRunState: String = "",
        @c("shopDepartureName")
        var shopDepartureName: String = "",
        @c("shopIdx")
        var shopIdx: String = "",
        @c("shopInitialPasswordYn")
        var shopInitialPasswordYn: String = "",
        @c("shopLevel")
        var shopLevel: String = "",
        @c("shopLoginId")
        var shopLoginId: String = "",
        @c("shopMemo")
        var shopMemo: String = "",
        @c("shopName")
        var shopName: String = "",
        @c("shopPhoneNo")
        var shopPhoneNo: String = "",
        @c("shopPresidentEmail")
        var shopPresidentEmail: String = "",
        @c("shopPresidentName")
        var shopPresidentName: String = "",
        @c("shopPresidentTelNo")
        var shopPresidentTelNo: String = "",
        @c("shopRunState")
        var shopRunState: String = "",
        @c("shopStartDate")
        var shopStartDate: String = "",
        @c("shopTelNo")
        var shopTelNo: String = "",
        @c("shopVirtualBankCode")
        var shopVirtualBankCode: String = "",
        @c("shopVirtualBankName")
        var shopVirtualBankName: String = "",
        @c("shopVirtualBankNo")
        var shopVirtualBankNo: String = "",
        @c("unpayCash")
        var unpayCash: String = ""
    )
}
