/*
 * Multi-select field whose value is a list of answers, started empty and exported as a JSONArray.
 * It counts as answered only when the list is non-empty. The list is parcelled after the base and
 * options data, so the Parcel constructor must restore it last.
 */
package survey.fields;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.DispatchingCreator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListField extends OptionsField {

	public ListField(JSONObject object) throws JSONException {
		super(object);
		this.value = new ArrayList<>();
	}

	public ListField(Parcel parcel) {
		super(parcel);

		this.value = new ArrayList<>();
		parcel.readList((List) this.value, LinkedList.class.getClassLoader());
	}


	@Override
	public final Object getValue() {
		// Each call builds a new JSONArray from the current list.
		return new JSONArray((Collection) this.value);
	}

	@Override
	public final boolean hasValue() {
		return (this.value != null) && (!((List) this.value).isEmpty());
	}

	@Override
	public final void reset() {
		this.value = new ArrayList();
		this.answered = false;
	}


	public static final Parcelable.Creator<ListField> CREATOR = new DispatchingCreator(8);

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeList((List) this.value);
	}
}
