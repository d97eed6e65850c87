/*
 * Turns the screener questions, form id, cover letter and OFCCP data into a job application
 * request, sends it through jobApplyRepository and reports the outcome as an event. Questions
 * become a Screener only when the list is non-empty. The request needs both the candidate id and
 * the user id from TokenStore; if either is missing, an error event is emitted and nothing is
 * sent. A success event carries the response's application id, which may be null.
 */
package app.jobs

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth2.TokenStore
import com.telrorix.app.jobApply.data.models.JobApplicationRequest
import com.telrorix.app.jobApply.data.models.JobApplicationSuccessResponse
import com.telrorix.app.jobApply.data.models.JobApplicationUiState
import com.telrorix.app.jobApply.data.models.Ofccp
import com.telrorix.app.jobApply.data.models.Question
import com.telrorix.app.jobApply.data.models.Questions
import com.telrorix.app.jobApply.data.models.Screener
import java.util.UUID

internal suspend fun JobApplyViewModel.applyToJobSuspend(
    questions: ArrayList<Question>?,
    form_id: String?,
    cover_letter: String?,
    ofccp: Ofccp?
) {
    // Stays null when questions is null or empty, so the request then carries no screener.
    var questionnaire: Screener? = null
    if (questions != null && questions.isNotEmpty()) {
        val questionnaireItems = ArrayList<Questions>()
        for (question in questions) {
            // Empty score and answer lists are sent as null rather than as empty lists; a
            // choiceAnswerOption of 0 means SINGLE and any other value means MULTIPLE.
            questionnaireItems.add(
                Questions(
                    displayPosition = question.displayPosition,
                    text = question.text,
                    scores = if (question.scoresArrayList.isEmpty()) null else question.scoresArrayList,
                    answers = if (question.answersArrayList.isEmpty()) null else question.answersArrayList,
                    type = when (question.type) {
                        // Any type code other than 1, 2 or 3, such as 0 or 4, becomes OTHER.
                        1 -> "YES_NO"
                        2 -> "CHOICE"
                        3 -> "FREE_TEXT"
                        else -> "OTHER"
                    },
                    choiceAnswerOption = if (question.choiceAnswerOption == 0) "SINGLE" else "MULTIPLE",
                    answerValues = question.answerValuesArrayList
                )
            )
        }
        questionnaire =
            Screener(title = "Questionnaire Title", id = 87658, questions = questionnaireItems)
    }
    val candidateId = TokenStore.candidateId
    val userId = TokenStore.userId
    // Terms acceptance is always sent as true, and each call sends a fresh random UUID.
    val applyJobObj = if (candidateId != null && userId != null) {
        val acceptTnc = true
        com.telrorix.app.jobs.util.Utility.getInstance()
        JobApplicationRequest(candidateId,
            form_id,
            acceptTnc,
            UUID.randomUUID().toString(),
            if (cover_letter != null && !cover_letter.isBlank()) {
                // A blank cover letter such as "   " is sent as null.
                cover_letter
            } else {
                null
            },
            userId,
            ofccp,
            questionnaire)
    } else {
        null
    }

    if (applyJobObj == null) {
        events.emit(JobApplicationUiState.Error("Candidate Id or User Id is null"))
        return
    }

    val result = jobApplyRepository.applyToJob(applyJobObj)
    // A result that is neither SuccessState nor ErrorState emits no event.
    if (result is SuccessState) {
        val appId = (result.data as JobApplicationSuccessResponse?)?.applicationId
        events.emit(JobApplicationUiState.Success(appId))
    } else if (result is ErrorState) {
        events.emit(JobApplicationUiState.Error(result.error))
    }
}
