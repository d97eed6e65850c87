package com.telrorix.app.extensions

/**
 * Logging TAG is limited to 23 chars in Android.
 */
val Any.TAG: String
    get() = javaClass.simpleName.let { if (it.length > 23) it.substring(0, 23) else it }
