/*
 * Builds the Android view for a field presenter. It reads the field type from the presenter's
 * model and casts the presenter to the class that FieldPresenterFactory creates for that type.
 * Types that share a presenter may still get different views: TEXT and TEXT_AREA both use
 * TextBoxPresenter but become TextBoxView and TextAreaView. NPS and RATING share SliderView, and
 * both paragraph types share ParagraphView. A type with no case here ends in a JSONException.
 */
package com.lorrovia.sdk.ubform.sdk.field.view.common;

import android.content.Context;

import com.lorrovia.sdk.ubform.sdk.field.presenter.CheckboxPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.EmailPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.HeaderPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.MoodPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.ParagraphPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.PickerPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.RadioPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.ScreenshotPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.SliderPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.StarPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.TextBoxPresenter;
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter;
import com.lorrovia.sdk.ubform.sdk.field.view.CheckboxView;
import com.lorrovia.sdk.ubform.sdk.field.view.EmailView;
import com.lorrovia.sdk.ubform.sdk.field.view.HeaderView;
import com.lorrovia.sdk.ubform.sdk.field.view.MoodView;
import com.lorrovia.sdk.ubform.sdk.field.view.ParagraphView;
import com.lorrovia.sdk.ubform.sdk.field.view.PickerView;
import com.lorrovia.sdk.ubform.sdk.field.view.RadioView;
import com.lorrovia.sdk.ubform.sdk.field.view.ScreenshotView;
import com.lorrovia.sdk.ubform.sdk.field.view.SliderView;
import com.lorrovia.sdk.ubform.sdk.field.view.StarView;
import com.lorrovia.sdk.ubform.sdk.field.view.TextAreaView;
import com.lorrovia.sdk.ubform.sdk.field.view.TextBoxView;

import org.json.JSONException;

public final class FieldViewFactory {

    /**
     * The private constructor blocks instances, since only the static builder is needed.
     */
    private FieldViewFactory() {
    }

    /**
     * @param context   the context the view is created in.
     * @param presenter the field presenter the view is built for.
     * @return a view specific to the given field type.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    public static FieldView buildFieldView(Context context, FieldPresenter presenter) throws JSONException {

        // The type is taken from the model the presenter holds, so the view always follows the
        // type the presenter was built for; a presenter of the wrong class for that type fails its
        // cast with a ClassCastException.
        FieldType fieldType = presenter.getFieldModel().getFieldType();
        switch (fieldType) {

            case EMAIL:
                return new EmailView(context, (EmailPresenter) presenter);
            case TEXT:
                return new TextBoxView(context, (TextBoxPresenter) presenter);
            case TEXT_AREA:
                // TEXT_AREA uses the same presenter class as TEXT, so only the view class differs
                // between the two.
                return new TextAreaView(context, (TextBoxPresenter) presenter);
            case CHOICE:
                return new PickerView(context, (PickerPresenter) presenter);
            case RADIO:
                return new RadioView(context, (RadioPresenter) presenter);
            case PARAGRAPH:
            case PARAGRAPH_WITH_TITLE:
                return new ParagraphView(context, (ParagraphPresenter) presenter);
            case STAR:
                return new StarView(context, (StarPresenter) presenter);
            case MOOD:
                return new MoodView(context, (MoodPresenter) presenter);
            case CHECKBOX:
                return new CheckboxView(context, (CheckboxPresenter) presenter);
            case NPS:
            case RATING:
                // NPS and RATING share both a presenter class and a view class.
                return new SliderView(context, (SliderPresenter) presenter);
            case HEADER:
                return new HeaderView(context, (HeaderPresenter) presenter);
            case SCREENSHOT:
                return new ScreenshotView(context, (ScreenshotPresenter) presenter);
            default:
                // Any type without a case here is reported as a JSONException, the same way
                // FieldPresenterFactory reports it.
                throw new JSONException("Unknown field type: " + fieldType.getType());
        }
    }
}
