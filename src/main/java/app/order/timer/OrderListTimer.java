/*
 * Renders an order row's time status into a TextView and reschedules itself every second on a
 * required Handler. The per-state rendering matches the detail screen's timer. A reserved order
 * shows the minutes until its reserve time. A group of active and completed states shows the
 * minutes elapsed, as bold spanned text with a resized suffix and an optional primary-coloured
 * label. Other states show nothing. The loop ends on its own once the text is blank. A failure
 * also ends it, clearing the view without logging.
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
import com.norvilia.shop.data.response.OrderListResponse;

import kotlin.collections.ArraysKt;

import app.order.format.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.order.OrderStates;

import org.jetbrains.annotations.NotNull;

public final class OrderListTimer implements Runnable {
    @NotNull
    public final TextView tv;

    /**
     * Supplies the order state and the datetime strings read on every run.
     */
    @NotNull
    public final OrderListResponse.Data data;

    /**
     * Required. Each run that produces non-blank text reposts this runnable on it after 1000 ms.
     */
    @NotNull
    public final Handler handler;

    public OrderListTimer(@NotNull TextView tv, @NotNull OrderListResponse.Data data, @NotNull Handler handler) {
        this.tv = tv;
        this.data = data;
        this.handler = handler;
    }

    @NotNull
    public final TextView getTv() {
        return this.tv;
    }

    @NotNull
    public final OrderListResponse.Data getData() {
        return this.data;
    }

    @NotNull
    public final Handler getHandler() {
        return this.handler;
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
                    // Minutes truncate toward zero, so a reserve time under a minute away or
                    // already passed leaves the text empty, which also ends the refresh loop
                    // below.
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
                    // WAIT counts from registration, SELF_COMPLETE from its self datetime, and the
                    // rest of this group from the receive datetime.
                    String startTime = "WAIT".equals(orderState) ? this.data.getOrderRegDatetime()
                            : "SELF_COMPLETE".equals(orderState) ? this.data.getOrderSelfDatetime()
                            : this.data.getOrderReceiveDatetime();
                    // For example, 10:00:00 to 10:02:30 gives 150,000 ms / 60,000 = 2 minutes.
                    // Under a minute gives 0, and an end earlier than the start gives a negative
                    // count.
                    long elapsedMinutes = (CommonUtils.dateToMill(endTime) - CommonUtils.dateToMill(startTime)) / 60L / 1000L;
                    StringBuilder sb = new StringBuilder();
                    String label;
                    // Both this test and the suffix test below reduce to elapsedMinutes == 0. The
                    // fixed label appears only for zero minutes in states outside the
                    // complete-join list, and only then is the suffix left off.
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
                    Typeface font = ResourcesCompat.getFont(this.tv.getContext(), R.font.spoqa_han_sans_bold);
                    // A null font throws here, and the catch clears the view and stops the loop.
                    Intrinsics.checkNotNull(font);
                    SpanUtils.setFontChange(SS, font, sb.toString());
                    // Only the suffix text gets the 15 dp size, while the bold font spans the
                    // whole string.
                    SpanUtils.setSizeChange(SS, SpanUtils.dpToPx(15), " 경과");
                    if (!ArraysKt.contains(OrderStates.INSTANCE.getCompleteJoinState(), this.data.getOrderState())) {
                        // States outside the complete-join list get the label in the primary
                        // colour.
                        SpanUtils.setColorChange(SS, ContextCompat.getColor(this.tv.getContext(), R.color.primary), label);
                    }
                    break;
                }
                default:
                    // Other states keep the empty text, so their first run clears the view and
                    // never reposts.
                    break;
            }
        } catch (Throwable e) {
            this.tv.setText("");
            // Nothing is logged. The view is cleared and returning skips the repost, so the timer
            // stops.
            return;
        }

        this.tv.setText(timer);
        // Keep refreshing only while there is something to show
        if (!StringsKt.isBlank(timer)) {
            // Each repost recomputes from the current clock, so the minute count lags the real
            // time by about a second at most.
            this.handler.postDelayed(this, 1000L);
        }
    }
}
