/*
 * A single boolean query, implemented by SyntheticDataFlag.
 */
package app.batch;

public interface CollectionFlag {
    boolean isEnabled();
}
