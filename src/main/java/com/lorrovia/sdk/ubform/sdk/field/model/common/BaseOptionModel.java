package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A field answered by choosing among its options (the "options" array of the form JSON, absent
 * for rating scales); subclasses hold the chosen value.
 */
public abstract class BaseOptionModel<T> extends FieldModel<T> {

    private static final String JSON_OPTIONS = "options";

    private final List<String> mOptions = new ArrayList<>();

    protected BaseOptionModel(final JSONObject json) throws JSONException {
        super(json);
        final JSONArray options = json.optJSONArray(JSON_OPTIONS);
        if (options != null) {
            for (int i = 0; i < options.length(); i++) {
                mOptions.add(options.getString(i));
            }
        }
    }

    protected BaseOptionModel(final Parcel in) {
        super(in);
        // Read after the base fields, as writeToParcel writes them; subclasses read their value
        // afterwards.
        in.readStringList(mOptions);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(mOptions);
    }

    public List<String> getOptions() {
        return mOptions;
    }
}
