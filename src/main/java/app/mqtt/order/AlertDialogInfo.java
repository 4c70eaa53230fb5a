/*
 * Holds the settings for one alert dialog: a type code, title, body text, button label, whether it
 * can be cancelled, and the listener to call back. The object is filled in through setters and
 * then read through getters. The String fields start as non-null values, and each String setter
 * throws on null so that they stay non-null. The listener is not checked and stays null until it
 * is set.
 */
package app.mqtt.order;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import listener.AlertDialogListener;

public final class AlertDialogInfo {

    /**
     * Shared instance of the empty Companion, which has only constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Type codes for the type field; the three codes are distinct.
     */
    public static final String TYPE_LOW_CASH = "1";
    public static final String TYPE_OUT_STANDING_AMOUNT = "2";
    public static final String TYPE_LOW_SHOP_LOW_CASH = "3";

    public String type;
    public String title;
    public String content;
    public String okText;
    /**
     * Left at false by the constructor, so a new alert cannot be cancelled unless
     * setCancelAble(true) is called.
     */
    public boolean cancelAble;
    public AlertDialogListener listener;

    public AlertDialogInfo() {
        // A new alert defaults to the same code as TYPE_LOW_CASH.
        this.type= "1";
        this.title= "";
        this.content= "";
        this.okText= "";
    }

    public final String getContent() {
        return this.content;
    }

    public final AlertDialogListener getListener() {
        return this.listener;
    }

    public final String getOkText() {
        return this.okText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isCancelAble() {
        return this.cancelAble;
    }
    public final void setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }
    public final void setContent(String content) {
        // Rejects null so that getContent never returns null.
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }
    public final void setListener(AlertDialogListener alertDialogListener) {
        this.listener = alertDialogListener;
    }
    public final void setOkText(String okText) {
        Intrinsics.checkNotNullParameter(okText, "<set-?>");
        this.okText = okText;
    }
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    /**
     * Has only constructors; the DefaultConstructorMarker overload just delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
