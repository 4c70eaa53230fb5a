/*
 * Summarises one order as nullable strings plus a nested OrderDestination in roadData, which
 * carries the address pairs and the getAddress and getAddressSub pickers. The getters and setters
 * only pass values through. Because roadData may be null, a caller must check it before asking it
 * for an address; getAddress itself then never returns null. Some values, such as
 * orderDeliveryTime and orderState, exist both here and inside roadData, and nothing keeps the
 * copies in step.
 */
package app.order2;

import org.jetbrains.annotations.Nullable;

public final class OrderSummary {
    /**
     * Key string of the order; nothing here checks that it is set.
     */
    @Nullable
    public String externalOrderIdx;
    @Nullable
    public String orderDestinationTelNo;
    /**
     * Holds a reference, not a copy, so changes made through the OrderDestination after
     * setRoadData show up here too.
     */
    @Nullable
    public OrderDestination roadData;
    @Nullable
    public String orderDeliveryTime;
    @Nullable
    public String orderDeliveryMemo;
    @Nullable
    public String orderState;
    /**
     * orderWorkType and orderRoute appear only in this class among these order types and are
     * stored without any check on their values.
     */
    @Nullable
    public String orderWorkType;
    @Nullable
    public String orderShopSupportFund;
    /**
     * Food cost is text, for example "12000", and must be parsed before arithmetic.
     */
    @Nullable
    public String orderFoodCost;
    @Nullable
    public String orderFoodPaymentType;
    @Nullable
    public String orderCookAfterCallUseYn;
    @Nullable
    public String orderRoute;
    @Nullable
    public final String getExternalOrderIdx() {
        return this.externalOrderIdx;
    }

    public final void setExternalOrderIdx(@Nullable String externalOrderIdx) {
        this.externalOrderIdx = externalOrderIdx;
    }

    @Nullable
    public final String getOrderDestinationTelNo() {
        return this.orderDestinationTelNo;
    }

    public final void setOrderDestinationTelNo(@Nullable String orderDestinationTelNo) {
        this.orderDestinationTelNo = orderDestinationTelNo;
    }

    @Nullable
    public final OrderDestination getRoadData() {
        return this.roadData;
    }

    public final void setRoadData(@Nullable OrderDestination roadData) {
        // Passing null detaches the destination; later address reads through getRoadData must then
        // handle null.
        this.roadData = roadData;
    }

    @Nullable
    public final String getOrderDeliveryTime() {
        return this.orderDeliveryTime;
    }

    public final void setOrderDeliveryTime(@Nullable String orderDeliveryTime) {
        this.orderDeliveryTime = orderDeliveryTime;
    }

    @Nullable
    public final String getOrderDeliveryMemo() {
        return this.orderDeliveryMemo;
    }

    public final void setOrderDeliveryMemo(@Nullable String orderDeliveryMemo) {
        this.orderDeliveryMemo = orderDeliveryMemo;
    }

    @Nullable
    public final String getOrderState() {
        return this.orderState;
    }

    public final void setOrderState(@Nullable String orderState) {
        this.orderState = orderState;
    }

    @Nullable
    public final String getOrderWorkType() {
        return this.orderWorkType;
    }

    public final void setOrderWorkType(@Nullable String orderWorkType) {
        this.orderWorkType = orderWorkType;
    }

    @Nullable
    public final String getOrderShopSupportFund() {
        return this.orderShopSupportFund;
    }

    public final void setOrderShopSupportFund(@Nullable String orderShopSupportFund) {
        this.orderShopSupportFund = orderShopSupportFund;
    }

    @Nullable
    public final String getOrderFoodCost() {
        return this.orderFoodCost;
    }

    public final void setOrderFoodCost(@Nullable String orderFoodCost) {
        this.orderFoodCost = orderFoodCost;
    }

    @Nullable
    public final String getOrderFoodPaymentType() {
        return this.orderFoodPaymentType;
    }

    public final void setOrderFoodPaymentType(@Nullable String orderFoodPaymentType) {
        this.orderFoodPaymentType = orderFoodPaymentType;
    }

    @Nullable
    public final String getOrderCookAfterCallUseYn() {
        return this.orderCookAfterCallUseYn;
    }

    public final void setOrderCookAfterCallUseYn(@Nullable String orderCookAfterCallUseYn) {
        this.orderCookAfterCallUseYn = orderCookAfterCallUseYn;
    }

    @Nullable
    public final String getOrderRoute() {
        return this.orderRoute;
    }

    public final void setOrderRoute(@Nullable String orderRoute) {
        this.orderRoute = orderRoute;
    }
}
