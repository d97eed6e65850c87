/*
 * Fetches candidate details and routes the outcome. A success goes to both candidateResult and
 * candidateDetails. An error is checked in two shapes: a list of GraphQL errors, where the first
 * entry's errorType attribute is read, and an exception, whose localized message is compared with
 * an HTTP 401 text. An error that looks unauthorized calls handleUnauthorized instead of being
 * posted. ErrorHandlerJob wraps the call as a suspend lambda.
 */
package app.viewmodel

import android.content.Context
import com.apollographql.apollo.api.Error as ApolloError
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import kotlinx.coroutines.CoroutineScope

suspend fun errorHandler(owner: MainViewModel, context: Context) {
    val result = owner.repository.fetchCandidateDetails()
    if (result is SuccessState) {
        owner.candidateResult.postValue(result)
        owner.candidateDetails.postValue(result.data)
    } else {
        if (result is ErrorState) {
            val errorObj = result.error
            // A null error also takes the list branch, so first becomes null, errorType is null,
            // and the result is posted unchanged.
            val isList = errorObj == null || errorObj is List<*>
            if (isList) {
                val first = if (errorObj != null) errorObj[0] else null
                val apolloError = first as ApolloError?
                val errorType = apolloError?.customAttributes?.get("errorType")
                // A "ServerError" GraphQL error is handled like an unauthorized session
                if (errorType == "ServerError") {
                    owner.handleUnauthorized(context)
                    return
                }
                owner.candidateResult.postValue(result)
                return
            } else if (errorObj is Exception) {
                val exception = errorObj
                val message = exception.localizedMessage
                // Only an exact match counts, including the trailing space after 401.
                if (message != null && message == "HTTP 401 ") {
                    owner.handleUnauthorized(context)
                    return
                }
                return
            }
            // Reached only when the error is neither null, a List nor an Exception.
            owner.candidateResult.postValue(result)
        } else {
            // A result that is neither SuccessState nor ErrorState is posted as is.
            owner.candidateResult.postValue(result)
        }
    }
}

/** The profile load, as the Java screens launch it. */
class ErrorHandlerJob(private val owner: MainViewModel, private val context: Context, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = errorHandler(owner, context)
}
