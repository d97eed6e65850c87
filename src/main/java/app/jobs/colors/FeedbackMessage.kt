/*
 * Shows one message to the user in one of three forms picked by `type`: an inline banner (1), an
 * alert dialog (2) or a snackbar (3). Each label has a literal string and a resource id. A
 * non-blank literal wins, then a non-zero id, then a platform or app default. `show` checks for
 * text first, then builds the chosen form, using the `has…Action` and `resolve…Text` helpers to
 * decide which buttons appear and what they say. The banner form inserts itself into the given
 * view's container, removes earlier banners, anchors below an app bar when it can, and then grows
 * from zero height.
 */
package app.jobs.colors

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.custom.Banner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

class FeedbackMessage(
    // 1 = banner, 2 = alert dialog, 3 = snackbar
    val type: Int = 1,
    val text: String = "",
    val textResId: Int = 0,
    val title: String = "",
    val titleResId: Int = 0,
    val icon: Drawable? = null,
    val iconResId: Int = 0,
    val confirmText: String = "",
    val confirmTextResId: Int = 0,
    val confirmListener: ((Any) -> Unit)? = null,
    val dismissText: String = "",
    val dismissTextResId: Int = 0,
    val dismissListener: ((Any) -> Unit)? = null,
    val neutralText: String = "",
    val neutralTextResId: Int = 0,
    val neutralListener: ((Any) -> Unit)? = null
) {

    /**
     * Falls back in three steps. For example, confirmText "" with confirmTextResId 0 gives the
     * platform "OK" string.
     */
    fun resolveConfirmText(context: Context): String {
        return when {
            !confirmText.isBlank() -> confirmText
            confirmTextResId != 0 -> context.getString(confirmTextResId)
            else -> context.getString(android.R.string.ok)
        }
    }

    fun resolveDismissText(context: Context): String {
        return when {
            !dismissText.isBlank() -> dismissText
            dismissTextResId != 0 -> context.getString(dismissTextResId)
            else -> context.getString(android.R.string.cancel)
        }
    }

    /**
     * Any one of label, resource or listener is enough. A listener alone still produces a button,
     * labelled by the fallback in resolveConfirmText.
     */
    fun hasConfirmAction(): Boolean {
        return !confirmText.isBlank() || confirmTextResId != 0 || confirmListener != null
    }

    fun hasDismissAction(): Boolean {
        return !dismissText.isBlank() || dismissTextResId != 0 || dismissListener != null
    }

    fun show(view: View) {
        // Precondition for every type: a non-blank text or a non-zero text resource. Otherwise
        // this throws before any UI is built. A missing title is allowed.
        if (text.isBlank() && textResId == 0) {
            throw IllegalStateException("Message has no text")
        }

        when (type) {
            3 -> {
                val snackbar =
                    if (!text.isBlank()) Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                    else Snackbar.make(view, textResId, Snackbar.LENGTH_LONG)
                // A snackbar only ever gets the confirm action. Dismiss and neutral settings are
                // ignored here, and the listener receives the Snackbar itself.
                if (hasConfirmAction()) {
                    snackbar.setAction(resolveConfirmText(view.context)) {
                        confirmListener?.invoke(snackbar)
                    }
                }
                snackbar.setTextColor(
                    ContextCompat.getColor(view.context, R.color.design_default_color_surface)
                )
                snackbar.show()
            }

            2 -> {
                val builder = AlertDialog.Builder(view.context)
                if (!text.isBlank()) builder.setMessage(text) else builder.setMessage(textResId)
                if (!title.isBlank()) builder.setTitle(title) else if (titleResId != 0) builder.setTitle(titleResId)

                // With no button configured at all, a positive OK with an empty handler is added,
                // so the dialog still has a button that closes it.
                if (
                    !hasConfirmAction() &&
                    !hasDismissAction() &&
                    neutralText.isBlank() &&
                    neutralTextResId == 0 &&
                    neutralListener == null
                ) {
                    builder.setPositiveButton(android.R.string.ok) { _, _ -> }
                } else {
                    if (hasConfirmAction()) {
                        // Dialog listeners receive the DialogInterface, not the builder or the
                        // message.
                        builder.setPositiveButton(resolveConfirmText(view.context)) { dialog, _ ->
                            confirmListener?.invoke(dialog)
                        }
                    }
                    if (hasDismissAction()) {
                        builder.setNegativeButton(resolveDismissText(view.context)) { dialog, _ ->
                            dismissListener?.invoke(dialog)
                        }
                    }
                    if (
                        !neutralText.isBlank() ||
                        neutralTextResId != 0 ||
                        neutralListener != null
                    ) {
                        // The neutral label falls back to the app's R.string.more, not a platform
                        // string.
                        builder.setNeutralButton(
                            if (!neutralText.isBlank()) neutralText
                            else if (neutralTextResId != 0)
                                view.context.getString(neutralTextResId)
                            else view.context.getString(R.string.more)
                        ) { dialog, _ ->
                            neutralListener?.invoke(dialog)
                        }
                    }
                }
                builder.show()
            }

            1 -> {
                // The precondition in show guarantees that textResId is non-zero whenever text is
                // blank here.
                val msg = if (text.isBlank()) view.context.getString(textResId) else text

                // Without a confirm action, both the label and the listener are passed to the
                // banner as null.
                val confirmPair: Pair<String?, ((Banner) -> Unit)?> =
                    if (hasConfirmAction())
                        resolveConfirmText(view.context) to { target: Banner ->
                            confirmListener?.invoke(target)
                        }
                    else null to null

                val dismissPair: Pair<String?, ((Banner) -> Unit)?> =
                    if (hasDismissAction())
                        resolveDismissText(view.context) to { target: Banner ->
                            dismissListener?.invoke(target)
                        }
                    else null to null

                val banner = Banner(view.context).apply {
                    setContentText(msg)
                    setConfirmText(confirmPair.first)
                    setConfirmListener(confirmPair.second)
                    setDismissText(dismissPair.first)
                    setDismissListener(dismissPair.second)
                    // A Drawable in icon takes priority over iconResId. If neither is set, the
                    // image is null.
                    setImage(icon ?: if (iconResId != 0) ContextCompat.getDrawable(view.context, iconResId) else null)
                    // The banner stays GONE while it is configured and attached. It only becomes
                    // visible after its height is set to zero below.
                    visibility = View.GONE
                }

                // A ViewGroup argument is used as the container itself. Otherwise the view's
                // parent is used, and the cast throws if that parent is missing or not a
                // ViewGroup.
                val parent = if (view is ViewGroup) view else view.parent as ViewGroup
                // Only one banner is shown at a time.
                parent.children.filterIsInstance<Banner>().forEach { it.dismiss() }
                parent.addView(banner)

                // Layout params are set after addView because addView supplies the parent's
                // default params, so they are non-null from here on.
                banner.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                banner.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                // Inside a CoordinatorLayout the banner is anchored below the app bar.
                (banner.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
                    parent.children
                        .firstOrNull { it is AppBarLayout }
                        ?.let { sibling ->
                            if (sibling.id == View.NO_ID) sibling.id = View.generateViewId()
                            // The first AppBarLayout child is the anchor. It is given a generated
                            // id first if it has none, because the anchor is referenced by id.
                            params.apply {
                                anchorId = sibling.id
                                anchorGravity = Gravity.BOTTOM
                                gravity = Gravity.BOTTOM
                            }
                        }
                }

                // The measurement uses exactly the parent's width and an unbounded height, which
                // yields the banner's natural height. If the parent has not been laid out yet, its
                // width is 0.
                banner.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val targetHeight = banner.measuredHeight

                // Expand from zero height to the measured height.
                banner.layoutParams.height = 0
                banner.visibility = View.VISIBLE
                banner.startAnimation(
                    HeightAnimation(banner, targetHeight, 1).apply {
                        // The duration in milliseconds equals the height in dp. For example, 120
                        // px at density 2.0 gives 60 ms.
                        duration = (targetHeight / banner.context.resources.displayMetrics.density).toLong()
                    }
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
