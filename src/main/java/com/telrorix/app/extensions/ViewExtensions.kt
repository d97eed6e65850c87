/*
 * Adds small helpers for views: a short white-text Snackbar, visibility setters, a TextView that
 * toggles its line limit on tap, a lambda-based TextWatcher and a debounced click listener. The
 * visibility and line helpers return the receiver, so calls can be chained. adjustNumberOfLines
 * and blockingClickListener both set the view's single click listener, so only the one set last
 * stays active.
 */
package com.telrorix.app.extensions

import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telrorix.app.jobs.R
import com.google.android.material.snackbar.Snackbar

fun View.showShortSnackBar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
        .setTextColor(ContextCompat.getColor(context, R.color.white))
        .show()
}

fun View.show(): View {
    this.visibility = View.VISIBLE
    return this
}

fun View.hide(): View {
    // INVISIBLE keeps the view's layout space, while remove uses GONE, which frees it.
    this.visibility = View.INVISIBLE
    return this
}

fun View.remove(): View {
    this.visibility = View.GONE
    return this
}

fun TextView.adjustNumberOfLines(minimumLines: Int): TextView {
    setOnClickListener {
        // A line count equal to minimumLines is treated as collapsed, so a tap expands to
        // unlimited lines with no ellipsis; any other count collapses back to minimumLines with an
        // end ellipsis.
        if (lineCount == minimumLines) {
            this.maxLines = Integer.MAX_VALUE
            this.ellipsize = null
        } else {
            this.maxLines = minimumLines
            this.ellipsize = TextUtils.TruncateAt.END
        }
    }
    return this
}

fun EditText.addTextChangedListener(
    beforeTextChanged: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit = { _, _, _, _ -> },
    onTextChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit = { _, _, _, _ -> },
    afterTextChanged: (s: Editable?) -> Unit = {},
) {
    // Each call adds another watcher without removing earlier ones; any callbacks left out default
    // to no-ops.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged(s)
        }
    })
}

private val clickTag = "__click__"

fun View.blockingClickListener(
    debounceTime: Long = 1200L,
    action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {

        // Each listener keeps its own time, starting at 0, so the first click passes unless the
        // device booted less than debounceTime ago.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val elapsedTime = SystemClock.elapsedRealtime() - lastClickTime
            Log.d(clickTag, """
                        DebounceTime: $debounceTime
                        Time Elapsed: $elapsedTime
                        Is within debounce time: ${elapsedTime < debounceTime}
                    """.trimIndent()
            )
            // Example: with debounceTime 1200 and the last accepted click at 5000, a click at 5800
            // gives 800 and is dropped, while one at 6300 gives 1300 and runs.
            if (elapsedTime < debounceTime) {
                Log.d(clickTag, "Double click shielded")
                return
            }
            Log.d(clickTag, "Click happened")
            action()
            // Recorded after action returns, so the window counts from the end of the action; if
            // action throws, the time is not updated.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
