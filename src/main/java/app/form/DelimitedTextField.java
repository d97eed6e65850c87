/*
 * Presenter for a DelimitedItem field. Each edit stores the raw string on the item, then sends the
 * item's name, field type and a list built from the string by m7.k_2.q to the page controller.
 */
package app.form;

import app.tasks.p_2;

import app.feedback.form.FormPageController;
import app.survey.DelimitedItem;
import fieldtype.FieldType;
import formfield.FormFieldPresenter;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class DelimitedTextField extends FormFieldPresenter {
    public DelimitedTextField(@NotNull DelimitedItem field, @NotNull FormPageController pageModel) {
        super(field, pageModel);
    }

    @Override
    public final void onValueChanged(@NotNull String newValue) {
        p_2.o(newValue, "newValue");
        DelimitedItem fieldModel = (DelimitedItem)super.field;
        p_2.h(fieldModel, "fieldModel");
        fieldModel.setValue( newValue);
        String id = fieldModel.name;
        p_2.h(id, "fieldModel.id");
        FieldType fieldType = fieldModel.fieldType;
        p_2.h(fieldType, "fieldModel.fieldType");
        // The item keeps the raw string, while the controller is given the list derived from it,
        // with the item's name passed as the field id.
        List newVals = m7.k_2.q(newValue);
        ((FormPageController) pageModel).updateFieldValues(id, fieldType, newVals);
    }
}
