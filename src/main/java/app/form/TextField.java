/*
 * Presenter for a SingleStringItem. onValueChanged delegates to setText, which stores the string
 * on the item. It then reports the item's name, field type and a list holding the string to the
 * page controller.
 */
package app.form;

import app.tasks.p_2;

import app.feedback.form.FormPageController;
import app.survey.SingleStringItem;
import fieldtype.FieldType;
import formfield.FormFieldPresenter;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;

public final class TextField extends FormFieldPresenter {

    @Override
    public final void onValueChanged(@NotNull String newValue) {
        setText(newValue);
    }

    public final void setText(@NotNull String value) {
        p_2.o(value, "value");
        SingleStringItem fieldModel = (SingleStringItem)field;
        p_2.h(fieldModel, "fieldModel");
        fieldModel.setValue( value);
        String id = fieldModel.name;
        p_2.h(id, "fieldModel.id");
        FieldType fieldType = fieldModel.fieldType;
        p_2.h(fieldType, "fieldModel.fieldType");
        // The values list comes from m7.k_2.a applied to a one-element array, so the controller
        // receives an ArrayList built from just this string.
        ArrayList newVals = m7.k_2.a(new String[]{value});
        ((FormPageController) pageModel).updateFieldValues(id, fieldType, newVals);
    }

    public TextField(@NotNull SingleStringItem field, @NotNull FormPageController pageController) {
        super(field,  pageController);
    }
}
