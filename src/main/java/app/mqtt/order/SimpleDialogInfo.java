/*
 * Mutable settings for a simple dialog: title, body text, button label, a clear-button flag, a
 * cancel flag, a type code and a DialogFragmentListener. The String fields start as non-null
 * values, and their setters throw on null. A new dialog can be cancelled and shows the clear
 * button. The type codes are static constants, and the Companion also exposes them through
 * getters.
 */
package app.mqtt.order;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import listener.DialogFragmentListener;

public final class SimpleDialogInfo {
    public String title;
    public String content;
    /**
     * Not checked for null and null until set, so the dialog may have no callback.
     */
    public DialogFragmentListener listener;
    public String okText;
    /**
     * Defaults to true, so the clear button is on unless setClearBtn(false) is called.
     */
    public boolean clearBtn;
    public boolean cancelAble;
    public String type;

    public static final Companion Companion = new Companion(null);
    public static final String TYPE_STRING = "";
    public static final String TYPE_PRICE = "";
    public static final String TYPE_CONTRACT = "";

    public SimpleDialogInfo() {
        this.title= "";
        this.content= "";
        this.okText= "";
        this.cancelAble= true;
        this.clearBtn= true;
        // A new dialog starts with the TYPE_STRING code.
        this.type= TYPE_STRING;
    }

    public final String getContent() {
        return this.content;
    }

    public final DialogFragmentListener getListener() {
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
    public final boolean isClearBtn() {
        return this.clearBtn;
    }
    public final void setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }
    public final void setClearBtn(boolean clearBtn) {
        this.clearBtn = clearBtn;
    }
    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }
    public final void setListener(DialogFragmentListener dialogFragmentListener) {
        this.listener = dialogFragmentListener;
    }
    public final void setOkText(String okText) {
        Intrinsics.checkNotNullParameter(okText, "<set-?>");
        this.okText = okText;
    }
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
    /**
     * Rejects null, so getType always returns one of the strings that were assigned.
     */
    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same static constant as SimpleDialogInfo.TYPE_CONTRACT, so callers can use
         * either one.
         */
        public final String getTYPE_CONTRACT() {
            return SimpleDialogInfo.TYPE_CONTRACT;
        }

        public final String getTYPE_PRICE() {
            return SimpleDialogInfo.TYPE_PRICE;
        }

        public final String getTYPE_STRING() {
            return SimpleDialogInfo.TYPE_STRING;
        }
    }
}
