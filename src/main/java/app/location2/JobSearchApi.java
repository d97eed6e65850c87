/*
 * Declares the three endpoints the actions in this package call: jobs/search, jobs/similar and
 * suggest. Each takes a header map and a query map and returns a call object typed by its response
 * DTO, which the actions run with execute().
 */
package app.location2;

import com.telrorix.app.jobSearch.network.networkData.DtoJobSearchResponse;
import com.telrorix.app.jobSearch.network.networkData.DtoSuggestResponse;

import java.util.Map;

import nl.c_2;

import ql.f_2;
import ql.j_2;
import ql.u;

public interface JobSearchApi {
    @f_2("jobs/search")
    c_2<DtoJobSearchResponse> searchJobs(@j_2 Map<String, String> headers, @u Map<String, String> queryParams);

    @f_2("jobs/similar")
    c_2<DtoJobSearchResponse> getSimilarJobs(@j_2 Map<String, String> headers, @u Map<String, String> queryParams);

    @f_2("suggest")
    c_2 <DtoSuggestResponse> suggestKeywords(@j_2 Map<String,String> headers, @u Map<String,String> queryParams);
}
