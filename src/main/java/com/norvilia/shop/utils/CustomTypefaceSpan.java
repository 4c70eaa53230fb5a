package com.norvilia.shop.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * An {@link TypefaceSpan} which allows the use of a different {@link Typeface}.
 */
public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    /**
     * Creates a {@link CustomTypefaceSpan} with given family name and {@link Typeface}
     *
     * @param family The font family for this typeface.  Examples include "monospace", "serif", and "sans-serif".
     * @param newType The {@link Typeface} to be used within this {@link TypefaceSpan}
     */
    public CustomTypefaceSpan(String family, Typeface newType) {
        super(family);
        Intrinsics.checkNotNullParameter(newType, "newType");
        this.typeface = newType;
    }

    /**
     * Drawing and measuring apply the same typeface, so text is measured with the font it is drawn
     * in.
     */
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        applyTypeface(ds, this.typeface);
    }

    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        applyTypeface(paint, this.typeface);
    }

    public final void applyTypeface(Paint paint, Typeface typeface) {
        int oldStyle;
        Typeface currentTypeface = paint.getTypeface();
        if (currentTypeface != null) {
            oldStyle = currentTypeface.getStyle();
        } else {
            // A paint with no typeface counts as style 0, so nothing is faked.
            oldStyle = 0;
        }

        // Styles the old typeface had but the new one lacks are faked on the paint
        int targetStyle = oldStyle & ~typeface.getStyle();
        // Bit 1 is Typeface.BOLD and bit 2 is Typeface.ITALIC. Example: an old style of
        // BOLD|ITALIC (3) and a new BOLD typeface (1) give 3 & ~1 = 2, so only italic is faked.
        if ((targetStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((targetStyle & 2) != 0) {
            // A -0.25 skew stands in for italic. Neither fake flag is ever cleared here.
            paint.setTextSkewX(-0.25F);
        }

        paint.setTypeface(typeface);
    }
}
