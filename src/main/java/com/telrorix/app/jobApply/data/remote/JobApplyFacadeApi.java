/*
 * Retrofit service that submits a job application as a POST, in the suspend-function form that
 * takes a Continuation and returns Object.
 */
package com.telrorix.app.jobApply.data.remote;

import com.telrorix.app.jobApply.data.models.JobApplicationRequest;
import com.telrorix.app.jobApply.data.models.JobApplicationSuccessResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface JobApplyFacadeApi {

    /**
     * The version argument fills the path, so "v2" posts to v2/createapplication relative to the
     * base URL. The headers map is sent as given, and the request body is serialized by the
     * configured converter.
     */
    @POST("{version}/createapplication")
    Object applyJob(@Path("version") String version,
                    @HeaderMap Map<String, String> headers,
                    @Body JobApplicationRequest jobApplicationRequest,
                    Continuation<? super JobApplicationSuccessResponse> continuation);
}
