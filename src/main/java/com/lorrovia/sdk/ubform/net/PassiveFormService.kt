/*
 * Builds and sends the answers of campaign forms. createPayload puts the campaign, form and app
 * ids, the answers and the app version into one JSON string under a random UUID. submitPassiveForm
 * posts that string and reports the outcome to a NetworkCallbackInterface by the payload's id, so
 * the caller can match each callback to the payload it holds.
 */
package com.lorrovia.sdk.ubform.net

import com.lorrovia.sdk.ubform.FormConfiguration
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse
import com.lorrovia.sdk.ubform.utils.LoggingUtils
import org.json.JSONObject
import java.util.UUID

/** Sends the answers of campaign (passive) forms: POST `<base>/passive-feedback`. */
internal class PassiveFormService(
    private val httpClient: LorroviaHttpClient,
    private val requestBuilder: RequestBuilder,
    private val configuration: FormConfiguration
) {

    /** JSON `campaignId, formId, appId, answers, app_version` under a new id. */
    fun createPayload(campaignId: String, formId: String, answers: JSONObject): PayloadPassiveForm =
        PayloadPassiveForm(UUID.randomUUID().toString(), JSONObject()
            .put("campaignId", campaignId)
            .put("formId", formId)
            .put("appId", configuration.appId)
            .put("answers", answers)
            .put("app_version", configuration.appVersion)
            .toString())

    /**
     * The outcome arrives only through callback. Both paths pass payload.id rather than the body,
     * so the caller knows the submission by its UUID alone.
     */
    fun submitPassiveForm(payload: PayloadPassiveForm, callback: NetworkCallbackInterface) {
        httpClient.execute(requestBuilder.passiveFeedback(payload.body), object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) = callback.onSuccess(payload.id)

            override fun onFailure(response: LorroviaHttpResponse) {
                // The status and error are logged here because the callback receives only the id.
                LoggingUtils.logError("Passive feedback ${payload.id} not sent: ${response.statusCode} ${response.error}")
                callback.onFailure(payload.id)
            }
        })
    }
}
