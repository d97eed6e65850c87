package app.classpath

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import app.field.FieldView
import app.form.ListField
import app.ui.element.CheckboxState
import com.telrorix.app.jobs.R
import survey.fields.FormField
import survey.fields.OptionsField

/**
 * View useful to display a list of checkboxes
 * You can tap on them to have their value checked by clicking on it
 *
 */
@SuppressLint("ViewConstructor")
@Suppress("UNCHECKED_CAST")
class MultiSelectView(context: Context, presenter: ListField) :
    FieldView(context, presenter) {

    /**
     * Stays empty until fillOptions runs.
     */
    private var checkViews: List<CheckboxState> = emptyList()

    override fun reset() {
        // Only uncheck once the checkboxes have been created
        if (isCreated) {
            checkViews.forEach { checkbox ->
                checkbox.checkIcon.isChecked = false
            }
        }
    }

    /**
     * Fill the container with checkbox views with options
     */
    override fun fillOptions() {
        val options = ((fieldPresenter as ListField).field as OptionsField).options

        checkViews = options.map { optionsItem ->
            CheckboxState(context,
                theme.colors.primary,
                theme.colors.secondary,
                theme.colors.accent).apply {
                // The option value is kept in the tag so pre-filling and the check listener can
                // map a checkbox back to its value.
                tag = optionsItem.value
                checkText.text = optionsItem.title
                checkText.textSize = theme.fonts.size
                checkText.typeface = theme.typeface
                checkText.setTextColor(theme.colors.text)
            }
        }

        // Add a margin to checkText between checkViews
        checkViews.forEachIndexed { i, item ->
            rootView.addView(item)
            // The last checkbox gets no bottom margin, so spacing appears only between items.
            if (i != checkViews.size - 1) {
                val checkTextLayoutParams = item.checkText.layoutParams as LinearLayout.LayoutParams
                checkTextLayoutParams.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.ub_element_checkbox_text_bottom_margin))
                item.checkText.layoutParams = checkTextLayoutParams
            }
        }

        // Set initial values for pre-filled surveys
        checkViews.forEach { view ->
            if ((((fieldPresenter as ListField).field as FormField).value as List<String>).find { view.tag == it } != null) {
                // This runs before checkListener is assigned below, so pre-filling does not
                // rewrite the field value or clear its error.
                view.checkIcon.callOnClick()
            }
        }

        // Each tap rebuilds the whole value from every checked box in display order. Checking the
        // third option and then the first gives [first, third].
        checkViews.forEach { element ->
            element.checkListener = {
                (fieldPresenter as ListField).field.value = checkViews.filter{ it.checkIcon.isChecked}.map { it.tag }
                (fieldPresenter as ListField).clear()
                (fieldPresenter as ListField).toggleError(false)
            }
        }
    }
}
