/*
 * Option field holding a single Integer, with -1 standing for no selection, and rebuilt from a
 * Parcel through CREATOR. Parcel reads and writes handle the BaseOptionModel fields first and the
 * int last, so both sides must keep that order.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseOptionForIntegerModel extends BaseOptionModel<Integer> {

    @SuppressWarnings("PMD.ShortMethodName")
    public static final Parcelable.Creator<BaseOptionForIntegerModel> CREATOR = new Parcelable.Creator<BaseOptionForIntegerModel>() {
        @Override
        public BaseOptionForIntegerModel createFromParcel(final Parcel in) {
            return new BaseOptionForIntegerModel(in);
        }

        @Override
        public BaseOptionForIntegerModel[] newArray(final int size) {
            return new BaseOptionForIntegerModel[size];
        }
    };

    public BaseOptionForIntegerModel(final JSONObject json) throws JSONException {
        super(json);
        mValue = -1;
    }

    protected BaseOptionForIntegerModel(final Parcel in) {
        super(in);
        mValue = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // A null value is written as -1, so after a round trip through a Parcel it comes back as
        // -1 rather than null.
        dest.writeInt(mValue != null ? mValue : -1);
    }

    @Override
    protected List<String> fieldValueToArrayString() {
        final List<String> resultItemList = new ArrayList<>();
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

    @Override
    public boolean isFieldValid() {
        // Only a non-null value of 0 or more counts as chosen: for example the default -1 fails
        // and 0 passes.
        return mValue != null && mValue >= 0;
    }
}
