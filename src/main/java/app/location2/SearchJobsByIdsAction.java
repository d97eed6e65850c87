/*
 * Looks up jobs by an ID string and returns them as JobSearchResults, using jobs/similar rather
 * than jobs/search. invoke uses create to build a copy bound to the continuation, then runs
 * invokeSuspend. invokeSuspend combines optional search filters with the IDs, runs the request
 * with execute(), and maps the body with mapSearchResults. Reply errors, a missing body and thrown
 * exceptions are all logged and returned as ErrorState.
 */
package app.location2;

import android.util.Log;

import ck.q0_2;

import com.telrorix.app.jobSearch.network.networkData.DtoJobSearchResponse;
import com.google.android.gms.internal.measurement.h3_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.jobsearch2.JobSearchRequest;
import app.jobsearch2.JobSearchResults;

import nl.r0_2;

public final class SearchJobsByIdsAction extends bj.g_2 implements gj.p_2 {
    public final JobSearchRepository repository;
    public final JobSearchRequest searchParams;
    public final String jobIds;

    public SearchJobsByIdsAction(JobSearchRepository repository, JobSearchRequest jobSearchRequest, String str, zi.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.searchParams = jobSearchRequest;
        this.jobIds = str;
    }

    @Override
    public final zi.e_2 create(Object obj, zi.e_2 continuation) {
        return new SearchJobsByIdsAction(repository, searchParams, jobIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchJobsByIdsAction) create(obj, (zi.e_2) obj2)).invokeSuspend(vi.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        JobSearchRepository repository = this.repository;
        Map<String,String> jobSearchHeaders = repository.defaultHeaders(repository);
        JobSearchRequest jobSearchRequest = this.searchParams;
        // searchParams is optional. When it is null, the query starts from an empty LinkedHashMap
        // and no page is sent, so only jobIds, fields and pageSize go out. Otherwise the filters
        // from buildQueryParams and the request's page are included as well.
        Map queryParams = jobSearchRequest == null ? new LinkedHashMap() : JobSearchRepository.buildQueryParams(repository, jobSearchRequest);
        if (jobSearchRequest != null) {
            queryParams.put("page", String.valueOf(jobSearchRequest.page));
        }
        // These three keys are written last and on every call, so they replace any jobIds, fields
        // or pageSize that buildQueryParams produced. jobIds is passed through unchanged.
        queryParams.put("jobIds", this.jobIds);
        queryParams.put("fields", h3_2.e);
        queryParams.put("pageSize", String.valueOf(h3_2.d));
        try {
            r0_2 response = repository.api.getSimilarJobs(jobSearchHeaders, queryParams).execute();
            Object body = response.b;
            q0_2 error = response.c;
            if (body == null || error != null) {
                String message = (error != null) ? error.j() : null;
                Exception exception = new Exception(message);
                Log.e("JobSearchRepository", "Search request failed: " + message);
                return new ErrorState(exception);
            }
            JobSearchResults results = ((DtoJobSearchResponse) body).mapSearchResults();
            return new SuccessState(results);
        } catch (Exception exception) {
            Exception exception2 = exception;
            Log.e("JobSearchRepository", "Search request failed", exception2);
            return new ErrorState(exception2);
        }
    }
}
