package com.lorrovia.sdk.ubform

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Base64
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequestMethod
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse
import com.lorrovia.sdk.ubform.net.http.LorroviaInternalClient
import com.lorrovia.sdk.ubform.net.http.LorroviaRequestAdapter
import com.lorrovia.sdk.ubform.sdk.form.FormPageFragment
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import com.lorrovia.sdk.ubform.utils.LoggingUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * The feedback SDK's entry point: loads a form by id from the feedback server
 * (GET `<base>/forms/<id>`) and sends a form's answers there (POST `<base>/feedback`). The base
 * URL is the `lorrovia_base_url` string.
 */
class Lorrovia private constructor(context: Context) {

    companion object {
        private var instance: Lorrovia? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Lorrovia =
            instance ?: Lorrovia(context.applicationContext ?: context).also { instance = it }
    }

    var baseUrl: String = context.getString(R.string.lorrovia_base_url)
    var appId: String? = null
        private set

    private val client: LorroviaInternalClient = LorroviaInternalClient(
        LorroviaInternalClient.createRequestQueue(context.applicationContext ?: context), LorroviaRequestAdapter())

    fun initialize(context: Context, appId: String) {
        this.appId = appId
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
        val request = LorroviaHttpRequest(LorroviaHttpRequestMethod.GET.name, "$baseUrl/forms/$formId")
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
            .put("app_version", appVersion(context))
        form.screenshot?.let { payload.put("screenshot", it) }
        val request = LorroviaHttpRequest(LorroviaHttpRequestMethod.POST.name, "$baseUrl/feedback", body = payload.toString())
        client.execute(request, object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) = done(true)
            override fun onFailure(response: LorroviaHttpResponse) {
                LoggingUtils.logError("Feedback not sent: ${response.statusCode} ${response.error}")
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
