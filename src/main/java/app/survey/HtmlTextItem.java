/*
 * Display field built on MixedValueField with mode 1 that holds text plus a flag telling whether
 * the text is HTML. It always counts as answered and valid and reports no value. Resetting leaves
 * the text in place.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.MixedValueField;

public final class HtmlTextItem extends MixedValueField {

    public static final Parcelable.Creator<HtmlTextItem> CREATOR = new DispatchingCreator(1);

    public boolean html;

    public HtmlTextItem(Parcel source) {
        super(source, 1);
        // The flag is stored as one byte (nonzero is true), written after the parent state by
        // writeToParcel.
        html = source.readByte() != 0;
    }

    public HtmlTextItem(JSONObject data) throws JSONException {
        super(data, 1);

        if (data.has("html")) {
            html = data.getBoolean("html");
        }

        // Set after the parent constructor, so it overrides any value the parent assigned.
        // optString returns an empty string when "text" is absent, so value is then "" rather than
        // null.
        value = data.optString("text");
    }

    @Override
    public boolean hasValue() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void reset() {
        // Only the answered flag is cleared, and the displayed text is kept.
        answered = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeByte((byte) (html ? 1 : 0));
    }

    @Override
    public Object getValue() {
        // Returns null so this field contributes no answer.
        return null;
    }

}
