/*
 * A bitmap drawable whose alpha follows the checked state: 255 when checked and 102 otherwise,
 * starting checked.
 */
package com.lorrovia.sdk.ubform.customViews

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class MoodDrawable(res: Resources, bitmap: Bitmap) : BitmapDrawable(res, bitmap) {
    private val mAlphaChecked = 255
    private val mAlphaUnchecked = 102

    init {
        setState(intArrayOf(android.R.attr.state_checked))
    }

    override fun onStateChange(states: IntArray?): Boolean {
        if (states == null) {
            return false
        }
        // Each entry overwrites alpha, so the last entry decides; an empty array keeps the current
        // alpha but still returns true.
        for (state in states) {
            if (state == android.R.attr.state_checked) {
                alpha = mAlphaChecked
            } else {
                alpha = mAlphaUnchecked
            }
        }
        return true
    }
}
