/*
 * Holds one surcharge entry that Gson fills from JSON keys matching its properties, along with one
 * shared table that maps surcharge type codes to display labels.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ExtraInfo(
        @SerializedName("extraCharge") var extraCharge: Int = 0,
        @SerializedName("extraTitle") var extraTitle: String = "",
        @SerializedName("extraType") var extraType: String = "", // extra 할증 타입
        @SerializedName("maxCharge") var maxCharge: Int = 0, // 최대 할증
        @SerializedName("minCharge") var minCharge: Int = 0 // 최소 할증
) {
    companion object {

        /**
         * Returns the shared mutable map itself, so a change made by any caller is seen by every
         * other caller.
         */
        fun getTYPE(): HashMap<String, String> {
            return types
        }

        /**
         * Keyed by the codes expected in extraType; looking up a code that is absent here gives
         * null.
         */
        private val types: HashMap<String, String> = HashMap<String, String>().apply {
            this["extra_addition"] = "별도의 추가 할증"
            this["extra_day"] = "요일 할증"
            this["extra_food_price"] = "음식값 할증"
            this["extra_schedule"] = "적용일정 할증"
            this["extra_time"] = "시간 할증"
            this["extra_weather_rain"] = "지역별 할증(비)"
            this["extra_weather_snow"] = "지역별 할증(눈)"
        }

     }
}
