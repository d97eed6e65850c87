/*
 * Shows a NumberField as a row of stars. buildView seeds the rating from the presenter, tints the
 * stars with the theme accent and writes each user change back through setNumber. refreshView
 * re-reads the number only once the view is bound.
 */
package app.classpath

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.RatingBar
import app.fieldview.FieldView
import app.form.NumberField
import app.ui.element.StarRatingBar

class StarRatingField(context: Context, presenter: NumberField) : FieldView(context, presenter) {

    /**
     * Created on first access, so buildView and refreshView work on the same bar.
     */
    private val starRatingBar: StarRatingBar by lazy {
        StarRatingBar(context)
    }

    private fun setStarsChangeListener(starRatingBar: StarRatingBar) {
        starRatingBar.setOnRatingBarChangeListener(
            RatingBar.OnRatingBarChangeListener { _, value, _ ->
                (fieldPresenter as NumberField).setNumber(value)
            }
        )
    }

    private fun setStarsColor(starRatingBar: StarRatingBar) {
        val color: Int = (fieldPresenter as NumberField).field.theme.colors.accent
        // The cast needs the bar's progress drawable to be a LayerDrawable with at least three
        // layers, each tinted with the accent using SRC_ATOP.
        val drawable = starRatingBar.view.progressDrawable as LayerDrawable
        drawable.getDrawable(0).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        drawable.getDrawable(1).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        drawable.getDrawable(2).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        // A drawable supplied by the theme replaces the tinted default
        if ((fieldPresenter as NumberField).field.theme.getStarsDrawable(context) != null)
            starRatingBar.setProgressDrawable((fieldPresenter as NumberField)
                .field.theme.getStarsDrawable(context))
    }

    override fun refreshView() {
        if (isBound) starRatingBar.setRating((fieldPresenter as NumberField).getNumber())
    }

    override fun buildView() {
        // A number of -1 or less leaves the bar at its default rating.
        if ((fieldPresenter as NumberField).getNumber() > -1)
            starRatingBar.setRating((fieldPresenter as NumberField).getNumber())
        rootLayout.addView(starRatingBar)
        setStarsColor(starRatingBar)
        // The listener is attached last, so the initial rating set above does not pass through
        // setNumber.
        setStarsChangeListener(starRatingBar)
    }
}
