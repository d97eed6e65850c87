package com.telrorix.app.jobSearch.database;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import fc.e_2;

import app.dialog.j_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.jobsearch.cleanup.JobSearchRequestDao;

import app.jobsearch.db.d0_2;
import app.jobsearch.db.g_2;
import app.jobsearch.db.q_2;

import app.events.n_2;

import v1.a_2;
import v1.d_2;

import app.json.reader.h_2;

public final class JobSearchRequestDatabase_Impl extends JobSearchRequestDatabase {
    public static final int VERSION = 0;

    public volatile JobSearchRequestDao requestDaoInstance;

    /**
     * Empties both tables. The finally block runs l() and the WAL checkpoint even when a delete
     * throws.
     */
    @Override
    public final void d() {
        this.a();
        a_2 db = this.h().j0();

        try {
            this.c();
            db.p("DELETE FROM `JobSearchRequestDatabaseModel`");
            db.p("DELETE FROM `JobSearchFilterDatabaseModel`");
            this.n();
        } finally {
            this.l();
            // A FULL checkpoint copies the write-ahead log into the database file. The returned
            // cursor is closed at once because only the side effect is needed.
            db.m0("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.K()) {
                db.p("VACUUM");
            }
        }
    }

    @Override
    public final q_2 e() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These table names must match the tables cleared in d().
        return new q_2(this, shadowTablesMap, viewTables, "JobSearchRequestDatabaseModel", "JobSearchFilterDatabaseModel");
    }

    @Override
    public final d_2 f(g_2 config) {
        d0_2 callback = new d0_2(config, new j_2(this));
        Context context = config.a;
        Intrinsics.checkNotNullParameter(context, "context");
        String name = config.b;
        ((e_2) config.c).getClass();
        return new h_2(context, name, callback, false, false);
    }

    @Override
    public final List g(LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new n_2[0]);
    }

    @Override
    public final Set i() {
        return new HashSet<>();
    }

    @Override
    public final Map j() {
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(JobSearchRequestDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the DAO exists, and the
     * recheck inside keeps it to one DAO per database.
     */
    @Override
    public final JobSearchRequestDao requestDao() {
        if (requestDaoInstance != null) {
            return requestDaoInstance;
        }

        synchronized (this) {
            if (requestDaoInstance == null) {
                requestDaoInstance = new JobSearchRequestDao(this);
            }

            return requestDaoInstance;
        }
    }
}
