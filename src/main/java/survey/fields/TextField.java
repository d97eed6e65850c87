/*
 * Free-text field whose value is a string, with empty meaning no answer; it starts as and resets
 * to the empty string. The string is parcelled after the options list, mirroring the Parcel
 * constructor's read order.
 */
package survey.fields;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.survey.DispatchingCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class TextField extends OptionsField {

	public TextField(JSONObject object) throws JSONException {
		super(object);
		this.value = "";
	}

	public TextField(Parcel parcel) {
		super(parcel);
		this.value = parcel.readString();
	}


	@Override
	public Object getValue() {
		return this.value;
	}

	@Override
	public final boolean hasValue() {
		// TextUtils.isEmpty treats null and the empty string alike, so both count as unanswered.
		return (!TextUtils.isEmpty((CharSequence) this.value));
	}

	@Override
	public final void reset() {
		this.value = "";
		this.answered = false;
	}


	public static final Parcelable.Creator<TextField> CREATOR = new DispatchingCreator(9);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeString((String) this.value);
	}
}
