package com.telrorix.app.jobSearch.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;

/**
 * Room database of version 3 over {@link JobSearchRequestDatabaseModel} and {@link JobSearchFilterDatabaseModel}
 * with {@link Converters}; its implementation is {@link JobSearchRequestDatabase_Impl}.
 */
public abstract class JobSearchRequestDatabase extends RoomDatabase {
    /**
     * Volatile so an instance assigned by one thread is visible to every other thread.
     */
    public static volatile JobSearchRequestDatabase INSTANCE;

    public static final Object schemaVersion;

    static {
        schemaVersion = new Object();
    }

    public abstract JobSearchRequestDao jobSearchRequestDao();

    public static JobSearchRequestDatabase getDatabase(Context androidContext, CoroutineScope scope) {
        JobSearchRequestDatabase instance = INSTANCE;
        if (instance == null) {
            synchronized (schemaVersion) {
                // Checked again under the lock, so two first callers share one database.
                instance = INSTANCE;
                if (instance == null) {
                    instance = Room.databaseBuilder(androidContext.getApplicationContext(), JobSearchRequestDatabase.class, "job_search_request_database").build();
                    INSTANCE = instance;
                }
            }
        }
        return instance;
    }
}
