package com.lorrovia.sdk.ubform

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Base64
import com.lorrovia.sdk.ubform.db.LorroviaDAO
import com.lorrovia.sdk.ubform.db.RetryQueueDB
import com.lorrovia.sdk.ubform.net.FeedbackSubmissionService
import com.lorrovia.sdk.ubform.net.NetworkCallbackInterface
import com.lorrovia.sdk.ubform.net.PassiveFormService
import com.lorrovia.sdk.ubform.net.RequestBuilder
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse
import com.lorrovia.sdk.ubform.net.http.LorroviaInternalClient
import com.lorrovia.sdk.ubform.net.http.LorroviaRequestAdapter
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignManager
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignService
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignStore
import com.lorrovia.sdk.ubform.sdk.form.FormPageFragment
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import com.lorrovia.sdk.ubform.utils.LoggingUtils
import models.Event
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * The feedback SDK's entry point: loads a form by id from the feedback server
 * (GET `<base>/forms/<id>`) and sends a form's answers there (POST `<base>/feedback`). The base
 * URL is the `lorrovia_base_url` string. Initializing it for an app shows the first of the app's
 * campaigns whose targeting fires on the app's launch (event [Constants.EVENT_LAUNCH]) with its
 * active statuses `app_version` and `language`; a campaign form's answers go to
 * `<base>/passive-feedback`, or into the retry queue when they cannot be sent.
 */
class Lorrovia private constructor(context: Context) {

    companion object {
        internal var instance: Lorrovia? = null
            private set

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Lorrovia =
            instance ?: Lorrovia(context.applicationContext ?: context).also { instance = it }
    }

    private val shared = LorroviaInternal(
        LorroviaInternalClient(LorroviaInternalClient.createRequestQueue(context.applicationContext ?: context), LorroviaRequestAdapter()),
        RequestBuilder(context.getString(R.string.lorrovia_base_url)),
        FormConfiguration(null, appVersion(context))
    ).also { LorroviaInternal.instance = it }

    var baseUrl: String
        get() = shared.requestBuilder.baseUrl
        set(value) {
            shared.requestBuilder.baseUrl = value
        }
    val appId: String?
        get() = shared.formConfiguration.appId

    private val client = shared.httpClient

    fun initialize(context: Context, appId: String) {
        shared.formConfiguration.appId = appId
        val app = context.applicationContext ?: context
        CampaignManager(CampaignStore(CampaignService(client, shared.requestBuilder), LorroviaDAO(app)))
            .showCampaign(context, appId, Event(Constants.EVENT_LAUNCH), hashMapOf(
                "app_version" to (shared.formConfiguration.appVersion ?: ""),
                "language" to Locale.getDefault().language))
        (context as? LorroviaReadyCallback)?.onLorroviaInitialized()
    }

    /**
     * The callback gets a [FormClient][com.lorrovia.sdk.ubform.sdk.form.FormClient] whose fragment
     * shows the form, or [LorroviaFormCallback.formLoadFail] when the form could not be had.
     */
    fun loadFeedbackForm(context: Context, formId: String?, screenshot: Bitmap?, theme: LorroviaTheme?,
                         callback: LorroviaFormCallback) {
        if (formId.isNullOrEmpty()) {
            callback.formLoadFail()
            return
        }
        val request = shared.requestBuilder.form(formId)
        client.execute(request, object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) {
                val model = try {
                    FormModel.fromJson(response.body ?: "")
                } catch (e: JSONException) {
                    LoggingUtils.logError("Form $formId unreadable: ${e.message}")
                    callback.formLoadFail()
                    return
                }
                model.theme = theme
                model.screenshot = screenshot?.let { encode(it) }
                callback.formLoadSuccess(FormPageFragment.getInstance(model))
            }

            override fun onFailure(response: LorroviaHttpResponse) {
                LoggingUtils.logError("Form $formId not loaded: ${response.statusCode} ${response.error}")
                callback.formLoadFail()
            }
        })
    }

    internal fun submitFeedback(context: Context, form: FormModel, answers: JSONObject, done: (Boolean) -> Unit) {
        val payload = JSONObject()
            .put("formId", form.formId)
            .put("appId", appId)
            .put("answers", answers)
            .put("app_version", shared.formConfiguration.appVersion)
        form.screenshot?.let { payload.put("screenshot", it) }
        val request = shared.requestBuilder.feedback(payload.toString())
        client.execute(request, object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) = done(true)
            override fun onFailure(response: LorroviaHttpResponse) {
                LoggingUtils.logError("Feedback not sent: ${response.statusCode} ${response.error}")
                done(false)
            }
        })
    }

    /**
     * Sends a campaign form's answers; when they cannot be sent they wait in the retry queue and
     * the submission service sends them once the device is online again. [done] is told whether
     * they were sent now.
     */
    internal fun submitPassiveFeedback(context: Context, form: FormModel, answers: JSONObject, done: (Boolean) -> Unit) {
        val app = context.applicationContext ?: context
        val service = PassiveFormService(client, shared.requestBuilder, shared.formConfiguration)
        val payload = service.createPayload(form.campaignId!!, form.formId, answers)
        service.submitPassiveForm(payload, object : NetworkCallbackInterface {
            override fun onSuccess(id: String) = done(true)

            override fun onFailure(id: String) {
                RetryQueueDB.getInstance(app).add(payload)
                FeedbackSubmissionService().startSubmissionService(app)
                done(false)
            }
        })
    }

    private fun appVersion(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    private fun encode(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }
}
