/*
 * Base for form field models: it reads the common metadata from JSON or a Parcel, keeps the typed
 * value in mValue with a flag for whether the user set it, and leaves value handling to
 * subclasses. Subclass Parcel constructors call super(in) before reading their value, and their
 * writeToParcel calls super first, so the base fields come first in the stream. Submission checks
 * combine the displayed and required flags with the subclass's isFieldValid, and hiding a field
 * resets its value.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType;
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme;
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme;
import com.lorrovia.sdk.ubform.sdk.rule.RuleFieldModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FieldModel<T> implements Parcelable {

    private static final String JSON_TYPE = "type";
    private static final String JSON_FIELD_ID = "name";
    private static final String JSON_TITLE = "title";
    private static final String JSON_REQUIRED = "required";

    /**
     * Shared with subclasses, which give it their own unset marker and write it after the base
     * fields.
     */
    protected T mValue;
    /**
     * Becomes true through setFieldValue or setIsUserValue(true), and resetFieldValue in each
     * shown subclass sets it back to false.
     */
    protected boolean mIsUserValue;
    private RuleFieldModel mRule;
    private UbInternalTheme mThemeConfig;
    private FieldType mType;
    private String mFieldID;
    private String mTitle;
    private boolean mRequired;
    private boolean mIsDisplayed;

    public FieldModel(final JSONObject json) throws JSONException {
        // The type key is required, since getString throws JSONException when it is absent; name,
        // title and required are optional and otherwise stay null, null and false.
        mType = FieldType.getByType(json.getString(JSON_TYPE));
        mIsDisplayed = true;
        mIsUserValue = false;

        if (json.has(JSON_FIELD_ID)) {
            mFieldID = json.getString(JSON_FIELD_ID);
        }

        if (json.has(JSON_TITLE)) {
            mTitle = json.getString(JSON_TITLE);
        }

        if (json.has(JSON_REQUIRED)) {
            mRequired = json.getBoolean(JSON_REQUIRED);
        }
    }

    protected FieldModel(final Parcel in) {
        // The read order must match writeToParcel exactly because a Parcel carries no field names,
        // and reordering either side shifts every later value.
        mIsUserValue = in.readByte() != 0;
        mFieldID = in.readString();
        mTitle = in.readString();
        mRequired = in.readByte() != 0;
        mType = (FieldType) in.readSerializable();
        mIsDisplayed = in.readByte() != 0;
        mRule = in.readParcelable(RuleFieldModel.class.getClassLoader());
        mThemeConfig = in.readParcelable(LorroviaTheme.class.getClassLoader());
    }

    public boolean isValidForSubmission() {
        // A field blocks submission only when it is displayed, required and invalid: for example a
        // hidden required field with no value still passes.
        return !mIsDisplayed || !mRequired || isFieldValid();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte((byte) (mIsUserValue ? 1 : 0));
        dest.writeString(mFieldID);
        dest.writeString(mTitle);
        dest.writeByte((byte) (mRequired ? 1 : 0));
        dest.writeSerializable(mType);
        dest.writeByte((byte) (mIsDisplayed ? 1 : 0));
        dest.writeParcelable(mRule, flags);
        dest.writeParcelable(mThemeConfig, flags);
    }

    protected abstract List<String> fieldValueToArrayString();

    public T getFieldValue() {
        return mValue;
    }

    public void setFieldValue(final T value) {
        mValue = value;
        mIsUserValue = true;
    }

    public boolean isDisplayed() {
        return mIsDisplayed;
    }

    public void setIsDisplayed(final boolean isDisplayed) {
        mIsDisplayed = isDisplayed;
        // Hiding a field clears its value and its user flag, while showing it again leaves the
        // value as it is.
        if (!isDisplayed) {
            resetFieldValue();
        }
    }

    public abstract boolean isFieldValid();

    public String getId() {
        return mFieldID;
    }

    public void setFieldID(final String fieldId) {
        mFieldID = fieldId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void setRequired(final boolean required) {
        mRequired = required;
    }

    public FieldType getFieldType() {
        return mType;
    }

    public void setFieldType(final FieldType type) {
        mType = type;
    }

    public boolean isUserValue() {
        return mIsUserValue;
    }

    public void setIsUserValue(final boolean isUserValue) {
        mIsUserValue = isUserValue;
    }

    public RuleFieldModel getRule() {
        return mRule;
    }

    public void setRule(final RuleFieldModel mRule) {
        this.mRule = mRule;
    }

    public UbInternalTheme getThemeConfig() {
        return mThemeConfig;
    }

    public void setThemeConfig(final UbInternalTheme themeConfig) {
        mThemeConfig = themeConfig;
    }

    public abstract Object convertToJSON();

    public abstract void resetFieldValue();

    @Override
    public int describeContents() {
        return 0;
    }
}
