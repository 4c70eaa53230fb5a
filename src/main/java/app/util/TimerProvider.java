/*
 * Creates a new Firebase Performance Timer on every getTime call.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.firebase.perf.util.Timer;

public class TimerProvider {
    @NonNull
    public Timer getTime() {
        return new Timer();
    }
}
