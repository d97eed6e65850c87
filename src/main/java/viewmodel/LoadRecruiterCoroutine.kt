/*
 * Loads one recruiter through the view model's repository and writes Success with its data, or
 * Error with its error, into mutableState, which the state LiveData exposes.
 */
package viewmodel

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import com.telrorix.app.helpers.Result
import kotlinx.coroutines.CoroutineScope

/** Fetches one recruiter's profile and publishes it as the view model's state. */
class LoadRecruiterCoroutine(
    private val viewModel: ElbeBexViewModel,
    private val recruiterId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other Result case leaves the previous state untouched.
        when (val result = viewModel.repository.getElbeBex(recruiterId)) {
            is Result.Success -> viewModel.mutableState.value = SuccessState(result.data)
            is Result.Error -> viewModel.mutableState.value = ErrorState(result.error)
            else -> {}
        }
    }
}
