/*
 * Choice field on top of NumberField that reports its selection as a one-element JSON array. The
 * integer value selects either the default entry (0) or an option from the inherited options list.
 * Its two extra strings come from the JSON keys "default" and "empty" and are carried through
 * parcels after the parent's state.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.FieldOption;
import survey.fields.NumberField;

public final class ChoiceItem extends NumberField {

    public static final Parcelable.Creator<ChoiceItem> CREATOR = new DispatchingCreator(2);

    public String defaultValue;
    public String emptyValue;

    public ChoiceItem(Parcel source) {
        super(source);
        // The two strings are read in the same order writeToParcel writes them after the parent
        // state; swapping either side would mix up default and empty.
        defaultValue = source.readString();
        emptyValue = source.readString();
    }

    public ChoiceItem(JSONObject data) throws JSONException {
        super(data);

        if (data.has("default")) {
            defaultValue = data.getString("default");
        }
        if (data.has("empty")) {
            emptyValue = data.getString("empty");
        }
    }

    @Override
    public Object getValue() {
        ArrayList arrayList = new ArrayList();

        // Example: value 0 yields ["<defaultValue>"], while value 3 yields the value of
        // options.get(2).
        if (((Integer) value) == 0) {
            arrayList.add(defaultValue);
            return new JSONArray(arrayList);
        } else {
            // Index 0 stands for the default entry, so options are shifted by one.
            int i = ((Integer) value) - 1;
            arrayList.add(((FieldOption) options.get(i)).value);
            return new JSONArray(arrayList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel so the parcel constructor, which reads the parent
        // state first, finds these strings in the same position.
        dest.writeString(defaultValue);
        dest.writeString(emptyValue);
    }

}
