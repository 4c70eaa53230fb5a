/*
 * Holds one order's delivery destination, timing, memo, money and state values, all as strings
 * that the setters store and the getters return unchanged. The address comes in two forms, a road
 * pair and a Jibun pair, each split into a main part and a Sub part. getAddress and getAddressSub
 * choose a form by a type code the caller passes in, not by the stored
 * orderDestinationAddressType, and each turns a null field into an empty string so its result is
 * never null. Nothing here parses or checks coordinates, amounts or codes.
 */
package app.order2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderDestination {
    /**
     * Road main address; getAddress returns it for type "B" and for every type other than "H".
     */
    public String orderDestinationRoadAddress;
    public String orderDestinationRoadAddressSub;
    /**
     * Jibun main address; getAddress reads it only when the type passed in is "H".
     */
    public String orderDestinationJibunAddress;
    public String orderDestinationJibunAddressSub;
    /**
     * Coordinates are kept as strings; no method here parses or range-checks them.
     */
    public String orderDestinationLat;
    public String orderDestinationLng;
    public String orderDestinationAddressCode;
    /**
     * Stored code only; getAddress and getAddressSub ignore it, so a caller wanting the stored
     * choice must pass this value in itself.
     */
    public String orderDestinationAddressType;
    public String orderDeliveryTime;
    public String orderDeliveryMemo;
    /**
     * Money values are strings too, so any sum or comparison needs parsing by the reader.
     */
    public String orderShopSupportFund;
    public String orderFoodCost;
    public String orderFoodPaymentType;
    public String orderState;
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
    public final String getOrderState() {
        return this.orderState;
    }

    public final void setOrderState(@Nullable String orderState) {
        this.orderState = orderState;
    }

    @NotNull
    public final String getAddress(@NotNull String destinationAddressType) {
        return Intrinsics.areEqual(destinationAddressType, "B") ? (this.orderDestinationRoadAddress != null ? this.orderDestinationRoadAddress : "") : (Intrinsics.areEqual(destinationAddressType, "H") ? (this.orderDestinationJibunAddress != null ? this.orderDestinationJibunAddress : "") : (this.orderDestinationRoadAddress != null ? this.orderDestinationRoadAddress : ""));
    }

    @NotNull
    public final String getAddressSub(@NotNull String destinationAddressType) {
        return Intrinsics.areEqual(destinationAddressType, "B") ? (this.orderDestinationRoadAddressSub != null ? this.orderDestinationRoadAddressSub : "") : (Intrinsics.areEqual(destinationAddressType, "H") ? (this.orderDestinationJibunAddressSub != null ? this.orderDestinationJibunAddressSub : "") : (this.orderDestinationRoadAddressSub != null ? this.orderDestinationRoadAddressSub : ""));
    }
}
