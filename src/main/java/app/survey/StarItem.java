/*
 * Star rating field on MixedValueField with mode 0, typed as STAR. It keeps an integer value where
 * -1 means no stars chosen. The value is carried through parcels explicitly after the parent's
 * state.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import kind.FieldType;

import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.MixedValueField;

public final class StarItem extends MixedValueField {

    public static final Parcelable.Creator<StarItem> CREATOR = new DispatchingCreator(6);

    public StarItem(Parcel source) {
        super(source, 0);
        // Read after the parent state, the same place writeToParcel writes it. It is unboxed from
        // an int, so value is never null after parcel input.
        value = source.readInt();
    }

    public StarItem(JSONObject data) throws JSONException {
        super(data, 0);
        fieldType = FieldType.STAR;
        // -1 marks the rating as unanswered, and any value of 0 or more makes hasValue true.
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
        // Unboxing requires value to be a non-null Integer at write time.
        dest.writeInt((Integer) value);
    }

}
