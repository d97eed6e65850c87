/*
 * Wraps an AlertDialog, Banner or Snackbar so that listeners can show or dismiss it without
 * knowing its type; for any other wrapped type, both methods do nothing.
 */
package com.telrorix.app.jobs.custom

import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

class MessagePresenter<T> (
    private val _presenter: T
) {
    fun show() {
        when (_presenter) {
            is AlertDialog -> _presenter.show()
            is Banner -> _presenter.show()
            is Snackbar -> _presenter.show()
        }
    }

    fun dismiss() {
        when (_presenter) {
            is AlertDialog -> _presenter.dismiss()
            is Banner -> _presenter.dismiss()
            is Snackbar -> _presenter.dismiss()
        }
    }
}
