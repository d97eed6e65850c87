/*
 * Keeps one SQLite database with four tables (events, batches, InboxMessage and FormLink) and
 * offers synchronized insert, delete and read helpers over it. Callers get the shared instance
 * through getInstance. The framework then runs onCreate when the file does not exist, or onUpgrade
 * when the stored schema version is older. Each write opens its own transaction and marks it
 * successful only if the operation returned without throwing. A finally block hands every
 * transaction to endTransaction, so a failure is rolled back and logged rather than thrown. Reads
 * copy each cursor row into a ContentValues and close the cursor in cleanupCursor; on error they
 * return whatever was gathered, which may be empty.
 */
package com.evdenor.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

class PIODBStore extends SQLiteOpenHelper {

    /**
     * Schema version given to the helper; when it exceeds the stored version, the framework calls
     * onUpgrade with the old value.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Lazily created shared instance; only the synchronized getInstance assigns it.
     */
    private static PIODBStore DB_INSTANCE = null;

    /**
     * The DDL strings are built once in the constructor and run by onCreate; the inbox and
     * form-link strings are also reused by onUpgrade.
     */
    private final String createBatchTableQuery;

    private final String createInboxTableQuery;

    private final String createFormLinkTableQuery;

    private final String createEventsTableQuery;

    /**
     * Prefix for inbox reads that keeps rows whose expiry_ts is null, empty, or later than now. It
     * ends with AND, so the caller must append another condition before passing the text to
     * get(String).
     */
    static final String BASE_QUERY_SELECT_INBOX = "SELECT * FROM InboxMessage WHERE " +
            "((expiry_ts IS NULL OR expiry_ts = '') OR datetime('now') < datetime(expiry_ts)) AND ";

    /**
     * SQLite's datetime() is applied to both sides. A null or unparsable expiry_datetime yields
     * NULL, the comparison is then not true, and that row is kept.
     */
    static final String QUERY_DELETE_EXPIRED_FORM_LINK = "DELETE FROM FormLink WHERE " +
            "datetime('now') > datetime(expiry_datetime)";

    /**
     * Same expiry rule as the form-link delete, but it tests expiry_datetime, not the expiry_ts
     * column used by the select prefix.
     */
    static final String QUERY_DELETE_EXPIRED_INBOX = "DELETE FROM InboxMessage WHERE " +
            "datetime('now') > datetime(expiry_datetime)";


    /**
     * Private, so instances come only from getInstance. It only prepares SQL text; the helper
     * opens the file on the first getWritableDatabase or getReadableDatabase call.
     */
    private PIODBStore(Context context) {
        super(context, "EvdeNorManager.db", null, DATABASE_VERSION);

        /**
         * EventID - Unique Event Id
         * eventName
         * extra - Extra information (will be a blob)
         */
        createEventsTableQuery = "CREATE TABLE IF NOT EXISTS 'events'"
                + " (eventID TEXT PRIMARY KEY, "
                + "eventName TEXT, "
                + "extra BLOB, "
                + "sessionID TEXT, "
                + "timestamp INTEGER DEFAULT CURRENT_TIMESTAMP)";

        // batchID is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert omits it.
        createBatchTableQuery = "CREATE TABLE  IF NOT EXISTS 'batches'"
                + " (batchID INTEGER PRIMARY KEY , "
                + "retryCount INTEGER, "
                + "sendTimestamp INTEGER DEFAULT CURRENT_TIMESTAMP, "
                + "startEventID TEXT, "
                + "endEventID TEXT)";

        createInboxTableQuery = "CREATE TABLE IF NOT EXISTS " +
                "InboxMessage (" +
                "id TEXT PRIMARY KEY NOT NULL, " +
                "subject TEXT, " +
                "message TEXT, " +
                "icon_url TEXT, " +
                "message_center_name TEXT, " +
                "deeplink_url TEXT, " +
                "richmessage_html TEXT, " +
                "richmessage_url TEXT, " +
                "sent_ts TEXT, " +
                "expiry_ts TEXT, " +
                "user_id TEXT, " +
                "device_id TEXT, " +
                "expiry_datetime TEXT, " +
                "fetch_datetime TEXT)";

        // messageID is both the key and a reference to InboxMessage.id, so a message has at most
        // one form link. SQLite enforces the reference only when foreign keys are enabled on the
        // connection.
        createFormLinkTableQuery = "CREATE TABLE IF NOT EXISTS " +
                "FormLink (" +
                "messageID TEXT PRIMARY KEY REFERENCES " +
                "InboxMessage (id), " +
                "form_link TEXT, " +
                "expiry_datetime TEXT)";
    }

    /**
     * The helper keeps the context of the first caller; context arguments on later calls are
     * ignored.
     */
    static synchronized PIODBStore getInstance(Context context) {
        if (DB_INSTANCE == null) {
            DB_INSTANCE = new PIODBStore(context);
        }
        return DB_INSTANCE;
    }

    /**
     * Creates all four tables at the current version in one pass; the IF NOT EXISTS form lets a
     * table that is already there pass without error.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createEventsTableQuery);
        db.execSQL(createBatchTableQuery);
        db.execSQL(createInboxTableQuery);
        db.execSQL(createFormLinkTableQuery);
    }

    /**
     * Replaces any existing row whose key collides with the new values. insertWithOnConflict
     * returns -1 on failure, and an exception leaves rowId at its initial -1, so both cases return
     * false.
     */
    synchronized boolean insertOrReplace(String tableName, ContentValues values) {
        long rowId = -1;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            rowId = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            PIOLogger.v("Unable to insert data in " + tableName + ", error:  " + e.getMessage());
        } finally {
            endTransaction(db, tableName);
        }
        return rowId > -1;
    }

    /**
     * Returns true only if at least one row was removed. Deleting an absent id therefore returns
     * false, the same as an error does.
     */
    synchronized boolean delete(String tableName, String columnName, int id) {
        int deletedRows = -1;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            PIOLogger.v("PIODBS del1 id: " + id);
            db.beginTransaction();
            // The id is an int, so it is written straight into the clause; for example, column
            // batchID and id 7 give batchID=7.
            deletedRows = db.delete(tableName, columnName + "=" + id, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            PIOLogger.v("Unable to delete data from " + tableName + ", error:  " + e.getMessage());
        } finally {
            endTransaction(db, tableName);
        }
        PIOLogger.v("PIODBS del1 result: " + deletedRows);
        return deletedRows > 0;
    }

    /**
     * Removes every row whose column matches any of the ids in one IN clause, binding each id to a
     * ? placeholder. A null or empty array returns false without opening the database. Example:
     * ids {"a","b"} give the placeholders ?,? and the clause col IN (?,?).
     */
    @PIOGenerated
    synchronized boolean delete(String tableName, String columnName, String[] ids) {
        if (ids == null || ids.length <= 0) {
            return false;
        }
        StringBuilder idList = new StringBuilder();
        StringBuilder placeholders = new StringBuilder();
        for (int index = 0; index < ids.length; index++) {
            // The quoted list feeds only the log line below; the query itself binds the raw ids as
            // arguments.
            idList.append("'" + ids[index] + "'");
            placeholders.append("?");
            // A comma follows every element except the last, so one id produces a single ? with no
            // separator.
            if (index < ids.length - 1) {
                idList.append(",");
                placeholders.append(",");
            }
        }
        PIOLogger.v("PIODBS del2 ids: " + idList);

        int deletedRows = -1;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            deletedRows = db.delete(tableName, columnName + " IN (" + placeholders.toString() + ")", ids);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            PIOLogger.v("Unable to delete data from " + tableName + ", error:  " + e.getMessage());
        } finally {
            endTransaction(db, tableName);
        }
        PIOLogger.v("PIODBS del2 result: " + deletedRows);
        return deletedRows > 0;
    }

    /* Deletes all rows of the given table */
    synchronized boolean delete(String tableName) {
        PIOLogger.v("PIODBS del3: " + tableName);
        int deletedRows = -1;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            // Passing "1" as the WHERE clause makes SQLite delete every row and report the count.
            // An empty table gives 0 and therefore false.
            deletedRows = db.delete(tableName, "1", null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            PIOLogger.v("Unable to delete data from " + tableName + ", error:  " + e.getMessage());
        } finally {
            endTransaction(db, tableName);
        }
        PIOLogger.v("PIODBS del3 result: " + deletedRows);
        return deletedRows > 0;
    }

    /* Runs the given delete statement */
    @PIOGenerated
    synchronized boolean delete(String tableName, String query) {
        // tableName serves only as a label in logs and transaction errors; the statement text
        // alone decides what is deleted, for example QUERY_DELETE_EXPIRED_FORM_LINK.
        int deletedRows = -1;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            // The compiled statement is closed in its own finally block before the transaction
            // ends, whether execution succeeds or throws.
            SQLiteStatement statement = db.compileStatement(query);
            try {
                // Returns the number of rows changed, so a statement that matches nothing gives
                // false.
                deletedRows = statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            PIOLogger.v("PIODBS del4 error: " + e.getMessage());
        } finally {
            endTransaction(db, tableName);
        }
        PIOLogger.v("PIODBS del4 result: " + deletedRows);
        return deletedRows > 0;
    }

    /**
     * Returns up to limit rows in SQLite's default order, each in its own ContentValues. A
     * negative limit means no bound in SQLite. An error returns the rows read before it.
     */
    @PIOGenerated
    synchronized List<ContentValues> get(String tableName, int limit) {
        List<ContentValues> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(tableName, null, null, null, null, null, null, String.valueOf(limit));
            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    rows.add(values);
                }
            }
        } catch (Exception e) {
            PIOLogger.v("Error reading values from db table " + tableName + ":" + e.getMessage());
        } finally {
            cleanupCursor(cursor);
        }
        return rows;
    }

    /**
     * Runs a complete SELECT without bound arguments, such as BASE_QUERY_SELECT_INBOX plus a
     * condition, and returns every row it yields.
     */
    @PIOGenerated
    synchronized List<ContentValues> get(String query) {
        List<ContentValues> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery(query, null);
            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    rows.add(values);
                }
            }
        } catch (Exception e) {
            PIOLogger.v("Error reading values from db: " + e.getMessage());
        } finally {
            cleanupCursor(cursor);
        }
        return rows;
    }

    /* Returns the last row whose column matches the given value */
    @PIOGenerated
    synchronized ContentValues get(String tableName, String columnName, String value) {
        ContentValues values = new ContentValues();
        Cursor cursor = null;
        try {
            // The value is bound as an argument rather than written into the clause.
            cursor = getReadableDatabase().query(tableName, null, columnName + "= ?", new String[]{value},
                    null, null, null);
            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Every row is written into the same ContentValues, so later rows overwrite
                    // earlier keys. With no match, the caller gets an empty object rather than
                    // null.
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                }
            }
        } catch (Exception e) {
            PIOLogger.v("Error reading values from db table " + tableName + ":" + e.getMessage());
        } finally {
            cleanupCursor(cursor);
        }
        return values;
    }

    /* Returns the rows whose column lies within range[0] and range[1] inclusive */
    synchronized List<ContentValues> get(String tableName, String columnName, String[] range) {
        List<ContentValues> rows = new ArrayList<>();
        // Both bounds must be present and non-null; otherwise the empty list is returned without a
        // query.
        if (range != null && range.length > 1 && range[0] != null && range[1] != null) {
            PIOLogger.v("PIODB get range[0]: " + range[0] + ", range[1]: " + range[1]);
            Cursor cursor = null;
            try {
                // The bounds are inserted without quotes, so numeric text compares as numbers. For
                // example, range {"3","5"} gives col >= 3 AND col <= 5, which matches 3, 4 and 5.
                cursor = getReadableDatabase().query(tableName, null,
                        columnName + " >= " + range[0] + " AND " + columnName + " <= " + range[1],
                        null, null, null, null);
                if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ContentValues values = new ContentValues();
                        DatabaseUtils.cursorRowToContentValues(cursor, values);
                        rows.add(values);
                    }
                }
            } catch (Exception e) {
                PIOLogger.v("Error reading values from db table " + tableName + ":" + e.getMessage());
            } finally {
                cleanupCursor(cursor);
            }
        }
        return rows;
    }

    /**
     * True only when the table holds at least one row. A counting error, such as a missing table,
     * is logged and reported as false.
     */
    synchronized boolean isRecordAvailable(String tableName) {
        long numEntries;
        try {
            numEntries = DatabaseUtils.queryNumEntries(getReadableDatabase(), tableName);
        } catch (Exception e) {
            PIOLogger.v("Error reading records from table " + tableName + ": " + e.getMessage());
            numEntries = -1;
        }
        return numEntries > 0;
    }

    /**
     * db is null when getWritableDatabase threw, and then there is no transaction to end. If
     * setTransactionSuccessful was not reached, ending the transaction rolls it back.
     */
    private void endTransaction(SQLiteDatabase db, String tableName) {
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Throwable e) {
                PIOLogger.v("Error closing transaction for " + tableName + ": " + e.getMessage());
            }
        }
    }

    /**
     * Close errors are only logged, so they never replace the result the calling read method
     * returns.
     */
    private void cleanupCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                PIOLogger.v("Error closing cursor: " + e.getMessage());
            }
        }
    }

    /**
     * Any old version other than 1 falls through with no change. From version 1, the two CREATE IF
     * NOT EXISTS statements add the inbox tables and leave events and batches untouched.
     */
    @Override
    @PIOGenerated
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        PIOLogger.v("PIODBS oU Upgrading db from " + oldVersion + " to " + newVersion);
        // Version 1 had no inbox tables
        if (oldVersion == 1) {
            db.execSQL(createInboxTableQuery);
            db.execSQL(createFormLinkTableQuery);
        }
    }
}
