/*
 * Immutable title and value pair for a selectable option, parcelled as two strings. The Parcel
 * constructor must read them in the same order writeToParcel writes them, title first.
 */
package survey.fields;

import android.os.Parcel;
import android.os.Parcelable;

import app.survey.DispatchingCreator;

public final class FieldOption implements Parcelable {

	public final String title;
	public final String value;

	public FieldOption(String title, String value) {
		this.title = title;
		this.value = value;
	}

	public FieldOption(Parcel parcel) {
		this.title = parcel.readString();
		this.value = parcel.readString();
	}


	public static final Parcelable.Creator<FieldOption> CREATOR = new DispatchingCreator(12);

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.title);
		parcel.writeString(this.value);
	}
}
