/*
 * Holds a saved search, made of keyword, location, job title and start and end times, and writes
 * it to and reads it from Android parcels.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;

public final class SavedSearchParcel implements Parcelable {
    public String keyword;
    public String location;

    public String jobTitle;
    public long startTime;

    public long endTime;

    public static final Creator<SavedSearchParcel> CREATOR = new ParcelCreator(29);

    /**
     * Reads fields in the exact order writeToParcel writes them, three strings and then two longs;
     * changing one order without the other corrupts restored values.
     */
    public SavedSearchParcel(Parcel parcel) {
        this.keyword = parcel.readString();
        this.location = parcel.readString();
        this.jobTitle = parcel.readString();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
    }

    /**
     * Leaves the strings null and both times zero for the caller to fill in.
     */
    public SavedSearchParcel() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.keyword);
        parcel.writeString(this.location);
        parcel.writeString(this.jobTitle);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
    }
}
