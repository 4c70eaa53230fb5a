/*
 * Holds four call counts that Gson reads from JSON; any count the reply leaves out stays 0.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CallStats(
        @SerializedName("callCount") var callCount: Int = 0,
        @SerializedName("pickupCount") var pickupCount: Int = 0,
        @SerializedName("progressCount") var progressCount: Int = 0,
        @SerializedName("receiveCount") var receiveCount: Int = 0
)
