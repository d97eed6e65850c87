/*
 * Option field holding one String, with an empty string as its unset state after JSON construction
 * or reset. The Parcel constructor reads the BaseOptionModel fields first and then the string,
 * mirroring writeToParcel, and CREATOR uses that constructor to rebuild instances.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("PMD.PrematureDeclaration")
public class BaseOptionForStringModel extends BaseOptionModel<String> {

    @SuppressWarnings("PMD.ShortMethodName")
    public static final Parcelable.Creator<BaseOptionForStringModel> CREATOR =
            new Parcelable.Creator<BaseOptionForStringModel>() {

                @Override
                public BaseOptionForStringModel createFromParcel(final Parcel in) {
                    return new BaseOptionForStringModel(in);
                }

                @Override
                public BaseOptionForStringModel[] newArray(final int size) {
                    return new BaseOptionForStringModel[size];
                }

            };

    public BaseOptionForStringModel(final JSONObject json) throws JSONException {
        super(json);
        mValue = "";
    }

    protected BaseOptionForStringModel(final Parcel in) {
        super(in);
        // readString returns null when null was written, so after unparcelling the value can be
        // null as well as empty.
        mValue = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mValue);
    }

    @Override
    protected List<String> fieldValueToArrayString() {
        final List<String> results = new ArrayList<>();
        // The single-item list holds the raw value, which can be "" or null.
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
    public boolean isFieldValid() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes the field
        // invalid.
        return !TextUtils.isEmpty(mValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
