package com.telrorix.app.jobSearch.database;

import companions.SharedCompanion;

import app.jobsearch.cleanup.JobSearchRequestDao;

import app.jobsearch.db.z_2;

public abstract class JobSearchRequestDatabase extends z_2 {
    /**
     * Volatile so an instance assigned by one thread is visible to every other thread.
     */
    public static volatile JobSearchRequestDatabase INSTANCE;

    public static final SharedCompanion schemaVersion;

    static {
        schemaVersion = new SharedCompanion(3, 0);
    }

    public abstract JobSearchRequestDao requestDao();
}
