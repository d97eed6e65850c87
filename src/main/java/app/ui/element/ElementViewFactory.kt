/*
 * Produces one layout helper per call from the kind fixed at construction: a system service, a
 * pixel dimension, a spacer, a rating bar, a linear layout, a string or a string array. The result
 * is typed Any, so each caller casts to what its kind returns.
 */
package app.ui.element

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Space
import com.telrorix.app.jobs.R

internal class ElementViewFactory(
    private val context: Context,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Kinds 1 and 10 and every unlisted value, such as 11 or -1, end in getPixelSize. That
            // method maps 1 and 10 to their own dimensions and every other kind to the top and
            // bottom button padding.
            1, 10 -> getPixelSize()
            2 -> Space(context).apply {
                // Zero width, a height of 1 and weight 1 make the spacer take a share of the row's
                // free width.
                layoutParams = LinearLayout.LayoutParams(0, 1, 1f)
            }
            // This gives half the card radius as a Float, so a 16 px radius yields 8f.
            3 -> context.resources.getDimensionPixelSize(R.dimen.ub_card_radius) / 2f
            4 -> context.getString(
                R.string.ub_element_mood_select_rating,
                5,
            )
            5 -> context.resources.getStringArray(R.array.ub_element_mood_stars)
            6 -> RatingBar(
                ContextThemeWrapper(
                    context,
                    R.style.UbCustomRatingBar,
                ), null, 0,
            ).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                numStars = 5
                max = 5
                // Five stars, a maximum of 5 and a step of 1 allow only whole ratings from 0 to 5.
                stepSize = 1f
                isFocusable = false
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            7 -> createLayout()
            8 -> createLayout()
            9 -> createLayout()
            else -> getPixelSize()
        }

    private fun getPixelSize(): Int {
        val resId = when (kind) {
            1 -> R.dimen.ub_element_max_width
            10 -> R.dimen.ub_page_buttons_padding_sides
            else -> R.dimen.ub_page_buttons_padding_top_bottom
        }
        return context.resources.getDimensionPixelSize(resId)
    }

    private fun createLayout(): LinearLayout {
        return when (kind) {
            7 -> LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
            8 -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // With zero width, the weight splits free row width among siblings. Beside one
                    // sibling of weight 1, this column gets 10 of 11 parts.
                    weight = 10f
                }
            }
            else -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        }
    }
}
