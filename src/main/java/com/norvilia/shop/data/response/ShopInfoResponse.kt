/*
 * Gson maps a shop info reply into this model: the top-level response holds one nested data object
 * that groups the shop's own info, company details, order call stats, extra company entries and
 * delivery call traffic. Every parameter has a default, so each class gets a no-argument
 * constructor and keys absent from the JSON keep those defaults.
 */
package com.norvilia.shop.data.response

import com.google.gson.annotations.SerializedName
import com.norvilia.shop.base.BaseResponse
import app.model.CallStats
import app.model.ExtraInfo

data class ShopInfoResponse(
    @SerializedName("data") var data: ShopInfoData = ShopInfoData()
) : BaseResponse() {
    data class ShopInfoData(
        @SerializedName("shopInfo") var shopInfo: MyInfoResponse.MyInfo = MyInfoResponse.MyInfo(),
        @SerializedName("companyInfo") var companyInfo: CompanyInfo = CompanyInfo(),
        @SerializedName("companyOrder") var companyOrder: CallStats = CallStats(),
        @SerializedName("companyExtra") var companyExtra: ArrayList<ExtraInfo> = ArrayList(),
        @SerializedName("deliveryCallTraffic") var deliveryCallTraffic: DeliveryCallTrafficResponse.CallTrafficData = DeliveryCallTrafficResponse.CallTrafficData()
    ) {
        /**
         * Replaces the generated toString and labels the output "Data" rather than the class name.
         */
        override fun toString(): String =
            "Data(shopInfo=$shopInfo, companyInfo=$companyInfo, companyOrder=$companyOrder, companyExtra=$companyExtra, deliveryCallTraffic=$deliveryCallTraffic)"
    }

    /**
     * Holds company name, phone number and an integer account balance, which defaults to zero.
     */
    data class CompanyInfo(
        @SerializedName("companyName") var companyName: String = "",
        @SerializedName("companyTelNo") var companyTelNo: String = "",
        @SerializedName("companyAccountBalance") var companyAccountBalance: Int = 0
    ) {
        override fun toString(): String =
            "companyInfo(companyName=$companyName, companyTelNo=$companyTelNo, companyAccountBalance=$companyAccountBalance)"
    }
}
