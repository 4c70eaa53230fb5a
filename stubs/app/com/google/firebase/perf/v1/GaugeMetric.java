// Stand-in for firebase-perf's generated message com.google.firebase.perf.v1.GaugeMetric
// (firebase-perf is not served): the reads app.metrics.PerfMetricValidator makes, and the builder
// calls of the real message that fill them.
package com.google.firebase.perf.v1;

public final class GaugeMetric {
    private String sessionId;
    private int cpuMetricReadingsCount;
    private int androidMemoryReadingsCount;
    private GaugeMetadata gaugeMetadata;

    private GaugeMetric() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean hasSessionId() {
        return sessionId != null;
    }

    public int getCpuMetricReadingsCount() {
        return cpuMetricReadingsCount;
    }

    public int getAndroidMemoryReadingsCount() {
        return androidMemoryReadingsCount;
    }

    public boolean hasGaugeMetadata() {
        return gaugeMetadata != null;
    }

    public GaugeMetadata getGaugeMetadata() {
        return gaugeMetadata != null ? gaugeMetadata : GaugeMetadata.newBuilder().build();
    }

    public static final class Builder {
        private final GaugeMetric metric = new GaugeMetric();

        public Builder setSessionId(String value) {
            metric.sessionId = value;
            return this;
        }

        /**
         * Counts the reading and then drops it, whereas the generated message keeps each reading
         * in its list.
         */
        public Builder addCpuMetricReadings(CpuMetricReading value) {
            metric.cpuMetricReadingsCount++;
            return this;
        }

        public Builder addAndroidMemoryReadings(AndroidMemoryReading value) {
            metric.androidMemoryReadingsCount++;
            return this;
        }

        public Builder setGaugeMetadata(GaugeMetadata value) {
            metric.gaugeMetadata = value;
            return this;
        }

        /**
         * Returns the builder's own instance, so later setter calls change messages already built,
         * unlike protobuf.
         */
        public GaugeMetric build() {
            return metric;
        }
    }
}
