/*
 * Wraps the feedback server's campaign endpoints in callback-style calls that deliver UbResponse
 * values. All calls except the targeting-options call go through the private call helper. That
 * helper parses the body as a JSON object and hands it to a per-call reader. It turns JSON errors
 * into UbParseError and HTTP failures into UbServerError. Targeting options are parsed by hand so
 * that one bad rule is reported apart from an unreadable body.
 */
package com.lorrovia.sdk.ubform.sdk.campaign

import android.content.Context
import com.lorrovia.sdk.ubform.eventengine.CampaignModel
import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel
import com.lorrovia.sdk.ubform.net.RequestBuilder
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse
import com.lorrovia.sdk.ubform.response.UbError
import com.lorrovia.sdk.ubform.response.UbResponse
import com.lorrovia.sdk.ubform.response.failure
import com.lorrovia.sdk.ubform.response.success
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The feedback server's campaign calls: an app's active campaigns (GET `campaigns?appId=`), their
 * targeting options (GET `targeting-options?ids=`), a campaign's form (GET `forms/<id>`) and
 * "shown once more" (POST `campaigns/<id>/views`).
 */
class CampaignService internal constructor(private val httpClient: LorroviaHttpClient, private val requestBuilder: RequestBuilder) {

    /**
     * Each element of the campaigns array becomes a CampaignModel built from its id, targetingId
     * and formId. A missing key throws JSONException, which call reports as a UbParseError for the
     * whole list.
     */
    fun getCampaigns(appId: String, callback: (UbResponse<ArrayList<CampaignModel>>) -> Unit) =
        call(requestBuilder.campaigns(appId), "campaigns", callback) { json ->
            val array = json.getJSONArray("campaigns")
            ArrayList((0 until array.length()).map { array.getJSONObject(it) }.map {
                CampaignModel(it.getString("id"), it.getString("targetingId"), it.getString("formId"))
            })
        }

    /** A malformed rule fails the whole call with [UbError.UbInvalidEventError] naming its options. */
    fun getAllTargetingOptions(ids: ArrayList<String>, callback: (UbResponse<ArrayList<TargetingOptionsModel>>) -> Unit) {
        httpClient.execute(requestBuilder.targetingOptions(ids), object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) {
                val options = ArrayList<TargetingOptionsModel>()
                try {
                    // A null body becomes the empty string. JSONObject rejects that with a
                    // JSONException, so an empty 2xx answer ends in the outer UbParseError.
                    val array = JSONObject(response.body ?: "").getJSONArray("targetingOptions")
                    for (i in 0 until array.length()) {
                        val item = array.getJSONObject(i)
                        // Items parsed so far are discarded. The first item fromJson rejects ends
                        // the call with UbInvalidEventError, carrying that item's id and a %s
                        // placeholder that the receiver fills with the campaign id.
                        try {
                            options.add(TargetingOptionsModel.fromJson(item))
                        } catch (e: JSONException) {
                            callback(failure(UbError.UbInvalidEventError("Campaign %s has invalid targeting: ${e.message}",
                                item.optString("id"))))
                            // Returning from onSuccess here keeps the success callback below from
                            // also firing, so the callback runs once.
                            return
                        }
                    }
                } catch (e: JSONException) {
                    callback(failure(UbError.UbParseError("Parsing targeting options triggered exception $e")))
                    return
                }
                callback(success(options))
            }

            // The status code and error text travel only inside the message string; UbServerError
            // has no separate code field.
            override fun onFailure(response: LorroviaHttpResponse) =
                callback(failure(UbError.UbServerError("Get targeting options. Server error ${response.statusCode} ${response.error}")))
        })
    }

    /** [customVars] travel with the answers, not with the form request. */
    fun getCampaignForm(context: Context, campaignFormId: String, customVars: HashMap<String, Any>,
                        callback: (UbResponse<FormModel>) -> Unit) =
        call(requestBuilder.form(campaignFormId), "form", callback) { json -> FormModel.fromJson(json.toString()) }

    /**
     * The reader ignores the body, but call still parses it as a JSON object, so an empty 2xx body
     * is reported as UbParseError.
     */
    fun submitCampaignIsShownOnce(campaignId: String, callback: (UbResponse<Unit>) -> Unit) =
        call(requestBuilder.campaignViews(campaignId), "campaign views", callback) { }

    /**
     * Generic over the parsed type. read maps the body JSON to T, and what names the call in
     * messages, e.g. "Get form. Server error 404 ...".
     */
    private fun <T> call(request: LorroviaHttpRequest, what: String, callback: (UbResponse<T>) -> Unit, read: (JSONObject) -> T) {
        httpClient.execute(request, object : LorroviaHttpListener {
            override fun onSuccess(response: LorroviaHttpResponse) {
                // The try is an expression so that only parsing sits inside it. An exception
                // thrown by the callback in callback(success(value)) is therefore not reported as
                // a parse error.
                val value = try {
                    read(JSONObject(response.body ?: ""))
                } catch (e: JSONException) {
                    callback(failure(UbError.UbParseError("Parsing $what triggered exception $e")))
                    // Leaves onSuccess so that success is never delivered after a parse failure.
                    return
                }
                callback(success(value))
            }

            override fun onFailure(response: LorroviaHttpResponse) =
                callback(failure(UbError.UbServerError("Get $what. Server error ${response.statusCode} ${response.error}")))
        })
    }
}
