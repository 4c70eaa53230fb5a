/*
 * Input filter for numeric fields that caps the total length at max and admits only digits and
 * '-'. It returns "" to reject an insertion, or the source, possibly cut short, to accept it.
 */
package app.order.format;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Limits input to {@code max} characters; a lone "-" and text that is not digits or '-' are rejected.
 */
public final class MaxLengthFilter implements InputFilter {

    public final int max;

    public MaxLengthFilter(int max) {
        this.max = max;
    }

    public final int getMax() {
        return max;
    }

    @Override
    public CharSequence filter(
            CharSequence source,
            int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        if (source.length() == 1 && Intrinsics.areEqual("-", source)) {
            return "";
        } else {

            // Room left once the replaced range is removed: max 5 with dest "123" and nothing
            // selected gives keep 2.
            int keep = max - (dest.length() - (dend - dstart));

            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                Pattern pattern = Pattern.compile("^[-0-9]+$");
                return !Intrinsics.areEqual(source, "") && !pattern.matcher(source).matches() ? "" : source;
            } else {
                // Too long, so the source is cut to keep chars: max 5, dest of 3 chars and source
                // "4567" gives "45". A trailing high surrogate is dropped so a pair is not split,
                // and if nothing remains the insertion is rejected.
                end = start + keep;
                if (Character.isHighSurrogate(source.charAt(end - 1)) && --end == start) {
                    return "";
                } else {
                    CharSequence cut = source.subSequence(start, end);
                    return Pattern.compile("^[-0-9]+$").matcher(cut).matches() ? cut : "";
                }
            }
        }
    }
}
