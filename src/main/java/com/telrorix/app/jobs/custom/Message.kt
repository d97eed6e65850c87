/*
 * Holds the content of one user-facing message: type, text, title, an optional image and up to
 * three actions, each given as a literal string, a string resource id or a listener. Calling show
 * passes the message to UiManager, which forwards it to its configured MessageHandler.
 */
package com.telrorix.app.jobs.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

class Message(
    var type: Type = Type.NORMAL,
    var text: String = "",
    var textStringId: Int = 0,
    var title: String = "",
    var titleStringId: Int = 0,

    var image: Drawable? = null,
    var imageDrawableId: Int = 0,

    var confirmText: String = "",
    var confirmTextStringId: Int = 0,
    var confirmListener: ((MessagePresenter<Any>) -> Unit)? = null,

    var dismissText: String = "",
    var dismissTextStringId: Int = 0,
    var dismissListener: ((MessagePresenter<Any>) -> Unit)? = null,

    var neutralText: String = "",
    var neutralTextStringId: Int = 0,
    var neutralListener: ((MessagePresenter<Any>) -> Unit)? = null
) {

    enum class Type {
        NORMAL,
        CRITICAL,
        TEMPORARY
    }

    /**
     * An action counts as present if any one of its three fields is set, so a listener with no
     * text still yields an action whose label falls back to the caller's default.
     */
    val hasConfirmAction get() = confirmText.isNotBlank() || confirmTextStringId != 0 || confirmListener != null
    val hasDismissAction get() = dismissText.isNotBlank() || dismissTextStringId != 0 || dismissListener != null
    val hasNeutralAction get() = neutralText.isNotBlank() || neutralTextStringId != 0 || neutralListener != null


    /**
     * Label lookup order is non-blank literal text, then a nonzero resource id, then
     * defaultStringId; for example, confirmText " " with confirmTextStringId 0 resolves to the
     * default.
     */
    fun getConfirmText(context: Context, defaultStringId: Int): String = if (confirmText.isNotBlank()) confirmText else if (confirmTextStringId != 0) context.getString(confirmTextStringId) else context.getString(defaultStringId)
    fun getDismissText(context: Context, defaultStringId: Int): String = if (dismissText.isNotBlank()) dismissText else if (dismissTextStringId != 0) context.getString(dismissTextStringId) else context.getString(defaultStringId)
    fun getNeutralText(context: Context, defaultStringId: Int): String = if (neutralText.isNotBlank()) neutralText else if (neutralTextStringId != 0) context.getString(neutralTextStringId) else context.getString(defaultStringId)


    /**
     * UiManager.initialize must run first, because its handler is a lateinit property and reading
     * it earlier throws.
     */
    fun show(view: View) {
        UiManager.showMessage(view, this)
    }

}
