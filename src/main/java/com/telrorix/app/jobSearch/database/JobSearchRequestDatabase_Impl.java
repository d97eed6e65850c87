/*
 * Room's concrete form of the job search request database: it builds the open helper, creates,
 * drops and validates two tables, and lazily hands out one DAO. On open, Room's helper checks the
 * identity hash stored in room_master_table and calls createAllTables for a new file. It then runs
 * onValidateSchema, which compares the live columns of both tables against the expected ones.
 * clearAllTables empties both tables in one transaction, and the invalidation tracker watches the
 * same two table names. The DDL in createAllTables, the column lists in onValidateSchema and the
 * identity hash have to change together.
 */
package com.telrorix.app.jobSearch.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JobSearchRequestDatabase_Impl extends JobSearchRequestDatabase {
    public static final int VERSION = 0;

    /**
     * Filled lazily by jobSearchRequestDao; volatile so the unlocked read there sees a fully
     * published DAO.
     */
    public volatile JobSearchRequestDao requestDaoInstance;

    /** Stored in room_master_table; a database file written by another schema fails the check on open. */
    static final String IDENTITY_HASH = "job_search_request_database:3";

    /**
     * Empties both tables. The finally block ends the transaction and runs the WAL checkpoint even when a delete
     * throws.
     */
    @Override
    public final void clearAllTables() {
        // Room refuses this call on the main thread because the deletes block on disk.
        this.assertNotMainThread();
        SupportSQLiteDatabase db = this.getOpenHelper().getWritableDatabase();

        try {
            // Both deletes run in one transaction, so a failure in the second rolls back the first
            // as well.
            this.beginTransaction();
            db.execSQL("DELETE FROM `job_search_request_database`");
            db.execSQL("DELETE FROM `job_search_filter_database`");
            // Reached only if both deletes succeeded; without this mark, endTransaction rolls
            // back.
            this.setTransactionSuccessful();
        } finally {
            this.endTransaction();
            // The checkpoint copies the deleted pages from the write-ahead log back into the
            // database file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped when the call
            // runs within an outer transaction that is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because neither table has FTS shadow tables and the schema has no
        // views.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These table names must match the tables cleared in clearAllTables().
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "job_search_request_database", "job_search_filter_database");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate supplies the DDL and the validation; the hash lets the helper reject a file
        // created for another schema.
        RoomOpenHelper callback = new RoomOpenHelper(config, new OpenHelperDelegate(), IDENTITY_HASH);
        // The file name comes from the configuration, which the database builder fills with
        // "job_search_request_database".
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so upgrading from an older file version depends on
        // migrations given to the builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Tells Room which type converter classes the DAO implementation needs, so a missing
        // converter can be reported when the database is built.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(JobSearchRequestDao.class, JobSearchRequestDao_Impl.getRequiredConverters());
        return typeConvertersMap;
    }

    @Override
    public final JobSearchRequestDao jobSearchRequestDao() {
        // Fast path without locking once the DAO exists.
        if (requestDaoInstance != null) {
            return requestDaoInstance;
        }

        synchronized (this) {
            // Checked again under the lock, so two first callers still get the same DAO.
            if (requestDaoInstance == null) {
                requestDaoInstance = new JobSearchRequestDao_Impl(this);
            }

            return requestDaoInstance;
        }
    }

    /** Creates, drops, opens and checks the two tables of version 3. */
    final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate() {
            // Schema version 3; the helper compares it with the version stored in the file to
            // decide whether to create, migrate or simply open.
            super(3);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Column names, types and NOT NULL flags must match the request columns in
            // onValidateSchema, or validation fails on the next open.
            db.execSQL("CREATE TABLE IF NOT EXISTS `job_search_request_database` (`jobSearchRequestId` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL, `locationKeyword` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `radiusUnit` TEXT NOT NULL, `page` INTEGER NOT NULL, `sortBy` TEXT NOT NULL, `searchLocation` TEXT NOT NULL)");
            // jobSearchRequestOwnerId is the only nullable data column and carries no foreign key,
            // so nothing in the schema ties a filter row to an existing request row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `job_search_filter_database` (`jobSearchFilterId` INTEGER PRIMARY KEY AUTOINCREMENT, `jobSearchRequestOwnerId` INTEGER, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `item` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed row id 42 combined with INSERT OR REPLACE keeps exactly one hash row,
            // however often this runs.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `job_search_request_database`");
            db.execSQL("DROP TABLE IF EXISTS `job_search_filter_database`");
            // Callbacks are told after the drop so they can react to the loss of data.
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored before the tracker is set up and the callbacks run, since
            // both may use it.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes Room's FTS sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> requestColumns = new HashMap<>(10);
            // The arguments are name, SQL type, NOT NULL, primary key position (1 for the key, 0
            // otherwise), default value and origin.
            requestColumns.put("jobSearchRequestId", new TableInfo.Column("jobSearchRequestId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("locationKeyword", new TableInfo.Column("locationKeyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("radiusUnit", new TableInfo.Column("radiusUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("sortBy", new TableInfo.Column("sortBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            requestColumns.put("searchLocation", new TableInfo.Column("searchLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // No foreign keys or indices are expected. TableInfo.read loads what the file really
            // has, and equals compares the two.
            TableInfo requestInfo = new TableInfo("job_search_request_database", requestColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo requestExisting = TableInfo.read(db, "job_search_request_database");
            if (!requestInfo.equals(requestExisting)) {
                // The failed result carries both descriptions, so the mismatch can be traced to
                // the entity named in the message.
                return new RoomOpenHelper.ValidationResult(false, "job_search_request_database(com.telrorix.app.jobSearch.database.JobSearchRequestDatabaseModel).\n Expected:\n" + requestInfo + "\n Found:\n" + requestExisting);
            }
            HashMap<String, TableInfo.Column> filterColumns = new HashMap<>(5);
            filterColumns.put("jobSearchFilterId", new TableInfo.Column("jobSearchFilterId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            // Nullable, matching the owner column in createAllTables.
            filterColumns.put("jobSearchRequestOwnerId", new TableInfo.Column("jobSearchRequestOwnerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            filterColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            filterColumns.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            filterColumns.put("item", new TableInfo.Column("item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo filterInfo = new TableInfo("job_search_filter_database", filterColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo filterExisting = TableInfo.read(db, "job_search_filter_database");
            if (!filterInfo.equals(filterExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "job_search_filter_database(com.telrorix.app.jobSearch.database.JobSearchFilterDatabaseModel).\n Expected:\n" + filterInfo + "\n Found:\n" + filterExisting);
            }
            // Reached only when both tables matched.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
