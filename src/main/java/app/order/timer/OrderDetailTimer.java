/*
 * Renders an order's time status into a TextView and, when a Handler is given, reposts itself so
 * the text stays current. Each run reads the order state. A reserved order shows the minutes left
 * until its reserve time. A set of active and completed states shows the minutes elapsed since a
 * start time that depends on the state. Any other state shows empty text. The text is a
 * SpannableString styled through SpanUtils, and any failure while building it clears the view and
 * ends the refresh loop, because the repost is skipped.
 */
package app.order.timer;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.extension.SpanUtils;

import com.norvilia.shop.R;
import com.norvilia.shop.base.ShopApplication;
import com.norvilia.shop.data.response.OrderDetailResponse;

import kotlin.collections.ArraysKt;

import app.order.format.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import app.order.OrderStates;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderDetailTimer implements Runnable {
    /**
     * Target view; its Context also supplies the bold font and the primary colour.
     */
    @NotNull
    public final TextView tv;

    /**
     * Source of the order state and of the reserve, registration, receive, self and completion
     * datetime strings read on every run.
     */
    @NotNull
    public final OrderDetailResponse.OrderDetailData data;

    /**
     * When null, run renders once and never schedules another run.
     */
    @Nullable
    public final Handler handler;

    /**
     * Interval between runs; the repost uses it after every run that did not throw, even when the
     * text is empty.
     */
    public final long REFRESH_DELAY_MILLIS;

    public OrderDetailTimer(@NotNull TextView tv, @NotNull OrderDetailResponse.OrderDetailData data, @Nullable Handler handler) {
        this.tv = tv;
        this.data = data;
        this.handler = handler;
        this.REFRESH_DELAY_MILLIS = 3000L;
    }

    @NotNull
    public final TextView getTv() {
        return this.tv;
    }

    @NotNull
    public final OrderDetailResponse.OrderDetailData getData() {
        return this.data;
    }

    @Nullable
    public final Handler getHandler() {
        return this.handler;
    }

    public final long getREFRESH_DELAY_MILLIS() {
        return this.REFRESH_DELAY_MILLIS;
    }

    @Override
    public void run() {
        CharSequence timer;
        try {
            timer = "";
            switch (this.data.getOrderState()) {
                case "RESERVE": {
                    // Minutes left until a reserved order is accepted
                    long milliSecondsDiff = (CommonUtils.dateToMill(this.data.getOrderReserveDatetime())
                            - CommonUtils.dateToMill(CommonUtils.getCurrentTime())) / 1000L / 60L;
                    // Integer division truncates toward zero, so 150,000 ms left gives 2 minutes,
                    // while under a minute left or a reserve time already passed gives zero or
                    // less and leaves the text empty.
                    if (milliSecondsDiff > 0L) {
                        SpannableString SS = new SpannableString(milliSecondsDiff + "분 후 접수 예정");
                        timer = SS;
                        SpanUtils.setFontChange(SS, ShopApplication.Companion.getBoldFont(), String.valueOf(milliSecondsDiff));
                    }
                    break;
                }
                case "PICKUP":
                case "FAKE_CALL":
                case "FAKE_CALL_RIDER":
                case "CALL":
                case "HOLD":
                case "WAIT":
                case "COMPLETE":
                case "TAKEOUT_COMPLETE":
                case "FAKE_CALL_RESERVE":
                case "RECEIVE":
                case "SELF_COMPLETE": {
                    // Completed orders measure up to their completion time, the others up to now
                    String endTime;
                    switch (this.data.getOrderState()) {
                        case "COMPLETE":
                        case "TAKEOUT_COMPLETE":
                        case "SELF_COMPLETE":
                            endTime = this.data.getOrderCompleteDatetime();
                            break;
                        default:
                            endTime = CommonUtils.getCurrentTime();
                            break;
                    }
                    String orderState = this.data.getOrderState();
                    // WAIT counts from registration, SELF_COMPLETE from its self datetime, and
                    // every other state in this group from the receive datetime.
                    String startTime = "WAIT".equals(orderState) ? this.data.getOrderRegDatetime()
                            : "SELF_COMPLETE".equals(orderState) ? this.data.getOrderSelfDatetime()
                            : this.data.getOrderReceiveDatetime();
                    // For example, a start of 10:00:00 and an end of 10:02:30 give 150,000 ms /
                    // 60,000 = 2. Fifty-nine seconds gives 0, and an end before the start gives a
                    // negative count, which takes the minute-count branch.
                    long elapsedMinutes = (CommonUtils.dateToMill(endTime) - CommonUtils.dateToMill(startTime)) / 60L / 1000L;
                    StringBuilder sb = new StringBuilder();
                    String label;
                    // The check here and the suffix check below are exact negations. The fixed
                    // label never gets the suffix, and a minute count always does.
                    if ("0".equals(String.valueOf(elapsedMinutes))
                            && !ArraysKt.contains(OrderStates.INSTANCE.getCompleteJoinState(), this.data.getOrderState())) {
                        label = "방금 전";
                    } else {
                        label = elapsedMinutes + "분";
                    }
                    sb.append(label);
                    if (!"0".equals(String.valueOf(elapsedMinutes))
                            || ArraysKt.contains(OrderStates.INSTANCE.getCompleteJoinState(), this.data.getOrderState())) {
                        sb.append(" 경과");
                    }
                    SpannableString SS = new SpannableString(sb.toString());
                    timer = SS;
                    // getFont can return null; checkNotNull then throws, and the catch turns that
                    // into empty text with no further refresh.
                    Typeface font = ResourcesCompat.getFont(this.tv.getContext(), R.font.spoqa_han_sans_bold);
                    Intrinsics.checkNotNull(font);
                    SpanUtils.setFontChange(SS, font, sb.toString());
                    // Only the suffix is resized to 15 dp, while the bold font covers the whole
                    // text.
                    SpanUtils.setSizeChange(SS, SpanUtils.dpToPx(15), " 경과");
                    // The primary colour marks only the label, and only for states outside the
                    // complete-join list.
                    if (!ArraysKt.contains(OrderStates.INSTANCE.getCompleteJoinState(), this.data.getOrderState())) {
                        SpanUtils.setColorChange(SS, ContextCompat.getColor(this.tv.getContext(), R.color.primary), label);
                    }
                    break;
                }
                default:
                    // Other states keep the empty text, which is still set and still reposted.
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            this.tv.setText("");
            // Returning here skips the repost, so a single failure stops this timer for good.
            return;
        }

        this.tv.setText(timer);
        Handler handler = this.handler;
        if (handler != null) {
            // Reposts this same instance, so runs continue until its callbacks are removed from
            // the handler.
            handler.postDelayed(this, this.REFRESH_DELAY_MILLIS);
        }
    }
}
