package com.melraro.search.ui

import com.telrorix.app.extensions.Event
import androidx.lifecycle.Observer

class EventObserver <T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // Already-handled events are skipped, so each event fires once.
        value.contentIfNotHandled?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
