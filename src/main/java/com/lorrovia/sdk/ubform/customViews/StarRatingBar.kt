/*
 * Wraps a five-star RatingBar in an AccessibilitySeekView, exposes its rating as a whole number
 * and announces the label of the chosen star. The inner bar is built lazily on first use, and the
 * init block adds it to the wrapper. When the rating changes, the listener sets the inner bar's
 * description to that star's label, sends an announcement and then calls the caller's callback.
 * onPopulateAccessibilityEvent then joins that label to the fixed description.
 */
package com.lorrovia.sdk.ubform.customViews

import android.content.Context
import android.graphics.PorterDuff.Mode.SRC_ATOP
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT
import android.widget.RatingBar
import com.lorrovia.sdk.ubform.R

internal class StarRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AccessibilitySeekView<RatingBar>(context, attrs, defStyleAttr) {

    override val descriptionString: String by lazy { context.getString(R.string.ub_element_mood_select_rating, NUMBER_OF_STARS) }
    /**
     * The theme wrapper applies the custom rating style. The bar is kept out of focus and out of
     * accessibility, so only the wrapper is spoken.
     */
    override val view: RatingBar by lazy {
        RatingBar(ContextThemeWrapper(context, R.style.UbCustomRatingBar), null, 0).apply {
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            numStars = NUMBER_OF_STARS
            max = NUMBER_OF_STARS
            stepSize = 1f
            isFocusable = false
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Truncates the float rating. With a step size of 1 the bar only holds whole values from 0 to
     * 5.
     */
    var rating: Int
        set(value) {
            view.rating = value.toFloat()
        }
        get() = view.rating.toInt()

    init {
        id = R.id.ub_element_star
        contentDescription = descriptionString
        addView(view)
    }

    private val starStrings: Array<String> by lazy {
        context.resources.getStringArray(R.array.ub_element_mood_stars)
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent?) {
        // With a star label set, this gives "description label". With no label, it is only the
        // description.
        contentDescription = view.contentDescription?.let { "$descriptionString $it" } ?: descriptionString
        super.onPopulateAccessibilityEvent(event)
    }

    fun applyAccentColor(accentColor: Int) {
        // Expects a LayerDrawable with at least three layers. Any other progress drawable makes
        // the cast throw, and fewer layers make getDrawable fail.
        val layers = view.progressDrawable as LayerDrawable
        layers.getDrawable(0).setColorFilter(accentColor, SRC_ATOP)
        layers.getDrawable(1).setColorFilter(accentColor, SRC_ATOP)
        layers.getDrawable(2).setColorFilter(accentColor, SRC_ATOP)
    }

    fun setProgressDrawable(drawable: LayerDrawable) {
        view.setProgressDrawableTiled(drawable)
    }

    fun setOnRatingBarChangeListener(onRatingChanged: (Int) -> Unit) {
        view.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(bar: RatingBar, selectedRating: Float, fromUser: Boolean) {
                val rating = selectedRating.toInt()
                // Announce the label of the selected star; no star selected clears the description
                view.contentDescription = (rating - 1).takeIf { it > -1 }?.let { starStrings[it] }
                // The label is set before the announcement, so the event built for it carries the
                // new star's text.
                sendAccessibilityEvent(TYPE_ANNOUNCEMENT)
                onRatingChanged(rating)
            }
        }
    }

    companion object {
        private const val NUMBER_OF_STARS = 5
    }
}
