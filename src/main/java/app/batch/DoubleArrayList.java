/*
 * A growable list of primitive doubles that boxes values only at the List boundary: get, set and
 * remove return Double objects, while addDouble stores raw doubles. Elements occupy data[0..size)
 * and the rest is spare capacity. Every mutator calls ensureMutable first, and addAll, remove,
 * removeRange and add(int, Object) also bump modCount. EMPTY is a shared zero-length instance
 * passed to makeImmutable during class initialisation.
 */
package app.batch;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends MutableListBase implements RandomAccess, PrimitiveList {
    public static final DoubleArrayList EMPTY;
    public double[] data;
    public int size;

    static {
        DoubleArrayList doubleArrayList = new DoubleArrayList(new double[0], 0);
        EMPTY = doubleArrayList;
        doubleArrayList.makeImmutable();
    }

    public DoubleArrayList() {
        // The default capacity is 10, so the first growth happens on the eleventh add.
        this(new double[10], 0);
    }

    /**
     * data is kept as given, not copied, so later writes by the caller show through the list; size
     * must not exceed data.length.
     */
    public DoubleArrayList(double[] data, int size) {
        this.data = data;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) obj;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] otherData = doubleArrayList.data;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns makes NaN equal NaN and makes 0.0 differ from -0.0, unlike
            // indexOf, which uses ==.
            if (Double.doubleToLongBits(this.data[i]) != Double.doubleToLongBits(otherData[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            // Starts from 1 and folds in each element's bit pattern, so two lists that are equal
            // under equals get equal hashes.
            hash = (hash * 31) + ListUtil.hashLong(Double.doubleToLongBits(this.data[i]));
        }
        return hash;
    }

    @Override
    public final CopyableList copyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is rejected. For example, size 3 with
        // capacity 8 gives a fresh 8-slot array holding 3 elements and zero padding.
        if (capacity >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.data, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        // Example: index 5 on a 3-element list gives "Index:5, Size:3".
        return "Index:" + index + ", Size:" + this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final void addDouble(double d) {
        ensureMutable();
        int count = this.size;
        double[] current = this.data;
        if (count == current.length) {
            // Capacity grows to count*3/2+1, so a full 10-slot array becomes 16 and a zero-length
            // array becomes 1.
            double[] grown = new double[((count * 3) / 2) + 1];
            System.arraycopy(current, 0, grown, 0, count);
            this.data = grown;
        }
        double[] target = this.data;
        int position = this.size;
        this.size = position + 1;
        target[position] = d;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Double.valueOf(this.data[index]);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double value = ((Double) obj).doubleValue();
        int count = this.size;
        for (int i = 0; i < count; i++) {
            // Because this uses ==, NaN is never found and 0.0 matches a stored -0.0.
            if (this.data[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        ListUtil.checkNotNull(collection);
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        int otherSize = doubleArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Rejects the add before allocating when currentSize + otherSize would overflow int.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        double[] current = this.data;
        if (newSize > current.length) {
            this.data = Arrays.copyOf(current, newSize);
        }
        System.arraycopy(doubleArrayList.data, 0, this.data, this.size, doubleArrayList.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        double[] current = this.data;
        double d = current[index];
        int count = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one.
        if (index < count - 1) {
            System.arraycopy(current, index + 1, current, index, (count - index) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] current = this.data;
        // Only toIndex < fromIndex is checked here; other bad bounds throw from System.arraycopy.
        // Example: size 5 with range [1,3) moves elements 3 and 4 into slots 1 and 2, leaving size
        // 3.
        System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int index, Object obj) {
        // Unboxing runs before the mutability and index checks, so a null value throws
        // NullPointerException first and a non-Double throws ClassCastException first.
        double value = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(index);
        double[] current = this.data;
        double d = current[index];
        current[index] = value;
        return Double.valueOf(d);
    }

    @Override
    public final void add(int index, Object obj) {
        double value = ((Double) obj).doubleValue();
        ensureMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        double[] current = this.data;
        if (this.size < current.length) {
            System.arraycopy(current, index, current, index + 1, this.size - index);
        } else {
            // A full array grows by the same count*3/2+1 rule, and the two copies leave a gap at
            // index for the new value.
            double[] grown = new double[((this.size * 3) / 2) + 1];
            System.arraycopy(current, 0, grown, 0, index);
            System.arraycopy(this.data, index, grown, index + 1, this.size - index);
            this.data = grown;
        }
        this.data[index] = value;
        this.size++;
        this.modCount++;
    }
}
