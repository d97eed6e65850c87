package coverletter

import com.telrorix.app.auth.AuthUtils
import com.telrorix.app.jobApply.ui.coverLetter.CreateCoverActivity
import com.telrorix.app.jobApply.ui.coverLetter.PreviewCoverLetterActivity
import com.telrorix.app.jobApply.ui.coverLetter.UpdateCoverLetterActivity
import com.telrorix.app.jobs.activities.jobapply.coverLetter.BaseCoverLetterActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A cover letter screen's retry after an authorization error: with the tokens refreshed the letter
 * is saved again from the fields; when they cannot be refreshed, login opens.
 */
class LoadCoverLettersCallback(
    private val activity: BaseCoverLetterActivity,
    private val authUtils: AuthUtils,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val refreshed = authUtils.getAuthTokens()
        val name = activity.mCoverLetterTitleEdit.text.toString()
        val letter = activity.mCoverLetterEdit.text.toString()
        when (activity) {
            is CreateCoverActivity ->
                if (refreshed) activity.saveCoverLetter(name, letter) else CreateCoverActivity.startLogIn(activity)
            is PreviewCoverLetterActivity ->
                if (refreshed) activity.updateCoverLetter(name, letter) else PreviewCoverLetterActivity.startLogIn(activity)
            is UpdateCoverLetterActivity ->
                if (refreshed) activity.updateCoverLetter(name, letter) else UpdateCoverLetterActivity.startLogIn(activity)
        }
    }
}
