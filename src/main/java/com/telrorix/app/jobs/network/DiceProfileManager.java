/*
 * Drives profile work: the GraphQL candidate and resume fetches, the profile photo, the legacy
 * profile id, and REST reads and updates of profiles and the person record. Reads mostly go
 * through send, which queues an ApiJsonRequest with the user's bearer token, and hand the JSON to
 * UserProfileParser, which stores values in "UserFile" and DiceApp before the listener is called.
 * Updates build a partial JSON body and PUT it to a profile, by default the one whose id
 * Utility.getResumeIdForSkills returns. Photo calls keep a circled bitmap in DiceApp or
 * DiceApplication, where other screens read it. Errors mostly reach listeners either as the
 * VolleyError or as its message via updateError.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.apollographql.apollo.api.Error;
import app.auth2.TokenStore;
import app.jobs.colors.ApiJsonRequest;
import app.jobs.colors.ApiStringRequest;
import app.profile.api.CandidateProfileListener;
import app.profile.api.CandidateResumeListener;
import app.profile.model.Candidate;
import app.profile.model.CandidateResume;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.entity.ProfileDataEntity;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.helpers.FileHelper;
import com.telrorix.app.jobs.listeners.DiceCompletenessListener;
import com.telrorix.app.jobs.listeners.DiceResumeListener;
import com.telrorix.app.jobs.listeners.DiceSkillsListener;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.ProfileImageUploadListener;
import com.telrorix.app.jobs.listeners.ProfileListener;
import com.telrorix.app.jobs.listeners.ProfilePeopleListener;
import com.telrorix.app.jobs.listeners.SetEditProfileImageListener;
import com.telrorix.app.jobs.listeners.SetProfileImageListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.parsers.UserProfileParser;

import com.apollographql.apollo.exception.ApolloException;

import com.apollographql.apollo.ApolloClient;

import com.telrorix.app.jobs.listeners.ProfileImageListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiceProfileManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DiceProfileManager sDiceProfileManager;

    public static DiceProfileManager getInstance(){
        if (sDiceProfileManager == null){
            sDiceProfileManager = new DiceProfileManager();
        }
        return sDiceProfileManager;
    }

    /** The same fetch for the screens that pass their context along. */
    public void fetchCandidateProfile(ApolloClient apolloClient, Context context, CandidateProfileListener listener){
        fetchCandidateProfile(apolloClient, listener);
    }

    /**
     * profileFetchStarted is set before the query goes out, whatever its outcome. On success the
     * photo is fetched before reporting, so the listener's onSuccess comes after the photo
     * attempt, and a photo failure never becomes a profile error; the candidate's own errors and
     * exceptions pass through unchanged.
     */
    public void fetchCandidateProfile(ApolloClient apolloClient, final CandidateProfileListener listener){

        DiceApplication.getInstance().profileFetchStarted = true;

        DiceNetworkManager.getInstance().fetchCandidateProfileData(apolloClient, new CandidateProfileListener() {
            @Override
            public void onSuccess(final Candidate candidateObject) {
                fetchCandidateProfilePhoto(new ProfileImageListener() {
                    @Override
                    public void onError(String error) {
                        listener.onSuccess(candidateObject);
                    }

                    @Override
                    public void setProfileImage(Bitmap bitmap) {
                        // The bitmap can be null when a token or the candidate id is missing or
                        // the bytes did not decode; it goes to getCircleBitmap as it is, and the
                        // result becomes DiceApplication.logoBitmap.
                        Bitmap logoBitmap = Utility.getInstance().getCircleBitmap(bitmap);
                        DiceApplication.getInstance().logoBitmap = logoBitmap;
                        listener.onSuccess(candidateObject);
                    }
                });
            }

            @Override
            public void onError(List<Error> error) {
                listener.onError(error);
            }

            @Override
            public void onApolloException(ApolloException e) {
                listener.onApolloException(e);
            }

            @Override
            public void onException(Exception e) {
                listener.onException(e);
            }
        });
    }

    /**
     * Thin delegate to the Retrofit photo call in DiceNetworkManager.
     */
    public void fetchCandidateProfilePhoto(final ProfileImageListener listener){
        DiceNetworkManager.getInstance().fetchCandidateProfileData(listener);
    }

    /**
     * Pure pass-through; onSuccess gets null when the candidate has no resume, and a one-item list
     * otherwise.
     */
    public void fetchCandidateResume(ApolloClient apolloClient, final CandidateResumeListener listener){
        DiceNetworkManager.getInstance().fetchCandidateResumeObject(apolloClient, new CandidateResumeListener() {
            @Override
            public void onSuccess(ArrayList<CandidateResume> resumes) {
                listener.onSuccess(resumes);
            }

            @Override
            public void onError(List<Error> error) {
                listener.onError(error);
            }

            @Override
            public void onException(Exception e) {
                listener.onException(e);
            }

            @Override
            public void onApolloException(ApolloException e) {
                listener.onApolloException(e);
            }
        });
    }

    /**
     * Stores the id of the user's first legacy profile under "Resume0ID" and then tells the
     * listener, which reads it from there.
     */
    public void fetchLegacyProfileId(String userId, final Context context, final StringObjectResponseListener listener){
        // Both callbacks are routed to the static handlers, which ResponseRouter also calls.
        DiceNetworkManager.getInstance().getLegacyProfileId(userId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onLegacyProfileIdResponse(context, listener, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onLegacyProfileIdError(listener, error);
                    }
                });
    }


    /**
     * With a null listener the error is dropped. The detail is either a Throwable or a String,
     * both of which are Serializable.
     */
    private static void handleLegacyProfileIdError(StringObjectResponseListener listener, VolleyError error) {
        if (listener != null) {
            // Prefers the cause, then the message, then toString().
            Serializable detail = error.getCause() != null ? error.getCause() : (error.getMessage() != null ? error.getMessage() : error.toString());
            listener.onErrorResponse(detail);
        }
    }

    /**
     * The Kotlin null check throws at once for a null context. The old "Resume0ID" is removed
     * first, so an answer that is unparsable, lacks items or has an empty list leaves no stale id
     * behind. The listener is called after the try block, so it is told even when parsing failed.
     */
    private static void handleLegacyProfileIdResponse(Context context, StringObjectResponseListener listener, String response) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            SharedPreferences userPrefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            JSONObject root = new JSONObject(response);
            Intrinsics.checkNotNullExpressionValue(userPrefs, "userPrefs");
            userPrefs.edit().remove("Resume0ID").apply();
            // optJSONArray returns null when "items" is absent or is not an array.
            JSONArray items = root.optJSONArray("items");
            if (items != null) {
                // Only the first item's id is kept: {"items":[{"id":"p1"},{"id":"p2"}]} stores
                // "p1". An empty array makes getJSONObject(0) throw, and the catch leaves the key
                // removed; an item without "id" stores "".
                userPrefs.edit().putString("Resume0ID", items.getJSONObject(0).optString("id")).apply();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // The listener reads the stored id, or "" when none was saved.
        if (listener != null) {
            listener.onJobResponse();
        }
    }

    public static void onLegacyProfileIdResponse(Context context, StringObjectResponseListener listener, String response) {
        handleLegacyProfileIdResponse(context, listener, response);
    }

    public static void onLegacyProfileIdError(StringObjectResponseListener listener, VolleyError error) {
        handleLegacyProfileIdError(listener, error);
    }

    /**
     * Sends one request to the profile service with the user's bearer token.
     */
    private void send(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        ApiJsonRequest request = new ApiJsonRequest(method, url, body, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley asks for headers when the request is performed, so the token is read at
                // send time rather than when send is called.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The error of an update as its callers test it: the server's answer text (for example
     * "invalid_token" or the searchable error code), else the VolleyError itself.
     */
    private static Object updateError(VolleyError error) {
        return error.getMessage() != null ? error.getMessage() : error;
    }

    /**
     * Asks when the photo was last changed; only when that date is newer than the one held by
     * DiceApp is the photo fetched again. The photo then goes to imageView (when given), to
     * DiceApp and to its image listeners.
     */
    public void fetchLastModifiedDate(final Context context, final ImageView imageView) {
        send(Request.Method.GET, DiceNetworkLoader.getInstance().getLastModifiedPhotoUrl(context), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optString returns the text "null" for a JSON null, so the isNull test
                        // below is what catches a null date.
                        String lastModified = response.optString(DiceConstants.LAST_MODIFIED, DiceConstants.EMPTY_STRING);
                        // No usable date marks the image unavailable and stops; no photo request
                        // is made.
                        if (response.isNull(DiceConstants.LAST_MODIFIED) || lastModified.isEmpty()) {
                            DiceApp.getInstance().setImageAvailable(false);
                            return;
                        }
                        // Refetches when the date differs from the one DiceApp holds or no image
                        // is cached; otherwise the cached image is shown. With a valid cache and a
                        // null imageView nothing happens.
                        if (DiceHelperFunctions.getInstance().checkIfLastModifiedDateDifferent(lastModified)
                                || DiceApp.getInstance().getProfileImage() == null) {
                            fetchProfilePhoto(context, imageView);
                        } else if (imageView != null) {
                            imageView.setImageBitmap(DiceApp.getInstance().getProfileImage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure is only logged; image availability is left as it was.
                        Utility.getInstance().runErrorLog("photo", String.valueOf(error));
                    }
                });
    }

    /**
     * A custom Request<Bitmap>, since Volley's stock requests parse text or JSON.
     * parseNetworkResponse runs on Volley's network thread and deliverResponse on its delivery
     * thread, which by default is the main thread, so the view updates there.
     */
    private void fetchProfilePhoto(final Context context, final ImageView imageView) {
        Request<Bitmap> request = new Request<Bitmap>(Request.Method.GET, DiceNetworkLoader.getInstance().getPhotoUrl(context),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DiceApp.getInstance().setImageAvailable(false);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }

            @Override
            protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
                // decodeByteArray returns null for bytes it cannot decode, and Response.success
                // still delivers that null.
                Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
                // The cache entry follows the response's HTTP headers, so Volley may answer a
                // later request from cache.
                return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(Bitmap bitmap) {
                Bitmap photo = Utility.getInstance().getCircleBitmap(bitmap);
                DiceApp.getInstance().setProfileImage(photo);
                // Availability follows the decode: an undecodable image stores a null photo and
                // marks it unavailable.
                DiceApp.getInstance().setImageAvailable(photo != null);
                if (imageView != null && photo != null) {
                    imageView.setImageBitmap(photo);
                }
                // Both registered listeners get the photo, even when it is null; imageView is only
                // set with a non-null photo.
                SetProfileImageListener profileImageListener = DiceApp.getInstance().getProfileImageListener();
                if (profileImageListener != null) {
                    profileImageListener.setProfileImage(photo);
                }
                SetEditProfileImageListener editProfileImageListener = DiceApp.getInstance().getEditProfileImageListener();
                if (editProfileImageListener != null) {
                    editProfileImageListener.setProfileImage(photo);
                }
            }
        };
        DiceApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Loads the user's profiles and keeps each under the indexed "Resume" keys of "UserFile" that
     * Utility.getResumes reads, so the active one gives the resume id for the skills.
     */
    public void fetchProfiles(String userId, final Context context, final StringObjectResponseListener listener) {
        send(Request.Method.GET, DiceNetworkLoader.getInstance().getProfilesURL(userId), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // One editor carries the removals and the new entries, so they are
                        // committed together.
                        SharedPreferences.Editor editor = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit();
                        // Entries of an earlier user would show through a shorter list, so the
                        // old ones are dropped first.
                        for (int i = 0; !DiceConstants.EMPTY_STRING.equals(context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                                .getString(DiceConstants.RESUMESTRING + i + DiceConstants.IDSTRING, DiceConstants.EMPTY_STRING)); i++) {
                            editor.remove(DiceConstants.RESUMESTRING + i + DiceConstants.IDSTRING);
                        }
                        JSONArray documents = response.optJSONArray(DiceConstants.DOCUMENTS_RESPONSE);
                        // A missing or non-array documents field writes nothing, so after commit
                        // only the removals remain.
                        for (int i = 0; documents != null && i < documents.length(); i++) {
                            JSONObject profile = documents.optJSONObject(i);
                            String key = DiceConstants.RESUMESTRING + i;
                            // Each profile i writes six keys sharing the prefix RESUMESTRING + i;
                            // index 0 writes RESUMESTRING + "0" + IDSTRING for its id, and so on.
                            editor.putString(key + DiceConstants.IDSTRING, profile.optString("id"))
                                    .putString(key + DiceConstants.DATEUPLOADEDSTRING, profile.optString("datePosted"))
                                    .putString(key + DiceConstants.TITLESTRING, profile.optString("profileName"))
                                    .putBoolean(key + DiceConstants.RESUME_ACTIVE, profile.optBoolean(DiceConstants.RESUME_ACTIVE))
                                    .putString(key + DiceConstants.LAST_MODIFIED, profile.optString(DiceConstants.LAST_MODIFIED))
                                    .putString(key + "fileName", profile.optJSONObject("resume") != null
                                            ? profile.optJSONObject("resume").optString("fileName") : DiceConstants.EMPTY_STRING);
                        }
                        // commit writes synchronously, so the listener can read the new keys as
                        // soon as it is called.
                        editor.commit();
                        listener.onJobResponse();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The raw VolleyError is passed on here, unlike the update paths, which go
                        // through updateError.
                        listener.onErrorResponse(error);
                    }
                });
    }

    /**
     * The active profile: skills, contact, searchability and completeness are kept in "UserFile"
     * and DiceApp by the parser; the listener gets the skills.
     */
    public void getSkillsData(final Context context, final DiceSkillsListener listener) throws UnsupportedEncodingException {
        send(Request.Method.GET, DiceNetworkLoader.getInstance().getProfileUrl(context), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The parser stores side data from the same response; the returned list is
                        // also kept on DiceApp for other screens.
                        ArrayList<SkillsEntity> skills = UserProfileParser.getInstance().parseSkillsList(context, response);
                        DiceApp.getInstance().setSkillsArray(skills);
                        listener.onSuccessResponse(skills);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                });
    }

    /**
     * The parsed completeness value is handed to the listener; the URL comes from
     * DiceNetworkLoader for this context.
     */
    public void getCompletenessData(final Context context, final DiceCompletenessListener listener) throws UnsupportedEncodingException {
        send(Request.Method.GET, DiceNetworkLoader.getInstance().getCompletenessUrl(context), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Parsing runs on the delivery thread before the listener is called.
                        listener.onSuccessResponse(UserProfileParser.getInstance().parseCompleteness(context, response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                });
    }

    /**
     * The account's contact, employment information and photo link, kept in "UserFile" by the
     * parser.
     */
    public void getUserProfile(final Context context, final ProfilePeopleListener listener) throws UnsupportedEncodingException {
        // userId is "" when none is stored, and the request is still sent.
        String userId = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                .getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING);
        // The people URL is assembled from DiceConstants parts, and String.format substitutes
        // userId into it.
        String url = String.format("https://api.jobboard.example" + DiceConstants.BASE_PEOPLE_QUERY
                + DiceConstants.ID_QUERY + DiceConstants.PROFILE_PEOPLE_QUERY, userId);
        send(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The parser returns the profile data and stores it in "UserFile" in the
                        // same step.
                        listener.onSuccessListener(UserProfileParser.getInstance().getProfileData(context, response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorListener(error);
                    }
                });
    }

    /**
     * Reads whether the active profile is searchable into "UserFile"; the listener gets no skills.
     */
    public void getSearchabilityStatus(final Context context, final DiceSkillsListener listener) throws UnsupportedEncodingException {
        send(Request.Method.GET, DiceNetworkLoader.getInstance().getSearchabilityUrl(context), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only the parser's side effect matters; the response is not handed to the
                        // listener.
                        UserProfileParser.getInstance().parseSearchability(context, response);
                        // null is passed because this call yields no skills.
                        listener.onSuccessResponse(null);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                });
    }

    public void getSalaryPredictions(Context context, final ProfileListener listener) throws UnsupportedEncodingException {
        send(Request.Method.GET, DiceNetworkLoader.getInstance().getSalaryPredictionsUrl(context), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Parsing needs only the response; the result goes to the listener as is.
                        listener.onSuccessListener(UserProfileParser.getInstance().getSalaryParsedData(response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorListener(error);
                    }
                });
    }

    public void getResumeData(Context context, final DiceResumeListener listener, String resumeId, String resumeType) throws UnsupportedEncodingException {
        // The URL is chosen by both the resume id and its type.
        send(Request.Method.GET, DiceNetworkLoader.getInstance().getResumeUrl(resumeId, resumeType), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onSuccessListener(UserProfileParser.getInstance().getResumeData(response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorListener(error);
                    }
                });
    }

    /**
     * Changes the active profile with the given fields; the listener gets the updated profile, or
     * the error text of a refused update.
     */
    private void updateProfile(Context context, String profileId, JSONObject fields, final JSONObjectResponseListener listener) {
        // Refused updates go through updateError, so listeners see the server's text when Volley
        // has a message, else the VolleyError.
        send(Request.Method.PUT, DiceNetworkLoader.getInstance().getUpdateProfileUrl(profileId), fields,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onJobResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(updateError(error));
                    }
                });
    }

    /**
     * Targets the id from getResumeIdForSkills and discards the updated profile, reporting null to
     * onSuccessListener.
     */
    private void updateProfile(Context context, JSONObject fields, final ProfileListener listener) {
        updateProfile(context, Utility.getInstance().getResumeIdForSkills(context), fields, new JSONObjectResponseListener() {
            @Override
            public void onJobResponse(JSONObject response) {
                listener.onSuccessListener(null);
            }

            @Override
            public void onErrorResponse(Object error) {
                listener.onErrorListener(error);
            }
        });
    }

    /**
     * Searchable profiles can be found by recruiters; the stored flag follows the server's answer.
     */
    public void setProfileSearchable(final Context context, boolean isSearchable, final JSONObjectResponseListener listener) {
        try {
            // STATUS_RESPONSE is set to SEARCHABLE or "NotSearchable" depending on isSearchable.
            JSONObject fields = new JSONObject().put(DiceConstants.STATUS_RESPONSE, searchStatus(isSearchable));
            updateProfile(context, Utility.getInstance().getResumeIdForSkills(context), fields, new JSONObjectResponseListener() {
                @Override
                public void onJobResponse(JSONObject response) {
                    // The stored flag is taken from the server's answer before the listener runs,
                    // not from the value that was requested.
                    UserProfileParser.getInstance().parseSearchability(context, response);
                    listener.onJobResponse(response);
                }

                @Override
                public void onErrorResponse(Object error) {
                    listener.onErrorResponse(error);
                }
            });
        } catch (JSONException e) {
            listener.onErrorResponse(e);
        }
    }

    /**
     * true maps to DiceConstants.SEARCHABLE, false to the literal "NotSearchable".
     */
    private static String searchStatus(boolean isSearchable) {
        return isSearchable ? DiceConstants.SEARCHABLE : "NotSearchable";
    }

    /**
     * Sends the profile's skills (name, years, last used) as its whole skill list; with
     * isSearchable the profile is made searchable in the same update, as the other setters do.
     */
    public void updateSkillsData(Context context, Profile profile, JSONObjectResponseListener listener, boolean isSearchable) throws UnsupportedEncodingException {
        // Each skill becomes one object; null years or last-used values are left out. Example:
        // "Java" with 5 years and no last use becomes an object with the NAME_RESPONSE key set to
        // "Java" and "years" set to 5.
        JSONArray skillList = new JSONArray();
        try {
            for (Skill skill : profile.getSkills()) {
                JSONObject item = new JSONObject().put(DiceConstants.NAME_RESPONSE, skill.getSkillText());
                if (skill.getYearsOfExperience() != null) {
                    item.put("years", skill.getYearsOfExperience());
                }
                if (skill.getmLastUsed() != null) {
                    item.put("lastUsed", skill.getmLastUsed());
                }
                skillList.put(item);
            }
            JSONObject fields = new JSONObject().put(DiceConstants.SKILLS_LIST, skillList);
            // When isSearchable is false, the status is not sent at all, so the profile keeps its
            // current status rather than becoming not searchable.
            if (isSearchable) {
                fields.put(DiceConstants.STATUS_RESPONSE, searchStatus(true));
            }
            updateProfile(context, Utility.getInstance().getResumeIdForSkills(context), fields, listener);
        } catch (JSONException e) {
            listener.onErrorResponse(e);
        }
    }

    public void setEmploymentTypeForLoggedInUser(Context context, String employmentType, JSONObjectResponseListener listener, boolean isSearchable) throws UnsupportedEncodingException {
        try {
            // The type is nested inside "desiredEmployment".
            JSONObject fields = new JSONObject().put("desiredEmployment", new JSONObject().put(DiceConstants.TYPE, employmentType));
            if (isSearchable) {
                fields.put(DiceConstants.STATUS_RESPONSE, searchStatus(true));
            }
            updateProfile(context, Utility.getInstance().getResumeIdForSkills(context), fields, listener);
        } catch (JSONException e) {
            listener.onErrorResponse(e);
        }
    }

    public void setJobTitle(Context context, ProfileListener listener, String jobTitle) throws UnsupportedEncodingException {
        try {
            // Uses the ProfileListener overload, so the update targets the id from
            // getResumeIdForSkills.
            updateProfile(context, new JSONObject().put("desiredPosition", jobTitle), listener);
        } catch (JSONException e) {
            listener.onErrorListener(e);
        }
    }

    public void setLocation(Context context, ProfileListener listener, String city, String state) throws UnsupportedEncodingException {
        try {
            // Only municipality and region are sent inside contact's location.
            updateProfile(context, new JSONObject().put("contact", new JSONObject().put(DiceConstants.LOCATION_RESPONSE,
                    new JSONObject().put("municipality", city).put("region", state))), listener);
        } catch (JSONException e) {
            listener.onErrorListener(e);
        }
    }

    public void setSalary(Context context, ProfileListener listener, String salary, boolean isSearchable) throws UnsupportedEncodingException {
        try {
            // The salary is sent as the caller's string, inside "desiredEmployment".
            JSONObject fields = new JSONObject().put("desiredEmployment", new JSONObject().put("annualSalary", salary));
            if (isSearchable) {
                fields.put(DiceConstants.STATUS_RESPONSE, searchStatus(true));
            }
            updateProfile(context, fields, listener);
        } catch (JSONException e) {
            listener.onErrorListener(e);
        }
    }

    /**
     * Changes the names, location, desired position and years of experience of the profile
     * profileId (searchable when isSearchable).
     */
    public void updateUserProfile(Context context, String profileId, String firstName, String lastName, String city,
                                  String state, String position, String experience, boolean isSearchable,
                                  String postalCode, String country, JSONObjectResponseListener listener) {
        try {
            // org.json's put with a null value stores nothing for that key, so null arguments are
            // simply not sent.
            JSONObject location = new JSONObject().put("municipality", city).put("region", state)
                    .put("postalCode", postalCode).put("country", country);
            JSONObject fields = new JSONObject()
                    .put("contact", new JSONObject().put("firstName", firstName).put("lastName", lastName)
                            .put(DiceConstants.LOCATION_RESPONSE, location))
                    .put("desiredPosition", position)
                    .put("desiredEmployment", new JSONObject().put("yearsTechExperience", experience));
            if (isSearchable) {
                fields.put(DiceConstants.STATUS_RESPONSE, searchStatus(true));
            }
            // Uses the caller's profileId rather than the id from getResumeIdForSkills.
            updateProfile(context, profileId, fields, listener);
        } catch (JSONException e) {
            listener.onErrorResponse(e);
        }
    }

    /**
     * Changes the account's first and last name.
     */
    public void updateUserAccount(Context context, String firstName, String lastName, final JSONObjectResponseListener listener) {
        try {
            JSONObject body = new JSONObject().put("contact", new JSONObject().put("firstName", firstName).put("lastName", lastName));
            // The names go to the person URL, not to a profile.
            sendPeople(Request.Method.PUT, DiceNetworkLoader.getInstance().getPersonUrl(context), body, listener);
        } catch (JSONException e) {
            listener.onErrorResponse(e);
        }
    }

    public void setWorkAuthorizationForLoggedInUser(Context context, String workAuthorization, JSONObjectResponseListener listener) throws UnsupportedEncodingException {
        try {
            JSONObject body = new JSONObject().put(DiceConstants.EMPLOYMENT_INFO_PAYLOAD,
                    new JSONObject().put(DiceConstants.WORK_AUTHORIZATION, workAuthorization));
            // A PUT to the person's work-authorization URL, nested under EMPLOYMENT_INFO_PAYLOAD.
            sendPeople(Request.Method.PUT, DiceNetworkLoader.getInstance().getWorkAuthorizationURL(context), body, listener);
        } catch (JSONException e) {
            listener.onErrorResponse(e);
        }
    }

    /**
     * Like updateProfile, but the caller picks the method and URL; errors pass through updateError
     * as well.
     */
    private void sendPeople(int method, String url, JSONObject body, final JSONObjectResponseListener listener) {
        send(method, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onJobResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(updateError(error));
                    }
                });
    }

    /**
     * Tells the market-value service how the user rated the salary shown.
     */
    public void setProfileFeedBack(Context context, String rate, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            // The body holds the rating and the stored user id, which is "" when none is stored.
            JSONObject body = new JSONObject().put(DiceConstants.FEEDBACK_LABEL, rate)
                    .put(DiceConstants.USER_ID_PREFS, context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                            .getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING));
            send(Request.Method.POST, DiceNetworkLoader.getInstance().getMarketValueFeedbackURL(), body, listener, errorListener);
        } catch (JSONException e) {
            // A JSON build failure is wrapped so the caller handles it on its usual Volley error
            // path.
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    /**
     * Uploads the cropped photo (photo.png) as the multipart part "file"; the listener gets the
     * service's answer text, or "" when the upload failed.
     */
    public void uploadProfileImage(final Context context, final ProfileImageUploadListener listener, final ProgressBar progressBar) {
        // A timestamp makes the boundary differ per call; getBodyContentType advertises the same
        // value.
        final String boundary = "----profile" + System.currentTimeMillis();
        final byte[] body;
        try {
            File photo = FileHelper.getFile(context, "photo.png");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The multipart layout: opening boundary, part headers, a blank line, the PNG bytes,
            // then the closing boundary with its trailing "--".
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"photo.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes("UTF-8"));
            // java.nio.file.Files needs Android API level 26 or higher.
            out.write(Files.readAllBytes(photo.toPath()));
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            body = out.toByteArray();
        } catch (Exception e) {
            // A photo that cannot be read is reported as "" through onSuccessResponse, the same as
            // a failed upload, and no request is sent.
            listener.onSuccessResponse(DiceConstants.EMPTY_STRING);
            return;
        }
        ApiStringRequest request = new ApiStringRequest(Request.Method.POST, DiceNetworkLoader.getInstance().getPhotoUrl(context),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressBar != null) {
                            // Progress jumps to 100 only on success; no intermediate progress is
                            // reported.
                            progressBar.setProgress(100);
                        }
                        listener.onSuccessResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed upload also arrives through onSuccessResponse, as "", so
                        // callers tell failure apart by the empty text.
                        listener.onSuccessResponse(DiceConstants.EMPTY_STRING);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + TokenStore.userToken);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                // Returns the prebuilt multipart bytes, so Volley's form-parameter encoding is not
                // used.
                return body;
            }
        };
        DiceApplication.getInstance().addToRequestQueue(request);
    }
}
