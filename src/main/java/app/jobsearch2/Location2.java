/*
 * Represents a named point with latitude and longitude, compared by value and parceled as the name
 * followed by both doubles.
 */
package app.jobsearch2;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class Location2 implements Parcelable {
    public static final Creator<Location2> CREATOR = new ParcelCreator(23);

    /**
     * Unlike the coordinates, name can be reassigned; since it feeds equals and hashCode, changing
     * it while the object is a hash key makes the entry unreachable.
     */
    public String name;

    public final double latitude;

    public final double longitude;

    public Location2(String name, double latitude, double longitude) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Location2)) {
            return false;
        }
        Location2 location = (Location2) obj;
        if (!Intrinsics.areEqual(this.name, location.name)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, consistent
        // with Double.hashCode.
        if (Double.compare(this.latitude, location.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, location.longitude) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + (this.name.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Location(name=" + this.name + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The creator has to read in this order: name, latitude, longitude.
        out.writeString(this.name);
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
    }
}
