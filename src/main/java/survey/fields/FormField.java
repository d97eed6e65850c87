/*
 * Base for survey fields, holding the shared metadata and a value whose shape each subclass
 * defines through getValue, hasValue and reset. A field is built from JSON or restored from a
 * Parcel. The Parcel constructor reads the base data in exactly the order writeToParcel writes it,
 * and subclasses append their own data after it. The JSON constructor leaves media and attachment
 * null.
 */
package survey.fields;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.MediaRef;
import app.model.FieldType;
import app.text.EnumNames;
import app.theme.InternalTheme;
import app.theme.ThemeSettings;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FormField implements Parcelable {

	public String title;
	public boolean required;
	public String name;
	public FieldType fieldType;
	public boolean visible;
	public boolean answered;

	public Object value;


	/**
	 * Any assignment, even of an empty value, marks the field answered.
	 */
	public final void setValue(Object value) {
		this.value = value;
		this.answered = true;
	}

	public abstract Object getValue();

	/**
	 * Hidden or optional fields always pass. A visible required field passes only when hasValue is
	 * true, so an empty required text field fails.
	 */
	public boolean isValid() {
		return (!this.visible || !this.required) || hasValue();
	}

	public abstract boolean hasValue();

	public abstract void reset();


	public FormField(Parcel parcel) {
		this.answered = parcel.readByte() != 0;
		this.name = parcel.readString();
		this.title = parcel.readString();
		this.required = parcel.readByte() != 0;
		this.fieldType = (FieldType) parcel.readSerializable();
		this.visible = parcel.readByte() != 0;

		this.media = parcel.readParcelable(MediaRef.class.getClassLoader());
		this.attachment = parcel.readParcelable(ThemeSettings.class.getClassLoader());
	}

	public FormField(JSONObject object) throws JSONException {
		final String type = object.getString("type");
		// The field type is the constant whose typeName equals the JSON type. name, title and
		// required are optional keys, and an unmatched type throws RuntimeException.
		for (FieldType fieldType : FieldType.values()) {
			if (fieldType.typeName.equals(type)) {
				this.fieldType = fieldType;
				this.visible = true;
				this.answered = false;

				if (object.has("name")) {
					this.name = object.getString("name");
				}

				if (object.has("title")) {
					this.title = object.getString("title");
				}

				if (object.has("required")) {
					this.required = object.getBoolean("required");
				}

				return;
			}
		}

		throw new RuntimeException(EnumNames.concat2("Unknown field type: ", type));
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeByte((byte) (this.answered ? 1 : 0));
		parcel.writeString(this.name);
		parcel.writeString(this.title);
		parcel.writeByte((byte) (this.required ? 1 : 0));
		parcel.writeSerializable(this.fieldType);
		parcel.writeByte((byte) (this.visible ? 1 : 0));
		parcel.writeParcelable(this.media, flags);
		parcel.writeParcelable(this.attachment, flags);
	}


	public MediaRef media;
	public InternalTheme attachment;
}
