/*
 * Mutable holder for the settings of a confirm popup: text and image fields, button labels, a
 * close-button flag, an optional styled body, a list of codes with the chosen code and a cancel
 * reason, and a DialogListener. Every String field except selectCode starts as a non-null value,
 * and its setter throws on null. spContent, contentStyle, selectCode and listener have no null
 * check and start as null. A new popup can be cancelled, and its code list starts empty.
 */
package app.mqtt.order;

import android.text.SpannableString;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogListener;

public final class ConfirmPopupInfo {
    public String title;
    public String contentPic;
    public String content;
    public String contentDes;
    public String okText;
    public String cancelText;
    /**
     * Styled body text. It stays null unless set, so a reader of this object has to handle a
     * missing value.
     */
    public SpannableString spContent;
    public boolean closeVisible;
    public String contentBoldText;
    /**
     * Boxed so that null, meaning no style chosen, is distinct from every real style number.
     */
    public Integer contentStyle;
    public boolean cancelAble;
    /**
     * Starts as an empty list rather than null. The getter hands out this same list, so a caller
     * that adds codes to it changes this popup.
     */
    public ArrayList<String> commonCodeList;
    public String cancelReason;
    /**
     * Has no default and no null check, unlike cancelReason, so it is null until a code is chosen.
     */
    public String selectCode;
    public boolean orderCookAfterCallUseYn;
    public DialogListener listener;

    public ConfirmPopupInfo() {
        this.title= "";
        this.contentPic= "";
        this.content= "";
        this.contentDes= "";
        this.okText= "";
        this.cancelText= "";
        this.contentBoldText= "";
        // Defaults to true, so the popup is cancellable unless setCancelAble(false) is called.
        this.cancelAble= true;
        this.commonCodeList= new ArrayList<>();
        this.cancelReason= "";
    }

    public final String getCancelReason() {
        return this.cancelReason;
    }

    public final String getCancelText() {
        return this.cancelText;
    }

    public final ArrayList<String> getCommonCodeList() {
        return this.commonCodeList;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getContentBoldText() {
        return this.contentBoldText;
    }

    public final String getContentDes() {
        return this.contentDes;
    }

    public final String getContentPic() {
        return this.contentPic;
    }

    public final Integer getContentStyle() {
        return this.contentStyle;
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    public final String getOkText() {
        return this.okText;
    }

    public final boolean getOrderCookAfterCallUseYn() {
        return this.orderCookAfterCallUseYn;
    }

    public final String getSelectCode() {
        return this.selectCode;
    }

    public final SpannableString getSpContent() {
        return this.spContent;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isCancelAble() {
        return this.cancelAble;
    }

    public final boolean isCloseVisible() {
        return this.closeVisible;
    }


    public final void setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }

    public final void setCancelReason(String cancelReason) {
        Intrinsics.checkNotNullParameter(cancelReason, "<set-?>");
        this.cancelReason = cancelReason;
    }

    public final void setCancelText(String cancelText) {
        Intrinsics.checkNotNullParameter(cancelText, "<set-?>");
        this.cancelText = cancelText;
    }

    public final void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here. Null is rejected.
     */
    public final void setCommonCodeList(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.commonCodeList = arrayList;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setContentBoldText(String contentBoldText) {
        Intrinsics.checkNotNullParameter(contentBoldText, "<set-?>");
        this.contentBoldText = contentBoldText;
    }

    public final void setContentDes(String contentDes) {
        Intrinsics.checkNotNullParameter(contentDes, "<set-?>");
        this.contentDes = contentDes;
    }

    public final void setContentPic(String contentPic) {
        Intrinsics.checkNotNullParameter(contentPic, "<set-?>");
        this.contentPic = contentPic;
    }

    /**
     * Accepts null, which clears a style that was set earlier.
     */
    public final void setContentStyle(Integer num) {
        this.contentStyle = num;
    }

    public final void setListener(DialogListener dialogListener) {
        this.listener = dialogListener;
    }

    public final void setOkText(String okText) {
        Intrinsics.checkNotNullParameter(okText, "<set-?>");
        this.okText = okText;
    }

    public final void setOrderCookAfterCallUseYn(boolean orderCookAfterCallUseYn) {
        this.orderCookAfterCallUseYn = orderCookAfterCallUseYn;
    }

    /**
     * Accepts null, so a chosen code can be cleared.
     */
    public final void setSelectCode(String selectCode) {
        this.selectCode = selectCode;
    }

    public final void setSpContent(SpannableString spannableString) {
        this.spContent = spannableString;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
