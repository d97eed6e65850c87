/*
 * Holds the saved job search requests in requests, built on a table observer. The query selects
 * every request row, a CallableWrapper over the DAO and that query runs it, and the observer is
 * registered for both the filter and the request table names, so a change to either table concerns
 * it. The constructor rejects a null DAO.
 */
package app.jobsearch.cleanup;

import kotlinx.coroutines.flow.j_2;

import app.jobsearch.db.GeneratedDatabase;
import app.jobsearch.db.QueryStatement;
import app.jobsearch.db.TableObserverFlow;

import kotlin.jvm.internal.Intrinsics;

import app.callable.CallableWrapper;

public final class JobSearchRequestRepository {
    public final JobSearchRequestDao dao;
    public final j_2 requests;

    public JobSearchRequestRepository(JobSearchRequestDao jobSearchRequestDao) {
        Intrinsics.checkNotNullParameter(jobSearchRequestDao, "jobSearchRequestDao");
        this.dao = jobSearchRequestDao;
        QueryStatement query = QueryStatement.acquire(0, "SELECT * FROM JobSearchRequestDatabaseModel");
        String[] tableNames = {"JobSearchFilterDatabaseModel", "JobSearchRequestDatabaseModel"};
        CallableWrapper callable = new CallableWrapper(2, jobSearchRequestDao, query);
        GeneratedDatabase database = jobSearchRequestDao.database;
        Intrinsics.checkNotNullParameter(database, "db");
        TableObserverFlow roomFlow = new TableObserverFlow(true, database, tableNames, callable, null);
        this.requests = new j_2(roomFlow);
    }
}
