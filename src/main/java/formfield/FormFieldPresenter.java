/*
 * Drives one form field's on-screen state: render reads the page's current values, applies the
 * field's visibility rule, then fills the title label, the accessibility description and the root
 * tag. The view is assigned from outside and cleared by detach. updateVisibility returns quietly
 * while the view is null, but render casts and uses it directly, so render needs an attached
 * FieldView. Subclasses react to input through onValueChanged.
 */
package formfield;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.telrorix.app.jobs.R;

import app.feedback.form.FormPageController;

import kotlin.jvm.internal.Intrinsics;

import colors.ColorUtils;

import contracts.FieldContract;

import fieldviews.FieldView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pages.FormPageContract;

import survey.fields.FormField;

import visibility.MediaRef;

public abstract class FormFieldPresenter {
    public FieldContract view;
    public final FormField field;
    public final FormPageContract pageModel;

    public FormFieldPresenter(FormField formField, FormPageContract formPageContract) {
        this.field = formField;
        this.pageModel = formPageContract;
    }

    /**
     * The map is keyed by field id, with lists of selected values. With a rule on "q1" for ["a"]
     * and showOnMatch true, a selection of ["b"] shares nothing, so the field is hidden; ["a",
     * "c"] overlaps, so it is shown.
     */
    public final void updateVisibility(HashMap hashMap) {
        if (this.view == null) {
            return;
        }
        FormField formField = this.field;
        MediaRef mediaRef = formField.visibilityRule;
        if (mediaRef == null) {
            return;
        }
        String fieldId = mediaRef.fieldId;
        List triggers = mediaRef.values;
        // A field with no entry yet counts as having nothing selected, which always takes the
        // no-match branch because an empty list is disjoint from any list.
        List selectedValues = (List) hashMap.get(fieldId);
        if (selectedValues == null) {
            selectedValues = new ArrayList();
        }
        // No trigger value selected: visibility is the inverse of the rule's flag
        if (Collections.disjoint(triggers, selectedValues)) {
            boolean visible = !mediaRef.showOnMatch;
            FieldContract currentView = this.view;
            ((FieldView) currentView).setFieldVisible(visible);
            formField.visible = visible;
            // A hidden field is reset at once, and onFieldHidden is sent only when the field has a
            // name.
            if (!visible) {
                formField.reset();
            }
            if (!visible && formField.name != null) {
                this.view.onFieldHidden();
                return;
            }
            return;
        }
        // At least one trigger is selected, so visibility follows the flag directly.
        boolean visible2 = mediaRef.showOnMatch;
        FieldContract matchedView = this.view;
        ((FieldView) matchedView).setFieldVisible(visible2);
        formField.visible = visible2;
        if (!visible2) {
            formField.reset();
        }
        if (!visible2 && formField.name != null) {
            this.view.onFieldHidden();
        }
    }

    public void detach() {
        this.view = null;
    }

    public abstract void onValueChanged(String value);

    public void render() {
        FormPageContract formPageContract = this.pageModel;
        HashMap hashMap = ((FormPageController) formPageContract).pageModel.fieldsValues;
        Intrinsics.checkNotNullExpressionValue(hashMap, "pageModel.fieldsValues");
        updateVisibility(hashMap);
        ((FieldView) this.view).prepare();
        FieldContract contract = this.view;
        FormField formField = this.field;
        String title = formField.title;
        boolean required = formField.required;
        // Required fields get a trailing asterisk, which is tinted below with the theme text
        // colour at half alpha.
        String suffix = required ? " *" : null;
        FieldView fieldView = (FieldView) contract;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (title != null) {
            spannableStringBuilder.append((CharSequence) title);
        }
        if (suffix != null) {
            SpannableString spannableString = new SpannableString(suffix);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.withAlpha(fieldView.getTheme().colors.text, 0.5f)), 0, spannableString.length(), 18);
            spannableStringBuilder.append((CharSequence) spannableString);
        }
        fieldView.getTitleLabel().setText(spannableStringBuilder);
        View view = (FieldView) this.view;
        String description = formField.title;
        if (required) {
            // Screen readers hear the title, followed by a period and the localized required
            // marker when the field is required.
            view.setContentDescription(description + ". " + view.getContext().getString(R.string.ub_element_required));
        } else {
            view.setContentDescription(description);
        }
        this.view.onRendered();
        ((FieldView) this.view).getFieldRootView().setTag(formField.name);
    }
}
