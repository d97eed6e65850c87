package com.lorrovia.sdk.ubform.utils.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * Hides the keyboard from the view.
 * Any view within the window the keyboard is attached to will be able to trigger hiding the keyboard.
 */
fun View.hideSoftKeyboard() {
    // A view not attached to a window has no token; then nothing is hidden.
    windowToken?.apply {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(this, 0)
    }
}

/**
 * A snapshot taken at call time; later added or removed children are not reflected.
 */
fun ViewGroup.getChildren(): List<View> = (0 until childCount).map { getChildAt(it) }

/**
 * Returns the first view that matches the specified id.
 */
fun List<View>.getViewWithId(id: Int): View? = this.firstOrNull { it.id == id }
