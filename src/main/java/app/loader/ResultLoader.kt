package app.loader

import androidx.lifecycle.lifecycleScope

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import java.io.UnsupportedEncodingException
import java.text.ParseException

internal suspend fun QuestionnaireActivity.loadResult() {
    // Suspends until the user state resolves before choosing a branch.
    when (userRepository.value.awaitState()) {
        is SuccessState -> {
            // Parse and encoding failures are printed and swallowed, not rethrown.
            try {
                submitQuestionnaire(jobId, userId)
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }

        is ErrorState -> {
            redirectToLogin()
        }
    }
}

fun QuestionnaireActivity.launchResultLoader() {
    lifecycleScope.launchWhenStarted { loadResult() }
}
