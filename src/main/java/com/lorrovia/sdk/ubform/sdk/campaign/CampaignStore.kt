/*
 * Keeps a local cache of campaigns in step with a remote service and passes results to callbacks.
 * In getCampaigns, when the device is offline it serves cached campaigns. When online it fetches
 * campaigns, then their targeting options by id, merges the two in updateTargetingOptions, and
 * reconciles the cache by campaignId in updateCampaignsInCache before reading the cache back. The
 * other methods write single facts to the DAO: fetched form bodies, targeting options after an
 * event, and view counts before a view is reported. Results reach callers through UbResponse
 * callbacks, not return values.
 */
package com.lorrovia.sdk.ubform.sdk.campaign

import android.content.Context
import com.lorrovia.sdk.ubform.db.LorroviaDAO
import com.lorrovia.sdk.ubform.eventengine.CampaignModel
import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel
import com.lorrovia.sdk.ubform.response.UbError
import com.lorrovia.sdk.ubform.response.UbResponse
import com.lorrovia.sdk.ubform.response.failure
import com.lorrovia.sdk.ubform.response.success
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.utils.toDate
import com.lorrovia.sdk.ubform.utils.ext.isDeviceOnline

/**
 * The service does the network calls and the DAO holds the cache; every method except resetData
 * reads or writes both or picks between them.
 */
class CampaignStore(internal val service: CampaignService, private val dao: LorroviaDAO) {

    /**
     * Wipes the whole cache at once, not just one app's campaigns.
     */
    fun resetData() {
        dao.clearDb()
    }

    fun getCampaignForm(
        context: Context,
        campaignFormId: String,
        customVars: HashMap<String, Any>,
        callback: (formResponse: UbResponse<FormModel>) -> Unit
    ) {

        // On success the form body is stored as a string under campaignFormId; the callback
        // receives the service response as it came.
        service.getCampaignForm(context, campaignFormId, customVars) { response ->
            val result = when (response) {
                is UbResponse.Success -> UbResponse.Success(dao.updateCampaignForm(campaignFormId, response.b.toString()))
                is UbResponse.Failure -> UbResponse.Failure(response.error)
            }
            callback.invoke(response)
        }
    }

    fun getCampaigns(context: Context, appId: String, callback: (UbResponse<ArrayList<CampaignModel>>) -> Unit) {
        // Offline calls never reach the service and always report success, even when the cache
        // holds nothing for this appId.
        if (!context.isDeviceOnline()) {
            callback.invoke(success(dao.getCampaignModels(appId)))
            return
        }

        service.getCampaigns(appId) { campaignResponse ->
            when (campaignResponse) {
                is UbResponse.Success -> {
                    val campaigns = campaignResponse.b
                    // An empty server list is returned as is and leaves the cache untouched, so
                    // stale cached campaigns stay in the DAO.
                    if (campaigns.isNotEmpty()) {
                        val targetingIds = ArrayList(campaigns.map { it.targetingId })

                        service.getAllTargetingOptions(targetingIds) { targetsResponse ->
                            when (targetsResponse) {
                                is UbResponse.Success -> {
                                    val targets = targetsResponse.b
                                    val updatedCampaigns = updateTargetingOptions(campaigns, targets)
                                    val newCampaignsModel = updateCampaignsInCache(appId, updatedCampaigns)
                                    callback.invoke(success(newCampaignsModel))
                                }
                                is UbResponse.Failure -> {
                                    var errorMessage = targetsResponse.error.error
                                    if (targetsResponse.error is UbError.UbInvalidEventError) {
                                        val targetingOptionsId: String = targetsResponse.error.targetingOptionsId
                                        // The error text is used as a format string. If no
                                        // campaign has the failing targeting id, -1 is filled in.
                                        val correspondingCampaignId = campaigns.firstOrNull { it.targetingId == targetingOptionsId }?.campaignId ?: -1
                                        errorMessage = String.format(errorMessage, correspondingCampaignId)
                                    }
                                    callback.invoke(failure(UbError.UbParseError(errorMessage)))
                                }
                            }
                        }
                    } else {
                        callback.invoke(success(campaigns))
                    }
                }
                is UbResponse.Failure -> callback.invoke(campaignResponse)
            }
        }
    }

    /**
     * Campaigns whose targetingOptions is null are skipped, so their cached options stay as they
     * were.
     */
    fun updateCampaignsRespondingToEvent(campaigns: List<CampaignModel>) {
        campaigns.forEach {
            val targetingOptions = it.targetingOptions
            if (targetingOptions != null) {
                dao.updateTargetingOptionsModel(it.campaignId, targetingOptions)
            }
        }
    }

    fun updateCampaignViews(campaign: CampaignModel, callback: (UbResponse<Unit>) -> Unit) {
        // First cache the number of times the campaign has been shown
        dao.updateCampaignTimesShown(campaign.campaignId, campaign.campaignTimesShown)
        // The count is cached before the network call, so it is kept even if the submission fails.
        service.submitCampaignIsShownOnce(campaign.campaignId) { response ->
            when (response) {
                is UbResponse.Success -> response.b
                is UbResponse.Failure -> response.error
            }
            callback.invoke(response)
        }
    }

    // region extras
    internal fun updateCampaignsInCache(appId: String, campaignsServer: ArrayList<CampaignModel>): ArrayList<CampaignModel> {
        // This diffs by campaignId. For example, with cache {1,2} and server {2,3}, campaign 1 is
        // deleted and 3 is inserted. Campaign 2 is updated only if selectCampaignsToUpdate picks
        // it.
        val campaignsInCache = dao.getCampaignModels(appId)

        val campaignsToBeUpdated = selectCampaignsToUpdate(campaignsInCache, campaignsServer)
        val newCampaigns = campaignsServer.filterNot { serverCampaign ->
            campaignsInCache.any { it.campaignId == serverCampaign.campaignId }
        }
        val deletableCampaigns = campaignsInCache.filterNot { cachedCampaign ->
            campaignsServer.any { cachedCampaign.campaignId == it.campaignId }
        }

        if (deletableCampaigns.isNotEmpty()) {
            dao.deleteCampaigns(ArrayList(deletableCampaigns))
        }

        if (newCampaigns.isNotEmpty()) {
            dao.insertCampaigns(appId, ArrayList(newCampaigns))
        }

        if (campaignsToBeUpdated.isNotEmpty()) {
            dao.updateCampaigns(appId, campaignsToBeUpdated)
        }

        // The cache is read again so the caller sees the stored rows rather than the server list.
        return dao.getCampaignModels(appId)
    }

    private fun selectCampaignsToUpdate(
        storeCampaignModels: ArrayList<CampaignModel>,
        serverCampaignModels: ArrayList<CampaignModel>
    ): ArrayList<CampaignModel> {
        val updatedCampaigns: ArrayList<CampaignModel> = ArrayList()

        storeCampaignModels.forEach { storeCampaign ->
            val sameServerCampaign = serverCampaignModels.firstOrNull { it.campaignId == storeCampaign.campaignId }
            val newLastModified = sameServerCampaign?.targetingOptions?.lastModified
            val currentLastModified = storeCampaign.targetingOptions?.lastModified

            // A server campaign is picked if it carries lastModified and either the cached one has
            // none or the server date is strictly later. Equal dates, or a server date that is
            // null, leave the cached copy alone.
            if (sameServerCampaign != null && newLastModified != null) {
                if (currentLastModified == null) {
                    updatedCampaigns.add(sameServerCampaign)
                }

                if (currentLastModified != null && newLastModified.toDate().time > currentLastModified.toDate().time) {
                    updatedCampaigns.add(sameServerCampaign)
                }
            }
        }

        return updatedCampaigns
    }

    internal fun updateTargetingOptions(campaigns: ArrayList<CampaignModel>, rules: ArrayList<TargetingOptionsModel>): ArrayList<CampaignModel> {
        val updatedModel = ArrayList<CampaignModel>()
        for (model in campaigns) {
            // Campaigns with no matching targeting option are dropped. For example, three
            // campaigns with rules for only two of them return two.
            val triggers = rules.firstOrNull { it.id == model.targetingId }
            if (triggers != null) {
                // Every merged campaign starts with campaignTimesShown set to 0.
                updatedModel.add(model.copy(campaignTimesShown = 0, targetingOptions = triggers))
            }
        }

        return updatedModel
    }
    // endregion
}
