/*
 * Turns a field presenter into the Android view that renders it, picking the view class from the
 * presenter's field model type. Each branch casts the presenter to the concrete presenter class
 * its view takes, so the presenter must already match its field type; a mismatch throws
 * ClassCastException, not the declared JSONException. Field types with no branch reach the else
 * case and throw JSONException carrying the type's raw string.
 */
package com.lorrovia.sdk.ubform.sdk.field.view.common

import android.content.Context
import com.lorrovia.sdk.ubform.sdk.field.presenter.CheckboxPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.EmailPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.HeaderPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.MoodPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.ParagraphPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.PickerPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.RadioPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.ScreenshotPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.SliderPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.StarPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.TextBoxPresenter
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import com.lorrovia.sdk.ubform.sdk.field.view.CheckboxView
import com.lorrovia.sdk.ubform.sdk.field.view.EmailView
import com.lorrovia.sdk.ubform.sdk.field.view.HeaderView
import com.lorrovia.sdk.ubform.sdk.field.view.MoodView
import com.lorrovia.sdk.ubform.sdk.field.view.ParagraphView
import com.lorrovia.sdk.ubform.sdk.field.view.PickerView
import com.lorrovia.sdk.ubform.sdk.field.view.RadioView
import com.lorrovia.sdk.ubform.sdk.field.view.ScreenshotView
import com.lorrovia.sdk.ubform.sdk.field.view.SliderView
import com.lorrovia.sdk.ubform.sdk.field.view.StarView
import com.lorrovia.sdk.ubform.sdk.field.view.TextAreaView
import com.lorrovia.sdk.ubform.sdk.field.view.TextBoxView
import org.json.JSONException

/**
 * Factory to build the apt FieldView according to field's type.
 */
@Throws(JSONException::class)
fun buildFieldView(context: Context, fieldPresenter: FieldPresenter<*, *>): FieldView<*> = when (fieldPresenter.fieldModel.fieldType) {
    // TEXT and TEXT_AREA both need a TextBoxPresenter and differ only in the view class built.
    FieldType.TEXT -> TextBoxView(context, fieldPresenter as TextBoxPresenter)
    FieldType.TEXT_AREA -> TextAreaView(context, fieldPresenter as TextBoxPresenter)
    FieldType.EMAIL -> EmailView(context, fieldPresenter as EmailPresenter)
    FieldType.MOOD -> MoodView(context, fieldPresenter as MoodPresenter)
    FieldType.RADIO -> RadioView(context, fieldPresenter as RadioPresenter)
    FieldType.CHECKBOX -> CheckboxView(context, fieldPresenter as CheckboxPresenter)
    FieldType.STAR -> StarView(context, fieldPresenter as StarPresenter)
    // Both paragraph types share ParagraphView and ParagraphPresenter, so the factory does not
    // tell them apart.
    FieldType.PARAGRAPH, FieldType.PARAGRAPH_WITH_TITLE -> ParagraphView(context, fieldPresenter as ParagraphPresenter)
    // NPS and RATING both become a SliderView; a RATING field must therefore carry a
    // SliderPresenter, not a StarPresenter.
    FieldType.NPS, FieldType.RATING -> SliderView(context, fieldPresenter as SliderPresenter)
    FieldType.CHOICE -> PickerView(context, fieldPresenter as PickerPresenter)
    FieldType.HEADER -> HeaderView(context, fieldPresenter as HeaderPresenter)
    // SCREENSHOT is the last mapped type; any fieldType not listed above, including one added
    // later, falls through to the else branch and throws.
    FieldType.SCREENSHOT -> ScreenshotView(context, fieldPresenter as ScreenshotPresenter)
    else -> throw JSONException("Unknown field type: " + fieldPresenter.fieldModel.fieldType.type)
}
