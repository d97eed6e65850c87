package app.company.remote;

import com.telrorix.app.companyProfile.data.entity.CompanyProfileResponse;

import java.util.Map;

import http.Endpoint;
import http.MapParam;
import http.PathParam;
import http.QueryParam;

import kotlin.coroutines.Continuation;

public interface CompanyProfileApi {
    /**
     * The Continuation parameter and Object return make this a suspending call; the
     * CompanyProfileResponse arrives when the call resumes.
     */
    @Endpoint("{version}/companyprofile/{companyProfileId}")
    Object fetchCompanyProfile(@PathParam("version") String version, @PathParam("companyProfileId") String companyProfileId, @QueryParam("numJobs") int numJobs, @MapParam Map<String, String> params, Continuation<? super CompanyProfileResponse> continuation);
}
