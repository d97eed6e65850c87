/*
 * Declares a Retrofit endpoint that fetches one job's details as a suspending call.
 */
package app.jobdetails.remote;

import com.telrorix.app.jobDetails.data.models.JobDetailsResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

/**
 * The result arrives through the continuation, wrapped in a Response.
 */
public interface JobDetailsApi {
    /**
     * The two path values fill the URL segments, and each map entry is sent as a request header.
     */
    @GET("{version}/djv/{jobId}")
    Object getJobDetails(@Path("version") String str, @Path("jobId") String str2, @HeaderMap Map<String, String> map, Continuation<? super Response<JobDetailsResponse>> continuation);
}
