/*
 * Keeps two SQLite tables. campaigns is keyed by campaign_id and read per app_id, with the
 * targeting options as a serialized blob and a per-device times_shown count. forms is keyed by
 * form_id and holds the form text. insertCampaigns adds new campaigns and updateCampaigns
 * refreshes known ones; neither changes a stored times_shown. Each statement runs on its own,
 * outside any explicit transaction.
 */
package com.lorrovia.sdk.ubform.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lorrovia.sdk.ubform.eventengine.CampaignModel
import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel
import com.lorrovia.sdk.ubform.utils.LoggingUtils
import com.lorrovia.sdk.ubform.utils.UnserializableException
import com.lorrovia.sdk.ubform.utils.byteArrayToTargetingOptionsModel
import com.lorrovia.sdk.ubform.utils.targetingOptionsModelToByteArray

/**
 * The SDK's cache (database `lorrovia.db`): the campaigns of each app with their targeting options
 * (stored serialized) and how often this device showed them, and the campaign forms last loaded.
 */
class LorroviaDAO(context: Context) : SQLiteOpenHelper(context, "lorrovia.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // times_shown starts at 0 when not given. targeting_options may be NULL for a campaign
        // with no options.
        db.execSQL("CREATE TABLE campaigns (campaign_id TEXT PRIMARY KEY, app_id TEXT NOT NULL, targeting_id TEXT NOT NULL, " +
                "form_id TEXT NOT NULL, times_shown INTEGER NOT NULL DEFAULT 0, targeting_options BLOB)")
        db.execSQL("CREATE TABLE forms (form_id TEXT PRIMARY KEY, form TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Empties both tables for every app, not just one app id. The tables themselves stay.
     */
    fun clearDb() {
        writableDatabase.run {
            delete("campaigns", null, null)
            delete("forms", null, null)
        }
    }

    fun updateCampaignForm(formId: String, form: String) {
        // CONFLICT_REPLACE makes loading the same form id again overwrite its stored text.
        writableDatabase.insertWithOnConflict("forms", null,
            ContentValues().apply { put("form_id", formId); put("form", form) }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The cached campaigns of [appId]; one whose stored targeting options no longer read back has none. */
    fun getCampaignModels(appId: String): ArrayList<CampaignModel> {
        val campaigns = ArrayList<CampaignModel>()
        // Rows are ordered by rowid, so campaigns come back in the order they were inserted.
        readableDatabase.query("campaigns", arrayOf("campaign_id", "targeting_id", "form_id", "times_shown", "targeting_options"),
            "app_id = ?", arrayOf(appId), null, null, "rowid").use { cursor ->
            while (cursor.moveToNext()) {
                // A NULL blob gives null options without an error. Only UnserializableException is
                // caught, so the campaign still loads.
                val options = cursor.getBlob(4)?.let {
                    try {
                        byteArrayToTargetingOptionsModel(it)
                    } catch (e: UnserializableException) {
                        LoggingUtils.logError("Cached targeting options of campaign ${cursor.getString(0)} unreadable")
                        null
                    }
                }
                // The cursor indexes follow the projection: 0 campaign_id, 1 targeting_id, 2
                // form_id, 3 times_shown, 4 targeting_options.
                campaigns.add(CampaignModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), options))
            }
        }
        return campaigns
    }

    /**
     * The options are stored serialized. An unknown campaign id updates no row.
     */
    fun updateTargetingOptionsModel(campaignId: String, targetingOptions: TargetingOptionsModel) {
        writableDatabase.update("campaigns", ContentValues().apply {
            put("targeting_options", targetingOptionsModelToByteArray(targetingOptions))
        }, "campaign_id = ?", arrayOf(campaignId))
    }

    fun updateCampaignTimesShown(campaignId: String, timesShown: Int) {
        // The given count is written as is rather than added to, so the caller supplies the new
        // total.
        writableDatabase.update("campaigns", ContentValues().apply { put("times_shown", timesShown) },
            "campaign_id = ?", arrayOf(campaignId))
    }

    fun deleteCampaigns(campaigns: ArrayList<CampaignModel>) {
        // Deletes by id alone, one statement per campaign. An id that is not stored deletes
        // nothing.
        campaigns.forEach { writableDatabase.delete("campaigns", "campaign_id = ?", arrayOf(it.campaignId)) }
    }

    /** A campaign already stored stays as it is (with its count of times shown). */
    fun insertCampaigns(appId: String, campaigns: ArrayList<CampaignModel>) {
        campaigns.forEach {
            // CONFLICT_IGNORE keeps an existing row untouched. For example, a campaign stored with
            // times_shown 3 and passed again with 0 keeps 3 and its old options.
            writableDatabase.insertWithOnConflict("campaigns", null, values(appId, it).apply {
                put("times_shown", it.campaignTimesShown)
            }, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    /** Takes the server's targeting options and form; the count of times shown stays as stored. */
    fun updateCampaigns(appId: String, campaigns: ArrayList<CampaignModel>) {
        campaigns.forEach {
            // An update matches only existing ids, so a campaign not stored yet is skipped here
            // and must go through insertCampaigns.
            writableDatabase.update("campaigns", values(appId, it), "campaign_id = ?", arrayOf(it.campaignId))
        }
    }

    /**
     * Leaves out times_shown, which is why updateCampaigns keeps the stored count. Null options
     * are written as NULL.
     */
    private fun values(appId: String, campaign: CampaignModel) = ContentValues().apply {
        put("campaign_id", campaign.campaignId)
        put("app_id", appId)
        put("targeting_id", campaign.targetingId)
        put("form_id", campaign.campaignFormId)
        put("targeting_options", campaign.targetingOptions?.let { targetingOptionsModelToByteArray(it) })
    }
}
