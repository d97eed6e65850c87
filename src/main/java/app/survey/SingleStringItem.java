/*
 * TextField subtype that reports its text as a JSON array. The array holds the result of
 * CodeUtils.encode applied to the single text value, or is empty when there is no text. Both
 * constructors only delegate to TextField.
 */
package app.survey;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import survey.fields.TextField;

import util.CodeUtils;

public final class SingleStringItem extends TextField {

    public static final Parcelable.Creator<SingleStringItem> CREATOR = new DispatchingCreator(3);

    public SingleStringItem(Parcel source) {
        super(source);
    }

    public SingleStringItem(JSONObject data) throws JSONException {
        super(data);
    }

    @Override
    public Object getValue() {
        // Null and empty text both produce an empty JSONArray. Only non-empty text is passed to
        // CodeUtils.encode, wrapped as a one-element String array.
        if (value != null) {
            Intrinsics.checkNotNullExpressionValue(value, "mValue");
            if (((CharSequence) value).length() != 0) {
                return new JSONArray(CodeUtils.encode(new String[]{(String) value}));
            }
        }
        return new JSONArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
