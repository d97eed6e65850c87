/*
 * Field whose value is either an integer or a string, chosen by type. The constructors store an
 * empty string for type 1 and -1 for any other type, and both mean no answer. reset restores -1
 * only for type 0 and an empty string otherwise, and writeToParcel writes an int only for type 0.
 * hasValue goes by the value's runtime class, not by type.
 */
package survey.fields;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MixedValueField extends FormField {

	// Selects whether the value is handled as an integer or as a string
	public final int type;


	public MixedValueField(JSONObject object, int type) throws JSONException {
		super(object);
		this.type = type;
		switch (type) {

			case 1:
				this.value = "";
				break;
			default:
				this.value = -1;
				break;
		}
	}

	public MixedValueField(Parcel parcel, int type) {
		super(parcel);
		this.type = type;
		switch (type) {

			case 1:
				this.value = parcel.readString();
				break;
			default:
				this.value = parcel.readInt();
				break;
		}
	}


	@Override
	public Object getValue() {
		switch (this.type) {

			case 0:
				return this.value;
			default:
				return this.value;
		}
	}

	@Override
	public boolean hasValue() {
		// An Integer of -1 or an empty string counts as unanswered; 0 or any other number counts
		// as an answer.
		if (this.value instanceof Integer) {
			return ((Integer) this.value).intValue() != -1;
		}
		return !((String) this.value).isEmpty();
	}

	@Override
	public void reset() {
		switch (this.type) {

			case 0:
				this.value = -1;
				this.answered = false;
				break;
			default:
				this.value = "";
				this.answered = false;
				break;
		}
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		switch (this.type) {

			case 0:
				super.writeToParcel(parcel, flags);
				parcel.writeInt(((Integer) this.value).intValue());
				break;
			default:
				super.writeToParcel(parcel, flags);
				parcel.writeString((String) this.value);
				break;
		}
	}
}
