/*
 * An immutable x:y ratio used as a SizeRegistry key, equal when both fields match and ordered by
 * the quotient x/y; it is parcelled as two ints.
 */
package ub.camera;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;


import collection.BoundedCache;

/**
 * An aspect ratio of x to y.
 */
public final class UbAspectRatio implements Comparable, Parcelable {
    public static final BoundedCache cache = new BoundedCache(16);
    public static final Parcelable.Creator<UbAspectRatio> CREATOR = new IndexedCreator(23);
    public final int x;
    public final int y;

    public UbAspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final int compareTo(Object o) {
        UbAspectRatio other = (UbAspectRatio) o;
        Intrinsics.checkNotNullParameter(other, "other");
        // Equal ratios give 0; otherwise the result is the sign of the quotient difference, e.g.
        // 16:9 (about 1.78) against 4:3 (about 1.33) gives 1.
        return equals(other) ? 0 : (int) Math.signum((float) x / y - (float) other.x / other.y);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof UbAspectRatio) {
            UbAspectRatio other = (UbAspectRatio) o;
            return x == other.x && y == other.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal x and y always give equal hashes.
        return x * 31 + y;
    }

    @Override
    public final String toString() {
        return "UbAspectRatio(x=" + x + ", y=" + y + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // x is written before y; reading the parcel back depends on that order.
        dest.writeInt(x);
        dest.writeInt(y);
    }
}
