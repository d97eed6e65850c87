package com.telrorix.app.messaging.data

import android.util.Log
import com.telrorix.app.extensions.TAG
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Only logs the failure, and the throwable is neither rethrown nor passed on.
 */
fun DefaultMessagingRepository.repositoryExceptionHandler() =
    CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "ERROR - Coroutine failed: ${throwable.localizedMessage}")
    }
