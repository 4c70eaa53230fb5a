/*
 * Holds an order's orderState, orderDeliveryTime, orderCookAfterCallUseYn, orderReserveDatetime
 * and orderCancelReason as nullable strings behind getters and setters that pass values through
 * unchanged, with no check on format or allowed values.
 */
package app.order2;

import org.jetbrains.annotations.Nullable;

public final class OrderStatus {
    public String orderState;
    public String orderDeliveryTime;
    public String orderCookAfterCallUseYn;
    public String orderReserveDatetime;
    /**
     * Kept as any string the setter receives; nothing ties it to a particular orderState value.
     */
    public String orderCancelReason;
    /**
     * 주문 상태
     * @return String
     */
    @Nullable
    public final String getOrderState() {
        return this.orderState;
    }

    public final void setOrderState(@Nullable String orderState) {
        // Overwrites the state outright; no order of transitions between states is enforced here.
        this.orderState = orderState;
    }

    @Nullable
    public final String getOrderDeliveryTime() {
        return this.orderDeliveryTime;
    }

    public final void setOrderDeliveryTime(@Nullable String orderDeliveryTime) {
        this.orderDeliveryTime = orderDeliveryTime;
    }

    /**
     * 조리후 콜 사용 여부(Y, N)
     * @return String
     */
    @Nullable
    public final String getOrderCookAfterCallUseYn() {
        return this.orderCookAfterCallUseYn;
    }

    public final void setOrderCookAfterCallUseYn(@Nullable String orderCookAfterCallUseYn) {
        this.orderCookAfterCallUseYn = orderCookAfterCallUseYn;
    }

    /**
     * 예약주문 예약일시
     * @return String
     */
    @Nullable
    public final String getOrderReserveDatetime() {
        return this.orderReserveDatetime;
    }

    /**
     * The reservation datetime is stored as text, so its format rests with whoever sets it.
     */
    public final void setOrderReserveDatetime(@Nullable String orderReserveDatetime) {
        this.orderReserveDatetime = orderReserveDatetime;
    }

    @Nullable
    public final String getOrderCancelReason() {
        return this.orderCancelReason;
    }

    public final void setOrderCancelReason(@Nullable String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }
}
