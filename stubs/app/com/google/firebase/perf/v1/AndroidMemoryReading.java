// Stand-in for firebase-perf's generated message com.google.firebase.perf.v1.AndroidMemoryReading (firebase-perf
// is not served): app.metrics.PerfMetricValidator only counts these readings, so it holds nothing.
package com.google.firebase.perf.v1;

public final class AndroidMemoryReading {
    private AndroidMemoryReading() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public AndroidMemoryReading build() {
            return new AndroidMemoryReading();
        }
    }
}
