package com.melraro.search.ui

import androidx.lifecycle.Observer

class EventObserver <T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        // Null or already-handled events are skipped, so each event fires once.
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
