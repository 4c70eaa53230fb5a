package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName as c

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor for this class and
 * its nested classes.
 */
data class DeliveryChargeResponse(
	@field:c("data")
	var data: DeliveryChargeData = DeliveryChargeData(),
) : BaseResponse() {
	/**
	 * Charge and VAT amounts are Strings while delayTime is an Int, so any arithmetic on charges
	 * must parse them first.
	 */
	data class DeliveryChargeData(

		@field:c("delayTime")
		var delayTime: Int = 0,

		@field:c("orderDeliveryCharge")
		var orderDeliveryCharge: String = "",

		@field:c("orderDeliveryChargeDetail")
		var orderDeliveryChargeDetail: List<OrderDeliveryChargeDetail> = listOf(),

		@field:c("orderVat")
		var orderVat: String = "",

		@field:c("shopTaxAgentProcessTargetType")
		var shopTaxAgentProcessTargetType: String = ""
	) {
		data class OrderDeliveryChargeDetail(

			@field:c("deliveryCharge")
			var deliveryCharge: String = "",

			@field:c("deliveryExtraCharge")
			var deliveryExtraCharge: String = "",

			@field:c("deliveryExtraChargeType")
			var deliveryExtraChargeType: String = "",

			@field:c("deliveryFieldName")
			var deliveryFieldName: String = "",

			@field:c("deliveryType")
			var deliveryType: String = ""
		)
	}
}
