/*
 * An ItemTouchHelper callback that allows left swipes only and no drags, with at most one row open
 * at a time. That row's position is kept in swipedPosition and its buttons are cached by position
 * in buttonsBuffer. onChildDraw paints the buttons from right to left under the moving row and
 * caps its travel at their total width, and onSwiped records which row is open. A touch listener
 * on the RecyclerView tests each ACTION_UP against the rects the buttons were last drawn in, then
 * closes the row, so a button can only be hit after it has been drawn.
 */
package com.telrorix.app.candidateProfile.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Swiping a row to the left uncovers the buttons of [instantiateUnderlayButton] under it; a tap on
 * one runs its listener, a tap elsewhere closes the row again.
 */
abstract class SwipeHelper(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * -1 means no row is open, and the touch listener then lets every event through.
     */
    private var swipedPosition = -1
    private val buttonsBuffer = mutableMapOf<Int, List<UnderlayButton>>()

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        if (swipedPosition < 0) return@OnTouchListener false
        // Earlier events of the gesture pass through so the list keeps scrolling. Any ACTION_UP
        // while a row is open closes it, and only a hit on a button consumes the event.
        if (event.action == MotionEvent.ACTION_UP) {
            val tapped = buttonsBuffer[swipedPosition]?.any { it.handle(event) } ?: false
            recoverSwipedItem()
            return@OnTouchListener tapped
        }
        false
    }

    init {
        // A view keeps a single OnTouchListener, so this replaces any listener already set on the
        // RecyclerView.
        recyclerView.setOnTouchListener(touchListener)
    }

    /**
     * The first button in the list is drawn rightmost.
     */
    abstract fun instantiateUnderlayButton(position: Int): List<UnderlayButton>

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean = false

    /**
     * Swiping a different row closes the open one first, then that row's buttons are built fresh.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (swipedPosition != position) recoverSwipedItem()
        swipedPosition = position
        buttonsBuffer[position] = instantiateUnderlayButton(position)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val position = viewHolder.adapterPosition
        var translationX = dX
        // Rows with no adapter position and rightward movement are drawn unchanged.
        if (position >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val buttons = buttonsBuffer.getOrPut(position) { instantiateUnderlayButton(position) }
            // The row stops where its buttons end.
            translationX = max(dX, -buttons.sumOf { it.intrinsicWidth.toDouble() }.toFloat())
            // For example, with buttons 150 and 120 px wide and the row's right edge at 1080, the
            // first fills 930–1080 and the second 810–930, and dX is held at or above -270.
            var right = viewHolder.itemView.right.toFloat()
            for (button in buttons) {
                val left = right - button.intrinsicWidth
                button.draw(c, RectF(left, viewHolder.itemView.top.toFloat(), right, viewHolder.itemView.bottom.toFloat()))
                right = left
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    /**
     * notifyItemChanged makes the adapter redraw the row, so it shows closed again.
     */
    private fun recoverSwipedItem() {
        if (swipedPosition < 0) return
        val position = swipedPosition
        swipedPosition = -1
        buttonsBuffer.remove(position)
        recyclerView.adapter?.notifyItemChanged(position)
    }

    /** A button under a swiped row: its title on its colour, as wide as the title plus padding. */
    class UnderlayButton(context: Context, private val title: String, textSize: Float, @ColorRes colorRes: Int,
                         val clickListener: UnderlayButtonClickListener) {
        private val color = ContextCompat.getColor(context, colorRes)
        /**
         * The size is scaled like sp: 14 at a scaledDensity of 2 gives 28 px.
         */
        private val textSizePx = textSize * context.resources.displayMetrics.scaledDensity
        private var clickableRegion: RectF? = null
        val intrinsicWidth: Float

        init {
            val paint = Paint().apply { this.textSize = textSizePx }
            val bounds = Rect()
            paint.getTextBounds(title, 0, title.length, bounds)
            // The padding is added on both sides: text 80 px wide gives a width of 180.
            intrinsicWidth = bounds.width() + 2 * HORIZONTAL_PADDING
        }

        fun draw(canvas: Canvas, rect: RectF) {
            val paint = Paint()
            paint.color = color
            canvas.drawRect(rect, paint)
            paint.color = Color.WHITE
            paint.textSize = textSizePx
            paint.textAlign = Paint.Align.CENTER
            // ascent is negative and descent positive, so subtracting half their sum sets the
            // baseline so that the text's middle sits on the rect's centre.
            canvas.drawText(title, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
            // The rect is in the RecyclerView's canvas coordinates, the same ones the touch
            // listener's events use.
            clickableRegion = rect
        }

        fun handle(event: MotionEvent): Boolean {
            // The region stays null until the first draw, so a button that has not been drawn
            // never takes a tap.
            if (clickableRegion?.contains(event.x, event.y) == true) {
                clickListener.onClick()
                return true
            }
            return false
        }

        private companion object {
            const val HORIZONTAL_PADDING = 50f
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick()
    }
}
