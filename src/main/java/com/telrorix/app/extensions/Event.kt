package com.telrorix.app.extensions

/**
 * Wraps a value sent through LiveData that must be handled once, such as an error message.
 */
open class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    /**
     * Gives the content the first time and null afterwards.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
