package com.telrorix.app.jobApply.data.remote;

import com.telrorix.app.jobApply.data.models.JobApplicationRequest;
import com.telrorix.app.jobApply.data.models.JobApplicationSuccessResponse;

import java.util.Map;

import ql.a_2;
import ql.j_2;
import ql.o_2;
import ql.s_2;

import kotlin.coroutines.Continuation;

public interface JobApplyFacadeApi {

    /**
     * Returns Object and takes a Continuation last, so it is called from a coroutine. The
     * JobApplicationSuccessResponse comes back through that continuation.
     */
    @o_2("{version}/createapplication")
    Object applyJob(@s_2("version") String version,
                    @j_2 Map<String, String> headers,
                    @a_2 JobApplicationRequest jobApplicationRequest,
                    Continuation<? super JobApplicationSuccessResponse> continuation);
}
