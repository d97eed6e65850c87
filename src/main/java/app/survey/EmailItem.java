/*
 * Text field for an email address, built on MixedValueField with mode 1, plus an optional
 * placeholder read from the "placeholder" key. It counts as answered only when its text matches
 * Android's email address pattern. The placeholder travels through parcels after the parent's
 * state.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Patterns;

import creators.FieldCreator;

import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.MixedValueField;

public final class EmailItem extends MixedValueField {

    public static final Parcelable.Creator<EmailItem> CREATOR = new FieldCreator(28);

    public String placeholder;

    public EmailItem(Parcel source) {
        super(source, 1);
        placeholder = source.readString();
    }

    public EmailItem(JSONObject data) throws JSONException {
        super(data, 1);

        if (data.has("placeholder")) {
            placeholder = data.getString("placeholder");
        }
    }

    @Override
    public boolean hasValue() {
        return value != null && !((String) value).isEmpty() && Patterns.EMAIL_ADDRESS.matcher((CharSequence) value).matches();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Written last, matching the read order in the parcel constructor.
        dest.writeString(placeholder);
    }

}
