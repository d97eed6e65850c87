/*
 * Drives one page of a multi-page form: it checks the page's fields, picks the next page from the
 * page's rules, and moves the form to that page or finishes it. When the next page is an "end"
 * page, it first builds a JSON payload of the answers and device details, then sends it, or queues
 * it and starts a resubmission service when the network is down. Field edits come in through
 * updateFieldValues, which updates the page's fieldsValues map and then calls onFieldChanged so
 * the other fields' visibility is checked again. The formPresenter must be a FormPresenterImpl,
 * because the constructor casts it to read the theme.
 */
package app.feedback.form

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.Toast
import callbacks.EmptySubmissionCallback
import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService
import app.receiver.DeviceInfo
import encoding.JsonDataEncoder
import feedback.PageChangeEvent
import feedback.TimestampFormatter
import fieldview.FieldType
import fieldview.FieldView
import form.FormPresenterImpl
import formcontract.FormPresenter
import formfield.FormFieldPresenter
import formview.FormFragment
import screenshot.ImageSource
import app.theme.InternalTheme
import network.isNetworkAvailable
import org.json.JSONException
import org.json.JSONObject
import pagecontract.FormPageContract
import pagecontract.FormView
import pagemodel.PageModel
import pageview.PageView
import payload.FeedbackPayload
import rules.FormRule
import utils.CodeUtils
import java.io.File
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

internal class FormPageController(formPresenter: FormPresenter, val pageModel: PageModel) : FormPageContract {

    /**
     * It is nullable, and goToNextPage returns right after validation and rule matching when it is
     * null, so no navigation or submission takes place.
     */
    var formPresenter: FormPresenter? = formPresenter
    internal val themeConfig : InternalTheme = (formPresenter as FormPresenterImpl).formModel.themeConfig
    /**
     * Validation and visibility updates only look at this list, and its order decides which
     * invalid field is scrolled to.
     */
    internal val fieldPresenters = ArrayList<FormFieldPresenter>()
    /**
     * When set, it must be a PageView, because goToNextPage casts it to scroll to an invalid
     * field.
     */
    var view: FormView? = null

    override fun goToNextPage() {
        val fields = pageModel.fields
        var valid = true
        var scrollFieldView: FieldView? = null

        // Iterate over all fields and check if are valid (required fields have a value set)
        for (formFieldPresenter in fieldPresenters) {
            // The loop stops at the first invalid field, so only that field gets its error shown
            // and the fields after it keep their error state. With an empty list, valid stays
            // true.
            valid = formFieldPresenter.field.isValid()
            formFieldPresenter.view.errorVisible = !valid
            if (!valid) {
                scrollFieldView = formFieldPresenter.view
                break
            }
        }

        val fieldView = scrollFieldView
        val pageView = view
        if (fieldView != null && pageView != null) {
            val v = pageView as PageView
            // Scroll to the first invalid field
            v.post { (fieldView as? View)?.let { v.scrollTo(0, it.top) } }
        }

        if (!valid)
            return

        // The first rule matching a field value decides the next page, else the page's default
        var nextPage: String? = pageModel.defaultNextPage
        var matchingRule: FormRule? = null

        // Rules are tried in order. A list value matches if any of its String elements is in the
        // rule's values. Any other value is compared by toString, so the value 3 matches the entry
        // "3", and a null value is compared as "null".
        loop@ for (formRule in pageModel.rules) {
            for (fieldModel in fields) {
                if (formRule.fieldName == fieldModel.name) {
                    val fieldValue = fieldModel.value
                    if (if (fieldValue is List<*>) fieldValue.any {it is String && formRule.values.contains(it)} else formRule.values.contains(fieldValue.toString())) {
                        matchingRule = formRule
                        break@loop
                    }
                }
            }
        }

        if (matchingRule != null)
            nextPage = matchingRule.pageName

        val presenter = formPresenter ?: return
        val presenterImpl = presenter as FormPresenterImpl
        val formModel = presenterImpl.formModel

        val currentPage = formModel.counter

        // If nothing matched and there is no default page name, or no page has that name, the
        // index falls back to the next page. For example, with counter 1 it becomes 2.
        var index = formModel.pages.indexOfFirst { pageModel -> pageModel.name == nextPage}
        if (index == -1)
             index = currentPage + 1

        // This local shadows the property and is the page at the form's counter, which drives the
        // "end" check further down.
        val pageModel = formModel.pages[currentPage]

        // When the index is past the last page, the type is empty, so neither submission nor the
        // toast branch runs.
        val pageType = if (index < formModel.pages.size)
            formModel.pages[index].type
        else
            ""

        val submissionHandler = presenterImpl.submissionHandler
        val clientModel = presenterImpl.clientModel

        // Build the feedback payload and send it, or queue it for resubmission when offline
        if (pageType == "end") {
            val feedbackSubmitter = submissionHandler.feedbackSubmitter
            val context = feedbackSubmitter.context
            val appInfo = feedbackSubmitter.appInfo
            val appVersion = appInfo.appVersion
            val appName = appInfo.appName
            val payloadJson = JSONObject()
            var screenshot: String? = null
            // Every failure in here is caught, so the payload is still sent with whatever keys
            // were added before the exception.
            try {
                val memoryInfo = ActivityManager.MemoryInfo()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(memoryInfo)
                val memory = HashMap<String, Long>()
                // MemoryInfo reports bytes; dividing by 1024 stores kilobytes.
                memory["free"] = memoryInfo.availMem / 1024L
                memory["total"] = memoryInfo.totalMem / 1024L
                val dataPath = Environment.getDataDirectory().absolutePath
                val storage = DeviceInfo.getStorageInfo(StatFs(dataPath))
                payloadJson.put("app_id", formModel.appId)
                payloadJson.put("version", formModel.version)
                payloadJson.put("data", JsonDataEncoder.encode(formModel.pages))
                payloadJson.put("SDK_version", "6.4.4")
                val timestamp = TimestampFormatter(false, Date().time, null).toStringRfc3339()
                payloadJson.put("timestamp", timestamp)
                payloadJson.put("device", Build.MODEL)
                payloadJson.put("system", "android")
                payloadJson.put("os_version", Build.VERSION.RELEASE)
                val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                var battery = -1.0f
                if (batteryIntent != null) {
                    val level = batteryIntent.getIntExtra("level", -1)
                    val scale = batteryIntent.getIntExtra("scale", -1)
                    if (level != -1 && scale != -1) {
                        // The battery level becomes a fraction rounded to two places, so level 2
                        // with scale 3 gives 0.67. If either extra is missing, the value stays
                        // -1.0.
                        battery = BigDecimal.valueOf((level.toFloat() / scale).toDouble())
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                    }
                }
                payloadJson.put("battery", battery)
                payloadJson.put("lang", Locale.getDefault().language)
                payloadJson.put("reachability", DeviceInfo.getReachability(context))
                val resources = context.resources
                payloadJson.put("orientation",
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "Portrait" else "Landscape")
                payloadJson.put("free_memory", memory["free"])
                payloadJson.put("total_memory", memory["total"])
                payloadJson.put("free_space", storage["free"])
                payloadJson.put("total_space", storage["total"])
                // The device counts as rooted if a file named su exists under any of the listed
                // root paths.
                payloadJson.put("rooted", DeviceInfo.rootPaths.any { File(it + "su").exists() })
                payloadJson.put("screensize", DeviceInfo.getScreenSize(context, Point()))
                payloadJson.put("app_version", appVersion)
                payloadJson.put("app_name", appName)
                payloadJson.put("custom_variables", JSONObject(formModel.customVariables))
                val screenshotField = CodeUtils.findScreenshotField(formModel.pages)
                // The screenshot is kept out of the JSON and passed to FeedbackPayload as a
                // separate base64 argument.
                screenshot = (screenshotField?.value as ImageSource?)?.toBase64(context)
                if (formModel.isDefaultForm) {
                    payloadJson.put("defaultForm", true)
                }
                // Client values are nested as {parentKey: {childKey: values}}.
                payloadJson.put(clientModel.parentKey, JSONObject().put(clientModel.childKey, clientModel.values))
            } catch (e: Exception) {
                val errorMessage = "Create passive feedback payload exception " + e.message
                e.printStackTrace()
            }

            // The payload id is the current time in milliseconds.
            val id = System.currentTimeMillis().toString()
            // formModel.version must parse as an integer. This runs outside the try block above,
            // so a non-numeric version throws here.
            val version = Integer.parseInt(formModel.version)
            val payload = FeedbackPayload(id, version, "app_feedback", "form", true, payloadJson, screenshot)
            // When online, the payload is sent right away with a no-op callback. When offline, it
            // is added to the retry queue and the resubmission service is started with its
            // resubmit action.
            if (isNetworkAvailable(context)) {
                feedbackSubmitter.feedbackService.submit(payload, EmptySubmissionCallback)
            } else {
                val infoMessage = "Add to retry queue: " + payload.id
                try {
                    feedbackSubmitter.retryQueue.add(payload)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val resubmissionService = feedbackSubmitter.resubmissionService
                val intent = Intent(context, FeedbackResubmissionService::class.java)
                intent.action = resubmissionService.resubmitAction
                context.startService(intent)
            }
        }

        // These branches use the page at the form's counter, not the page the user is heading to.
        if (pageModel.type == "end") {
            if (pageType == "toast") {
                // The message is a single space unless the toast page has a paragraph field, whose
                // value must then be a String.
                var message = " "
                val toastPageModel = formModel.pages[index]
                if (toastPageModel.type == "toast") {
                    val paragraphToastField = toastPageModel.fields.firstOrNull { it.fieldType.typeName == "paragraph" }
                    if (paragraphToastField != null)
                        message = paragraphToastField.value as String
                }

                // Finishing first and then showing a Toast with the fragment's context requires
                // the fragment to still be attached, because requireContext throws otherwise.
                presenterImpl.finishForm(PageChangeEvent(formModel.findMoodOrStarValue(), formModel.counter, true))
                val formFragment = presenterImpl.formView as FormFragment
                val context = formFragment.requireContext()
                Toast.makeText(context, message, Toast.LENGTH_LONG)?.show()
                return
            }

            // The last flag is true only when the counter is at the last index. For example, with
            // 5 pages it is true only when the counter is 4.
            presenterImpl.finishForm(PageChangeEvent(formModel.findMoodOrStarValue(), formModel.counter, formModel.counter == formModel.pages.size - 1))
            return
        }

        // Not finishing, so the form moves to the resolved index and shows that page.
        presenterImpl.goToPage(index)
        presenterImpl.showCurrentPage()
    }

    /**
     * Every other field re-evaluates its visibility against the page's full value map. The changed
     * field is skipped by a case-insensitive name match, and a presenter whose field has no name
     * is always updated.
     */
    override fun onFieldChanged(fieldName: String) {
        val fieldsValues = pageModel.fieldsValues

        // Loop the field presenters, check their visibility and update them in consequence
        for (fieldPresenter in fieldPresenters) {
            val fieldName1 = fieldPresenter.field.name
            if (fieldName1 != null && fieldName1.equals(fieldName, ignoreCase = true))
                continue

            fieldPresenter.updateVisibility(fieldsValues)
        }
    }

    /**
     * An empty list removes the key, so an empty answer and a missing answer look the same to
     * visibility checks and rules. The visibility pass runs either way.
     */
    override fun updateFieldValues(fieldName: String, fieldType: FieldType, values: List<Any>) {
        val fieldsValues = pageModel.fieldsValues
        if (values.isNotEmpty()) {
            fieldsValues[fieldName] = values
        } else {
            fieldsValues.remove(fieldName)
        }
        onFieldChanged(fieldName)
    }
}
