/*
 * Holds thirteen API clients, each a LazyValue built from a q1_2 member and read through getValue.
 * createHttpClient builds a RestClient for a base URL, with fixed timeouts and a JSON converter
 * factory. The two getters fetch a lazy value, fail if it is null, and cast it to its service
 * interface.
 */
package app.network;

import androidx.lifecycle.q1_2;

import mapping.MapperConfig;

import io.ktor.client.HttpClient;
import httpclient.HttpClientBuilder;

import httputil.HttpUtil;

import com.telrorix.app.yourJobs.data.remote.IJobAlertRestService;

import kotlin.jvm.internal.Intrinsics;

import converter.JsonConverterFactory;

import json.JsonMapper;

import rest.RestClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.jobdetails.remote.JobsApi;

import lazyinit.LazyValue;

public final class ApiClients {
    public static final LazyValue alphaApi = new LazyValue(q1_2.K);
    public static final LazyValue betaApi = new LazyValue(q1_2.L);
    public static final LazyValue gammaApi = new LazyValue(q1_2.J);
    public static final LazyValue deltaApi = new LazyValue(q1_2.G);
    public static final LazyValue jobsApi = new LazyValue(q1_2.H);
    public static final LazyValue zetaApi = new LazyValue(q1_2.I);
    public static final LazyValue etaApi = new LazyValue(q1_2.D);
    public static final LazyValue thetaApi = new LazyValue(q1_2.N);
    public static final LazyValue iotaApi = new LazyValue(q1_2.B);
    public static final LazyValue kappaApi = new LazyValue(q1_2.M);
    public static final LazyValue lambdaApi = new LazyValue(q1_2.F);
    public static final LazyValue jobAlertsApi = new LazyValue(q1_2.E);
    public static final LazyValue muApi = new LazyValue(q1_2.C);

    public static final RestClient createHttpClient(String baseUrl) {
        HttpClientBuilder builder = new HttpClientBuilder();
        // The whole-call limit of 2 minutes sits above the 20 s connect and 30 s read and write
        // limits, so one slow step ends the call before the overall cap does.
        builder.callTimeout = HttpUtil.durationToMillis(2L, TimeUnit.MINUTES);
        builder.connectTimeout = HttpUtil.durationToMillis(20L, TimeUnit.SECONDS);
        builder.readTimeout = HttpUtil.durationToMillis(30L, TimeUnit.SECONDS);
        builder.writeTimeout = HttpUtil.durationToMillis(30L, TimeUnit.SECONDS);
        // The HttpClient copies its settings from the builder, so the timeouts must be set before
        // this line.
        HttpClient httpClient = new HttpClient(builder);
        RestClient restClient = new RestClient();
        restClient.baseUrl(baseUrl);
        MapperConfig mapperConfig = new MapperConfig();
        ((List) restClient.converterFactories).add(new JsonConverterFactory(new JsonMapper(mapperConfig)));
        // The client and converter are set before build, so the built client uses both.
        restClient.client = httpClient;
        return restClient.build();
    }

    public static JobsApi getJobsApi() {
        // getValue may build the client on first use; a null result throws, and a value of another
        // type fails the cast.
        Object value = jobsApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-jobsApi>(...)");
        return (JobsApi) value;
    }

    public static IJobAlertRestService getJobAlertsApi() {
        // Same pattern as getJobsApi, cast to the job alert service.
        Object value = jobAlertsApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-jobAlertsApi>(...)");
        return (IJobAlertRestService) value;
    }
}
