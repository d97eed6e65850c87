/*
 * Integer-valued field model that uses -1 as its "no value" marker: the JSON constructor and
 * resetFieldValue set it, and writeToParcel writes it in place of null. The Parcel constructor
 * reads the base fields first and then one int, matching the write order; validity is left to
 * subclasses.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseIntegerModel extends FieldModel<Integer> {

    protected BaseIntegerModel(final JSONObject json) throws JSONException {
        super(json);
        mValue = -1;
    }

    protected BaseIntegerModel(final Parcel in) {
        super(in);
        mValue = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mValue != null ? mValue : -1);
    }

    @Override
    protected List<String> fieldValueToArrayString() {
        final List<String> resultItemList = new ArrayList<>();
        // String.valueOf gives "-1" for the unset marker and "null" if the value was set to null.
        resultItemList.add(String.valueOf(mValue));
        return resultItemList;
    }

    @Override
    public Object convertToJSON() {
        return mValue;
    }

    @Override
    public void resetFieldValue() {
        mValue = -1;
        mIsUserValue = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
