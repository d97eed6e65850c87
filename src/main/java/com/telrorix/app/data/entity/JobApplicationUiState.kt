/*
 * Models a job application request as one of four states: loading, deferred, failed or succeeded.
 */
package com.telrorix.app.data.entity

sealed class JobApplicationUiState {
    data class Loading(val message: String) : JobApplicationUiState()
    data class Deferred(val message: String) : JobApplicationUiState()
    data class Error(val error: Any?) : JobApplicationUiState()
    data class Success(val applicationId: String?) : JobApplicationUiState()
}
