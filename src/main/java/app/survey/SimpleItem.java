/*
 * NumberField subtype that adds no state or behaviour. Its CREATOR is the shared
 * DispatchingCreator with index 0, so parcels rebuild it through the plain parcel constructor.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.NumberField;

public final class SimpleItem extends NumberField {

    public static final Parcelable.Creator<SimpleItem> CREATOR = new DispatchingCreator(0);

    public SimpleItem(Parcel source) {
        super(source);
    }

    public SimpleItem(JSONObject data) throws JSONException {
        super(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
