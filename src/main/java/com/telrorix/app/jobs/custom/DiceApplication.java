package com.telrorix.app.jobs.custom;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The application object the manifest starts. It is the same instance as {@link DiceApp}, whose
 * members it inherits; the fields below are the process-wide state the later screens keep under
 * this name.
 */
public class DiceApplication extends DiceApp {

    /**
     * Null until onCreate has run.
     */
    public static DiceApplication instance;

    /** Set when a screen has opened the log-in screen; cleared again on each activity creation. */
    public boolean loginScreenShown;
    /** Set once the log-in redirect after the startup token refresh has run. */
    public boolean flagC;
    /** The startup token refresh is tried on the first resume only. */
    public boolean pendingStartupRefresh = true;
    public boolean candidateLoading;
    public boolean profileLoading;
    public boolean profileFetchStarted;
    public boolean wasInBackground;
    public boolean coverLetterFlag;
    public boolean applyCompleted;
    public boolean isApplied;
    public boolean settingsRequested;
    public boolean imageVideoCarouselEnabled;
    public boolean companyProfileImageCarouselEnabled;
    public boolean showConnectionsEnabled;
    public boolean showCompanyImages;
    public Bitmap logoBitmap;
    public String pendingMessage;
    public String lastSearchTerm;
    public ArrayList savedJobs;
    /** The recommended jobs the home feed last showed (search results), reused until refreshed. */
    public ArrayList recommendedJobs;
    /** The questionnaire of the job being applied to, and its OFCCP part, kept across its screens. */
    public ArrayList<com.telrorix.app.jobApply.data.models.Question> questions;
    public com.telrorix.app.jobApply.data.models.Ofccp ofccp;
    /** The application waiting for its questionnaire (one at a time). */
    public app.jobapply.PendingApplication pendingJob;
    /** The signed-in candidate's profile as last loaded (the profile screen and sign-in publish it). */
    public app.profile.model.Candidate candidate;

    /** The profile screen publishes the candidate here; the recommended jobs and the dashboard read it as the candidate profile. */
    public void setSearchResults(app.profile.model.Candidate candidate) {
        this.candidate = candidate;
        setCandidateProfile(candidate);
        // The apply screen reads a held candidate's resumes from savedJobs (non-empty or null).
        savedJobs = candidate != null && candidate.resumes != null && !candidate.resumes.isEmpty() ? candidate.resumes : null;
    }

    public static DiceApplication getInstance() {
        return instance;
    }

    public boolean isCandidateProfileLoading() {
        return candidateLoading;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
