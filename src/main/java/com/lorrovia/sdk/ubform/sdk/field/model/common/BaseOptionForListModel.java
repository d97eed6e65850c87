/*
 * Option field whose value is a list of strings that starts empty and is parcelled with writeList
 * and readList after the BaseOptionModel fields. Its JSON form is a JSONArray of the entries, and
 * it is valid only when at least one entry is present.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("PMD.LinguisticNaming")
public class BaseOptionForListModel extends BaseOptionModel<List<String>> {

    @SuppressWarnings("PMD.ShortMethodName")
    public static final Parcelable.Creator<BaseOptionForListModel> CREATOR = new Parcelable.Creator<BaseOptionForListModel>() {
        @Override
        public BaseOptionForListModel createFromParcel(final Parcel in) {
            return new BaseOptionForListModel(in);
        }

        @Override
        public BaseOptionForListModel[] newArray(final int size) {
            return new BaseOptionForListModel[size];
        }
    };

    public BaseOptionForListModel(final JSONObject json) throws JSONException {
        super(json);
        mValue = new ArrayList<>();
    }

    public BaseOptionForListModel(final Parcel in) {
        super(in);
        mValue = new ArrayList<>();
        // readList appends into the fresh list, so the entries come back in the order writeList
        // stored them.
        in.readList(mValue, LinkedList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(mValue);
    }

    @Override
    protected List<String> fieldValueToArrayString() {
        // Returns the stored list itself rather than a copy, so changes the caller makes to it
        // alter the field value.
        return mValue;
    }

    @Override
    public Object convertToJSON() {
        return new JSONArray(mValue);
    }

    @Override
    public void resetFieldValue() {
        // A new list replaces the old one instead of clearing it, so a list passed in earlier
        // through setFieldValue is left untouched.
        mValue = new ArrayList<>();
        mIsUserValue = false;
    }

    @Override
    public boolean isFieldValid() {
        return mValue != null && !mValue.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
