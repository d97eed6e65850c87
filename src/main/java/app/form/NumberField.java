/*
 * Presenter for a StarItem holding an Integer. Typed text is parsed and passed to setNumber.
 * Values below 1 are stored as 1 without notifying the page controller, while other values are
 * stored and reported as a list built from their decimal string.
 */
package app.form;

import app.tasks.p_2;

import app.feedback.form.FormPageController;
import app.survey.StarItem;
import fieldtype.FieldType;
import formfield.FormFieldPresenter;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class NumberField extends FormFieldPresenter {

    public NumberField(@NotNull StarItem field, @NotNull FormPageController pageModel) {
        super(field, pageModel);
    }

    @Override
    public final void onValueChanged(@NotNull String newValue) {
        // Integer.parseInt throws NumberFormatException for text such as "" or "4.5", so only
        // whole-number strings reach setNumber.
        this.setNumber(Integer.parseInt(newValue));
    }

    public final void setNumber(int value) {
        // Example: setNumber(0) or setNumber(-3) stores 1 on the item and returns without calling
        // updateFieldValues, so the controller keeps its previous values.
        if (value < 1) {
            StarItem fieldModel = (StarItem) field;
            p_2.h(fieldModel, "fieldModel");
            // The float 1.0F is cast to int, giving the stored minimum of 1.
            float minValue = 1.0F;
            ((StarItem) fieldModel).setValue(Integer.valueOf((int)minValue));
        } else {
            StarItem fieldModel = (StarItem) field;
            p_2.h(fieldModel, "fieldModel");
            fieldModel.setValue(Integer.valueOf(value));
            fieldModel = (StarItem) field;
            p_2.h(fieldModel, "fieldModel");
            String id = fieldModel.name;
            p_2.h(id, "fieldModel.id");
            fieldModel = (StarItem) field;
            p_2.h(fieldModel, "fieldModel");
            FieldType fieldType = fieldModel.fieldType;
            p_2.h(fieldType, "fieldModel.fieldType");
            // Example: setNumber(4) stores Integer 4 and reports the list built from the string
            // "4".
            List newVals = m7.k_2.q(String.valueOf(value));
            ((FormPageController) pageModel).updateFieldValues(id, fieldType, newVals);
        }
    }

    public final int getNumber() {
        StarItem fieldModel = (StarItem) field;
        p_2.h(fieldModel, "fieldModel");
        // The stored value is cast to Integer and unboxed on return, so after setNumber(0) this
        // returns 1.
        Integer value = (Integer)((StarItem)fieldModel).value;
        p_2.h(value, "fieldModel.fieldValue");
        return value;
    }
}
