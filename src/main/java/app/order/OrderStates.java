/*
 * Defines the order-state codes as string constants and groups them into arrays of completed,
 * receive-related, cancelled and received states. The arrays are reached through static fields, a
 * second set of alias fields and instance getters on the singleton, and all of these resolve to
 * the same array objects. toDisplay turns a state code into its display text by delegating to the
 * shared formatter.
 */
package app.order;

import app.order.format.OrderFormatKt;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStates {
    /**
     * The getters and toDisplay are instance methods, so callers reach them through this single
     * instance while the constants and arrays stay static.
     */
    public static final OrderStates INSTANCE = new OrderStates();

    public static final String RESERVE = "RESERVE"; //  예약접수(주문접수되지 않은 상태)
    public static final String FAKE_CALL = "FAKE_CALL"; //  주문접수중
    public static final String FAKE_CALL_RIDER = "FAKE_CALL_RIDER"; //  주문접수중
    public static final String FAKE_CALL_RESERVE = "FAKE_CALL_RESERVE";//   배달 예약 미배정 주문접수중 상태

    public static final String HOLD = "HOLD";
    public static final String RECEIVE = "RECEIVE"; //    주문접수
    public static final String CALL = "CALL";//  배차중
    public static final String PICKUP = "PICKUP";//  배달중
    public static final String COMPLETE = "COMPLETE";//  배달완료
    public static final String CANCEL = "CANCEL";//  배달취소

    public static final String SELF = "SELF";//  매장포장주문(픽업)
    public static final String SELF_CANCEL = "SELF_CANCEL"; //   매장포장주문(픽업) 취소
    public static final String SELF_COMPLETE = "SELF_COMPLETE";// 포장주문완료(픽업)

    public static final String TAKEOUT = "TAKEOUT";//    퀵주문(포장)
    public static final String TAKEOUT_CANCEL = "TAKEOUT_CANCEL"; //   퀵주문(포장) 취소
    public static final String TAKEOUT_COMPLETE = "TAKEOUT_COMPLETE"; // 퀵 배달완료

    /**
     * ALL is not a member of any grouped array below.
     */
    public static final String ALL = "ALL";

    /**
     * WAIT is not placed in any of the grouped arrays.
     */
    public static final String WAIT = "WAIT";

    public static final String[] completeJoinStates = {
            COMPLETE,
            SELF_COMPLETE,
            TAKEOUT_COMPLETE
    };

    /**
     * RESERVE is left out, while HOLD and all three FAKE_CALL variants count alongside RECEIVE.
     */
    public static final String[] receiveJoinStates = {
            FAKE_CALL,
            FAKE_CALL_RESERVE,
            FAKE_CALL_RIDER,
            HOLD,
            RECEIVE
    };

    public static final String[] cancelStates = {
            SELF_CANCEL,
            TAKEOUT_CANCEL,
            CANCEL
    };

    /**
     * RECEIVE appears here and in receiveJoinStates, so one state can match both groups.
     */
    public static final String[] receiveStates = {
            RECEIVE,
            TAKEOUT,
            SELF
    };

    /**
     * These aliases hold references to the arrays above rather than copies, so writing an element
     * through one name changes what every other name and getter sees.
     */
    public static final String[] receiveState = receiveStates, completeJoinState = completeJoinStates,
            recevieJoinState = receiveJoinStates, cancelState = cancelStates;

    public final String[] getReceiveState() {
        return receiveStates;
    }

    public final String[] getCompleteJoinState() {
        return completeJoinStates;
    }

    public final String[] getRecevieJoinState() {
        return receiveJoinStates;
    }

    public final String[] getCancelState() {
        return cancelStates;
    }

    /**
     * A null code throws before the formatter is called.
     */
    public final String toDisplay(String orderState) {
        Intrinsics.checkNotNullParameter(orderState, "orderState");
        return OrderFormatKt.convertOrderStateKR(orderState);
    }


}
