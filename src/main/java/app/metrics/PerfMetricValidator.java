/*
 * Accepts a gauge metric only if it has a session id and at least one CPU reading, one Android
 * memory reading, or gauge metadata that records a maximum Java heap size.
 */
package app.metrics;

import com.google.firebase.perf.v1.GaugeMetric;

public final class PerfMetricValidator extends MetricValidator {
     public final GaugeMetric perfMetric;

     public PerfMetricValidator(GaugeMetric perfMetric) {
          this.perfMetric = perfMetric;
     }

     @Override
     public boolean isValidPerfMetric() {
          return this.perfMetric.hasSessionId() && (this.perfMetric.getCpuMetricReadingsCount() > 0 ||
               this.perfMetric.getAndroidMemoryReadingsCount() > 0 ||
               this.perfMetric.hasGaugeMetadata() &&
               this.perfMetric.getGaugeMetadata().hasMaxAppJavaHeapMemoryKb());
     }
}
