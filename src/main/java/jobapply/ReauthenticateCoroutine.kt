package jobapply

import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.jobApply.ui.JobApplyActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes expired tokens and sends the application again: through the questionnaire when the job
 * has one (or compliance questions), else directly. When the tokens cannot be refreshed, login
 * opens.
 */
class ReauthenticateCoroutine(
    private val activity: JobApplyActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authUtils = activity.eventLogger.value as AuthUtils
        if (!authUtils.getAuthTokens()) {
            activity.redirectToLogin()
        } else if (activity.questionnaireId > 0 || activity.showOfccpQuestions) {
            activity.submitApplication(activity.jobId, activity.jobUuid, activity.selectedCoverId, activity.resumeId,
                activity.questionnaireId, activity.posterId)
        } else {
            activity.fetchResumeAndApply(activity.jobUuid, activity.selectedCoverId)
        }
    }
}
