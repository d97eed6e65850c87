/*
 * Parcelable pair of integer lists plus two optional image resource ids, compared by value.
 * writeToParcel flattens each list as its size followed by its elements. Each optional id is then
 * written as a presence int, 1 or 0, followed by the value only when present. CREATOR reads the
 * same sequence back in the same order. For example, selected [7, 9], an empty unselected list,
 * primary 5 and secondary null are written as 2, 7, 9, 0, 1, 5, 0.
 */
package app.theme;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ImageSet implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Each list is a count followed by that many ints; each nullable Integer a marker and then the value.
            int readInt = parcel.readInt();
            // The count also sizes the list up front; a count of 0 yields an empty list without
            // reading any element ints.
            ArrayList arrayList = new ArrayList(readInt);
            while (readInt != 0) {
                arrayList.add(Integer.valueOf(parcel.readInt()));
                readInt--;
            }
            int readInt2 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt2);
            while (readInt2 != 0) {
                arrayList2.add(Integer.valueOf(parcel.readInt()));
                readInt2--;
            }
            // Arguments evaluate left to right, so the primary id's flag and value are read before
            // the secondary's; a flag of 0 means no value int follows.
            return new ImageSet(arrayList, arrayList2, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        public Object[] newArray(int size) {
            return new ImageSet[size];
        }
    };
    public final List selectedEmoticons;
    public final List unselectedEmoticons;
    public final Integer primaryImageResId;
    public final Integer secondaryImageResId;

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them show
     * through this object, its equality and its hash.
     */
    public ImageSet(List selectedEmoticons, List unselectedEmoticons, Integer primaryImageResId, Integer secondaryImageResId) {
        Intrinsics.checkNotNullParameter(selectedEmoticons, "selectedEmoticons");
        Intrinsics.checkNotNullParameter(unselectedEmoticons, "unselectedEmoticons");
        this.selectedEmoticons = selectedEmoticons;
        this.unselectedEmoticons = unselectedEmoticons;
        this.primaryImageResId = primaryImageResId;
        this.secondaryImageResId = secondaryImageResId;
    }

    /**
     * Value equality over the two lists and both resource ids, so a copy read back from a parcel
     * equals its source.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageSet)) {
            return false;
        }
        ImageSet images = (ImageSet) other;
        return Intrinsics.areEqual(this.selectedEmoticons, images.selectedEmoticons) && Intrinsics.areEqual(this.unselectedEmoticons, images.unselectedEmoticons) && Intrinsics.areEqual(this.primaryImageResId, images.primaryImageResId) && Intrinsics.areEqual(this.secondaryImageResId, images.secondaryImageResId);
    }

    public int hashCode() {
        // Hashes the same four values equals compares; null ids are allowed.
        return Objects.hash(this.selectedEmoticons, this.unselectedEmoticons, this.primaryImageResId, this.secondaryImageResId);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List selectedEmoticons = this.selectedEmoticons;
        parcel.writeInt(selectedEmoticons.size());

        for (Iterator iterator = selectedEmoticons.iterator(); iterator.hasNext(); ) {
            // Elements must be non-null Integers: any other type fails the cast, and a null fails
            // when unboxed for writeInt.
            Integer it = (Integer) iterator.next();
            parcel.writeInt(it);
        }

        selectedEmoticons = this.unselectedEmoticons;
        // The variable is reused for the second list, and its size is written the same way so that
        // CREATOR's second counted loop lines up.
        parcel.writeInt(selectedEmoticons.size());

        for (Iterator iterator = selectedEmoticons.iterator(); iterator.hasNext(); ) {
            Integer it = (Integer) iterator.next();
            parcel.writeInt(it.intValue());
        }

        // Optional resource ids are written as a presence flag followed by the value.
        Integer it1 = this.primaryImageResId;
        if (it1 != null) {
            parcel.writeInt(1);
            parcel.writeInt(it1.intValue());
        } else {
            parcel.writeInt(0);
        }

        // Same flag-then-value layout as the primary id, written last to match the read order.
        it1 = secondaryImageResId;
        if (it1 != null) {
            parcel.writeInt(1);
            parcel.writeInt(it1.intValue());
        } else {
            parcel.writeInt(0);
        }
    }
}
