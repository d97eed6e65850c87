/*
 * Builds and enqueues the app's HTTP and GraphQL calls for candidate data, cover letters, saved
 * jobs, tokens, job details, job impressions and location lookups. Most methods create an
 * anonymous ApiStringRequest or ApiJsonRequest whose getHeaders adds a bearer header from
 * TokenStore.userToken, add it to the DiceApplication request queue, and let the answer go
 * straight to the caller's Volley listeners. Apollo queries are keyed by TokenStore.candidateId,
 * and the photo comes through a Retrofit suspend call driven by a hand-built Continuation. The
 * token grants share postTokenForm, which posts a form with a Basic client header. Callers reach
 * the class through the lazily created getInstance singleton.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;
import com.telrorix.app.jobs.util.DiceConstants;

import java.io.UnsupportedEncodingException;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import app.auth2.TokenStore;
import app.candidate.CandidateQueryData;
import app.candidate.CareerInfo;
import app.candidate.GetCandidateResumeQuery;
import app.candidate.RetrieveCandidateCareer;
import app.candidate.RetrieveCandidateData2;
import app.candidate.RetrieveCandidateQuery;
import app.candidate.ResumeRecord;
import com.apollographql.apollo.api.Response;
import app.jobs.colors.ApiJsonRequest;
import app.jobs.colors.ApiStringRequest;
import app.profile.api.CandidateProfileListener;
import app.profile.api.CandidateResumeListener;
import app.profile.api.PhotoApi;
import app.profile.model.Candidate;
import app.profile.model.CandidateResume;

import com.telrorix.app.jobs.custom.DiceApplication;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.jobs.listeners.ProfileImageListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import com.apollographql.apollo.exception.ApolloException;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import org.json.JSONObject;

import okhttp3.ResponseBody;

import app.profile.api.CandidateMappingKt;


import com.telrorix.app.extensions.AnyExtensionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiceNetworkManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DiceNetworkManager sNetworkCalls;

    /**
     * Maps a returned data object to a Candidate with toCandidate and hands it to onSuccess; a
     * response without data sends its GraphQL error list to onError. Transport failures go to
     * onApolloException, and anything thrown while the query is built or enqueued goes to
     * onException, so each call ends in exactly one of the four callbacks.
     */
    public void fetchCandidateProfileData(ApolloClient apolloClient, final CandidateProfileListener listener){
        try {
            RetrieveCandidateQuery candidateQuery = new RetrieveCandidateQuery(TokenStore.candidateId);
            apolloClient.query(candidateQuery).enqueue(new ApolloCall.Callback<RetrieveCandidateData2>() {
                @Override
                public void onResponse(Response<RetrieveCandidateData2> response) {
                    if (response.getData() != null) {
                        Candidate candidateObject = CandidateMappingKt.toCandidate(response.getData());
                        listener.onSuccess(candidateObject);
                    } else {
                        listener.onError(response.getErrors());
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    listener.onApolloException(e);
                }
            });
        } catch (Exception e) {
            AnyExtensionsKt.getTAG(this);
            e.getMessage();
            listener.onException(e);
        }
    }

    /**
     * Lazily creates the shared instance on first use.
     */
    public static DiceNetworkManager getInstance(){
        if (sNetworkCalls == null){
            sNetworkCalls = new DiceNetworkManager();
        }
        return sNetworkCalls;
    }

    /**
     * Calls the Retrofit suspend method PhotoApi.getProfilePhoto from Java by passing a
     * Continuation; resumeWith receives the ResponseBody on success and some other object on
     * failure, so anything that is not a ResponseBody is reported as an error. When jwtToken,
     * userToken or candidateId is null, no request is made and the listener gets a null bitmap.
     */
    public void fetchCandidateProfileData(final ProfileImageListener listener){

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient Gson accepts JSON that strict parsing would reject.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://photo-api.profiles.example/v1/");
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        PhotoApi service = builder.build().create(PhotoApi.class);
        if (TokenStore.jwtToken != null && TokenStore.userToken != null && TokenStore.candidateId != null) {
            service.getProfilePhoto(TokenStore.jwtToken, TokenStore.userToken, TokenStore.candidateId, new Continuation<ResponseBody>() {
                @Override
                public CoroutineContext getContext() {
                    // Supplies the coroutine context that the suspend call runs under.
                    return Dispatchers.getDefault();
                }

                @Override
                public void resumeWith(Object result) {
                    if (result instanceof ResponseBody) {
                        ResponseBody body = (ResponseBody) result;
                        try {
                            byte[] bytes = body.bytes();
                            // decodeByteArray returns null for bytes it cannot decode, so the
                            // listener can receive a null bitmap even on a successful response.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            listener.setProfileImage(bitmap);
                        } catch (IOException e) {
                            // Reading the body can fail mid-stream; that failure is reported the
                            // same way as a failed call.
                            listener.onError("Error Retrieving Profile Photo");
                            e.printStackTrace();
                        }
                    } else {
                        listener.onError("Error Retrieving Profile Photo");
                    }
                }
            });
        } else {
            listener.setProfileImage(null);
        }
    }

    /**
     * A response with errors reports them only when the list is non-null and non-empty; with
     * hasErrors true and no listed errors, neither callback runs.
     */
    public void fetchCandidateResumeObject(ApolloClient apolloClient, final CandidateResumeListener listener){
        try {
            GetCandidateResumeQuery resumeQuery = new GetCandidateResumeQuery(TokenStore.candidateId);
            apolloClient.query(resumeQuery).enqueue(new ApolloCall.Callback<CandidateQueryData>() {
                @Override
                public void onResponse(Response<CandidateQueryData> response) {
                    if (response.hasErrors()) {
                        if (response.getErrors() != null && !response.getErrors().isEmpty()){
                            listener.onError(response.getErrors());
                        }
                    } else {
                        RetrieveCandidateCareer career;
                        CareerInfo careerInfo;
                        ResumeRecord resume;
                        ArrayList<CandidateResume> candidateResumes = null;
                        CandidateQueryData data = response.getData();
                        // Every level of the chain is checked, so a missing candidate, career,
                        // careerInfo or resume all lead to resume being null.
                        if (data != null && (career = data.retrieveCandidate) != null && career.careerInfo != null && career.careerInfo.resume != null){
                            careerInfo = career.careerInfo;
                            resume = careerInfo.resume;
                        } else {
                            resume = null;
                        }
                        // The listener gets null, not an empty list, when there is no resume;
                        // otherwise it gets a one-item list. Example: fileName null, resumeRef R,
                        // lastUpdated null gives CandidateResume("", R.toString(), "null").
                        if (resume != null){
                            candidateResumes = new ArrayList<>();
                            String fileName = resume.fileName != null ? resume.fileName : "";
                            // String.valueOf below turns a null lastUpdated into the text "null".
                            String resumeRef = resume.resumeRef != null ? resume.resumeRef.toString() : null;
                            Object lastUpdated = resume.lastUpdated;
                            candidateResumes.add(new CandidateResume(fileName, resumeRef, String.valueOf(lastUpdated)));
                        }
                        listener.onSuccess(candidateResumes);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    listener.onApolloException(e);
                }
            });
        } catch (Exception e) {
            listener.onException(e);
        }
    }

    /**
     * Method 0 is Volley's GET; userId fills the %s in the path.
     */
    public void getCoverLetters(Context context, String userId, Listener listener, ErrorListener errorListener){
        String urlString = String.format("https://api.jobsite.example/people/%s/coverLetters", userId);
        ApiStringRequest getRequest = new ApiStringRequest(0, urlString,
                listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * GETs only the id field of the profiles for peopleId = userId; DiceProfileManager reads the
     * "items" array of the answer.
     */
    public void getLegacyProfileId(String userId, Listener listener, ErrorListener errorListener){
        Utility.getInstance();
        StringBuilder lUrlString = new StringBuilder();
        lUrlString.append("https://api.jobsite.example/profiles?fields=id");
        lUrlString.append("&peopleId=");
        lUrlString.append(userId);
        String lURLString = lUrlString.toString();
        ApiStringRequest getRequest = new ApiStringRequest(0, lURLString,
                listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * Method 1 is Volley's POST; the form carries grant_type=client_credentials and the header
     * carries the app's Basic client credentials. DiceClientAuthManager.refreshClientToken sends
     * its requests through here.
     */
    public void getToken(Listener listener, ErrorListener errorListener) {
        String url = "https://secure.jobsite.example/oauth/token";
        ApiStringRequest postRequest = new ApiStringRequest(1, url,
                listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // NO_WRAP keeps the Base64 text on one line; a wrapped value would put a line
                // break inside the header.
                headers.put("Authorization", "Basic " + Base64.encodeToString(
                        "CLIENT_ID:CLIENT_SECRET".getBytes(), Base64.NO_WRAP));
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("grant_type", "client_credentials");
                return params;
            }
        };

        DiceApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Password grant for the user token, or for the JWT set when isJwt is true; the token host
     * answers both with one response, each caller reading its own fields.
     */
    public void startLoginProcess(String email, String password, boolean isJwt,
                                  com.android.volley.Response.Listener<String> listener,
                                  com.android.volley.Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "password");
        params.put("username", email);
        params.put("password", password);
        // The grant fields go through postTokenForm's getParams, which Volley form-encodes in
        // UTF-8 as the POST body.
        postTokenForm(TOKEN_URL, params, listener, errorListener);
    }

    /**
     * Refresh grant with the stored user or JWT refresh token; with neither flag, the client
     * credentials grant.
     */
    public void getToken(boolean userRefreshToken, boolean refreshJwtToken,
                         com.android.volley.Response.Listener<String> listener,
                         com.android.volley.Response.ErrorListener errorListener, Context context) {
        Map<String, String> params = new HashMap<>();
        if (userRefreshToken || refreshJwtToken) {
            // A missing refresh token is sent as an empty string. If both flags are true,
            // refreshJwtToken wins and "JWT_refresh_token" is read.
            SharedPreferences prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            params.put("grant_type", "refresh_token");
            params.put("refresh_token", prefs.getString(refreshJwtToken ? "JWT_refresh_token" : "RefreshToken", ""));
        } else {
            params.put("grant_type", "client_credentials");
        }
        postTokenForm(TOKEN_URL, params, listener, errorListener);
    }

    /**
     * Every grant built in this class posts to this one endpoint.
     */
    private static final String TOKEN_URL = "https://secure.jobsite.example/oauth/token";

    /**
     * Uses a plain StringRequest so that parseNetworkError can be overridden; getParams returns
     * the caller's map itself, so changing it before the request is sent changes the form.
     */
    private void postTokenForm(String url, final Map<String, String> params,
                               com.android.volley.Response.Listener<String> listener,
                               com.android.volley.Response.ErrorListener errorListener) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Basic " + Base64.encodeToString(
                        "CLIENT_ID:CLIENT_SECRET".getBytes(), Base64.NO_WRAP));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            // Hands the error body on as the error's message, as the login screen reads it.
            @Override
            protected com.android.volley.VolleyError parseNetworkError(com.android.volley.VolleyError error) {
                // When there is no response or no body, the original error passes through
                // unchanged; the body bytes are decoded with the platform's default charset.
                return (error.networkResponse == null || error.networkResponse.data == null) ? error
                        : new com.android.volley.VolleyError(new String(error.networkResponse.data));
            }
        };
        DiceApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Method 0 with a null JSON body makes a bodyless GET; both ids are concatenated into the
     * path.
     */
    public void questionnaireForJob(int jobId, int companyId, Listener listener, ErrorListener errorListener) {
        String url = "https://api.jobsite.example/customers/" + companyId + "/questionnaires/" + jobId;
        ApiJsonRequest getRequest = new ApiJsonRequest(0, url, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                String accessToken = TokenStore.userToken;
                Utility.getInstance();
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * unsave picks method 3 (Volley DELETE) on savedJobs/{jobId}; otherwise method 1 (POST) on
     * savedJobs. The same jobId/jobTitle body is attached in both cases. userId is "" when
     * "UserFile" holds no "UserID".
     */
    public void saveJob(boolean unsave, Context context, String jobId, String jobTitle, Listener listener, ErrorListener errorListener){
        JSONObject object = new JSONObject();
        try {
            object.put("jobId", jobId);
            object.put("jobTitle", jobTitle);
        } catch (Exception e) {
            Utility logger = Utility.getInstance();
            e.toString();
            logger.getClass();
            Log.getStackTraceString(e);
        }
        int requestVerb = unsave ? 3 : 1;
        String userId = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString("UserID", "");
        // The %s placeholder is filled with userId only after the optional jobId suffix has been
        // appended.
        StringBuilder lUrlString = new StringBuilder("https://api.jobsite.example/people/%s/savedJobs");
        if (unsave){
            lUrlString.append("/").append(jobId);
        }
        String lURLString = lUrlString.toString();
        String urlString = String.format(lURLString, userId);
        ApiJsonRequest api = new ApiJsonRequest(requestVerb, urlString, object, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                String authorization = TokenStore.userToken;
                Utility.getInstance();
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + authorization);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(api);
    }

    /**
     * POST (method 1) of a new cover letter as JSON under the user's coverLetters path.
     */
    public void syncUpCoverLetter(Context context, String userId, JSONObject object, Listener responseListener, ErrorListener errorListener){
        String urlString = String.format("https://api.jobsite.example/people/%s/coverLetters", userId);
        ApiJsonRequest postRequest = new ApiJsonRequest(1, urlString, object, responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                String accessToken = TokenStore.userToken;
                Utility.getInstance();
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                return headers;
            }
        };

        DiceApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Method 2 is Volley's PUT, replacing the cover letter coverLetterId with object.
     */
    public void syncUpdateCoverLetter(Context context, String userId, JSONObject object, String coverLetterId, Listener responseListener, ErrorListener errorListener){
        Utility.getInstance();
        StringBuilder lUrlString = new StringBuilder();
        lUrlString.append("https://api.jobsite.example/people/");
        lUrlString.append(userId);
        lUrlString.append("/coverLetters");
        lUrlString.append("/");
        lUrlString.append(coverLetterId);
        ApiJsonRequest postRequest = new ApiJsonRequest(2, lUrlString.toString(), object, responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                String accessToken = TokenStore.userToken;
                Utility.getInstance();
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Reads one job. The view source stored in sharedPref goes along as the referral page, so the
     * server can count where the view came from.
     */
    public void fetchJobDetails(Context context, String jobId, SharedPreferences sharedPref, Listener listener, ErrorListener errorListener){
        // The URL comes from DiceNetworkLoader, which knows the job endpoint's layout.
        String url = DiceNetworkLoader.getInstance().getJobDetailURL(jobId);
        // Read once when the request is built, so a later change to "ViewSource" does not reach a
        // queued request; "" when unset.
        final String viewSource = sharedPref.getString("ViewSource", "");
        ApiJsonRequest getRequest = new ApiJsonRequest(0, url, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                headers.put("X-Dice-Referral-Page", viewSource);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * Reads the job a deep link names by its dice id and position id; the answer is a search
     * result list.
     */
    public void fetchJobDetailsFromDeepLink(Context context, String jobId, SharedPreferences sharedPref, Listener listener, ErrorListener errorListener, String position){
        String url = DiceNetworkLoader.getInstance().getJobDetailURLFromDeepLink(jobId, position);
        ApiJsonRequest getRequest = new ApiJsonRequest(0, url, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * Records that the logged-in user viewed a job: POST jobs/impressions {userId, jobId, viewed}.
     */
    public void submitJobId(Context context, String jobId, Listener listener, ErrorListener errorListener){
        // userId is "" when no user is stored, and the impression is still posted.
        String userId = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString("UserID", "");
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("jobId", jobId);
            // "viewed" is always true; this call only records views.
            object.put("viewed", true);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        ApiJsonRequest postRequest = new ApiJsonRequest(1, "https://jobs-api.example/jobs/impressions", object, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Method 0 with a null body is a GET; the URL for userId comes from DiceNetworkLoader.
     */
    public void fetchRecommendedJobsData(Context context, String userId, Listener listener, ErrorListener errorListener){
        String url = DiceNetworkLoader.getInstance().getRecommendedJobsURL(userId);
        ApiJsonRequest getRequest = new ApiJsonRequest(0, url, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * Posts an application; url comes from DiceNetworkUtilsKt.getApplyJobURL.
     */
    public void applyJob(String url, JSONObject object, Listener listener, ErrorListener errorListener){
        ApiJsonRequest postRequest = new ApiJsonRequest(1, url, object, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * GETs a list of the user's own jobs (saved or applied); url comes from DiceNetworkUtilsKt.
     */
    public void getUserJobs(String url, Listener listener, ErrorListener errorListener){
        // A string request, so the caller parses the list text itself.
        ApiStringRequest getRequest = new ApiStringRequest(0, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(getRequest);
    }
    /** Geocodes a place name (the country or city typed) with the maps geocoding API. */
    public void fetchCityRegionData(String address, Listener<JSONObject> listener, ErrorListener errorListener) {
        // address is substituted with String.format into the constant's placeholder.
        getJson(String.format(DiceConstants.CITY_REGION_LOCATION_URL, address), listener, errorListener);
    }

    /** Reverse geocoding of a point, latitude first. */
    public void fetchPostalCodeLatLngData(double latitude, double longitude, Listener<JSONObject> listener, ErrorListener errorListener) {
        // Coordinates are joined as "lat,lng" with double's default toString, e.g. 40.7 and -74.0
        // become "40.7,-74.0".
        getJson(String.format(DiceConstants.CITY_REGION_LATLNG_LOCATION_URL, latitude + "," + longitude), listener, errorListener);
    }

    /** Place predictions for what the user has typed. */
    public void fetchLocationSuggestions(String searchString, Listener<JSONObject> listener, ErrorListener errorListener) {
        getJson(DiceNetworkLoader.getInstance().getLocationSuggestionsUrl(searchString), listener, errorListener);
    }

    /** The details (address parts, coordinates) of one predicted place. */
    public void fetchLocationDetails(String placeId, Listener<JSONObject> listener, ErrorListener errorListener) {
        getJson(DiceNetworkLoader.getInstance().getLocationDetailsUrl(placeId), listener, errorListener);
    }

    /** The jobs API's autocomplete for the typed start of a keyword. */
    public void searchSuggestionList(Context context, String startsWith, Listener<String> listener, ErrorListener errorListener) throws UnsupportedEncodingException {
        // Overrides no headers, so no bearer token is added here, unlike the user-data calls.
        DiceApplication.getInstance().addToRequestQueue(new ApiStringRequest(0,
                DiceNetworkLoader.getInstance().getSearchKeywordURL(startsWith), listener, errorListener) { });
    }

    /**
     * Shared bodyless JSON GET with no header override, used by the location lookups.
     */
    private void getJson(String url, Listener<JSONObject> listener, ErrorListener errorListener) {
        DiceApplication.getInstance().addToRequestQueue(new ApiJsonRequest(0, url, null, listener, errorListener) { });
    }
}
