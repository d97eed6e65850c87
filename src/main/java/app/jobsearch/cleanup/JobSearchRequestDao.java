/*
 * Runs the job search table writes and the filter lookup against the database. The constructor
 * builds two insert adapters and two delete statements, one per table, all sharing this DAO's
 * database. Each delete runs in its own transaction, and fillFiltersByRequestId fills
 * caller-supplied lists in place with filters whose owner id is among the map's keys, splitting
 * large maps into batches first.
 */
package app.jobsearch.cleanup;

import android.database.Cursor;

import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase;

import app.company.ListConverter;

import app.cursor.CursorUtils;

import app.jobsearch.db.GeneratedDatabase;
import app.jobsearch.db.QueryStatement;

import app.jobsearch2.JobSearchFilterItem;

import app.receiver.DeviceInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import app.collection.LongSparseArray;

public final class JobSearchRequestDao {
    public final ListConverter converter = new ListConverter(3);
    public final GeneratedDatabase database;
    public final JobSearchInsertAdapter insertRequestStatement;
    public final JobSearchInsertAdapter insertFilterStatement;
    public final JobSearchDeleteStatement deleteRequestsStatement;
    public final JobSearchDeleteStatement deleteFiltersStatement;

    public JobSearchRequestDao(JobSearchRequestDatabase jobSearchDatabase) {
        this.database = jobSearchDatabase;
        // Type 0 targets the request table and type 1 the filter table, matching the switch in
        // each statement class.
        this.insertRequestStatement = new JobSearchInsertAdapter(this, jobSearchDatabase, 0);
        this.insertFilterStatement = new JobSearchInsertAdapter(this, jobSearchDatabase, 1);
        this.deleteRequestsStatement = new JobSearchDeleteStatement(jobSearchDatabase, 0);
        this.deleteFiltersStatement = new JobSearchDeleteStatement(jobSearchDatabase, 1);
    }

    public final void deleteAllRequests() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteRequestsStatement.acquire();
        this.database.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped so the
            // transaction ends without being marked successful, and the finally block still
            // returns the statement with release.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteRequestsStatement.release(acquire);
        }
    }

    public final void deleteAllFilters() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteFiltersStatement.acquire();
        this.database.beginTransaction();
        try {
            // Same order as deleteAllRequests, for the filter table.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteFiltersStatement.release(acquire);
        }
    }

    /**
     * Keys are request ids and values are the ArrayLists to append filter models to; an empty map
     * returns at once without a query. Rows are added only to lists already in the map, so the
     * caller must put one list per id before calling.
     */
    public final void fillFiltersByRequestId(LongSparseArray filtersByRequestId) {
        if (filtersByRequestId.size() != 0) {
            // Large maps are processed in batches of 999 keys.
            if (filtersByRequestId.size() > 999) {
                // Each batch of up to 999 keys goes to a recursive call; with 2500 keys the loop
                // flushes at 999 and again at 1998, and the 502 left are flushed after the loop.
                LongSparseArray batch = new LongSparseArray(999);
                int size = filtersByRequestId.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    batch.putList((ArrayList) filtersByRequestId.valueAt(i), filtersByRequestId.keyAt(i));
                    i2++;
                    i++;
                    if (i2 == 999) {
                        fillFiltersByRequestId(batch);
                        batch = new LongSparseArray(999);
                        i2 = 0;
                    }
                }
                // Skips an empty trailing call when the size is an exact multiple of 999.
                if (i2 > 0) {
                    fillFiltersByRequestId(batch);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                // One placeholder per key, joined by commas; three keys give IN (?,?,?).
                sb.append("SELECT `jobSearchFilterId`,`jobSearchRequestOwnerId`,`name`,`displayName`,`item` FROM `JobSearchFilterDatabaseModel` WHERE `jobSearchRequestOwnerId` IN (");
                int size2 = filtersByRequestId.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    sb.append("?");
                    if (i3 < size2 - 1) {
                        sb.append(",");
                    }
                }
                sb.append(")");
                QueryStatement acquire = QueryStatement.acquire(0 + size2, sb.toString());
                // Parameters bind from index 1 in key order, matching the placeholders.
                int i4 = 1;
                for (int i5 = 0; i5 < filtersByRequestId.size(); i5++) {
                    acquire.bindLong(i4, filtersByRequestId.keyAt(i5));
                    i4++;
                }
                Cursor query = DeviceInfo.query(this.database, acquire, false);
                try {
                    int columnIndex = CursorUtils.getColumnIndex(query, "jobSearchRequestOwnerId");
                    // If the owner column is missing, index -1 skips every row and leaves the
                    // lists untouched.
                    if (columnIndex != -1) {
                        while (query.moveToNext()) {
                            if (!query.isNull(columnIndex)) {
                                // Rows with a NULL owner id, or an owner not in the map, add
                                // nothing.
                                ArrayList arrayList = (ArrayList) filtersByRequestId.get(null, query.getLong(columnIndex));
                                if (arrayList != null) {
                                    // Columns are read by fixed positions 0 to 4, which follow the
                                    // SELECT list order.
                                    Integer jobSearchFilterId = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                                    Long jobSearchRequestOwnerId = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
                                    String name = query.isNull(2) ? null : query.getString(2);
                                    String displayName = query.isNull(3) ? null : query.getString(3);
                                    String item = null;
                                    if (!query.isNull(4)) {
                                        item = query.getString(4);
                                    }
                                    this.converter.getClass();
                                    // The item column has to be non-null, since a null fails this
                                    // check.
                                    Intrinsics.checkNotNullParameter(item, "value");
                                    List parts = StringsKt.split(item, new String[]{","}, false, 0);
                                    String value;
                                    String displayValue;
                                    // Exactly two comma-separated parts give value and
                                    // displayValue; any other count, such as "a,b,c", yields two
                                    // empty strings.
                                    if (parts.size() == 2) {
                                        value = (String) parts.get(0);
                                        displayValue = (String) parts.get(1);
                                    } else {
                                        value = "";
                                        displayValue = "";
                                    }
                                    arrayList.add(new JobSearchFilterDatabaseModel(jobSearchFilterId, jobSearchRequestOwnerId, name, displayName, new JobSearchFilterItem(value, displayValue)));
                                }
                            }
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    query.close();
                }
            }
        }
    }
}
