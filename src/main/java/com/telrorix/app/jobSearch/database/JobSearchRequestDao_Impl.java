/*
 * Room DAO over two tables, search requests and their filters, linked by jobSearchRequestOwnerId.
 * Writes go through INSERT OR REPLACE insertion adapters and two shared DELETE statements, and
 * each blocking write runs in its own transaction. getJobSearchRequest returns a Flow that re-runs
 * whenever either table changes. Each run reads the newest request row, loads that request's
 * filters with a second IN query and attaches them. The sort option, search location and filter
 * item columns are converted to and from strings by one Converters instance.
 */
package com.telrorix.app.jobSearch.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrorix.app.jobSearch.models.JobSearchRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of {@link JobSearchRequestDao} for the two tables of
 * {@link JobSearchRequestDatabase}. Enums and filter items are stored through {@link Converters}.
 */
public final class JobSearchRequestDao_Impl extends JobSearchRequestDao {
    private final RoomDatabase __db;
    /**
     * One converters instance serves both binding and reading, so writes and reads use the same
     * string forms.
     */
    private final Converters __converters = new Converters();
    private final EntityInsertionAdapter<JobSearchRequestDatabaseModel> __insertionAdapterOfJobSearchRequestDatabaseModel;
    private final EntityInsertionAdapter<JobSearchFilterDatabaseModel> __insertionAdapterOfJobSearchFilterDatabaseModel;
    /**
     * The shared DELETE statements are reused across calls; runDelete acquires and releases them
     * around each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllJobSearchRequests;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFilters;

    public JobSearchRequestDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfJobSearchRequestDatabaseModel = new EntityInsertionAdapter<JobSearchRequestDatabaseModel>(db) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that conflicts on a unique key replaces the existing row
                // instead of aborting the insert.
                return "INSERT OR REPLACE INTO `job_search_request_database` (`jobSearchRequestId`,`keyword`,`locationKeyword`,`latitude`,`longitude`,`radius`,`radiusUnit`,`page`,`sortBy`,`searchLocation`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, JobSearchRequestDatabaseModel entity) {
                // A null id is bound as SQL NULL rather than unboxed, since unboxing a null Long
                // would throw.
                if (entity.getJobSearchRequestId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getJobSearchRequestId());
                }
                // Bind indexes are 1-based and follow the column order in createQuery.
                statement.bindString(2, entity.getKeyword());
                statement.bindString(3, entity.getLocationKeyword());
                statement.bindDouble(4, entity.getLatitude());
                statement.bindDouble(5, entity.getLongitude());
                statement.bindLong(6, entity.getRadius());
                statement.bindString(7, entity.getRadiusUnit());
                statement.bindLong(8, entity.getPage());
                statement.bindString(9, __converters.fromSortByOptionvalue(entity.getSortBy()));
                statement.bindString(10, __converters.fromSearchLocation(entity.getSearchLocation()));
            }
        };
        this.__insertionAdapterOfJobSearchFilterDatabaseModel = new EntityInsertionAdapter<JobSearchFilterDatabaseModel>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `job_search_filter_database` (`jobSearchFilterId`,`jobSearchRequestOwnerId`,`name`,`displayName`,`item`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, JobSearchFilterDatabaseModel entity) {
                if (entity.getJobSearchFilterId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getJobSearchFilterId());
                }
                // The owner id links the filter to its request. A filter with a null owner is
                // never picked up by fillFiltersByRequestId, which skips null owners.
                if (entity.getJobSearchRequestOwnerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getJobSearchRequestOwnerId());
                }
                statement.bindString(3, entity.getName());
                statement.bindString(4, entity.getDisplayName());
                // The whole filter item is stored in one string column and rebuilt with
                // toJobSearchFilterItem when read.
                statement.bindString(5, __converters.fromJobSearchFilterItem(entity.getItem()));
            }
        };
        this.__preparedStmtOfDeleteAllJobSearchRequests = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                // This statement clears only the request table; filters are cleared by the
                // separate deleteAllFilters statement.
                return "DELETE FROM job_search_request_database";
            }
        };
        this.__preparedStmtOfDeleteAllFilters = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM job_search_filter_database";
            }
        };
    }

    @Override
    public long insertJobSearchRequest(JobSearchRequestDatabaseModel jobSearchRequestDatabaseModel) {
        // Fails fast if a suspending transaction is active; this blocking method is meant to be
        // called only from blocking code.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite assigns to the inserted row.
            long id = __insertionAdapterOfJobSearchRequestDatabaseModel.insertAndReturnId(jobSearchRequestDatabaseModel);
            // Without this call, the endTransaction in finally rolls the insert back, so an
            // exception before this line leaves no row.
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object insertAllJobSearchFilters(final List<JobSearchFilterDatabaseModel> jobSearchFiltersDatabaseModel, Continuation<? super Unit> continuation) {
        // With true, the callable runs in Room's transaction context. The whole list is inserted
        // in one transaction, so either every filter is written or none is.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfJobSearchFilterDatabaseModel.insert(jobSearchFiltersDatabaseModel);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /** The DAO's own body, run inside one suspending transaction. */
    @Override
    public Object insertJobSearchRequest(JobSearchRequest request, Continuation<? super Unit> continuation) {
        // withTransaction runs the base class's suspending insertJobSearchRequest, so every write
        // it makes commits or rolls back together.
        return RoomDatabaseKt.withTransaction(__db, cont -> JobSearchRequestDao_Impl.super.insertJobSearchRequest(request, cont), continuation);
    }

    @Override
    public void deleteAllJobSearchRequests() {
        runDelete(__preparedStmtOfDeleteAllJobSearchRequests);
    }

    @Override
    public void deleteAllFilters() {
        runDelete(__preparedStmtOfDeleteAllFilters);
    }

    private void runDelete(SharedSQLiteStatement sharedStatement) {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is handed back for reuse even when the delete throws.
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                // The affected row count returned here is not used.
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }

    /** Emits the newest request with its filters (null while none is stored), again after every change. */
    @Override
    public Flow<JobSearchRequestWithFiltersDatabaseModel> getJobSearchRequest() {
        // The row with the highest jobSearchRequestId is the one read, and LIMIT 1 keeps the
        // cursor to at most one row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM job_search_request_database ORDER BY jobSearchRequestId DESC LIMIT 1", 0);
        // Because both tables are listed, a change to either one re-runs the callable and emits
        // again, including a change to filters alone; false means the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"job_search_filter_database", "job_search_request_database"}, new Callable<JobSearchRequestWithFiltersDatabaseModel>() {
            @Override
            public JobSearchRequestWithFiltersDatabaseModel call() {
                Cursor cursor = DBUtil.query(__db, query, true, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jobSearchRequestId");
                    int keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                    int locationKeywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationKeyword");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
                    int radiusUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radiusUnit");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int sortByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortBy");
                    int searchLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchLocation");
                    LongSparseArray<ArrayList<JobSearchFilterDatabaseModel>> filtersByRequestId = new LongSparseArray<>();
                    // The first pass records each distinct non-null request id as a key with an
                    // empty list, so the filter query knows which owners to load; with LIMIT 1
                    // there is at most one key.
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(idIndex)) {
                            long key = cursor.getLong(idIndex);
                            if (!filtersByRequestId.containsKey(key)) {
                                filtersByRequestId.put(key, new ArrayList<>());
                            }
                        }
                    }
                    // Rewinds the cursor so the row can be read again after the filter lookup.
                    cursor.moveToPosition(-1);
                    fillFiltersByRequestId(filtersByRequestId);
                    JobSearchRequestWithFiltersDatabaseModel result = null;
                    if (cursor.moveToFirst()) {
                        // A null id gets an empty filter list below instead of a map lookup.
                        Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                        JobSearchRequestDatabaseModel request = new JobSearchRequestDatabaseModel(
                                id,
                                cursor.getString(keywordIndex),
                                cursor.getString(locationKeywordIndex),
                                cursor.getDouble(latitudeIndex),
                                cursor.getDouble(longitudeIndex),
                                cursor.getInt(radiusIndex),
                                cursor.getString(radiusUnitIndex),
                                cursor.getInt(pageIndex),
                                __converters.toSortByOption(cursor.getString(sortByIndex)),
                                __converters.toSearchLocation(cursor.getString(searchLocationIndex)));
                        // For a non-null id the list always exists, because the first pass created
                        // one for every non-null id it saw.
                        ArrayList<JobSearchFilterDatabaseModel> filters = id == null ? new ArrayList<>() : filtersByRequestId.get(id);
                        result = new JobSearchRequestWithFiltersDatabaseModel(request, filters);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Adds to each list the filter rows owned by its key. At most 999 keys are bound per query.
     */
    private void fillFiltersByRequestId(LongSparseArray<ArrayList<JobSearchFilterDatabaseModel>> filtersByRequestId) {
        // With no keys, no query is run and nothing changes.
        if (filtersByRequestId.isEmpty()) {
            return;
        }
        // Larger maps are split into batches of 999 keys, each handled by a recursive call; 999 is
        // SQLite's long-standing default limit on bound parameters. For example, 2,100 keys give
        // calls of 999, 999 and 102.
        if (filtersByRequestId.size() > 999) {
            LongSparseArray<ArrayList<JobSearchFilterDatabaseModel>> batch = new LongSparseArray<>(999);
            int inBatch = 0;
            for (int i = 0; i < filtersByRequestId.size(); i++) {
                // The batch holds the same list objects as the full map, so filters added by the
                // recursive call land in the caller's lists.
                batch.put(filtersByRequestId.keyAt(i), filtersByRequestId.valueAt(i));
                inBatch++;
                if (inBatch == 999) {
                    fillFiltersByRequestId(batch);
                    batch = new LongSparseArray<>(999);
                    inBatch = 0;
                }
            }
            if (inBatch > 0) {
                fillFiltersByRequestId(batch);
            }
            return;
        }
        // The selected columns come in a fixed order, so the loop below reads them by positions 0
        // to 4; only the owner column is looked up by name.
        StringBuilder sql = new StringBuilder("SELECT `jobSearchFilterId`,`jobSearchRequestOwnerId`,`name`,`displayName`,`item` FROM `job_search_filter_database` WHERE `jobSearchRequestOwnerId` IN (");
        int size = filtersByRequestId.size();
        // Writes one placeholder per key, separated by commas: three keys give "?,?,?".
        for (int i = 0; i < size; i++) {
            sql.append(i < size - 1 ? "?," : "?");
        }
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), size);
        for (int i = 0; i < size; i++) {
            // Bind indexes are 1-based, so key i goes to parameter i + 1.
            query.bindLong(i + 1, filtersByRequestId.keyAt(i));
        }
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int ownerIndex = CursorUtil.getColumnIndex(cursor, "jobSearchRequestOwnerId");
            // If the owner column is missing, every list is left as it was.
            if (ownerIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (cursor.isNull(ownerIndex)) {
                    continue;
                }
                // A row whose owner has no list in the map is skipped.
                ArrayList<JobSearchFilterDatabaseModel> owned = filtersByRequestId.get(cursor.getLong(ownerIndex));
                if (owned != null) {
                    // Nullable id columns are checked first, because getInt and getLong return 0
                    // for SQL NULL, not null.
                    owned.add(new JobSearchFilterDatabaseModel(
                            cursor.isNull(0) ? null : cursor.getInt(0),
                            cursor.isNull(1) ? null : cursor.getLong(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            __converters.toJobSearchFilterItem(cursor.getString(4))));
                }
            }
        } finally {
            cursor.close();
            // The query goes back to RoomSQLiteQuery's pool after the cursor is closed.
            query.release();
        }
    }

    /** No converter of this DAO has to be provided by the builder. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
