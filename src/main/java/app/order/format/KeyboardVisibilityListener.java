/*
 * Detects the soft keyboard opening and closing by watching the height of the window's visible
 * display frame after each global layout pass. The constructor registers the layout listener on
 * the decor view at once, so callbacks start without another call. detachKeyboardListeners must be
 * called to remove it. Each pass compares the new visible height with lastHeight, kept between
 * passes. When the change exceeds the threshold it fires onShown with the keyboard height or
 * onHidden.
 */
package app.order.format;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener {
    public final Window window;
    public final Function1<Integer, Unit> onShown;
    public final Function0<Unit> onHidden;
    // Minimum change of the visible height, in pixels, counted as the keyboard showing or hiding
    public final int threshold;
    public final Rect visibleFrame;
    public int lastHeight;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardVisibilityListener(Window window, Function1<? super Integer, Unit> onShown, Function0<Unit> onHidden) {
        Intrinsics.checkNotNullParameter(window, "window");
        this.window = window;
        this.onShown = (Function1) onShown;
        this.onHidden = onHidden;
        this.threshold = 150;
        this.visibleFrame = new Rect();
        KeyboardVisibilityListener this_ = this;

        // Held in a field so detachKeyboardListeners can remove the same instance that was added.
        this.layoutListener = () -> {
            checkKeyboardState(this_);
        };
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public static final void checkKeyboardState(KeyboardVisibilityListener listener) {
        Intrinsics.checkNotNullParameter(listener, "this$0");
        listener.window.getDecorView().getWindowVisibleDisplayFrame(listener.visibleFrame);
        int visibleHeight = listener.visibleFrame.height();
        int keyboardHeight;
        // lastHeight starts at 0, so the first layout pass only records a baseline and never fires
        // a callback.
        if (listener.lastHeight != 0) {
            // Example: lastHeight 1800, visible 1000, threshold 150. Since 1800 > 1150, the
            // visible area shrank enough to count as the keyboard showing.
            if (listener.lastHeight > visibleHeight + listener.threshold) {
                // Keyboard height is the gap below the visible frame: a decor height of 1920 with
                // frame bottom 1100 reports 820.
                keyboardHeight = listener.window.getDecorView().getHeight() - listener.visibleFrame.bottom;
                Function1<Integer, Unit> shown = listener.onShown;
                if (shown != null) {
                    shown.invoke(keyboardHeight);
                }
            } else if (listener.lastHeight + listener.threshold < visibleHeight) {

                // Reached when the visible height grew by more than the threshold; changes of 150
                // px or less in either direction fire nothing.
                Function0<Unit> hidden = listener.onHidden;
                if (hidden != null) {
                    hidden.invoke();
                }
            }
        }

        // Updated on every pass, including passes that fired nothing, so each comparison is
        // against the previous layout.
        listener.lastHeight = visibleHeight;
    }

    // Default-argument constructor: bit 2 drops onShown, bit 4 drops onHidden
    public KeyboardVisibilityListener(Window window, Function1 onShown, Function0 onHidden, int mask, DefaultConstructorMarker marker) {
        this(window, (mask & 2) != 0 ? null : onShown, (mask & 4) != 0 ? null : onHidden);
    }

    public final void detachKeyboardListeners() {
        this.window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }
}
