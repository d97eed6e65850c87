/*
 * String-valued field model whose unset state is the empty string, set by the JSON constructor and
 * by resetFieldValue, which also clears the user-value flag. Parcel data holds the base fields
 * followed by the string, read back in that order.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseStringModel extends FieldModel<String> {

    protected BaseStringModel(final JSONObject json) throws JSONException {
        super(json);
        mValue = "";
    }

    protected BaseStringModel(final Parcel in) {
        super(in);
        mValue = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mValue);
    }

    @Override
    public boolean isFieldValid() {
        // Any non-empty string is valid: for example " " passes while "" fails.
        return !mValue.isEmpty();
    }

    @Override
    protected List<String> fieldValueToArrayString() {
        final List<String> results = new ArrayList<>();
        results.add(mValue);
        return results;
    }

    @Override
    public Object convertToJSON() {
        return mValue;
    }

    @Override
    public void resetFieldValue() {
        mValue = "";
        mIsUserValue = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
