package com.lorrovia.sdk.ubform.eventengine

import java.io.Serializable

/**
 * A campaign the feedback server runs for the app: the form it shows ([campaignFormId]), the
 * targeting options it is shown by ([targetingId], filled in as [targetingOptions]) and how often
 * this device has shown it.
 */
data class CampaignModel(
    val campaignId: String,
    val targetingId: String,
    val campaignFormId: String,
    val campaignTimesShown: Int = 0,
    val targetingOptions: TargetingOptionsModel? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
