/*
 * Keeps a linked list of distinct Integers: add goes through addUnique, which appends a value only
 * if it is not already present, and lookups answer false or -1 for non-Integer arguments.
 */
package app.ui3;

import java.util.LinkedList;

public final class UniqueIntList extends LinkedList {
    public final boolean addUnique(int i) {
        // For [3, 7], addUnique(7) returns false and leaves the list alone, while addUnique(9)
        // returns true and gives [3, 7, 9].
        return (contains(i)) ? false : super.add(Integer.valueOf(i));
    }


    @Override
    public final boolean add(Object obj) {
        return addUnique(((Number) obj).intValue());
    }

    @Override
    public final boolean contains(Object obj) {
        return !(obj instanceof Integer) ? false : super.contains((Integer) obj);
    }


    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof Integer) ? -1 : super.indexOf((Integer) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof Integer) ? -1 : super.lastIndexOf((Integer) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        return (obj != null && !(obj instanceof Integer)) ? false : super.remove((Integer) obj);
    }
}
