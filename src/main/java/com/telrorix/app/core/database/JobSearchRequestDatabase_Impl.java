/*
 * Room database implementation for two tables, JobSearchRequestDatabaseModel and
 * JobSearchFilterDatabaseModel. Room calls createOpenHelper to open the
 * job_search_request_database file and createInvalidationTracker to watch both tables.
 * clearAllTables empties both tables in one transaction and then compacts the file. jobSearchDao
 * hands out one lazily created DAO per database instance.
 */
package com.telrorix.app.core.database;

import dbcallback.OpenHelperCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import sqliteframework.FrameworkOpenHelper;

import android.content.Context;

import delegates.DatabaseDelegate;

import jobsearch.JobSearchDao;
import jobsearch.JobSearchDao_Impl;

import io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JobSearchRequestDatabase_Impl extends JobSearchRequestDatabase {
    public volatile JobSearchDao_Impl _jobSearchDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        OpenHelperCallback callback = new OpenHelperCallback(config, new DatabaseDelegate(this, 5));
        Context context = config.context;
        FrameworkOpenHelper configuration = new FrameworkOpenHelper(context, "job_search_request_database", callback);
        // Access through getOpenHelper goes via this Sentry wrapper around the framework helper.
        return new SentrySupportSQLiteOpenHelper(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table has a shadow table and no view is tracked, so
        // invalidations come only from the two named tables.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "JobSearchRequestDatabaseModel","JobSearchFilterDatabaseModel");
    }

    @Override
    public final void clearAllTables() {
        // Rejects main-thread calls, since the deletes, checkpoint and VACUUM block on disk work.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `JobSearchRequestDatabaseModel`");
            _db.execSQL("DELETE FROM `JobSearchFilterDatabaseModel`");
            // Reached only when both deletes succeed; a throw skips marking the transaction
            // successful.
            setTransactionSuccessful();
        } finally {
            // Tells observers of the two tables that their contents changed.
            refreshInvalidationTracker();
            // The checkpoint and VACUUM run after the transaction ends, even when a delete failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so it runs only when none is
            // active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
        // JobSearchDao needs no type converters, hence the empty list.
        map.put(JobSearchDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final Set set = new HashSet<>();
        return set;
    }

    @Override
    public final List getAutoMigrations(
            final LinkedHashMap autoMigrationSpecsMap) {
        // No auto-migrations or specs are declared, so this list and the spec set are both empty.
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final JobSearchDao jobSearchDao() {
        // The volatile read skips the lock once the DAO exists, and the second null check inside
        // the lock stops two threads from each creating one.
        if (_jobSearchDao != null) {
            return _jobSearchDao;
        } else {
            synchronized(this) {
                if(_jobSearchDao == null) {
                    _jobSearchDao = new JobSearchDao_Impl(this);
                }
                return _jobSearchDao;
            }
        }
    }
}
