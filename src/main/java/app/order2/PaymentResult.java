/*
 * Holds the outcome of a payment call as strings. paymentTranType, paymentSeq and orderIdx start
 * as empty strings and their setters reject null through checkNotNullParameter, which throws, so
 * those getters return null only if the public field is assigned directly; paymentResultCode,
 * paymentApproveNumber and paymentCancelDatetime start null and accept null.
 */
package app.order2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentResult {
    /**
     * Defaults to "" so an unset value reads as empty rather than null.
     */
    public String paymentTranType = "";
    /**
     * No initial value, so it reads null until set; callers must handle null here unlike the three
     * string defaults.
     */
    public String paymentResultCode;
    public String paymentSeq = "";
    public String paymentApproveNumber;
    public String paymentCancelDatetime;
    public String orderIdx = "";
    @NotNull
    public final String getPaymentTranType() {
        return this.paymentTranType;
    }

    public final void setPaymentTranType(@NotNull String paymentTranType) {
        // Fails fast on null before the field changes, leaving the previous value in place.
        Intrinsics.checkNotNullParameter(paymentTranType, "<set-?>");
        this.paymentTranType = paymentTranType;
    }

    @Nullable
    public final String getPaymentResultCode() {
        return this.paymentResultCode;
    }

    public final void setPaymentResultCode(@Nullable String paymentResultCode) {
        this.paymentResultCode = paymentResultCode;
    }

    @NotNull
    public final String getPaymentSeq() {
        return this.paymentSeq;
    }

    public final void setPaymentSeq(@NotNull String paymentSeq) {
        Intrinsics.checkNotNullParameter(paymentSeq, "<set-?>");
        this.paymentSeq = paymentSeq;
    }

    @Nullable
    public final String getPaymentApproveNumber() {
        return this.paymentApproveNumber;
    }

    public final void setPaymentApproveNumber(@Nullable String paymentApproveNumber) {
        this.paymentApproveNumber = paymentApproveNumber;
    }

    @Nullable
    public final String getPaymentCancelDatetime() {
        return this.paymentCancelDatetime;
    }

    public final void setPaymentCancelDatetime(@Nullable String paymentCancelDatetime) {
        this.paymentCancelDatetime = paymentCancelDatetime;
    }

    @NotNull
    public final String getOrderIdx() {
        return this.orderIdx;
    }

    public final void setOrderIdx(@NotNull String orderIdx) {
        Intrinsics.checkNotNullParameter(orderIdx, "<set-?>");
        this.orderIdx = orderIdx;
    }
}
