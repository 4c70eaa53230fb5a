/*
 * Describes the JSON body returned on login, which Gson decodes through the SerializedName keys.
 * The body is one UserData under "data", plus whatever BaseResponse declares, and UserData nests
 * permission, client version and MQTT settings. Omitted nested keys keep the defaults given here.
 */
package com.norvilia.shop.data.response

import com.google.gson.annotations.SerializedName
import com.norvilia.shop.base.BaseResponse

/**
 * data has no default, so this class gets no parameterless constructor and a missing "data" key is
 * not replaced by an empty UserData.
 */
data class LoginResponse(
    @SerializedName("data")
    val data: UserData
) : BaseResponse() {
    /**
     * Every parameter has a default, so Kotlin adds a parameterless constructor and absent keys
     * keep these defaults; an explicit JSON null still overwrites them. Amounts, coordinates and
     * Yn flags arrive as text, so callers parse them. Every field except mqtt is var and can be
     * changed after decoding.
     */
    data class UserData(
        @SerializedName("unpayCash")
        var unpayCash: String = "",  // 미결제 금액
        @SerializedName("authorities")
        var authorities: Authorities = Authorities(),
        @SerializedName("companyIdx")
        var companyIdx: String = "",
        @SerializedName("companyName")
        var companyName: String = "",
        @SerializedName("companyTelNo")
        var companyTelNo: String = "",
        @SerializedName("shopAccountBalance")
        var shopAccountBalance: String = "",
        @SerializedName("shopAddress")
        var shopAddress: String = "",
        @SerializedName("shopAddressLat")
        var shopAddressLat: String = "",
        @SerializedName("shopAddressLng")
        var shopAddressLng: String = "",
        @SerializedName("shopAddressSub")
        var shopAddressSub: String = "",
        @SerializedName("shopDepartureName")
        var shopDepartureName: String = "",
        @SerializedName("shopIdx")
        var shopIdx: String = "",
        @SerializedName("shopInitialPasswordYn")
        var shopInitialPasswordYn: String = "",
        @SerializedName("shopName")
        var shopName: String = "",
        @SerializedName("shopPhoneNo")
        var shopPhoneNo: String = "",
        @SerializedName("shopTelNo")
        var shopTelNo: String = "",
        @SerializedName("addressType")
        var addressType: String = "",
        @SerializedName("shopVirtualBankName")
        var shopVirtualBankName: String = "",
        @SerializedName("shopVirtualBankNo")
        var shopVirtualBankNo: String = "",
        @SerializedName("token")
        var token: String = "",
        @SerializedName("clientVersion")
        var clientVersion: ClientVersion = ClientVersion(),
        @SerializedName("parentShopName")
        var parentShopName: String = "",
        @SerializedName("mqtt")
        val mqtt: MqttConfig = MqttConfig()
    ) {
        // brokerUrls defaults to an empty list, so callers must handle the case where there is no
        // broker to connect to.
        class MqttConfig(
            @SerializedName("brokerUrls")
            val brokerUrls: ArrayList<String> = arrayListOf(),
            @SerializedName("user")
            val user: String = "",
            @SerializedName("password")
            val password: String = ""
        )

        // All three values stay strings, so any version comparison is left to callers.
        class ClientVersion(
            @SerializedName("clientApiType")
            val clientApiType: String = "",
            @SerializedName("clientVersion")
            val clientVersion: String = "",
            @SerializedName("clientVersionUpdateUrl")
            val clientVersionUpdateUrl: String = ""
        )

        // Every setting here is a string, including the lock time and delivery time, and all are
        // var.
        class Authorities(
            @SerializedName("manageShopOrderChangeUseYn")
            var manageShopOrderChangeUseYn: String = "",
            @SerializedName("manageExtraChargeShowYn")
            var manageExtraChargeShowYn: String = "",
            @SerializedName("manageVatSeparateDisplayYn")
            var manageVatSeparateDisplayYn: String = "",
            @SerializedName("manageCompanyNoticeUseYn")
            var manageCompanyNoticeUseYn: String = "",
            @SerializedName("manageCompleteCookUseYn")
            var manageCompleteCookUseYn: String = "",
            @SerializedName("manageCookAfterCallUseYn")
            var manageCookAfterCallUseYn: String = "",
            @SerializedName("manageShopLockTime")
            var manageShopLockTime: String = "",
            @SerializedName("manageShopLockTimeUseYn")
            var manageShopLockTimeUseYn: String = "",
            @SerializedName("manageDeliveryTime")
            var manageDeliveryTime: String = ""
        )
    }

}
