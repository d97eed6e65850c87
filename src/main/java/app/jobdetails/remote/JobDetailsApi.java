package app.jobdetails.remote;

import com.telrorix.app.jobDetails.data.models.JobDetailsResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import nl.r0_2;

import ql.f_2;
import ql.j_2;
import ql.s_2;

/**
 * The result arrives through the continuation, wrapped in r0_2.
 */
public interface JobDetailsApi {
    /**
     * The path template holds the version and jobId placeholders.
     */
    @f_2("{version}/djv/{jobId}")
    Object getJobDetails(@s_2("version") String str, @s_2("jobId") String str2, @j_2 Map<String, String> map, Continuation<? super r0_2<JobDetailsResponse>> continuation);
}
