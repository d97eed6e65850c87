/*
 * Parcelable pair of an int version and a list of parcelables. They are written as field 1 and
 * field 2 inside a header that finishHeader closes, and CREATOR is a ParcelCreator built with 29.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.helpers.ChatHelpers;
import app.creator.ParcelCreator;
import app.parcelable.BaseParcelable;

import java.util.List;

public final class ParcelableList extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator(29);
    public final int version;
    public List items;

    public ParcelableList(int version, List items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeHeader returns a position that finishHeader needs, so both fields must be written
        // between these two calls.
        int writeHeader = ChatHelpers.writeHeader(parcel, 20293);
        ChatHelpers.writeInt(parcel, 1, this.version);
        ChatHelpers.writeParcelableList(parcel, 2, this.items);
        ChatHelpers.finishHeader(parcel, writeHeader);
    }
}
