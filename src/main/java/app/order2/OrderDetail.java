/*
 * Carries the detailed fields of a single order as strings: its orderIdx, the destination phone
 * number, both address forms with their Sub parts, coordinates, delivery time and memo, money
 * fields and the orderCookAfterCallUseYn flag. Each setter overwrites its field with whatever it
 * gets, null included, and each getter returns the field as is. Unlike OrderDestination it has no
 * method that picks between the road and Jibun forms and no orderState field, so callers must
 * choose the address form themselves.
 */
package app.order2;

import org.jetbrains.annotations.Nullable;

public final class OrderDetail {
    /**
     * Order key kept as a string; nothing here checks that it is set.
     */
    public String orderIdx;
    /**
     * Phone number stored as given, with no formatting or check.
     */
    public String orderDestinationTelNo;
    /**
     * Both road and Jibun pairs are stored side by side; no method here reads
     * orderDestinationAddressType to choose between them.
     */
    public String orderDestinationRoadAddress;
    public String orderDestinationRoadAddressSub;
    public String orderDestinationJibunAddress;
    public String orderDestinationJibunAddressSub;
    /**
     * Coordinates as strings, never parsed or range-checked in this class.
     */
    public String orderDestinationLat;
    public String orderDestinationLng;
    public String orderDestinationAddressCode;
    public String orderDestinationAddressType;
    public String orderDeliveryTime;
    public String orderDeliveryMemo;
    /**
     * Support fund, food cost and payment type are strings, so an amount such as "12000" must be
     * parsed by the reader before arithmetic.
     */
    public String orderShopSupportFund;
    public String orderFoodCost;
    public String orderFoodPaymentType;
    /**
     * Flag string stored as given; the setter does not restrict it to any set of values.
     */
    public String orderCookAfterCallUseYn;
    public final String getOrderIdx() {
        return this.orderIdx;
    }

    /**
     * Setters do no validation, so passing null clears the field and a later getter returns null.
     */
    public final void setOrderIdx(@Nullable String orderIdx) {
        this.orderIdx = orderIdx;
    }

    @Nullable
    public final String getOrderDestinationTelNo() {
        return this.orderDestinationTelNo;
    }

    public final void setOrderDestinationTelNo(@Nullable String orderDestinationTelNo) {
        this.orderDestinationTelNo = orderDestinationTelNo;
    }

    @Nullable
    public final String getOrderDestinationRoadAddress() {
        return this.orderDestinationRoadAddress;
    }

    public final void setOrderDestinationRoadAddress(@Nullable String orderDestinationRoadAddress) {
        this.orderDestinationRoadAddress = orderDestinationRoadAddress;
    }

    @Nullable
    public final String getOrderDestinationRoadAddressSub() {
        return this.orderDestinationRoadAddressSub;
    }

    public final void setOrderDestinationRoadAddressSub(@Nullable String orderDestinationRoadAddressSub) {
        this.orderDestinationRoadAddressSub = orderDestinationRoadAddressSub;
    }

    @Nullable
    public final String getOrderDestinationJibunAddress() {
        return this.orderDestinationJibunAddress;
    }

    public final void setOrderDestinationJibunAddress(@Nullable String orderDestinationJibunAddress) {
        this.orderDestinationJibunAddress = orderDestinationJibunAddress;
    }

    @Nullable
    public final String getOrderDestinationJibunAddressSub() {
        return this.orderDestinationJibunAddressSub;
    }

    public final void setOrderDestinationJibunAddressSub(@Nullable String orderDestinationJibunAddressSub) {
        this.orderDestinationJibunAddressSub = orderDestinationJibunAddressSub;
    }

    @Nullable
    public final String getOrderDestinationLat() {
        return this.orderDestinationLat;
    }

    public final void setOrderDestinationLat(@Nullable String orderDestinationLat) {
        this.orderDestinationLat = orderDestinationLat;
    }

    @Nullable
    public final String getOrderDestinationLng() {
        return this.orderDestinationLng;
    }

    public final void setOrderDestinationLng(@Nullable String orderDestinationLng) {
        this.orderDestinationLng = orderDestinationLng;
    }

    @Nullable
    public final String getOrderDestinationAddressCode() {
        return this.orderDestinationAddressCode;
    }

    public final void setOrderDestinationAddressCode(@Nullable String orderDestinationAddressCode) {
        this.orderDestinationAddressCode = orderDestinationAddressCode;
    }

    @Nullable
    public final String getOrderDestinationAddressType() {
        // Returned as stored; no method in this class consults this code.
        return this.orderDestinationAddressType;
    }

    public final void setOrderDestinationAddressType(@Nullable String orderDestinationAddressType) {
        this.orderDestinationAddressType = orderDestinationAddressType;
    }

    @Nullable
    public final String getOrderDeliveryTime() {
        return this.orderDeliveryTime;
    }

    public final void setOrderDeliveryTime(@Nullable String orderDeliveryTime) {
        // Delivery time stays a string, so its format is whatever the setter was given.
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
}
