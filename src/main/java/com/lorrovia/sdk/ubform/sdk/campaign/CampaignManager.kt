package com.lorrovia.sdk.ubform.sdk.campaign

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lorrovia.sdk.ubform.Constants
import com.lorrovia.sdk.ubform.response.UbResponse
import com.lorrovia.sdk.ubform.sdk.form.FormPageFragment
import com.lorrovia.sdk.ubform.utils.LoggingUtils
import models.Event

/**
 * Shows an app's campaigns: fetches them (with their targeting options) through the store, and
 * the first one not shown yet whose targeting rule fires on [event] with the app's active
 * statuses has its form shown over [context]'s screen as a dialog, and counts as shown.
 */
internal class CampaignManager(private val store: CampaignStore) {

    fun showCampaign(context: Context, appId: String, event: Event, activeStatuses: HashMap<String, String>) {
        store.getCampaigns(context, appId) { response ->
            if (response !is UbResponse.Success) {
                LoggingUtils.logError("Campaigns of $appId not loaded: ${(response as UbResponse.Failure).error.error}")
                return@getCampaigns
            }
            val campaign = response.b.firstOrNull {
                it.campaignTimesShown == 0 && it.targetingOptions?.rule?.triggersWith(event, activeStatuses) == true
            } ?: return@getCampaigns
            store.getCampaignForm(context, campaign.campaignFormId, HashMap()) { formResponse ->
                val activity = context as? FragmentActivity
                if (formResponse is UbResponse.Success && activity != null && !activity.isFinishing) {
                    val form = formResponse.b
                    form.campaignId = campaign.campaignId
                    FormPageFragment.getInstance(form).show(activity.supportFragmentManager, Constants.CAMPAIGN_FORM_TAG)
                    store.updateCampaignViews(campaign.copy(campaignTimesShown = campaign.campaignTimesShown + 1)) { }
                }
            }
        }
    }
}
