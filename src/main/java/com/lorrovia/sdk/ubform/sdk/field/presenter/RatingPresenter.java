/*
 * Backs a rating field. It stores the chosen value in the field model, tells the page presenter
 * the field id, type and value as a single string, and derives the bar maximum and label text. NPS
 * fields use values 0 to mMaxValueNps directly, while other rating fields keep a zero-based star
 * index and show it one higher.
 */
package com.lorrovia.sdk.ubform.sdk.field.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.lorrovia.sdk.ubform.sdk.field.contract.RatingContract;
import com.lorrovia.sdk.ubform.sdk.field.model.RatingModel;
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter;
import com.lorrovia.sdk.ubform.sdk.page.contract.PageContract;

import java.util.Collections;

public class RatingPresenter extends FieldPresenter<RatingModel, Integer> implements RatingContract.Presenter {

    //region variable

    private int mMaxValueNps = 10;
    private int mMinValueNps = 0;
    private int mMinValueNotNps = 1;

    //endregion

    public RatingPresenter(RatingModel mFieldModel, PageContract.Presenter mPagePresenter) {
        super(mFieldModel, mPagePresenter);
    }

    //region Presenter methods

    @Override
    public void fieldUpdate(@NonNull Integer value) {
        getFieldModel().setFieldValue(value);
        // The model is updated first, so the page presenter sees the new value when it is
        // notified.
        mPagePresenter.fieldChanged(getFieldModel().getId(), getFieldModel().getFieldType(), Collections.singletonList(String.valueOf(value)));
    }

    @Override
    public String getTextLow() {
        return getFieldModel().getLow();
    }

    @Override
    public String getTextHigh() {
        return getFieldModel().getHigh();
    }

    //endregion

    //region Contract methods

    @Override
    public int getProgress() {
        if (getFieldModel().isFieldValid()) {
            return getFieldModel().getFieldValue();
        }
        // An invalid or unset value draws as position 0.
        return 0;
    }

    @Override
    public int getRatingMaxValue() {
        //ranges from 0 to 10 for NPS and ranges from 0 to number of stars for 'rating' question type
        //we remove one to represent a star range from 0 to n-1 instead of 1 to n
        int numberOfStars = mMaxValueNps;
        if (!getFieldModel().isNPS()) {
            numberOfStars = getFieldModel().getScale();
            // A scale of zero or below falls back to mMaxValueNps, which is 10 by default.
            if (numberOfStars <= 0) {
                numberOfStars = mMaxValueNps;
            }
            // The top index is scale minus one, so a scale of 5 gives a maximum of 4 (indices 0 to
            // 4).
            --numberOfStars;
        }
        return numberOfStars;
    }

    @Override
    public String getLabelProgressText() {
        if (getFieldModel().isFieldValid()) {
            int fieldValue = getFieldModel().getFieldValue();
            // For non-NPS fields, stored index 2 is shown as "3".
            fieldValue = (getFieldModel().isNPS()) ? fieldValue : ++fieldValue;
            return String.valueOf(fieldValue);
        } else {
            // With no valid value, the label shows the lowest selectable value: "0" for NPS and
            // "1" otherwise, by default.
            int defaultValue = (getFieldModel().isNPS()) ? mMinValueNps : mMinValueNotNps;
            return String.valueOf(defaultValue);
        }
    }
    //endregion

    //region Test methods

    @VisibleForTesting(otherwise = 2)
    public void setMaxValueNps(int maxValueNps) {
        // This also changes the non-NPS fallback scale in getRatingMaxValue.
        mMaxValueNps = maxValueNps;
    }

    @VisibleForTesting(otherwise = 2)
    public void setMinValueNps(int minValueNps) {
        mMinValueNps = minValueNps;
    }

    @VisibleForTesting(otherwise = 2)
    public void setMinValueNotNps(int minValueNotNps) {
        mMinValueNotNps = minValueNotNps;
    }

    //endregion
}
