package app.batch;

/**
 * Marks a list that stores its elements as primitives (DoubleArrayList).
 */
public interface PrimitiveList extends CopyableList {
}
