/*
 * Supplies one of two Room shared DELETE statements that empty a whole table: type 0 clears the
 * request table and any other type clears the filter table. Neither statement has a WHERE clause,
 * so every row goes.
 */
package app.jobsearch.cleanup;

import com.telrorix.app.jobSearch.database.JobSearchRequestDatabase;

import androidx.room.SharedSQLiteStatement;

public final class JobSearchDeleteStatement extends SharedSQLiteStatement {
    public final int statementType;

    public JobSearchDeleteStatement(JobSearchRequestDatabase jobSearchDatabase, int statementType) {
        super(jobSearchDatabase);
        this.statementType = statementType;
    }

    @Override
    public final String createQuery() {
        switch (this.statementType) {
            case 0:
                return "DELETE FROM JobSearchRequestDatabaseModel";
            default:
                return "DELETE FROM JobSearchFilterDatabaseModel";
        }
    }
}
