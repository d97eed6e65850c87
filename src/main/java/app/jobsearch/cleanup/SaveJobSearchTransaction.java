/*
 * Replaces the saved job search with a new one when invoked with a Continuation. It empties the
 * request and filter tables, inserts the request row in its own transaction, then turns each
 * filter into a row owned by the new request id and inserts those rows through a CallableWrapper.
 * The filter insert runs directly when a transaction is already open and otherwise goes to the
 * transaction dispatcher, whose suspension is passed back to the caller.
 */
package app.jobsearch.cleanup;

import app.builders.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

import app.jobsearch.db.GeneratedDatabase;
import app.jobsearch.db.TransactionBlock;
import app.jobsearch.db.TransactionElement;

import app.jobsearch2.JobSearchFilter;
import app.jobsearch2.JobSearchFilterItem;
import app.jobsearch2.JobSearchRequest;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.callable.CallableWrapper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.transactions.TransactionDispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SaveJobSearchTransaction implements Function1 {
    public final JobSearchRequestDao dao;
    public final JobSearchRequest request;

    public SaveJobSearchTransaction(JobSearchRequestDao jobSearchRequestDao, JobSearchRequest jobSearchRequest) {
        this.dao = jobSearchRequestDao;
        this.request = jobSearchRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        JobSearchRequestDao jobSearchRequestDao = this.dao;
        // Both tables are emptied first, each in its own transaction, so the request saved below
        // becomes the only one stored.
        jobSearchRequestDao.deleteAllRequests();
        jobSearchRequestDao.deleteAllFilters();
        JobSearchRequest jobSearchRequest = this.request;
        // The id is left null; the row id returned by executeInsert below becomes the owner id of
        // every filter row.
        JobSearchRequestDatabaseModel requestModel = new JobSearchRequestDatabaseModel(null, jobSearchRequest.keyword, jobSearchRequest.locationKeyword, jobSearchRequest.latitude, jobSearchRequest.longitude, jobSearchRequest.radius, jobSearchRequest.radiusUnit, jobSearchRequest.page, jobSearchRequest.sortBy, jobSearchRequest.searchLocation);
        GeneratedDatabase database = jobSearchRequestDao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            JobSearchInsertAdapter insertAdapter = jobSearchRequestDao.insertRequestStatement;
            // The statement is released in the inner finally even if bind or executeInsert throws;
            // the outer finally ends the transaction, which is marked successful only when the
            // insert completed.
            SupportSQLiteStatement statement = insertAdapter.acquire();
            try {
                insertAdapter.bind(statement, requestModel);
                insertAndReturnId = statement.executeInsert();
            } finally {
                insertAdapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        ArrayList arrayList = new ArrayList();
        Iterator iterator = jobSearchRequest.filters.iterator();
        while (iterator.hasNext()) {
            JobSearchFilter jobSearchFilter = (JobSearchFilter) iterator.next();
            String name = jobSearchFilter.name;
            String displayName = jobSearchFilter.displayName;
            // Only the first item of each filter is stored; a filter with an empty items list
            // makes get(0) throw IndexOutOfBoundsException.
            JobSearchFilterItem item = (JobSearchFilterItem) jobSearchFilter.items.get(0);
            arrayList.add(new JobSearchFilterDatabaseModel(null, Long.valueOf(insertAndReturnId), name, displayName, item));
        }
        CallableWrapper insertFilters = new CallableWrapper(1, jobSearchRequestDao, arrayList);
        SupportSQLiteDatabase openDatabase = database.database;
        Object result;
        // Inside an open transaction the filters are inserted directly, otherwise on the transaction dispatcher.
        if (openDatabase != null && openDatabase.isOpen() && database.inTransaction()) {
            result = insertFilters.call();
        } else {
            // The dispatcher comes from the caller's TransactionElement when the coroutine context
            // has one, and from the database otherwise.
            TransactionElement transactionElement = (TransactionElement) continuation.getContext().get(TransactionElement.Key);
            CoroutineContext context;
            if (transactionElement == null || (context = transactionElement.transactionDispatcher) == null) {
                context = TransactionDispatchers.getTransactionDispatcher(database);
            }
            result = CoroutineLauncher.withContext(context, new TransactionBlock(insertFilters, null), continuation);
        }
        // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends; any other result
        // means the work finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
