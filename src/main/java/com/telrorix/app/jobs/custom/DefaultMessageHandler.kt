/*
 * Shows a Message in one of three forms chosen by its type: a Banner for normal, an AlertDialog
 * for critical and a Snackbar for temporary messages. show() first rejects messages that lack both
 * literal text and a text resource. Each builder then prefers the literal text over the resource
 * id. Button handlers wrap the shown banner, dialog or snackbar in a MessagePresenter and pass it
 * to the message's listener. When no listener is set, they fall back to dismissing it.
 */
package com.telrorix.app.jobs.custom

import android.app.Application
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.telrorix.app.jobs.R
import com.google.android.material.snackbar.Snackbar

object DefaultMessageHandler : MessageHandler {
	/* MessageHandler Implementations */
	override fun initialize(application: Application) {
		/* No-Op */
	}

	override fun show(view: View, message: Message) {
		// A message with null or blank text and textStringId 0 has nothing to display, so it fails
		// with IllegalStateException instead of showing empty UI.
		if (message.text.isNullOrBlank() && message.textStringId == 0)
			throw IllegalStateException("Message has no text")

		when (message.type) {
			Message.Type.NORMAL -> showBanner(view, message)
			Message.Type.CRITICAL -> showAlertDialog(view, message)
			Message.Type.TEMPORARY -> showSnackbar(view, message)
		}
	}

	/**
	 * Returns the Builder after show() runs inside apply. An image object wins over a drawable id,
	 * and an id of 0 means no image.
	 */
	private fun showBanner(view: View, message: Message) = Banner.Builder(view).apply {
		if (!message.text.isNullOrBlank())
			setContentText(message.text)
		else setContentText(message.textStringId)

		if (message.image != null)
			setImage(message.image!!)
		else if (message.imageDrawableId != 0)
			setImage(message.imageDrawableId)

		if (message.hasConfirmAction) {
			setConfirmButton(
				message.getConfirmText(view.context, android.R.string.ok),
				object : Banner.OnClickListener {
					override fun onClick(banner: Banner) {
						// With a null confirmListener, the Elvis branch dismisses the banner, so
						// the button still closes it.
						message.confirmListener?.invoke(MessagePresenter(banner))
							?: banner.dismiss()
					}
				}
			)
		}

		if (message.hasDismissAction) {
			setDismissButton(
				message.getDismissText(view.context, android.R.string.cancel),
				object : Banner.OnClickListener {
					override fun onClick(banner: Banner) {
						message.dismissListener?.invoke(MessagePresenter(banner))
							?: banner.dismiss()
					}
				}
			)
		}

		show()
	}

	private fun showAlertDialog(view: View, message: Message) = AlertDialog.Builder(view.context).apply {
		if (!message.text.isNullOrBlank())
			setMessage(message.text)
		else setMessage(message.textStringId)

		if (!message.title.isNullOrBlank())
			setTitle(message.title)
		else if (message.titleStringId != 0)
			setTitle(message.titleStringId)

		// With no actions at all, the dialog gets one OK button that only dismisses, so it can
		// always be closed. return@apply skips the custom-button setup.
		if (!message.hasConfirmAction && !message.hasDismissAction && !message.hasNeutralAction) {
			setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
			show()

			return@apply
		}

		if (message.hasConfirmAction) {
			setPositiveButton(
				message.getConfirmText(view.context, android.R.string.ok)
			) { dialog, _ -> message.confirmListener?.invoke(MessagePresenter(dialog)) ?: dialog.dismiss() }
		}

		if (message.hasDismissAction) {
			setNegativeButton(
				message.getDismissText(view.context, android.R.string.cancel)
			) { dialog, _ -> message.dismissListener?.invoke(MessagePresenter(dialog)) ?: dialog.dismiss() }
		}

		if (message.hasNeutralAction) {
			// R.string.more is passed as the fallback label when the message supplies no neutral
			// text.
			setNeutralButton(
				message.getNeutralText(view.context, R.string.more)
			) { dialog, _ -> message.neutralListener?.invoke(MessagePresenter(dialog)) ?: dialog.dismiss() }
		}

		show()
	}

	private fun showSnackbar(view: View, message: Message) {
		// Duration is fixed at LENGTH_LONG, and only the confirm action is wired, so dismiss and
		// neutral actions on the message are not shown in this form.
		val snackbar = when {
			!message.text.isNullOrBlank() -> Snackbar.make(view, message.text!!, Snackbar.LENGTH_LONG)
			else -> Snackbar.make(view, message.textStringId, Snackbar.LENGTH_LONG)
		}

		if (message.hasConfirmAction) {
			snackbar.setAction(message.getConfirmText(view.context, android.R.string.ok)) {
				message.confirmListener?.invoke(MessagePresenter(snackbar)) ?: snackbar.dismiss()
			}
		}

		// Text colour comes from the surface colour resource, overriding the Snackbar default.
		snackbar.setTextColor(ContextCompat.getColor(view.context, R.color.design_default_color_surface))
		snackbar.show()
	}
}
