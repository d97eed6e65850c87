/*
 * Builds the presenter for one form field by reading the field type from its model, casting the
 * model to the concrete model class for that type, and passing it to the matching presenter along
 * with the page presenter. Some types share one presenter class: TEXT with TEXT_AREA, NPS with
 * RATING, and PARAGRAPH with PARAGRAPH_WITH_TITLE. A type with no case here ends in a
 * JSONException. FieldViewFactory later casts the returned presenter by the same field type, so
 * the two switches must stay in step when a type is added.
 */
package com.lorrovia.sdk.ubform.sdk.field.presenter.common;

import com.lorrovia.sdk.ubform.sdk.field.model.CheckboxModel;
import com.lorrovia.sdk.ubform.sdk.field.model.EmailModel;
import com.lorrovia.sdk.ubform.sdk.field.model.HeaderModel;
import com.lorrovia.sdk.ubform.sdk.field.model.MoodModel;
import com.lorrovia.sdk.ubform.sdk.field.model.ParagraphModel;
import com.lorrovia.sdk.ubform.sdk.field.model.PickerModel;
import com.lorrovia.sdk.ubform.sdk.field.model.RadioModel;
import com.lorrovia.sdk.ubform.sdk.field.model.ScreenshotModel;
import com.lorrovia.sdk.ubform.sdk.field.model.SliderModel;
import com.lorrovia.sdk.ubform.sdk.field.model.StarModel;
import com.lorrovia.sdk.ubform.sdk.field.model.TextBoxModel;
import com.lorrovia.sdk.ubform.sdk.field.model.common.FieldModel;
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
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType;
import com.lorrovia.sdk.ubform.sdk.page.contract.PageContract;

import org.json.JSONException;

public class FieldPresenterFactory {

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static method.
     */
    private FieldPresenterFactory() {
    }

    /**
     * A method that builds a field presenter
     *
     * @return a field presenter whose nature depends on the fieldModel input
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    public static FieldPresenter buildFieldPresenter(FieldModel fieldModel, PageContract.Presenter pagePresenter) throws JSONException {
        // The type comes from the model itself, so a model whose class does not match its reported
        // type fails the cast below with a ClassCastException rather than a JSONException; a null
        // type makes the switch throw a NullPointerException.
        FieldType fieldType = fieldModel.getFieldType();
        switch (fieldType) {
            case TEXT:
            // TEXT and TEXT_AREA both get a TextBoxPresenter; FieldViewFactory tells them apart by
            // type and gives them different views.
            case TEXT_AREA:
                return new TextBoxPresenter((TextBoxModel) fieldModel, pagePresenter);
            case EMAIL:
                return new EmailPresenter((EmailModel) fieldModel, pagePresenter);
            case CHOICE:
                return new PickerPresenter((PickerModel) fieldModel, pagePresenter);
            case RADIO:
                return new RadioPresenter((RadioModel) fieldModel, pagePresenter);
            case CHECKBOX:
                return new CheckboxPresenter((CheckboxModel) fieldModel, pagePresenter);
            case NPS:
            // NPS and RATING share a SliderPresenter and so must both be backed by a SliderModel.
            case RATING:
                return new SliderPresenter((SliderModel) fieldModel, pagePresenter);
            case PARAGRAPH:
            case PARAGRAPH_WITH_TITLE:
                return new ParagraphPresenter((ParagraphModel) fieldModel, pagePresenter);
            case STAR:
                return new StarPresenter((StarModel) fieldModel, pagePresenter);
            case MOOD:
                return new MoodPresenter((MoodModel) fieldModel, pagePresenter);
            case HEADER:
                return new HeaderPresenter((HeaderModel) fieldModel, pagePresenter);
            case SCREENSHOT:
                return new ScreenshotPresenter((ScreenshotModel) fieldModel, pagePresenter);
            default:
                // An unhandled type is reported as a JSONException, so callers that already catch
                // JSON parsing errors also handle it.
                throw new JSONException("Unknown field type: " + fieldType.getType());
        }
    }

}
