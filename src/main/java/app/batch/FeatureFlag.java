/*
 * A single boolean query, implemented by ClickIdentifierFlag.
 */
package app.batch;

public interface FeatureFlag {
    boolean isEnabled();
}
