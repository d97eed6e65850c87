/*
 * Immutable bundle of eight int colour values that can travel inside an Android Parcel and be
 * compared by value. The parcel layout is eight ints in the fixed order primary, secondary,
 * tertiary, accent, background, surface, error, onPrimary. writeToParcel writes that order, and
 * CREATOR reads it back through the constructor, whose parameters use the same order. equals and
 * hashCode cover the same eight fields, so a round-tripped copy is equal and hashes alike.
 */
package app.theme;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ColorScheme implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so each readInt lands in the constructor
            // parameter at the same position; reordering fields here or in writeToParcel breaks
            // the round trip.
            return new ColorScheme(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        public Object[] newArray(int size) {
            return new ColorScheme[size];
        }
    };
    public final int accent;
    public final int background;
    public final int error;
    public final int onPrimary;
    public final int primary;
    public final int secondary;
    public final int surface;
    public final int tertiary;

    public ColorScheme(int primary, int secondary, int tertiary, int accent, int background, int surface, int error, int onPrimary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.accent = accent;
        this.background = background;
        this.surface = surface;
        this.error = error;
        this.onPrimary = onPrimary;
    }

    /**
     * Value equality over the eight colours, so a copy read back from a parcel equals its source.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorScheme)) {
            return false;
        }
        ColorScheme colors = (ColorScheme) other;
        return this.primary == colors.primary && this.secondary == colors.secondary && this.tertiary == colors.tertiary && this.accent == colors.accent && this.background == colors.background && this.surface == colors.surface && this.error == colors.error && this.onPrimary == colors.onPrimary;
    }

    /**
     * Hashes the fields in the same order equals checks them, so equal schemes always have equal
     * hashes.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{this.primary, this.secondary, this.tertiary, this.accent, this.background, this.surface, this.error, this.onPrimary});
    }

    public int describeContents() {
        // Zero because the parcel holds only ints and no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must stay in step with CREATOR's read order, since a parcel carries no
        // field names.
        parcel.writeInt(this.primary);
        parcel.writeInt(this.secondary);
        parcel.writeInt(this.tertiary);
        parcel.writeInt(this.accent);
        parcel.writeInt(this.background);
        parcel.writeInt(this.surface);
        parcel.writeInt(this.error);
        parcel.writeInt(this.onPrimary);
    }
}
