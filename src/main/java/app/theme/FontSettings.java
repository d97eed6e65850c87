/*
 * Immutable font choices, a bold flag, a font resource id and three sizes, that can be parcelled
 * and compared by value. The parcel holds five ints: fontRes, bold as 1 or 0, subtitleSize,
 * titleSize, bodySize. The flag sits second in the parcel although the constructor takes it first,
 * and CREATOR undoes that swap when it rebuilds the object.
 */
package app.theme;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class FontSettings implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The first int precedes the flag in the parcel, but the constructor takes the flag first.
            int intValue = parcel.readInt();
            // Any nonzero int reads as true, though writeToParcel only ever writes 1 or 0.
            boolean flag = parcel.readInt() != 0;
            int intValue2 = parcel.readInt();
            int intValue3 = parcel.readInt();
            int intValue4 = parcel.readInt();
            return new FontSettings(flag, intValue, intValue2, intValue3, intValue4);
        }

        public Object[] newArray(int size) {
            return new FontSettings[size];
        }
    };
    public final int bodySize;
    public final boolean bold;
    public final int fontRes;
    public final int subtitleSize;
    public final int titleSize;

    /**
     * The parameter order differs from the parcel order. InternalTheme's default, (true, 0, 18,
     * 18, 16), gives bold on, no font resource, subtitle 18, title 18 and body 16.
     */
    public FontSettings(boolean bold, int fontRes, int subtitleSize, int titleSize, int bodySize) {
        this.fontRes = fontRes;
        this.bold = bold;
        this.subtitleSize = subtitleSize;
        this.titleSize = titleSize;
        this.bodySize = bodySize;
    }

    /**
     * Value equality over all five settings, so a copy read back from a parcel equals its source.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontSettings)) {
            return false;
        }
        FontSettings fonts = (FontSettings) other;
        return this.bold == fonts.bold && this.fontRes == fonts.fontRes && this.subtitleSize == fonts.subtitleSize && this.titleSize == fonts.titleSize && this.bodySize == fonts.bodySize;
    }

    public int hashCode() {
        // The flag becomes 1 or 0 so that all five fields hash as ints, matching the fields equals
        // compares.
        return java.util.Arrays.hashCode(new int[]{this.bold ? 1 : 0, this.fontRes, this.subtitleSize, this.titleSize, this.bodySize});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Any change to this order needs the same change in CREATOR.
        parcel.writeInt(this.fontRes);
        parcel.writeInt(this.bold ? 1 : 0);
        parcel.writeInt(this.subtitleSize);
        parcel.writeInt(this.titleSize);
        parcel.writeInt(this.bodySize);
    }
}
