/*
 * Builds one checkbox piece per call, picked by the kind fixed at construction: a selected or
 * unselected box drawable, an image view, a tinted check mark, or a label. Colours, drawables and
 * the click handler all come from the shared CheckboxState, which both views use as their click
 * listener. invoke returns Any, so each caller casts to the type its kind yields.
 */
package app.ui.element

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.tasks.Checks
import com.telrorix.app.jobs.R
import d0.c_2

internal class CheckboxViewFactory(
    private val state: CheckboxState,
    private val context: Context,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0, 1 -> createCheckboxDrawable()
            2 -> CheckboxImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                setImageDrawable(state.drawable)
                setOnClickListener(state)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            3 -> Checks.tintedDrawable(
                context,
                R.drawable.ub_checkbox_mark,
                state.checkIconColor,
            )
            else -> TextView(context).apply {
                // Zero width with weight 1 makes the label take the row's free width beside the
                // checkbox.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f,
                )
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.ub_element_checkbox_text_left_padding),
                    0,
                    0,
                    0,
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setOnClickListener(state)
            }
        }

    private fun createCheckboxDrawable(): LayerDrawable =
        if (kind == 0) {
            // Selected state: tinted box with the check mark inset on top
            LayerDrawable(
                arrayOf<Drawable>(
                    Checks.tintedDrawable(
                        context,
                        R.drawable.ub_checkbox_selected,
                        state.borderColor,
                    ),
                    state.checkMarkDrawable,
                ),
            ).apply {
                val insetValue = state.markInset
                // Layer 1 is the check mark, inset by markInset on all four sides so that it sits
                // inside the tinted box at layer 0.
                setLayerInset(1, insetValue, insetValue, insetValue, insetValue)
            }
        } else {
            ((c_2.b(context, R.drawable.ub_checkbox_unselected) as LayerDrawable).mutate() as LayerDrawable)
                .apply {
                    (findDrawableByLayerId(R.id.checkbox_unselected_border) as GradientDrawable)
                        .setColor(state.borderColor)
                    (findDrawableByLayerId(R.id.checkbox_unselected_filling) as GradientDrawable)
                        .setColor(state.fillingColor)
                }
        }
}
