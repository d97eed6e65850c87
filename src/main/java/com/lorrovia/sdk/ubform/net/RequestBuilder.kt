/*
 * Turns each server call into a LorroviaHttpRequest whose URL is baseUrl plus a fixed path.
 * baseUrl is a var, so a change affects only requests built after it.
 */
package com.lorrovia.sdk.ubform.net

import android.net.Uri
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequestMethod

/** Builds the requests to the feedback server at [baseUrl] (the string `lorrovia_base_url`). */
internal class RequestBuilder(var baseUrl: String) {

    /**
     * Ids in the path are inserted as given; only the query values below pass through Uri.encode.
     */
    fun form(formId: String) = LorroviaHttpRequest(LorroviaHttpRequestMethod.GET.name, "$baseUrl/forms/$formId")

    fun feedback(body: String) = LorroviaHttpRequest(LorroviaHttpRequestMethod.POST.name, "$baseUrl/feedback", body = body)

    fun passiveFeedback(body: String) =
        LorroviaHttpRequest(LorroviaHttpRequestMethod.POST.name, "$baseUrl/passive-feedback", body = body)

    fun campaigns(appId: String) =
        LorroviaHttpRequest(LorroviaHttpRequestMethod.GET.name, "$baseUrl/campaigns?appId=${Uri.encode(appId)}")

    /**
     * The ids are joined with commas and then encoded as one value, so ["a","b"] becomes
     * ids=a%2Cb.
     */
    fun targetingOptions(ids: List<String>) =
        LorroviaHttpRequest(LorroviaHttpRequestMethod.GET.name, "$baseUrl/targeting-options?ids=${Uri.encode(ids.joinToString(","))}")

    /**
     * The view is posted with an empty JSON object as its body; the campaign id in the path says
     * which campaign was shown.
     */
    fun campaignViews(campaignId: String) =
        LorroviaHttpRequest(LorroviaHttpRequestMethod.POST.name, "$baseUrl/campaigns/$campaignId/views", body = "{}")
}
