/*
 * Base for fields offering a fixed list of options, each read from the JSON options array with a
 * required title and value. The option list is parcelled right after the base field data, before
 * any subclass value.
 */
package survey.fields;

import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OptionsField extends FormField {

	public final ArrayList<FieldOption> options = new ArrayList();

	public OptionsField(JSONObject object) throws JSONException {
		super(object);

		final JSONArray jsonArray = object.getJSONArray("options");
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {

				// A missing title or value makes getString throw JSONException.
				final String optionTitle = jsonArray.getJSONObject(i).getString("title");
				final String optionValue = jsonArray.getJSONObject(i).getString("value");
				this.options.add(new FieldOption(optionTitle, optionValue));
			}
		}
	}

	public OptionsField(Parcel parcel) {
		super(parcel);
		parcel.readList(this.options, FieldOption.class.getClassLoader());
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeList(this.options);
	}
}
