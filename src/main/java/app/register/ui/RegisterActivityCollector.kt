/*
 * Maps each UI state from the activity's view model to the matching activity callback;
 * collectLatest cancels a callback that is still running when a newer state arrives.
 */
package app.register.ui

import com.telrorix.app.jobs.activities.auth.RegisterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RegisterActivityCollector(private val activity: RegisterActivity) {
    suspend fun run(suspendScope: CoroutineScope) {
        RegisterActivity.index
        activity.viewModel.uiState.collectLatest { value ->
            when (value) {
                is LoadingState2 -> {
                    activity.onLoading()
                }
                is ErrorState2 -> {
                    activity.onError(value)
                }
                is SuccessState2 -> {
                    // A SuccessState2 with null data, such as AuthViewModel's initial state,
                    // reaches onSuccess as null.
                    activity.onSuccess(value.data as String?)
                }
            }
        }
    }
}
