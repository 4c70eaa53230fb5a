/*
 * A single boolean query, supplied by ExperimentGate.
 */
package app.batch;

public interface ExperimentFlag {
    boolean isEnabled();
}
