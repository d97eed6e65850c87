package com.telrorix.app.jobs.activities.onboarding

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.onboarding.ImageRemovalListener
import app.parade.FloatingImage
import kotlin.random.Random

/**
 * Lets its children float up through the view, one after the other, while the animation runs.
 */
class FloatingParade @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var animator: ValueAnimator? = null

    /** Drawable ids the parade shows; the third onboarding page sets them on each resume. */
    lateinit var images: ArrayList<Int>

    /** Indices into [images] now floating, so no image floats twice at once. */
    lateinit var usedImages: ArrayList<Int>

    /** Views started by [startParade]. */
    lateinit var animatedViews: ArrayList<View>

    /** New images start only while this is set. */
    @JvmField var isRunning = false

    /** Set when every image was floating; the next image that ends starts the parade again. */
    @JvmField var pendingRefill = false

    /** Columns the images float up in, one per column of the page's images. */
    @JvmField val columnCount = 4

    /** Range in milliseconds of the pause before a column's next image. */
    @JvmField val minDelay = 1000
    @JvmField val maxDelay = 4000

    /**
     * Floats one image not yet floating up through a random column, then schedules the next one.
     * When all images are floating, waits for [refill].
     */
    fun startParade() {
        if (!::usedImages.isInitialized) usedImages = ArrayList()
        val free = images.indices.filter { it !in usedImages }
        if (free.isEmpty()) {
            pendingRefill = true
            return
        }
        val image = FloatingImage(free.random())
        usedImages.add(image.index)
        val columnWidth = width / columnCount
        val view = ImageView(context)
        view.setImageResource(images[image.index])
        addView(view, LayoutParams(columnWidth, LayoutParams.WRAP_CONTENT))
        animatedViews.add(view)
        view.translationX = (Random.nextInt(columnCount) * columnWidth).toFloat()
        view.translationY = height.toFloat()
        view.animate().translationY(-height.toFloat()).setDuration(8000L)
            .setListener(ImageRemovalListener(this, image, view))
        postDelayed({ if (isRunning) startParade() }, Random.nextInt(minDelay, maxDelay + 1).toLong())
    }

    /** Starts the parade again after it waited for a free image. */
    fun refill() {
        pendingRefill = false
        if (isRunning) startParade()
    }

    fun startAnimation() {
        stopAnimation()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 8000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val progress = it.animatedValue as Float
                for (i in 0 until childCount) {
                    getChildAt(i).translationY = -height * ((progress + i.toFloat() / childCount) % 1f)
                }
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }
}
