/*
 * Survey field that adds nothing to ListField: both constructors only delegate to it. Parcel
 * unpacking is routed through a FieldCreator built with index 27.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import creators.FieldCreator;

import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.ListField;

public final class BasicItem extends ListField {

    public static final Parcelable.Creator<BasicItem> CREATOR = new FieldCreator(27);

    public BasicItem(Parcel source) {
        super(source);
    }

    public BasicItem(JSONObject data) throws JSONException {
        super(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
