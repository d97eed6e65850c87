/*
 * Display-only field built on MixedValueField with mode 1. It has no parcel state of its own and
 * reports no answer.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import creators.FieldCreator;

import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.MixedValueField;

/**
 * Display-only field whose value is taken from the "text" property; it always counts as answered.
 */
public final class TextItem extends MixedValueField {

    public static final Parcelable.Creator<TextItem> CREATOR = new FieldCreator(29);

    public TextItem(Parcel source) {
        super(source, 1);
    }

    public TextItem(JSONObject data) throws JSONException {
        super(data, 1);

        // When "text" is absent, value keeps whatever the parent constructor assigned.
        if (data.has("text")) {
            value = data.getString("text");
        }
    }

    @Override
    public boolean hasValue() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object getValue() {
        // Returns null so the shown text is never reported as an answer.
        return null;
    }

}
