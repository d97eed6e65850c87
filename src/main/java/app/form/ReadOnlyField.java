/*
 * Presenter for a TextItem that ignores edits: onValueChanged only passes the value to p_2.o and
 * never changes the item or calls the page controller.
 */
package app.form;

import app.tasks.p_2;

import app.feedback.form.FormPageController;
import app.survey.TextItem;
import formfield.FormFieldPresenter;
import org.jetbrains.annotations.NotNull;

public final class ReadOnlyField extends FormFieldPresenter {

    @Override
    public final void onValueChanged(@NotNull String newValue) {
        p_2.o(newValue, "newValue");
    }

    public ReadOnlyField(@NotNull TextItem field, @NotNull FormPageController pageController) {
            super(field, pageController);
        }
}
