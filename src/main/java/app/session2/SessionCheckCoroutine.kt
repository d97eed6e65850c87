/*
 * Checks that the presenter's coroutine scope is still active, then validates the session request,
 * throwing SessionExpiredException otherwise.
 */
package app.session2

import app.errors.SessionExpiredException
import app.request.SessionRequest
import app.validation.SessionValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SessionCheckCoroutine (
    private val presenter: SessionScope,
    private val request: SessionRequest
) {

    suspend fun execute(): Any? {
        // Only forward the request while the scope's job is still active
        val job = (presenter as CoroutineScope).coroutineContext[Job]
        // A context with no Job also throws, because null is not true.
        if (job?.isActive != true) {
            throw SessionExpiredException()
        }
        return (presenter as SessionValidator).validate(request)
    }
}
