/*
 * Submits the questionnaire for jobId and userId once the auth token check passes, otherwise
 * redirects to login; parse and encoding failures are only printed and then dropped.
 */
package app.loader

import androidx.lifecycle.lifecycleScope

import java.io.UnsupportedEncodingException
import java.text.ParseException

internal suspend fun QuestionnaireActivity.loadResult() {
    // Suspends until the tokens are valid or refreshed before choosing a branch.
    when (userRepository.value.getAuthTokens()) {
        true -> {
            try {
                submitQuestionnaire(jobId, userId)
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }

        false -> {
            redirectToLogin()
        }
    }
}

fun QuestionnaireActivity.launchResultLoader() {
    // The block is paused while the lifecycle is below STARTED and is cancelled when the lifecycle
    // is destroyed.
    lifecycleScope.launchWhenStarted { loadResult() }
}
