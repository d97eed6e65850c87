package app.jobdetails.remote;

import com.telrorix.app.jobDetails.data.remote.request.SaveJobRequest;
import com.telrorix.app.jobDetails.data.remote.request.ViewedJobRequest;
import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse;
import com.telrorix.app.yourJobs.data.models.SavedJobsResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import nl.r0_2;

import ql.a_2;
import ql.b_2;
import ql.f_2;
import ql.j_2;
import ql.o_2;
import ql.s_2;
import ql.u;

public interface JobsApi {
    /**
     * Both userId and jobId are in the path. saveJob and getSavedJobs use the same savedJobs
     * collection.
     */
    @b_2("people/{userId}/savedJobs/{jobId}")
    Object deleteSavedJob(@j_2 Map<String, String> map, @s_2("userId") String str, @s_2("jobId") String str2, Continuation<? super r0_2<Object>> continuation);

    /**
     * Expired applications are always requested through the fixed query string in the path.
     */
    @f_2("people/{userId}/applications?includeExpired=true")
    Object getAppliedJobs(@j_2 Map<String, String> map, @s_2("userId") String str, @u Map<String, String> map2, Continuation<? super r0_2<AppliedJobsResponse>> continuation);

    @f_2("people/{userId}/savedJobs")
    Object getSavedJobs(@j_2 Map<String, String> map, @s_2("userId") String str, @u Map<String, String> map2, Continuation<? super r0_2<SavedJobsResponse>> continuation);

    /**
     * Unlike the other calls, this path has no userId segment.
     */
    @o_2("jobs/impressions")
    Object postJobImpression(@j_2 Map<String, String> map, @a_2 ViewedJobRequest viewedJobRequest, Continuation<? super r0_2<Object>> continuation);

    /**
     * Posts to the same collection that getSavedJobs reads and deleteSavedJob removes from.
     */
    @o_2("people/{userId}/savedJobs")
    Object saveJob(@j_2 Map<String, String> map, @s_2("userId") String str, @a_2 SaveJobRequest saveJobRequest, Continuation<? super r0_2<Object>> continuation);
}
