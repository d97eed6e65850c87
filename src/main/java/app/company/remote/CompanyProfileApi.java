/*
 * Retrofit suspend endpoint for one company profile: version and companyProfileId fill the URL
 * path, numJobs is sent as a query parameter, the map's entries become request headers, and the
 * body is parsed into CompanyProfileResponse.
 */
package app.company.remote;

import com.telrorix.app.companyProfile.data.entity.CompanyProfileResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface CompanyProfileApi {
    @GET("{version}/companyprofile/{companyProfileId}")
    Object fetchCompanyProfile(@Path("version") String version, @Path("companyProfileId") String companyProfileId, @Query("numJobs") int numJobs, @HeaderMap Map<String, String> params, Continuation<? super CompanyProfileResponse> continuation);
}
