/*
 * Serves as the process-wide Application object. onCreate stores itself in mInstance, then starts
 * the app's config, Koin, analytics trackers, job client, UI manager and image loader. It writes
 * session and device-id preferences and loads skill resources from a cache, or starts an async
 * load when none are cached. Other code reaches shared state through getInstance: skill lists,
 * profile data, listeners, screen flags and filter selections. A Volley RequestQueue is built
 * lazily, and addToRequestQueue gives each request one fixed retry policy.
 */
package com.telrorix.app.jobs.custom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.jobs.colors.UserAgentHurlStack;
import com.melraro.jobs.Config;
import com.telrorix.app.DiceJobsConfig;
import com.melraro.jobs.client.JobClientProvider;
import com.telrorix.app.async.SkillsLoadAsync;
import com.telrorix.app.helpers.KoinHelper;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.analytics.FacebookTracker;
import com.telrorix.app.jobs.analytics.FirebaseTracker;
import com.telrorix.app.jobs.analytics.ResponsysTracker;
import com.telrorix.app.jobs.analytics.SiftTracker;
import analytics.ServerAnalyticsTracker;
import com.telrorix.app.jobs.client.AuthenticatedJobClient;
import com.telrorix.app.jobs.entity.ProfileCompletenessEntity;
import com.telrorix.app.jobs.entity.Question;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.SetEditProfileImageListener;
import com.telrorix.app.jobs.listeners.SetProfileImageListener;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.auth.models.AuthInfo;
import app.profile.model.Candidate;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;

public class DiceApp extends Application {

    /**
     * Set at the start of onCreate, so getInstance returns null only before the Application is
     * created.
     */
    private static DiceApp mInstance;
    private RequestQueue mRequestQueue;
    /**
     * Filled lazily from mSkillResources by getSkills and addSkill, and replaced by setSkills.
     */
    private ArrayList<Skill> mAllSkills;
    /**
     * Comes from the cache or from SkillsResources.getInstance() in onCreate, or from setSkills
     * after an async load.
     */
    private SkillsResources mSkillResources;
    private boolean mManageSkillBool, mDeepLinkVisited, mApplyScreenVisited;
    private ArrayList<Skill> prevSelectSkillsDeselect;
    private boolean appInBackground,appInBackgroundProfile;
    private Bitmap profileImage;
    private Candidate candidateProfile;
    /**
     * Starts at -1 until a tab index is set.
     */
    private int profileTabSelected = -1;
    private ProfileCompletenessEntity profileCompletenessEntity;
    private boolean imageFetchedFromLogin;
    private boolean imageForScore;
    private boolean imageAvailable;
    private ArrayList<SkillsEntity> skillsArray;
    private boolean cancelLoginScreen;
    private LinkedHashSet<Skill> skillHashSet;
    private SetProfileImageListener profileImageListener;
    private SetEditProfileImageListener editProfileImageListener;
    /**
     * Public, and also read and written through getLoginActivity and setLoginActivity.
     */
    public LogInActivity logInActivity;
    private ImageLoader mImageLoader;
    private Questionnaire questionnaire;
    private ArrayList<Question> questionArrayList;
    /** The offline screen while it is shown. */
    public Activity currentActivity;
    private String lastModifiedDate;


    public ArrayList<Question> getQuestionArrayList() {
        return questionArrayList;
    }

    public void setQuestionArrayList(ArrayList<Question> questionArrayList) {
        this.questionArrayList = questionArrayList;
    }

    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    /**
     * Reads the same currentActivity field that is public above.
     */
    public Activity getOfflineActivity() {
        return currentActivity;
    }

    public void setOfflineActivity(Activity offlineActivity) {
        this.currentActivity = offlineActivity;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public SetProfileImageListener getProfileImageListener() {
        return profileImageListener;
    }

    public void setProfileImageListener(SetProfileImageListener profileImageListener) {
        this.profileImageListener = profileImageListener;
    }

    public LogInActivity getLoginActivity() {
        return logInActivity;
    }

    public void setLoginActivity(LogInActivity loginActivity) {
        this.logInActivity = loginActivity;
    }

    public boolean isImageAvailable() {
        return imageAvailable;
    }

    public void setImageAvailable(boolean imageAvailable) {
        this.imageAvailable = imageAvailable;
    }

    /**
     * Shares its field with isApplyScreenVisited further down, so either accessor pair reads and
     * writes the same flag.
     */
    public boolean ismApplyScreenVisited() {
        return mApplyScreenVisited;
    }

    public void setmApplyScreenVisited(boolean mApplyScreenVisited) {
        this.mApplyScreenVisited = mApplyScreenVisited;
    }

    /**
     * Shares its field with isDeepLinkVisited further down.
     */
    public boolean ismDeepLinkVisited() {
        return mDeepLinkVisited;
    }

    public void setmDeepLinkVisited(boolean mDeepLinkVisited) {
        this.mDeepLinkVisited = mDeepLinkVisited;
    }

    public boolean ismManageSkillBool() {
        return mManageSkillBool;
    }

    public void setmManageSkillBool(boolean mManageSkillBool) {
        this.mManageSkillBool = mManageSkillBool;
    }

    public ArrayList<Skill> getPrevSelectSkillsDeselect() {
        return prevSelectSkillsDeselect;
    }

    public void setPrevSelectSkillsDeselect(ArrayList<Skill> prevSelectSkillsDeselect) {
        this.prevSelectSkillsDeselect = prevSelectSkillsDeselect;
    }

    public Bitmap getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(Bitmap profileImage) {
        this.profileImage = profileImage;
    }

    /** The signed-in candidate's GraphQL profile, kept after log in, register and apply. */
    public Candidate getCandidateProfile() {
        return candidateProfile;
    }

    public void setCandidateProfile(Candidate candidateProfile) {
        this.candidateProfile = candidateProfile;
    }

    public boolean isImageFetchedFromLogin() {
        return imageFetchedFromLogin;
    }

    public void setImageFetchedFromLogin(boolean imageFetchedFromLogin) {
        this.imageFetchedFromLogin = imageFetchedFromLogin;
    }

    /**
     * Synchronized only for reading the static field; the value is whatever onCreate stored.
     */
    public static synchronized DiceApp getInstance() {

        return mInstance;
    }

    public boolean isAppInBackground() {

        return appInBackground;
    }

    public void setAppInBackground(boolean appInBackground) {

        this.appInBackground = appInBackground;
    }

    public boolean isAppInBackgroundProfile() {
        return appInBackgroundProfile;
    }

    public void setAppInBackgroundProfile(boolean appInBackgroundProfile) {
        this.appInBackgroundProfile = appInBackgroundProfile;
    }

    public int getProfileTabSelected() {
        return profileTabSelected;
    }

    public void setProfileTabSelected(int profileTabSelected) {
        this.profileTabSelected = profileTabSelected;
    }

    /**
     * Holds the ImageLoader singleton once setImageConfiguration has initialised it in onCreate,
     * and null before that.
     */
    public ImageLoader getmImageLoader() {
        return mImageLoader;
    }

    public ArrayList<SkillsEntity> getSkillsArray() {
        return skillsArray;
    }

    public void setSkillsArray(ArrayList<SkillsEntity> skillsArray) {
        this.skillsArray = skillsArray;
    }

    public boolean isCancelLoginScreen() {
        return cancelLoginScreen;
    }

    public void setCancelLoginScreen(boolean cancelLoginScreen) {
        this.cancelLoginScreen = cancelLoginScreen;
    }

    public ProfileCompletenessEntity getProfileCompletenessEntity() {
        return profileCompletenessEntity;
    }

    public void setProfileCompletenessEntity(ProfileCompletenessEntity profileCompletenessEntity) {
        this.profileCompletenessEntity = profileCompletenessEntity;
    }

    public LinkedHashSet<Skill> getSkillHashSet() {
        return skillHashSet;
    }

    public void setSkillHashSet(LinkedHashSet<Skill> skillHashSet) {
        this.skillHashSet = skillHashSet;

    }

    @Override
    public void onCreate() {

        // Assigned before any other startup step so every getInstance call made during the rest of
        // startup already sees this object.
        mInstance = this;

        super.onCreate();

        // The search and alert base URLs and defaults come from resources.
        Config.initialize(this);
        DiceJobsConfig.initialize(this, "YOUR_GOOGLE_API_KEY");

        // AuthInfo below takes its preferences from Koin, so Koin starts first.
        KoinHelper.start(this);

        AnalyticsHelper.addTracker(this, FacebookTracker.INSTANCE);
        AnalyticsHelper.addTracker(this, FirebaseTracker.INSTANCE);
        AnalyticsHelper.addTracker(this, ResponsysTracker.INSTANCE);
        AnalyticsHelper.addTracker(this, SiftTracker.INSTANCE);
        // the app's own event server (string analytics_events_url)
        AnalyticsHelper.addTracker(this, ServerAnalyticsTracker.INSTANCE);

        // Registers AuthenticatedJobClient.INSTANCE as the client that JobClientProvider hands
        // out.
        JobClientProvider.initialize(this, AuthenticatedJobClient.INSTANCE);

        UiManager.initialize(this);

        SharedPreferences appFile=getSharedPreferences("AppFile",MODE_PRIVATE);
        // Resets SAME_SESSION to false on every process start; commit writes synchronously before
        // startup continues.
        appFile.edit().putBoolean(DiceConstants.SAME_SESSION,false).commit();

        SharedPreferences prefs = getSharedPreferences("RecentSearchesFile", Context.MODE_PRIVATE);
        String deviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
        // Stores the device's ANDROID_ID in the RecentSearchesFile preferences under
        // DEVICE_ID_PREFS, rewritten on each start.
        prefs.edit().putString(DiceConstants.DEVICE_ID_PREFS,deviceID).commit();
        Utility.getInstance().getClientToken(this);

        AuthInfo.updateFromSharedPreferences();


        // The image loader is set up before the skill load, and any failure in the skill block
        // below cannot undo it.
        setImageConfiguration();

        try {
            mSkillResources = (SkillsResources) Utility.getInstance().readDataFromCache(this, DiceConstants.SKILL_RESOURCES_CACHE);
            // When nothing is cached or the cached object has no skill list, the singleton is used
            // and SkillsLoadAsync is started with it to fill it in the background.
            if (mSkillResources == null || mSkillResources.getAllSkills() == null) {
                mSkillResources = SkillsResources.getInstance();
                new SkillsLoadAsync(this).execute(mSkillResources);
            }
        } catch (Exception e) {
            // Any exception here, including a failed cast of the cached object, is logged and
            // startup continues with whatever mSkillResources holds.
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }


    }


    /**
     * Builds the single Universal Image Loader configuration, called once from onCreate.
     */
    private void setImageConfiguration() {

        File cacheDir;

        /** Storage Card  */
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Uses the DATA_CACHE folder on shared external storage when it is mounted, otherwise
            // the app's private cache directory.
            cacheDir = new File(Environment.getExternalStorageDirectory(), DiceConstants.DATA_CACHE);

        } else  {
            cacheDir = getCacheDir();
        }
        // Creates the chosen folder and its parents before the disk cache uses it.
        cacheDir.mkdirs();

        // Images are cached in memory and on disk, the target view is cleared before each load,
        // and EXIF orientation is applied.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        // The memory cache holds at most 2 × 1024 × 1024 = 2,097,152 bytes of bitmaps, evicting
        // least recently used ones. The disk cache has no size limit and uses the private cache
        // directory as its reserve.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCache(new UnlimitedDiskCache(cacheDir, getCacheDir()))
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);

    }

    public SetEditProfileImageListener getEditProfileImageListener() {
        return editProfileImageListener;
    }

    public void setEditProfileImageListener(SetEditProfileImageListener editProfileImageListener) {
        this.editProfileImageListener = editProfileImageListener;
    }

    /**
     * Built with UserAgentHurlStack on first use and reused afterwards.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this, new UserAgentHurlStack(this));
        }

        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Replaces any policy already on the request. Volley grows the timeout by timeout × 2 on
        // each retry, so the first try waits 20 s, the retry 60 s and the last 180 s, three
        // attempts in total.
        req.setRetryPolicy(new DefaultRetryPolicy(20000,
                2,
                2.0f));

        getRequestQueue().add(req);
    }

    /**
     * Keeps the list in memory and writes the whole resources object to the cache that onCreate
     * reads on the next start.
     */
    public void setSkills(SkillsResources skillsResources) {
        mSkillResources = skillsResources;
        mAllSkills = mSkillResources.getAllSkills();
        Utility.getInstance().writeDataInToCache(this, DiceConstants.SKILL_RESOURCES_CACHE, mSkillResources);
    }
    public ArrayList<Skill> getSkills() {
        // On first use takes the list from the current skill resources.
        if(mAllSkills==null){
            mAllSkills=mSkillResources.getAllSkills();
        }
        return mAllSkills;
    }

    public void addSkill(Skill skill) {
        if(mAllSkills==null){
            mAllSkills=mSkillResources.getAllSkills();
        }
        // Uses Skill.equals to avoid adding the same skill twice.
        if(!mAllSkills.contains(skill))
            mAllSkills.add(skill);

    }

    /**
     * Each array entry is a list index stored as a string; nothing happens while the skill list is
     * null or empty, since this method does not fill it.
     */
    public void deselectSkillsFromCache(JSONArray result) {
        if(mAllSkills !=null&& mAllSkills.size()>0) {
            for (int i = 0; i < result.length(); i++) {
                try {
                    int index = Integer.parseInt(result.getString(i));
                    // Indexes past the end are skipped: with 5 skills, ["3","7"] clears index 3
                    // and ignores 7.
                    if (index < mAllSkills.size() &&  mAllSkills.get(index) != null) {
                        Skill skill =  mAllSkills.get(index);
                        skill.setSelected(false);
                        // A deselected skill also has its years of experience reset to "0".
                        skill.setYearsOfExperience("0");
                    }

                } catch (JSONException e) {
                    // A bad entry is logged and the loop goes on with the next index.
                    Utility.getInstance().runWarnLog(DiceConstants.JSON_EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                }
            }
        }

    }
    public SkillsResources getSkillResources() {
        return mSkillResources;
    }

    public void setImageForScore(boolean imageForScore) {
        this.imageForScore = imageForScore;
    }

    public boolean isImageForScore() {
        return imageForScore;
    }

    /**
     * Plain flags and values that screens store here to share across activities.
     */
    private boolean searchResultsAvailabilty, applyFromRecruiterJobsView;
    private float zoomLevel;
    private String uploadResumeError;

    public boolean isSearchResultsAvailabilty() {
        return searchResultsAvailabilty;
    }

    public void setSearchResultsAvailabilty(boolean searchResultsAvailabilty) {
        this.searchResultsAvailabilty = searchResultsAvailabilty;
    }

    public boolean getApplyFromRecruiterJobsView() {
        return applyFromRecruiterJobsView;
    }

    public void setApplyFromRecruiterJobsView(boolean applyFromRecruiterJobsView) {
        this.applyFromRecruiterJobsView = applyFromRecruiterJobsView;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public String getUploadResumeError() {
        return uploadResumeError;
    }

    public void setUploadResumeError(String uploadResumeError) {
        this.uploadResumeError = uploadResumeError;
    }

    /** The search filter's company and employment-type check marks, kept between its openings. */
    private boolean[] selectedCompanyList, selectedEmploymentTypeList;

    public boolean[] getSelectedCompanyList() {
        return selectedCompanyList;
    }

    public void setSelectedCompanyList(boolean[] selectedCompanyList) {
        this.selectedCompanyList = selectedCompanyList;
    }

    public boolean[] getSelectedEmploymentTypeList() {
        return selectedEmploymentTypeList;
    }

    public void setSelectedEmploymentTypeList(boolean[] selectedEmploymentTypeList) {
        this.selectedEmploymentTypeList = selectedEmploymentTypeList;
    }

    /**
     * Same field as ismDeepLinkVisited.
     */
    public boolean isDeepLinkVisited() {
        return mDeepLinkVisited;
    }

    public void setDeepLinkVisited(boolean deepLinkVisited) {
        this.mDeepLinkVisited = deepLinkVisited;
    }

    /**
     * Same field as ismApplyScreenVisited.
     */
    public boolean isApplyScreenVisited() {
        return mApplyScreenVisited;
    }

    public void setApplyScreenVisited(boolean applyScreenVisited) {
        this.mApplyScreenVisited = applyScreenVisited;
    }
}
