/*
 * Queue of unsent passive-form payloads, one row per payload id with its body text. add replaces a
 * row with the same id. retryable lists rows in insertion order, and remove deletes one by id once
 * it is sent. getInstance reuses the helper for the same application context and builds a new one
 * for a different one.
 */
package com.lorrovia.sdk.ubform.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lorrovia.sdk.ubform.net.PayloadPassiveForm

/**
 * Passive-form answers that could not be sent (database `lorrovia_retry.db`), oldest first, until
 * [com.lorrovia.sdk.ubform.net.FeedbackSubmissionService] gets them through.
 */
internal class RetryQueueDB private constructor(context: Context) :
    SQLiteOpenHelper(context, "lorrovia_retry.db", null, 1) {

    companion object {
        private var instance: RetryQueueDB? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): RetryQueueDB {
            val app = context.applicationContext ?: context
            // The check is by identity: a different application context replaces the stored helper
            // instead of reusing it.
            return instance?.takeIf { it.context === app } ?: RetryQueueDB(app).also { instance = it }
        }
    }

    private val context: Context = context

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE retry_queue (id TEXT PRIMARY KEY, payload TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    val retryable: List<PayloadPassiveForm>
        get() = readableDatabase.query("retry_queue", arrayOf("id", "payload"), null, null, null, null, "rowid").use {
            val payloads = ArrayList<PayloadPassiveForm>()
            while (it.moveToNext()) payloads.add(PayloadPassiveForm(it.getString(0), it.getString(1)))
            payloads
        }

    fun add(payload: PayloadPassiveForm) {
        // Adding an id again replaces its body. The row gets a new rowid, so it moves to the end
        // of retryable.
        writableDatabase.insertWithOnConflict("retry_queue", null,
            ContentValues().apply { put("id", payload.id); put("payload", payload.body) }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun remove(id: String) {
        // An id that is not queued deletes nothing.
        writableDatabase.delete("retry_queue", "id = ?", arrayOf(id))
    }
}
