/*
 * Fetches only the facet breakdown for a job search and wraps it in a result state. invoke uses
 * create to build a fresh copy bound to the given continuation, then runs invokeSuspend on that
 * copy. invokeSuspend gathers the repository's default headers and the request's query parameters,
 * runs searchJobs against jobs/search with execute(), and maps the reply's facets. A missing body,
 * an error part in the reply or a thrown exception is logged and returned as ErrorState, not
 * thrown.
 */
package app.location2;

import android.util.Log;

import ck.q0_2;

import com.telrorix.app.jobSearch.network.networkData.DtoJobSearchResponse;
import com.google.android.gms.internal.measurement.h3_2;

import java.util.List;
import java.util.Map;

import app.auth.result.ErrorState;
import app.auth.result.SuccessState;
import app.jobsearch2.JobSearchFacet;
import app.jobsearch2.JobSearchRequest;

import nl.r0_2;

public final class FacetsSearchAction extends bj.g_2 implements gj.p_2 {
    public final JobSearchRepository repository;
    public final JobSearchRequest searchParams;

    public FacetsSearchAction(JobSearchRepository repository, JobSearchRequest jobSearchRequest, zi.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.searchParams = jobSearchRequest;
    }

    @Override
    public final zi.e_2 create(Object obj, zi.e_2 continuation) {
        return new FacetsSearchAction(repository, searchParams, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FacetsSearchAction) create(obj, (zi.e_2) obj2)).invokeSuspend(vi.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        JobSearchRepository repository = this.repository;
        Map<String,String> jobSearchHeaders = repository.defaultHeaders(repository);
        Map<String,String> queryParams = JobSearchRepository.buildQueryParams(repository, searchParams);
        // These puts run after buildQueryParams, so they replace any facets, page or pageSize
        // value it set. page is pinned to 1 and pageSize to 0 instead of following searchParams,
        // because only the facets are read from the reply.
        queryParams.put("facets", h3_2.f);
        queryParams.put("page", "1");
        queryParams.put("pageSize", "0");
        try {
            r0_2 response = repository.api.searchJobs(jobSearchHeaders, queryParams).execute();
            Object body = response.b;
            q0_2 error = response.c;
            if (body == null || error != null) {
                String message = (error != null) ? error.j() : null;
                Exception exception = new Exception(message);
                Log.e("JobSearchRepository", "Search request failed: " + message);
                return new ErrorState(exception);
            }
            List<JobSearchFacet> facets = ((DtoJobSearchResponse) body).mapFacets();
            return new SuccessState(facets);
        } catch (Exception exception) {
            Exception exception2 = exception;
            Log.e("JobSearchRepository", "Search request failed", exception2);
            return new ErrorState(exception2);
        }
    }
}
