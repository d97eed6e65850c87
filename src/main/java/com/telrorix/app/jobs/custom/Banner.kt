/*
 * Builds its children in code: the image, then the text with weight 1 filling the remaining width,
 * then the dismiss and confirm buttons, each hidden until given content. Setting a button's text
 * to null hides it again. Each button calls its listener or, when none is set, dismiss. Builder
 * creates the banner from a view's context and applies the settings, and its show() inserts the
 * banner as the first child of the target layout at full width.
 */
package com.telrorix.app.jobs.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * In-layout message strip: an optional image, the message text and up to two buttons (confirm,
 * dismiss). Dismissing removes it from its parent.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnClickListener {
        fun onClick(banner: Banner)
    }

    /**
     * Starts gone, so a banner without an image takes no space for one.
     */
    private val imageView = ImageView(context).apply { visibility = View.GONE }
    private val contentText = TextView(context)
    private val confirmButton = Button(context).apply { visibility = View.GONE }
    private val dismissButton = Button(context).apply { visibility = View.GONE }
    /**
     * Null means the button falls back to dismiss(); a set listener replaces that, so it must
     * dismiss the banner itself if that is wanted.
     */
    private var confirmListener: ((Banner) -> Unit)? = null
    private var dismissListener: ((Banner) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addView(imageView)
        addView(contentText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(dismissButton)
        addView(confirmButton)
        // Without a listener a button just dismisses the banner.
        confirmButton.setOnClickListener { confirmListener?.invoke(this) ?: dismiss() }
        dismissButton.setOnClickListener { dismissListener?.invoke(this) ?: dismiss() }
    }

    fun setContentText(text: String?) { contentText.text = text }
    fun setContentText(textId: Int) { contentText.setText(textId) }

    fun setImage(image: Drawable?) {
        imageView.setImageDrawable(image)
        imageView.visibility = if (image == null) View.GONE else View.VISIBLE
    }
    fun setImage(imageId: Int) = setImage(ContextCompat.getDrawable(context, imageId))

    fun setConfirmText(text: String?) {
        confirmButton.text = text
        // Only null hides the button; an empty string still shows an empty button.
        confirmButton.visibility = if (text == null) View.GONE else View.VISIBLE
    }
    fun setConfirmListener(listener: ((Banner) -> Unit)?) { confirmListener = listener }
    /**
     * Wraps the interface in a function; null clears it, which brings back the default dismiss.
     */
    fun setConfirmListener(listener: OnClickListener?) { confirmListener = listener?.let { l -> { l.onClick(it) } } }

    fun setDismissText(text: String?) {
        dismissButton.text = text
        dismissButton.visibility = if (text == null) View.GONE else View.VISIBLE
    }
    fun setDismissListener(listener: ((Banner) -> Unit)?) { dismissListener = listener }

    fun show() { visibility = View.VISIBLE }

    /**
     * Without a ViewGroup parent the banner is only hidden, not removed.
     */
    fun dismiss() {
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    /** Builds a banner on top of [view] (or of its parent when it is no ViewGroup). */
    class Builder(private val view: View) {
        private val banner = Banner(view.context)

        fun setContentText(text: String?) = apply { banner.setContentText(text) }
        fun setContentText(textId: Int) = apply { banner.setContentText(textId) }
        fun setImage(image: Drawable) = apply { banner.setImage(image) }
        fun setImage(imageId: Int) = apply { banner.setImage(imageId) }
        fun setConfirmButton(text: String, listener: OnClickListener) = apply {
            banner.setConfirmText(text); banner.setConfirmListener { listener.onClick(it) }
        }
        fun setDismissButton(text: String, listener: OnClickListener) = apply {
            banner.setDismissText(text); banner.setDismissListener { listener.onClick(it) }
        }

        fun show(): Banner {
            // When view is no ViewGroup it must have a ViewGroup parent; otherwise the cast
            // throws.
            val parent = if (view is ViewGroup) view else view.parent as ViewGroup
            // Index 0 puts the banner before the layout's other children.
            parent.addView(banner, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            banner.show()
            return banner
        }
    }
}
