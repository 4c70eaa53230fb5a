/*
 * Holds the per-day sales statistics payload that Gson reads from the "data" array. Each day is
 * split into counts and sums by source, payment method and order type. Each record also carries
 * two totals computed from the order-type fields and a mutable isOpen flag, none of them backed by
 * a @SerializedName key.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StatSalesResponse(
    @SerializedName("data")
    var data: ArrayList<DailySalesStat> = arrayListOf()
) : BaseResponse() {
    /**
     * All constructor parameters have defaults, so absent JSON keys leave counts and sums at zero
     * and statDate empty rather than failing deserialization.
     */
    data class DailySalesStat(
        @SerializedName("adminCount")
        var adminCount: Int = 0,
        @SerializedName("adminSum")
        var adminSum: Int = 0,
        @SerializedName("advanceCount")
        var advanceCount: Int = 0,
        @SerializedName("advanceSum")
        var advanceSum: Int = 0,
        @SerializedName("baeminCount")
        var baeminCount: Int = 0,
        @SerializedName("baeminSum")
        var baeminSum: Int = 0,
        @SerializedName("cardCount")
        var cardCount: Int = 0,
        @SerializedName("cardSum")
        var cardSum: Int = 0,
        @SerializedName("cashCount")
        var cashCount: Int = 0,
        @SerializedName("cashSum")
        var cashSum: Int = 0,
        @SerializedName("deliveryCount")
        var deliveryCount: Int = 0,
        @SerializedName("deliverySum")
        var deliverySum: Int = 0,
        @SerializedName("selfCount")
        var selfCount: Int = 0,
        @SerializedName("selfSum")
        var selfSum: Int = 0,
        @SerializedName("shopCount")
        var shopCount: Int = 0,
        @SerializedName("shopSum")
        var shopSum: Int = 0,
        @SerializedName("statDate")
        var statDate: String = "",
        @SerializedName("takeoutCount")
        var takeoutCount: Int = 0,
        @SerializedName("takeoutSum")
        var takeoutSum: Int = 0,
        @SerializedName("yogiyoCount")
        var yogiyoCount: Int = 0,
        @SerializedName("yogiyoSum")
        var yogiyoSum: Int = 0
    ) {
        /**
         * Adds only the three order-type counts; source and payment counts are not included. For
         * example, 5 delivery + 3 takeout + 2 self gives 10. It is recomputed on every read and
         * has no backing field, so Gson ignores it.
         */
        val totalCount: Int
            get() = deliveryCount + takeoutCount + selfCount

        /**
         * Adds the same three order-type sums, such as 12000 + 8000 + 0 = 20000, using plain Int
         * addition with no overflow check.
         */
        val totalPaySum: Int
            get() = deliverySum + takeoutSum + selfSum

        var isOpen = false

        /**
         * Prints every JSON-mapped field under the label "Data" but omits the computed totals and
         * isOpen.
         */
        override fun toString(): String =
            "Data(adminCount=$adminCount, adminSum=$adminSum, advanceCount=$advanceCount, advanceSum=$advanceSum" +
                ", baeminCount=$baeminCount, baeminSum=$baeminSum, cardCount=$cardCount, cardSum=$cardSum" +
                ", cashCount=$cashCount, cashSum=$cashSum, deliveryCount=$deliveryCount, deliverySum=$deliverySum" +
                ", selfCount=$selfCount, selfSum=$selfSum, shopCount=$shopCount, shopSum=$shopSum" +
                ", statDate=$statDate, takeoutCount=$takeoutCount, takeoutSum=$takeoutSum" +
                ", yogiyoCount=$yogiyoCount, yogiyoSum=$yogiyoSum)"
    }
}
