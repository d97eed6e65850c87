/*
 * MixedValueField subtype with mode 1 that stores a title and a cancel label and reports no value.
 * Both strings are read from JSON when present and carried through parcels after the parent's
 * state.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import creators.FieldCreator;

import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.MixedValueField;

/**
 * Field with an optional {@code title} and an optional {@code cancel} label.
 */
public final class TitledPrompt extends MixedValueField {

    public static final Parcelable.Creator<TitledPrompt> CREATOR = new FieldCreator(26);

    public String title;
    public String cancelLabel;

    public TitledPrompt(Parcel source) {
        super(source, 1);
        // Title is read before the cancel label, matching the write order in writeToParcel.
        title = source.readString();
        cancelLabel = source.readString();
    }

    public TitledPrompt(JSONObject data) throws JSONException {
        super(data, 1);

        if (data.has("title")) {
            title = data.getString("title");
        }
        if (data.has("cancel")) {
            // The JSON key is "cancel" while the field is cancelLabel, so renaming either one does
            // not change the other.
            cancelLabel = data.getString("cancel");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(cancelLabel);
    }

    @Override
    public Object getValue() {
        // Returns null so this prompt adds nothing to the collected answers.
        return null;
    }

}
