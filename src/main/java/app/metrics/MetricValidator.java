package app.metrics;

/**
 * Base of the metric validators: each answers whether its metric may be sent.
 */
public abstract class MetricValidator {
    public abstract boolean isValidPerfMetric();
}
