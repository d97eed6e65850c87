/*
 * Asks the state machine whether the session has expired and, if it has, posts an
 * ActivityMessageTask to the main looper with the application context.
 */
package app.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.dialog.ActivityMessageTask

suspend fun sessionCheck(owner: MainViewModel, context: Context) {
    val stateMachine = owner.stateMachine.value
    val isExpired = stateMachine.checkSession()
    if (isExpired) {
        Handler(Looper.getMainLooper()).post(
            ActivityMessageTask(8, owner, context.applicationContext)
        )
    }
}
