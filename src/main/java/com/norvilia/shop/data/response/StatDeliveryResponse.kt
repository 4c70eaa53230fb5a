/*
 * Holds a per-day delivery statistics payload that Gson deserializes. The top-level "data" array
 * becomes a list of daily records. Each record carries a count and a sum for each source, plus a
 * date string.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StatDeliveryResponse(
    @SerializedName("data")
    var data: ArrayList<DailyDeliveryStat> = arrayListOf()
) : BaseResponse() {
    /**
     * Every field has a default, so Kotlin generates a no-argument constructor and any key missing
     * from the JSON keeps its zero or empty default.
     */
    data class DailyDeliveryStat(
        @SerializedName("adminCount")
        var adminCount: Int = 0,
        @SerializedName("adminSum")
        var adminSum: Int = 0,
        @SerializedName("baeminCount")
        var baeminCount: Int = 0,
        @SerializedName("baeminSum")
        var baeminSum: Int = 0,
        @SerializedName("shopCount")
        var shopCount: Int = 0,
        @SerializedName("shopSum")
        var shopSum: Int = 0,
        @SerializedName("statDate")
        var statDate: String = "",
        @SerializedName("yogiyoCount")
        var yogiyoCount: Int = 0,
        @SerializedName("yogiyoSum")
        var yogiyoSum: Int = 0
    ) {
        /**
         * Labels the output "Data" rather than the class name and lists all nine fields, replacing
         * the data class's generated form.
         */
        override fun toString(): String =
            "Data(adminCount=$adminCount, adminSum=$adminSum, baeminCount=$baeminCount, baeminSum=$baeminSum" +
                ", shopCount=$shopCount, shopSum=$shopSum, statDate=$statDate, yogiyoCount=$yogiyoCount" +
                ", yogiyoSum=$yogiyoSum)"
    }
}
