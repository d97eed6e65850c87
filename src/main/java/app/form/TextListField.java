/*
 * Presenter for an EmailItem. Each edit stores the raw string on the item, then sends the item's
 * name, field type and a list built by m7.k_2.q from the string to the page controller.
 */
package app.form;

import app.tasks.p_2;

import app.feedback.form.FormPageController;
import app.survey.EmailItem;
import fieldtype.FieldType;
import formfield.FormFieldPresenter;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class TextListField extends FormFieldPresenter {
    public TextListField(EmailItem field, FormPageController pageController) {
        super(field, pageController);
    }

    @Override
    public final void onValueChanged(@NotNull String newValue) {
        p_2.o(newValue, "newValue");
        EmailItem fieldModel = (EmailItem) field;
        fieldModel.setValue( newValue);
        String id = fieldModel.name;
        p_2.h(id, "fieldModel.id");
        FieldType fieldType = fieldModel.fieldType;
        p_2.h(fieldType, "fieldModel.fieldType");
        // The item keeps the plain string, while the controller receives the list form, keyed by
        // the item's name.
        List newVals = m7.k_2.q(newValue);
        ((FormPageController) pageModel).updateFieldValues(id, fieldType, newVals);
    }
}
