/*
 * Single-choice field holding an integer, with -1 meaning no answer. hasValue accepts 0 and above,
 * so 0 is a real answer. The int is parcelled after the options list and read back in the same
 * place.
 */
package survey.fields;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.DispatchingCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberField extends OptionsField {

	public NumberField(JSONObject object) throws JSONException {
		super(object);
		this.value = -1;
	}

	public NumberField(Parcel parcel) {
		super(parcel);
		this.value = parcel.readInt();
	}


	@Override
	public Object getValue() {
		return this.value;
	}

	@Override
	public final boolean hasValue() {
		// A negative value such as -1 counts as unanswered.
		return (this.value != null) && (((Integer) this.value).intValue() >= 0);
	}

	@Override
	public final void reset() {
		this.value = -1;
		this.answered = false;
	}


	public static final Parcelable.Creator<NumberField> CREATOR = new DispatchingCreator(7);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(((Integer) this.value).intValue());
	}
}
