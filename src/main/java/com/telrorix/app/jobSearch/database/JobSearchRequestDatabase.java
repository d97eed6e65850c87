package com.telrorix.app.jobSearch.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import kotlinx.coroutines.CoroutineScope;

@Database(entities = {JobSearchRequestDatabaseModel.class, JobSearchFilterDatabaseModel.class}, version = 3, exportSchema = false)
@TypeConverters(Converters.class)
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
                instance = Room.databaseBuilder(androidContext.getApplicationContext(), JobSearchRequestDatabase.class, "job_search_request_database").build();
                INSTANCE = instance;
            }
        }
        return instance;
    }
}
