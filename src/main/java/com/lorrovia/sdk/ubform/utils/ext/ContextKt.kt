package com.lorrovia.sdk.ubform.utils.ext

import android.content.Context
import android.net.ConnectivityManager

/**
 * Converts pixels to density-independent pixels.
 * @param px the pixel length
 * @return an integer representing the new length in dp.
 */
fun Context.pxToDp(px: Float): Int =
    Math.round(px * 160f / resources.displayMetrics.densityDpi)

/**
 * Converts density-independent pixels to pixels.
 * @param dp the density-independent pixel length
 * @return an integer representing the new length in pixels.
 */
fun Context.dpToPx(dp: Int): Int =
    Math.round(dp * resources.displayMetrics.densityDpi.toFloat() / 160f)

/**
 * A missing active network counts as offline, so this returns false rather than failing.
 */
fun Context.isDeviceOnline(): Boolean = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected ?: false
