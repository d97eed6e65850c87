/*
 * Presenter for a BasicItem whose value is a list. A typed string is wrapped as a one-element
 * list, so both entry points end in setListValue. That method stores the list on the item and then
 * reports it to the page controller with the item's name and field type.
 */
package app.form;

import app.tasks.p_2;

import app.feedback.form.FormPageController;
import app.survey.BasicItem;
import fieldtype.FieldType;
import formfield.FormFieldPresenter;
import java.util.Collections;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class ListField extends FormFieldPresenter {
    public ListField(@NotNull BasicItem field, @NotNull FormPageController pageController) {
            super(field, pageController);
        }

    @Override
    public final void onValueChanged(@NotNull String newValue) {
        // Collections.singletonList gives an immutable one-element list, so typing "a" stores and
        // reports the list ["a"].
        this.setListValue(Collections.singletonList(newValue));
    }

    /**
     * The item is updated before the controller is called, so the controller is reached only after
     * the item already holds the new list.
     */
    public final void setListValue(@NotNull List newValue) {
        p_2.o(newValue, "newValue");
        BasicItem fieldModel = (BasicItem)super.field;
        p_2.h(fieldModel, "fieldModel");
        fieldModel.setValue(newValue);
        BasicItem idModel = (BasicItem)super.field;
        p_2.h(idModel, "fieldModel");
        String id = idModel.name;
        p_2.h(id, "fieldModel.id");
        BasicItem typeModel = (BasicItem)super.field;
        p_2.h(typeModel, "fieldModel");
        FieldType fieldType = typeModel.fieldType;
        p_2.h(fieldType, "fieldModel.fieldType");
        // The same list reference passed in is handed to the controller, rather than a list
        // rebuilt from the item.
        Object pageController = this.pageModel;
        ((FormPageController)pageController).updateFieldValues(id, fieldType, (List)newValue);
    }
}
