package com.telrorix.app.jobs.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import app.core.ApolloError;
import app.jobapply.JobApplyStateSaver;
import app.profile.api.CandidateProfileListener;
import app.profile.api.CandidateResumeListener;
import app.profile.model.Candidate;
import app.profile.model.CandidateResume;
import app.tasks.Checks;

import callbacks.ErrorRelay;

import com.telrorix.app.jobs.custom.DiceApplication;
import com.facebook.e_2;

import failures.ApolloFailure;

import com.apollographql.apollo.ApolloClient;

import http.ApiError;

import json.JsonArrayNode;
import com.google.gson.JsonParser;

import listeners.ProfileIdListener;
import listeners.ProfileImageListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Layers profile, photo and resume fetches over DiceNetworkManager, passing results back to the
 * caller's listener.
 */
public class DiceProfileManager {

    private static DiceProfileManager sDiceProfileManager;

    public static DiceProfileManager getInstance(){
        if (sDiceProfileManager == null){
            sDiceProfileManager = new DiceProfileManager();
        }
        return sDiceProfileManager;
    }

    public void fetchCandidateProfile(ApolloClient apolloClient, final CandidateProfileListener listener){

        // The flag is set before the request is sent, so it is already true while the fetch is
        // still running.
        DiceApplication.getInstance().profileFetchStarted = true;

        DiceNetworkManager.getInstance().fetchCandidateProfileData(apolloClient, new CandidateProfileListener() {
            @Override
            public void onSuccess(final Candidate candidateObject) {
                // The candidate is delivered only after the photo attempt ends. A photo error
                // still calls onSuccess, so a failed photo never fails the profile.
                fetchCandidateProfilePhoto(new ProfileImageListener() {
                    @Override
                    public void onError(String error) {
                        listener.onSuccess(candidateObject);
                    }

                    @Override
                    public void setProfileImage(Bitmap bitmap) {
                        e_2.u();
                        Bitmap logoBitmap = e_2.s(bitmap);
                        // Stored on the application before onSuccess, so listeners can read it.
                        DiceApplication.getInstance().logoBitmap = logoBitmap;
                        listener.onSuccess(candidateObject);
                    }
                });
            }

            @Override
            public void onError(List<ApolloError> error) {
                listener.onError(error);
            }

            @Override
            public void onApolloException(ApolloFailure e) {
                listener.onApolloException(e);
            }

            @Override
            public void onException(Exception e) {
                listener.onException(e);
            }
        });
    }

    public void fetchCandidateProfilePhoto(final ProfileImageListener listener){
        DiceNetworkManager.getInstance().fetchCandidateProfileData(listener);
    }

    public void fetchCandidateResume(ApolloClient apolloClient, final CandidateResumeListener listener){
        DiceNetworkManager.getInstance().fetchCandidateResumeObject(apolloClient, new CandidateResumeListener() {
            @Override
            public void onSuccess(ArrayList<CandidateResume> resumes) {
                listener.onSuccess(resumes);
            }

            @Override
            public void onError(List<ApolloError> error) {
                listener.onError(error);
            }

            @Override
            public void onException(Exception e) {
                listener.onException(e);
            }

            @Override
            public void onApolloException(ApolloFailure e) {
                listener.onApolloException(e);
            }
        });
    }

    /**
     * Router index 2 falls to the default branch, onLegacyProfileIdResponse.
     */
    public void fetchLegacyProfileId(String userId, Context context, final ProfileIdListener listener){
        DiceNetworkManager.getInstance().getLegacyProfileId(userId,
                new ResponseRouter(2, context, listener),
                new ErrorRelay(3, listener));
    }


    private static void handleLegacyProfileIdError(ProfileIdListener listener, ApiError error) {
        if (listener != null) {
            // Prefers the cause, then the message, then toString(). The listener must be a
            // JobApplyStateSaver.
            Serializable detail = error.getCause() != null ? error.getCause() : (error.getMessage() != null ? error.getMessage() : error.toString());
            ((JobApplyStateSaver) listener).validateObject(detail);
        }
    }

    private static void handleLegacyProfileIdResponse(Context context, ProfileIdListener listener, String response) {
        Checks.checkParameterNotNull(context, "context");

        try {
            SharedPreferences userPrefs = context.getSharedPreferences("UserFile", 0);
            JsonParser mapper = new JsonParser();
            JsonArrayNode root = mapper.readTree(response);
            Checks.checkExpressionNotNull(root, "mapper.readTree(arg0)");
            Checks.checkExpressionNotNull(userPrefs, "userPrefs");
            // Cleared first so a response without "items" leaves no stale id. Only the first
            // item's id is kept.
            userPrefs.edit().remove("Resume0ID").apply();
            JsonArrayNode items = root.get("items");
            if (items != null) {
                userPrefs.edit().putString("Resume0ID", items.elementAt(0).path("id").asText()).apply();
            }
        } catch (Exception e) {
            e_2 logger = e_2.u();
            e.toString();
            logger.getClass();
            Log.getStackTraceString(e);
        }
        // The listener must be a JobApplyStateSaver. Its owner gets the stored id, or "" when none
        // was saved.
        JobApplyStateSaver saver = (JobApplyStateSaver) listener;
        String resumeId = saver.prefs.getString("Resume0ID", "");
        saver.owner.resumeId = resumeId;
    }

    public static void onLegacyProfileIdResponse(Context context, ProfileIdListener listener, String response) {
        handleLegacyProfileIdResponse(context, listener, response);
    }

    public static void onLegacyProfileIdError(ProfileIdListener listener, ApiError error) {
        handleLegacyProfileIdError(listener, error);
    }
}
