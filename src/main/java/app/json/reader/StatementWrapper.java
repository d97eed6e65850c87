/*
 * Adapts an Android compiled SQLite statement to the SqlStatement interface. It hands the
 * statement to the SqliteProgram base and runs inserts and update or delete statements on it
 * directly.
 */
package app.json.reader;

import android.database.sqlite.SQLiteStatement;

import app.jobsearch.db.SqliteProgram;

import sql.SqlStatement;

public final class StatementWrapper extends SqliteProgram implements SqlStatement {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the row ID of the inserted row, or -1 if the insert failed.
     */
    @Override // sql.SqlStatement
    public final long insertRow() {
        return this.statement.executeInsert();
    }

    /**
     * Returns the number of rows the statement changed.
     */
    @Override // sql.SqlStatement
    public final int updateOrDelete() {
        return this.statement.executeUpdateDelete();
    }
}
