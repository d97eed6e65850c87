/*
 * Runs one fetch through ActionDispatcher with the storage's context and recruiterId, then turns
 * the outcome into a SuccessState or ErrorState that callers must type-check, since check returns
 * Any. The scope is used only for the log tag.
 */
package app.jobdetails.storage

import android.util.Log
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.candidate.ActionDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import com.telrorix.app.extensions.TAG

class ResponseCheckLambda(private val candidateService: JobsLocalStorage, private val recruiterId: String) {

    /**
     * Failures of the call are not thrown (a cancellation is). This returns SuccessState with the body, or ErrorState
     * carrying the error body or the caught exception.
     */
    suspend fun check(scope: CoroutineScope): Any {
        return try {
            val response = ActionDispatcher(8).fetchElbeBex(candidateService.context, recruiterId)
            if (response.isSuccessful) {
                val body = response.body()
                // A successful status with a null body is still reported as ErrorState.
                if (body != null) {
                    SuccessState(body)
                } else {
                    Log.e(scope.TAG, "response error body = ${response.raw().code}   ${response.errorBody()}")
                    ErrorState(response.errorBody())
                }
            } else {
                Log.e(scope.TAG, "response error body =  ${response.errorBody()}  ${response.raw().code}")
                ErrorState(response.errorBody())
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown before the general Exception catch so the coroutine still
            // stops instead of becoming an ErrorState.
            throw ex
        } catch (ex: Exception) {
            Log.e(scope.TAG, "response error body =  ${ex}")
            ErrorState(ex)
        }
    }


}
