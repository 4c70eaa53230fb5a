// Stand-in for firebase-perf's com.google.firebase.perf.util.Timer (firebase-perf is not served):
// app.util.TimerProvider only makes new ones, so it keeps no time.
package com.google.firebase.perf.util;

public class Timer {
    public Timer() {
    }
}
