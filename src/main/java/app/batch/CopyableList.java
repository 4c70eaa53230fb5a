package app.batch;

/**
 * A list that can copy itself into a new list of a given capacity.
 */
public interface CopyableList {
    CopyableList copyWithCapacity(int capacity);
}
