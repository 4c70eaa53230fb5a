// Stand-in for firebase-perf's generated message com.google.firebase.perf.v1.GaugeMetadata
// (firebase-perf is not served): only the max Java heap field app.metrics.PerfMetricValidator reads.
package com.google.firebase.perf.v1;

public final class GaugeMetadata {
    private Integer maxAppJavaHeapMemoryKb;

    private GaugeMetadata() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean hasMaxAppJavaHeapMemoryKb() {
        return maxAppJavaHeapMemoryKb != null;
    }

    public static final class Builder {
        private final GaugeMetadata metadata = new GaugeMetadata();

        public Builder setMaxAppJavaHeapMemoryKb(int value) {
            metadata.maxAppJavaHeapMemoryKb = value;
            return this;
        }

        public GaugeMetadata build() {
            return metadata;
        }
    }
}
