/*
 * Two boolean queries; SyntheticGate.isEnabled reports isOverridden, not isEnabled.
 */
package app.batch;

public interface ExperimentFlags {
    boolean isEnabled();

    boolean isOverridden();
}
