/*
 * Rating scale field on MixedValueField with mode 0. It reads its size and end labels from JSON
 * and keeps the selected position as an integer, -1 until answered. A flag fixed at construction
 * decides whether the reported value starts at 0 or at 1. All extra fields follow the parent state
 * in the parcel.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.MixedValueField;

/**
 * Scale field with a {@code scale} size and optional labels for the lowest and the highest value
 * ({@code low} and {@code high}).
 * <p/>
 * value == -1 means the field was not answered.
 */
public final class ScaleItem extends MixedValueField {

    public static final Parcelable.Creator<ScaleItem> CREATOR = new DispatchingCreator(5);
    /**
     * Fixed per instance. It is given by the caller for JSON input and restored from a byte for
     * parcel input.
     */
    public final boolean zeroBased;
    public String high;
    public int scale;
    public String low;

    public ScaleItem(Parcel source) {
        super(source, 0);

        // Read order low, high, scale, zeroBased must stay identical to the write order in
        // writeToParcel.
        low = source.readString();
        high = source.readString();
        scale = source.readInt();
        zeroBased = source.readByte() != 0;
    }

    public ScaleItem(JSONObject data, boolean zeroBased) throws JSONException {
        super(data, 0);

        if (data.has("scale")) {
            scale = data.getInt("scale");
        }
        if (data.has("low")) {
            low = data.getString("low");
        }
        if (data.has("high")) {
            high = data.getString("high");
        }

        this.zeroBased = zeroBased;
        // Starts the field as unanswered, so hasValue is false until a position of 0 or more is
        // stored.
        value = -1;
    }

    @Override
    public boolean hasValue() {
        return ((Integer) value) > -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(low);
        dest.writeString(high);
        dest.writeInt(scale);
        dest.writeByte((byte) (zeroBased ? 1 : 0));
    }

    @Override
    public Object getValue() {
        // Shifts the internal position when the scale is one-based. For example, an internal 2 is
        // reported as 2 when zeroBased is true and as 3 when it is false.
        return zeroBased ? value : ((Integer) value) + 1;
    }

}
