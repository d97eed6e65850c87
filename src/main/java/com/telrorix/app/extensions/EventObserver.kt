/*
 * Observes Event values and calls the callback only when contentIfNotHandled yields non-null
 * content.
 */
package com.telrorix.app.extensions

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>) {
        event?.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
