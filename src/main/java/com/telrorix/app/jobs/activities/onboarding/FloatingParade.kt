package com.telrorix.app.jobs.activities.onboarding

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Lets its children float up through the view, one after the other, while the animation runs.
 */
class FloatingParade @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var animator: ValueAnimator? = null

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
