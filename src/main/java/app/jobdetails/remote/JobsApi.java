/*
 * Declares Retrofit endpoints for a user's saved and applied jobs and for job impressions. Each
 * method suspends through its continuation and yields a Response, and each HeaderMap entry goes
 * out as a request header.
 */
package app.jobdetails.remote;

import com.telrorix.app.data.networkRequests.SaveJobRequest;
import com.telrorix.app.data.networkRequests.ViewedJobRequest;
import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse;
import com.telrorix.app.yourJobs.data.models.SavedJobsResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface JobsApi {
    /**
     * userId and jobId fill the two path segments, and the response body is left untyped.
     */
    @DELETE("people/{userId}/savedJobs/{jobId}")
    Object deleteSavedJob(@HeaderMap Map<String, String> map, @Path("userId") String str, @Path("jobId") String str2, Continuation<? super Response<Object>> continuation);

    /**
     * The fixed includeExpired=true query is sent on every request, and entries from the query map
     * are added alongside it.
     */
    @GET("people/{userId}/applications?includeExpired=true")
    Object getAppliedJobs(@HeaderMap Map<String, String> map, @Path("userId") String str, @QueryMap Map<String, String> map2, Continuation<? super Response<AppliedJobsResponse>> continuation);

    @GET("people/{userId}/savedJobs")
    Object getSavedJobs(@HeaderMap Map<String, String> map, @Path("userId") String str, @QueryMap Map<String, String> map2, Continuation<? super Response<SavedJobsResponse>> continuation);

    /**
     * The request object is serialized as the POST body, and no user id appears in this path.
     */
    @POST("jobs/impressions")
    Object postJobImpression(@HeaderMap Map<String, String> map, @Body ViewedJobRequest viewedJobRequest, Continuation<? super Response<Object>> continuation);

    @POST("people/{userId}/savedJobs")
    Object saveJob(@HeaderMap Map<String, String> map, @Path("userId") String str, @Body SaveJobRequest saveJobRequest, Continuation<? super Response<Object>> continuation);
}
