/*
 * An immutable width and height pair, equal when both fields match and ordered by area, which sets
 * the order of SizeRegistry buckets.
 */
package ub.camera;

import kotlin.jvm.internal.Intrinsics;


/**
 * A width and height pair, ordered by area.
 */
public final class UbSize implements Comparable {
    public final int x;
    public final int y;

    public UbSize(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final int compareTo(Object o) {
        UbSize other = (UbSize) o;
        Intrinsics.checkNotNullParameter(other, "other");
        // Area difference: 1920x1080 against 1280x720 gives 2073600 - 921600 = 1152000, which is
        // positive. In a TreeSet, sizes with equal areas count as one element.
        return (x * y) - (other.x * other.y);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof UbSize) {
            UbSize other = (UbSize) o;
            return x == other.x && y == other.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return x * 31 + y;
    }

    @Override
    public final String toString() {
        return "UbSize(width=" + x + ", height=" + y + ")";
    }
}
