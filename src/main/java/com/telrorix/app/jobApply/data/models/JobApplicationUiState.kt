/*
 * States for the job application UI: loading with a message, failure, or success.
 */
package com.telrorix.app.jobApply.data.models

sealed class JobApplicationUiState {
    data class Loading(val message: String) : JobApplicationUiState()
    /**
     * Any? lets any error object, or null, be carried.
     */
    data class Error(val error: Any?) : JobApplicationUiState()
    data class Success(val applicationId: String?) : JobApplicationUiState()
}
