/*
 * Checks a LiveData's current value, read directly without observing, for null, empty, blank or
 * zero, and hasValue reports any non-null value.
 */
package com.telrorix.app.extensions

import androidx.lifecycle.LiveData

fun LiveData<String>.isNullOrEmpty(): Boolean {
    // Whitespace such as " " is not empty here, unlike in isNullOrBlank.
    return value == null || value == ""
}

fun LiveData<String>.isNullOrBlank(): Boolean {
    val liveData = this.value
    return liveData == null || liveData.isBlank()
}

fun LiveData<Int>.isNullOrZero(): Boolean {
    return if (value == null) {
        true
    } else {
        value == 0
    }
}

/**
 * this will check if live data has values or not
 */
inline val LiveData<*>.hasValue: Boolean
    get() {
        this.value.apply {
            return (this != null)
        }
    }
