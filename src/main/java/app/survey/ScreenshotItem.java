/*
 * Screenshot field on FormField whose value is a Parcelable image source rather than an answer. It
 * takes an optional title from "screenshotTitle" and marks its field type as SCREENSHOT. It always
 * counts as answered, and getValue reports nothing. Resetting drops the stored image.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import kind.FieldType;

import org.json.JSONException;
import org.json.JSONObject;

import screenshot.ImageSource;
import survey.fields.FormField;

public final class ScreenshotItem extends FormField {

    public static final Parcelable.Creator<ScreenshotItem> CREATOR = new DispatchingCreator(4);

    public String screenshotTitle;

    public ScreenshotItem(Parcel source) {
        super(source);
        screenshotTitle = source.readString();
        // The image is read with ImageSource's class loader, right after the title, mirroring
        // writeParcelable in writeToParcel.
        value = source.readParcelable(ImageSource.class.getClassLoader());
    }

    public ScreenshotItem(JSONObject data) throws JSONException {
        super(data);

        if (data.has("screenshotTitle")) {
            screenshotTitle = data.getString("screenshotTitle");
        }

        // Assigned after the parent constructor so it overrides whatever type the parent set.
        fieldType = FieldType.SCREENSHOT;
    }

    @Override
    public boolean hasValue() {
        return true;
    }

    @Override
    public void reset() {
        // Only the image is cleared, and the title stays.
        value = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(screenshotTitle);
        // Casts value to Parcelable, so value must be null or a Parcelable when writing.
        dest.writeParcelable((Parcelable) value, flags);
    }

    @Override
    public Object getValue() {
        return null;
    }

}
