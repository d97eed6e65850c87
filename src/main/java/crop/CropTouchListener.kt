/*
 * One finger pans the image and two pinch-scale it, each move posting onto the shared matrix and
 * pushing it into the ImageView; the fields keep the last finger position and finger distance
 * between events.
 */
package crop

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import kotlin.math.hypot

/**
 * Moves the image under the crop circle with one finger and scales it with two, by changing the
 * image matrix the crop is later read from.
 */
class CropTouchListener(private val params: CropParams, private val matrix: Matrix) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> lastSpan = span(event)
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1) {
                    val newSpan = span(event)
                    // Zero span means no base yet, so that move only records one. Otherwise the
                    // span ratio scales: 100 to 150 pixels apart gives 1.5, about the circle
                    // center or, without a circle, the view center.
                    if (lastSpan > 0f) {
                        val circle = params.circle
                        val pivotX = circle?.centerX?.toFloat() ?: (view.width / 2f)
                        val pivotY = circle?.centerY?.toFloat() ?: (view.height / 2f)
                        matrix.postScale(newSpan / lastSpan, newSpan / lastSpan, pivotX, pivotY)
                    }
                    lastSpan = newSpan
                } else {
                    matrix.postTranslate(event.x - lastX, event.y - lastY)
                }
                lastX = event.x
                lastY = event.y
                (view as ImageView).imageMatrix = matrix
                view.invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                lastSpan = 0f
                // The staying finger becomes the tracked one, index 1 if index 0 lifted, else 0,
                // so panning resumes from it without a jump.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }

    private fun span(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
