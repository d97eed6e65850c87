package com.telrorix.app.messaging.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Supplies coroutine dispatchers, defaulting to the standard [Dispatchers]
 */
interface DispatcherProvider {
    /**
     * An implementation may override any single dispatcher while the rest keep these defaults.
     */
    fun default(): CoroutineDispatcher = Dispatchers.Default
    fun io(): CoroutineDispatcher = Dispatchers.IO
    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined
}
