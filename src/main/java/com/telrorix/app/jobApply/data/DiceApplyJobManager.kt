/*
 * Fetches a job's questionnaire through DiceNetworkManager and parses the JSON response into a
 * QuestionnaireEntity of Question objects. It then publishes the question list on the
 * DiceApplication instance and drives the apply screen that the LoginErrorHandler carries. On that
 * screen it hides the progress indicator, shows the continue button and saves the application
 * state. It then opens either the question flow or the compliance screen. The public questionnaire
 * call only delegates to questionnaireForJob, and failures are routed back to the same handler.
 */
package com.telrorix.app.jobApply.data

import android.content.Intent
import android.util.Log
import android.view.View
import app.jobapply.LoginErrorHandler
import app.loader.QuestionnaireActivity
import com.telrorix.app.jobApply.data.models.Question
import com.telrorix.app.jobApply.data.models.QuestionnaireEntity
import com.telrorix.app.jobApply.ui.JobApplyActivity
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireComplianceActivity
import com.telrorix.app.jobs.custom.DiceApplication
import com.telrorix.app.jobs.network.DiceNetworkManager
import com.telrorix.app.jobs.util.Utility
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.telrorix.app.extensions.show

/**
 * Obtains questionnaire data and handles applying to job.
 */
object DiceApplyJobManager {
    /**
     * Entry point that passes its arguments on unchanged; a null handler is tolerated only on the
     * failure path.
     */
    fun questionnaire(
        jobId: Int,
        companyId: Int,
        errorHandler: LoginErrorHandler?
    ) {
        questionnaireForJob(
            jobId,
            companyId,
            errorHandler
        )
    }

    /**
     * Requests the questionnaire for a job and continues the application with it.
     */
    private fun questionnaireForJob(
        jobId: Int,
        companyId: Int,
        handler: LoginErrorHandler?
    ) {
        // Two callbacks are registered: the first receives the response object, which may be null,
        // and the second receives the failure.
        DiceNetworkManager.getInstance().questionnaireForJob(
            jobId,
            companyId,
            { jsonObject ->
                var questionnaireEntity: QuestionnaireEntity? = null
                // A null response leaves the entity null, so the shared question list becomes null
                // and the empty fallback entity below is used.
                if (jsonObject != null) {
                    questionnaireEntity = QuestionnaireEntity()
                    getQuestionnaireData(jsonObject as JSONObject, questionnaireEntity!!)
                }
                // An empty list is stored as null, so the application-wide value is either null or
                // holds at least one question.
                DiceApplication.getInstance().questions =
                    if (questionnaireEntity != null && questionnaireEntity!!.questionArrayList != null &&
                        questionnaireEntity!!.questionArrayList.isNotEmpty()
                    ) questionnaireEntity!!.questionArrayList else null
                // Precondition: handler is the apply screen's handler whose activity and
                // application details drive every step below.
                val questionnaireHandler = handler!!
                // The empty fallback entity lets the branch checks below run without a null check
                // on the entity itself.
                val questionnaireEntity1 = questionnaireEntity ?: QuestionnaireEntity()
                val jobApplyActivity : JobApplyActivity
                jobApplyActivity = questionnaireHandler.activity
                jobApplyActivity.setContinueProgressVisibility(View.GONE)
                jobApplyActivity.binding.btnContinueToQuestionnaire.show()
                // The job, cover letter, resume and request are saved before any navigation
                // below.
                jobApplyActivity.saveApplicationState(
                    questionnaireHandler.jobUuid,
                    questionnaireHandler.coverLetterId,
                    questionnaireHandler.resumeId,
                    questionnaireHandler.requestJson
                )
                // Branches: questions plus the OFCCP flag give startQuestion with true; questions
                // alone give false; no questions but the flag opens the compliance screen; neither
                // opens nothing. For example, an empty list with showOfccpQuestions false only
                // saves state and shows the button.
                if (questionnaireEntity1.questionArrayList != null && questionnaireEntity1.questionArrayList.isNotEmpty() && jobApplyActivity.showOfccpQuestions) {
                    Utility.getInstance()
                    // This is the only branch that passes true as the fourth argument; both
                    // branches pass the same list, 1 and the veterans flag.
                    QuestionnaireActivity.startQuestion(
                        jobApplyActivity,
                        questionnaireEntity1.questionArrayList,
                        1,
                        true,
                        jobApplyActivity.includeVeteransQuestions
                    )
                }
                else if (questionnaireEntity1.questionArrayList != null && questionnaireEntity1.questionArrayList.isNotEmpty()) {
                    // The same call as above, except that the fourth argument is false because
                    // showOfccpQuestions is false here.
                    Utility.getInstance()
                    QuestionnaireActivity.startQuestion(
                        jobApplyActivity,
                        questionnaireEntity1.questionArrayList,
                        1,
                        false,
                        jobApplyActivity.includeVeteransQuestions
                    )
                } else if (jobApplyActivity.showOfccpQuestions) {
                    // showOfccpQuestions is always true in this branch, so the compliance screen
                    // always receives true for that extra, together with displayPosition 0.
                    val intent = Intent(jobApplyActivity, QuestionnaireComplianceActivity::class.java)
                    intent.putExtra(
                        "displayPosition",
                        0
                    )
                    intent.putExtra(
                        "showOfccpQuestions",
                        jobApplyActivity.showOfccpQuestions
                    )
                    intent.putExtra(
                        "includeVeteransQuestions",
                        jobApplyActivity.includeVeteransQuestions
                    )
                    jobApplyActivity.startActivity(intent)
                }
            },
            { error ->

                if(handler == null || error == null) return@questionnaireForJob

                // The cause is preferred over the message; if both are null nothing is reported,
                // and a null handler or error returns from the lambda silently.
                if(error.cause != null) {
                    handler.handleError(error.cause!!)
                } else if (error.message != null) {
                    handler.handleError(error.message!!)
                }
            })
    }

    /**
     * Parse questionnaire response into entity.
     */
    private fun getQuestionnaireData(
        jsonObject: JSONObject,
        questionnaireEntity: QuestionnaireEntity
    ) {
        // getInt and getString throw JSONException when a value has the wrong type, and the catch
        // below ends parsing.
        try {
            val questionArrayList: ArrayList<Question>
            // A missing or non-array questions value leaves the entity's questionArrayList
            // unchanged.
            if (jsonObject.has("questions")) {
                val `object` = jsonObject["questions"]
                if (`object` is JSONArray) {
                    questionArrayList = ArrayList()
                    val jsonArray = `object`
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        // Elements that are not JSON objects are skipped, so [{...}, 5, {...}]
                        // yields two questions.
                        val object1 = jsonArray[i]
                        val question = Question()
                        if (object1 is JSONObject) {
                            // Each field is optional, and a missing key leaves that Question field
                            // at its default.
                            if (object1.has("displayPosition")) {
                                question.displayPosition = object1.getInt("displayPosition")
                            }
                            if (object1.has("text")) {
                                question.text = object1.getString("text")
                            }
                            if (object1.has("type")) {
                                question.type = object1.getInt("type")
                            }
                            if (object1.has("choiceAnswerOption")) {
                                question.choiceAnswerOption = object1.getInt("choiceAnswerOption")
                            }
                            // Scores are stored only when the value is an array; one element that
                            // is not a number throws and aborts the whole parse.
                            if (object1.has("scores")) {
                                val `object2` = object1["scores"]
                                if (`object2` is JSONArray) {
                                    val jsonArray1 = `object2`
                                    val scoresArrayList = ArrayList<Int>()
                                    val length1 = jsonArray1.length()
                                    for (j in 0 until length1) {
                                        scoresArrayList.add(jsonArray1.getInt(j))
                                    }
                                    question.scoresArrayList = scoresArrayList
                                }
                            }
                            if (object1.has("answers")) {
                                val `object2` = object1["answers"]
                                if (`object2` is JSONArray) {
                                    val jsonArray1 = `object2`
                                    val answers = ArrayList<String>()
                                    val length1 = jsonArray1.length()
                                    for (j in 0 until length1) {
                                        answers.add(jsonArray1.getString(j))
                                    }
                                    question.answersArrayList = answers
                                }
                            }
                            questionArrayList.add(question)
                        }
                    }
                    // The list is assigned only after the loop completes, so an exception mid-loop
                    // stores no partial list.
                    questionnaireEntity.questionArrayList = questionArrayList
                }
            }
        } catch (e: JSONException) {
            Utility.getInstance()
            e.toString()
            // The failure is only logged, and the caller proceeds with the entity as it stands,
            // normally with no questions.
            Log.e("DiceApplyJobManager", "Failed to parse questionnaire", e)
        }
    }
}
