/*
 * Keeps app-wide helpers that mostly read and write the "UserFile" SharedPreferences. They rebuild
 * resume records stored under numbered keys and pick the active one, build JSON payloads for skill
 * and profile updates, check login and network state, and open the login, offline or questionnaire
 * screens. They also serialize objects into the cache directory, mask bitmaps into circles, load
 * and keep typefaces, and format dates and amounts. Resume lookup runs getResumes, then
 * fetchProfileIds for each index, then getActiveResumeObject to choose one; getResumeIdForSkills
 * then records the chosen id under MOST_ACTIVE_PROFILE, which later lookups fall back to when no
 * resume name is selected. doLogOut reads the values it still needs, clears the whole "UserFile"
 * store and then resets the in-memory state kept by DiceApp and Profile, so it must run in that
 * order.
 */
package com.telrorix.app.jobs.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.OfflineActivity;
import com.telrorix.app.jobs.activities.QuestionnaireComplianceActivity;
import com.telrorix.app.jobs.activities.QuestionnaireTypeOneActivity;
import com.telrorix.app.jobs.activities.QuestionnaireTypeThreeActivity;
import com.telrorix.app.jobs.activities.QuestionnaireTypeTwoChoiceOneActivity;
import com.telrorix.app.jobs.activities.QuestionnaireTypeTwoChoiceZeroActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.listeners.GetAppliedJobsListener;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.entity.DiceProfileSkillsEntity;
import com.telrorix.app.jobs.entity.Question;
import com.telrorix.app.jobs.listeners.ProfileSearchableListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.auth.models.AuthInfo;
import com.telrorix.app.jobs.network.DiceIntelliSearchManager;
import com.telrorix.app.jobs.network.DiceSavedJobManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    /**
     * Shared instance handed out by getInstance; it is created on the first request and reused
     * afterwards.
     */
    private static Utility _utility;

    /**
     * Loaded typefaces are static, so every Utility instance shares them and each font file is
     * read from assets at most once while the fields stay set.
     */
    private static Typeface robotoMedium;

    /**
     * Filled by getRobotoDashboardRegular from Roboto-Regular.ttf.
     */
    private static Typeface robotoRegular;

    /**
     * Filled by getRobotoRegular, which loads Roboto-Thin.ttf into this field.
     */
    private static Typeface robotoThin;

    /**
     * Reuses _utility when it is already set; otherwise it creates a new Utility and stores it
     * there, so later calls return that same object.
     */
    public static Utility getInstance() {
        Utility _utility_instance = _utility;
        if (_utility_instance == null)
            _utility_instance = new Utility();
        _utility = _utility_instance;
        return _utility;
    }

    /**
     * Asks getActiveResumeObject for the resume to use and returns its id. When that resume has a
     * non-empty id, the id is also stored under MOST_ACTIVE_PROFILE, so a later lookup with no
     * selected name finds it by id. When no resume is found, the last stored MOST_ACTIVE_PROFILE
     * is returned, or the empty string if none was ever stored.
     */
    public String getResumeIdForSkills(Context pContext) {

        DiceProfileSkillsEntity mostRecentObject = getActiveResumeObject(pContext);
        if (mostRecentObject != null && !TextUtils.isEmpty(mostRecentObject.getId())) {
            // commit() writes synchronously, so the stored id is already in place when this method
            // returns and the next getActiveResumeObject call reads it.
            pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                    .edit()
                    .putString(DiceConstants.MOST_ACTIVE_PROFILE, mostRecentObject.getId()).commit();
        }
        return mostRecentObject != null ? mostRecentObject.getId() : pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString(DiceConstants.MOST_ACTIVE_PROFILE, DiceConstants.EMPTY_STRING);
    }

    /**
     * Returns the stored SELECTED_RESUME_NAME. Only when that is the empty string does it fall
     * back to the title of the resume chosen by getActiveResumeObject, which the condition calls
     * up to three times and which rereads preferences each time.
     */
    public String getSelectedProfileName(Context pContext) {
        String selectedProfileName = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString(DiceConstants.SELECTED_RESUME_NAME, DiceConstants.EMPTY_STRING);
        selectedProfileName = selectedProfileName.equals(DiceConstants.EMPTY_STRING) && pContext != null && getActiveResumeObject(pContext) != null && getActiveResumeObject(pContext).getTitle() != null
                ? getActiveResumeObject(pContext).getTitle() : selectedProfileName;
        return selectedProfileName;
    }

    /**
     * Chooses a resume in three steps. A non-empty selected name returns the first resume whose
     * title equals it. Otherwise a stored MOST_ACTIVE_PROFILE returns the first resume with that
     * id. If neither matches and the selected name is blank, it returns the latest-modified active
     * resume, or else the latest inactive one. Example: with no selection or stored id, resumes A
     * (active, "2020-01-02"), B (active, "2020-03-01") and C (inactive) give B. An empty resume
     * list gives null.
     */
    public DiceProfileSkillsEntity getActiveResumeObject(Context pContext) {
        DiceProfileSkillsEntity mostRecentObject;
        ArrayList<DiceProfileSkillsEntity> inActiveResumeList = new ArrayList<>();
        ArrayList<DiceProfileSkillsEntity> activeResumeList = new ArrayList<>();
        ArrayList<DiceProfileSkillsEntity> arrayProfiles = getResumes(pContext);
        String selectedProfileName = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                .getString(DiceConstants.SELECTED_RESUME_NAME, DiceConstants.EMPTY_STRING);
        String most_active_profile = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                .getString(DiceConstants.MOST_ACTIVE_PROFILE, DiceConstants.EMPTY_STRING);

        if (!TextUtils.isEmpty(selectedProfileName)) {
            for (DiceProfileSkillsEntity profileSkillsEntity : arrayProfiles) {

                // Titles come from fetchProfileIds, which defaults a missing title to the empty
                // string, so getTitle() is non-null for entries built by getResumes.
                if (profileSkillsEntity.getTitle().equals(selectedProfileName)) {
                    mostRecentObject = profileSkillsEntity;
                    return mostRecentObject;
                }

            }
        } else if (!TextUtils.isEmpty(most_active_profile)) {

            for (DiceProfileSkillsEntity profileSkillsEntity : arrayProfiles) {
                if (!TextUtils.isEmpty(profileSkillsEntity.getId())
                        && profileSkillsEntity.getId().equals(most_active_profile)) {
                    mostRecentObject = profileSkillsEntity;
                    return mostRecentObject;
                }

            }
        }


        // trim() makes a whitespace-only selected name count as blank here, even though
        // TextUtils.isEmpty let it into the title loop above, so such a name still falls through
        // to the active/inactive choice.
        if (selectedProfileName.trim().equals(DiceConstants.EMPTY_STRING)) {
            for (DiceProfileSkillsEntity profileSkillsEntity : arrayProfiles) {
                if (profileSkillsEntity.getActive())
                    activeResumeList.add(profileSkillsEntity);
                else inActiveResumeList.add(profileSkillsEntity);
            }

            if (activeResumeList.size() > 0) {
                if (activeResumeList.size() > 1) {
                    sortArrayByDate(activeResumeList);
                }
                // After the ascending sort the last element has the greatest last-modified string;
                // a single-element list needs no sort.
                mostRecentObject = activeResumeList.get(activeResumeList.size() - 1);
                return mostRecentObject;
            } else if (inActiveResumeList.size() > 0) {
                if (inActiveResumeList.size() > 1) {
                    sortArrayByDate(inActiveResumeList);
                }
                mostRecentObject = inActiveResumeList.get(inActiveResumeList.size() - 1);
                return mostRecentObject;
            }
        } else {
            // A non-blank selected name that matched no title returns null here, without falling
            // back to the active or inactive lists.
            return null;
        }
        return null;
    }

    /**
     * Sorts in place by comparing lastModified strings lexically. The order is chronological only
     * when the strings sort that way, e.g. ISO dates ("2021-05-01" < "2021-11-01"). Empty strings,
     * the default from fetchProfileIds, sort first.
     */
    private void sortArrayByDate(ArrayList<DiceProfileSkillsEntity> pArrayObjects) {
        Collections.sort(pArrayObjects, new Comparator<DiceProfileSkillsEntity>() {
            @Override
            public int compare(DiceProfileSkillsEntity pLhs, DiceProfileSkillsEntity pRhs) {
                String dateLhs = pLhs.getLastModified();
                String dateRhs = pRhs.getLastModified();
                return dateLhs.compareTo(dateRhs);
            }
        });
    }

    /**
     * Maps exactly "0" to "1" and returns any other value unchanged, e.g. "5" stays "5" and "00"
     * stays "00". pYears must be non-null because equals is called on it.
     */
    public String setYearsOfExperience(String pYears) {
        if (pYears.equals("0")) {
            return "1";
        } else {
            return pYears;
        }
    }

    /**
     * Resumes are stored as flat keys RESUMESTRING + index + suffix. The scan starts at index 0
     * and stops at the first index whose id key is missing or empty. Example: ids stored for 0 and
     * 1 but not 2 give two entities; an entry stored at 3 is then never read.
     */
    public ArrayList<DiceProfileSkillsEntity> getResumes(Context pContext) {
        ArrayList<DiceProfileSkillsEntity> arrayProfiles = new ArrayList<>();
        String idString = DiceConstants.RESUMESTRING + 0 + DiceConstants.IDSTRING;
        String dateString = DiceConstants.RESUMESTRING + 0 + DiceConstants.DATEUPLOADEDSTRING;
        String titleString = DiceConstants.RESUMESTRING + 0 + DiceConstants.TITLESTRING;
        String fileNameString = DiceConstants.RESUMESTRING + 0 + "fileName";
        String isActiveString = DiceConstants.RESUMESTRING + 0 + DiceConstants.RESUME_ACTIVE;
        String lastModifiedString = DiceConstants.RESUMESTRING + 0 + DiceConstants.LAST_MODIFIED;
        SharedPreferences pref = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        // The condition tests index i, while the key strings passed below were built for the same
        // i, either before the loop for 0 or at the end of the previous pass.
        for (int i = 0; !DiceConstants.EMPTY_STRING.equals(pref.getString(
                DiceConstants.RESUMESTRING + i
                        + DiceConstants.IDSTRING,
                DiceConstants.EMPTY_STRING)); i++) {
            fetchProfileIds(arrayProfiles, idString, dateString, titleString, isActiveString, lastModifiedString, fileNameString, pref);
            // Prepares the next index's keys so they stay in step with the loop condition after
            // i++.
            idString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.IDSTRING;
            dateString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.DATEUPLOADEDSTRING;
            titleString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.TITLESTRING;
            isActiveString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.RESUME_ACTIVE;
            fileNameString = DiceConstants.RESUMESTRING + (i + 1) + "fileName";
            lastModifiedString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.LAST_MODIFIED;
        }
        return arrayProfiles;
    }

    /**
     * Builds one entity from one index's keys and appends it. Missing string values become the
     * empty string and a missing active flag becomes false, so no field read here is null.
     */
    private void fetchProfileIds(ArrayList<DiceProfileSkillsEntity> pArrayProfiles,
                                 String pIdString,
                                 String pDateString, String pTitleString,
                                 String pIsActiveString, String pLastModifiedString,
                                 String pFileNameString, SharedPreferences pPreferences) {
        DiceProfileSkillsEntity profileSkillsEntity = new DiceProfileSkillsEntity();
        profileSkillsEntity.setId(pPreferences.getString(pIdString, DiceConstants.EMPTY_STRING));
        profileSkillsEntity.setDatePosted(pPreferences.getString(pDateString, DiceConstants.EMPTY_STRING));
        profileSkillsEntity.setTitle(pPreferences.getString(pTitleString, DiceConstants.EMPTY_STRING));
        profileSkillsEntity.setActive(pPreferences.getBoolean(pIsActiveString, false));
        profileSkillsEntity.setLastModified(pPreferences.getString(pLastModifiedString, DiceConstants.EMPTY_STRING));
        profileSkillsEntity.setResumeFileName(pPreferences.getString(pFileNameString, DiceConstants.EMPTY_STRING));
        pArrayProfiles.add(profileSkillsEntity);
    }

    /**
     * Runs the same index scan as getResumes but returns string maps for display, adding the
     * position key and a reformatted title. The active flag is stored as the text "true" or
     * "false".
     */
    public ArrayList<HashMap<String, String>> getResumesArrayOfHashMap(Context pContext) {
        SharedPreferences resumesPreference = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        ArrayList<HashMap<String, String>> resumePreferencesHashMap = new ArrayList<>();
        String idString = DiceConstants.RESUMESTRING + 0 + DiceConstants.IDSTRING;
        String dateString = DiceConstants.RESUMESTRING + 0 + DiceConstants.DATEUPLOADEDSTRING;
        String isActiveString = DiceConstants.RESUMESTRING + 0 + DiceConstants.RESUME_ACTIVE;
        String lastModifiedString = DiceConstants.RESUMESTRING + 0 + DiceConstants.LAST_MODIFIED;

        for (int i = 0; !DiceConstants.EMPTY_STRING.equals(resumesPreference.
                getString(DiceConstants.RESUMESTRING + i
                        + DiceConstants.IDSTRING, DiceConstants.EMPTY_STRING));
             i++) {
            HashMap<String, String> resumeHashMap = new HashMap<>();
            resumeHashMap.put(DiceConstants.RESUME_ID, resumesPreference.getString(idString, DiceConstants.EMPTY_STRING));

            // Both variables read the same title key: resumeZeroTitle keeps the raw value as the
            // fallback, while resumeTitle gets trimmed down below.
            String[] zeroResumeData = null;
            String resumeZeroTitle = resumesPreference.getString(DiceConstants.RESUMESTRING + i
                    + DiceConstants.TITLESTRING, DiceConstants.EMPTY_STRING);
            String resumeTitle = resumesPreference.getString(DiceConstants.RESUMESTRING + i
                    + DiceConstants.TITLESTRING, DiceConstants.EMPTY_STRING);

            if (!resumeTitle.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                // A title holding "(" is split there and cut before it. Example: "Resume (3)"
                // gives zeroResumeData ["Resume ", "3)"] and resumeTitle "Resume ". With several
                // parentheses only the piece after the first "(" is reused, e.g. "a(b(c)" keeps
                // "b".
                if (resumeTitle.contains("(")) {
                    zeroResumeData = resumeTitle.split("\\(");
                    resumeTitle = resumeTitle.substring(0, resumeTitle.indexOf("("));
                }

                if (resumeTitle.contains(DiceConstants.ON)) {
                    // Keeps the text from two characters past the point where DiceConstants.ON
                    // begins.
                    resumeTitle = resumeTitle.substring(resumeTitle.indexOf(DiceConstants.ON) + 2);
                }

                // The composed title (profile_created_on text + trimmed title + "(" + the piece
                // after the first "(") is built only when the title had a "("; otherwise the raw
                // title is kept. An empty title adds no RESUME_ZERO_TITLE entry at all.
                if (zeroResumeData != null && zeroResumeData.length > 1) {
                    resumeHashMap.put(DiceConstants.RESUME_ZERO_TITLE,
                            pContext.getString(R.string.profile_created_on) + resumeTitle + "(" + zeroResumeData[1]);
                } else {
                    resumeHashMap.put(DiceConstants.RESUME_ZERO_TITLE,
                            resumeZeroTitle);
                }
            }

            resumeHashMap.put(DiceConstants.RESUME_POSITION, resumesPreference.getString(DiceConstants.RESUMESTRING + i
                    + DiceConstants.RESUME_POSITION, DiceConstants.EMPTY_STRING));
            resumeHashMap.put(DiceConstants.RESUME_DATE_CREATED, resumesPreference
                    .getString(dateString, DiceConstants.EMPTY_STRING));
            String modifiedDate = resumesPreference.getString(lastModifiedString, DiceConstants.EMPTY_STRING);
            resumeHashMap.put(DiceConstants.RESUME_LAST_MODIFIED, modifiedDate);
            resumeHashMap.put(DiceConstants.RESUMENAMESTRING, resumesPreference
                    .getString(DiceConstants.RESUMESTRING + i + "fileName", DiceConstants.EMPTY_STRING));
            boolean isActive = resumesPreference.getBoolean(isActiveString, false);
            // Adding the empty string turns the boolean into "true" or "false" for the string map.
            resumeHashMap.put(DiceConstants.RESUME_ACTIVE, isActive + DiceConstants.EMPTY_STRING);
            resumePreferencesHashMap.add(resumeHashMap);

            // Only these four keys are precomputed; the title, position and file-name keys are
            // built inline from i.
            idString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.IDSTRING;
            dateString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.DATEUPLOADEDSTRING;
            lastModifiedString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.LAST_MODIFIED;
            isActiveString = DiceConstants.RESUMESTRING + (i + 1) + DiceConstants.RESUME_ACTIVE;
        }
        return resumePreferencesHashMap;
    }

    /**
     * Returns circular bitmap of the given bitmap
     *
     * @param bitmap Bitmap to convert as circular
     * @return bitmap circular bitmap
     */
    public Bitmap getCircleBitmap(Bitmap bitmap) {
        // Crops the centre square to the shorter side with extractThumbnail, e.g. 200x100 becomes
        // 100x100. It then paints an opaque oval onto a transparent ARGB canvas and draws the
        // image with SRC_IN, so only pixels inside the oval remain and the corners are
        // transparent. A null input returns null.
        if (bitmap != null) {
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap resizedBitmap = ThumbnailUtils.extractThumbnail(bitmap, min, min);
            Bitmap output = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Clearing to fully transparent leaves alpha 0 outside the oval, and that is where
            // SRC_IN drops the image.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.RED);
            canvas.drawOval(rectF, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            // SRC_IN keeps source pixels only where the destination already has alpha, which here
            // is the oval drawn just before.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(resizedBitmap, rect, rect, paint);
            return output;
        } else {
            return null;
        }

    }

    /**
     * Returns cropped bitmap of the given bitmap
     *
     * @param bitmap bitmap to crop
     * @return Bitmap cropped image
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        // Keeps the input size and masks it with a circle centred on the image with radius width/2
        // (integer division, so 101 px wide gives centre 50 and radius 50). For a non-square
        // 100x60 image the circle reaches from y=-20 to y=80, so only the sides and corners are
        // cut. bitmap must be non-null.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Returns true if user is logged in
     *
     * @param pContext context
     * @return true if user is logged in
     */
    /** Whether the signed-in candidate's profile gets recommended jobs (see DiceIntelliSearchManager). */
    public static Boolean isProfileEligibleForRecommendedJobs() {
        return DiceIntelliSearchManager.getInstance().checkIfProfileEligibleForRecommendedJobs();
    }

    /** The same check on the application's preferences. */
    public boolean isUserLoggedIn() {
        return isUserLoggedIn(DiceApplication.getInstance());
    }

    /**
     * Counts as logged in whenever USER_TOKEN_PREFS holds a non-empty string; the token's validity
     * is not checked. A null context returns false.
     */
    public boolean isUserLoggedIn(Context pContext) {
        boolean isUserLoggedIn = false;
        if (pContext != null) {
            SharedPreferences userPref = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            String user_token = userPref.getString(DiceConstants.USER_TOKEN_PREFS, DiceConstants.EMPTY_STRING);
            if (!DiceConstants.EMPTY_STRING.equals(user_token)) {
                isUserLoggedIn = true;
            }

        }
        return isUserLoggedIn;
    }

    /**
     * Return true if user is logged in. If user is not logged in, opens the log in screen for the profile section
     */
    public boolean isUserLoggedInProfileUserAction(Context pContext, int pIndex, int pAction) {
        if (!isUserLoggedIn(pContext)) {
            Intent intent = new Intent(pContext, LogInActivity.class);
            intent.putExtra(DiceConstants.SECTION, DiceConstants.CURRENT_SECTION.PROFILE);
            intent.putExtra(DiceConstants.CURRENT_TAB, pIndex);
            intent.putExtra(DiceConstants.PROFILE_ACTION, pAction);
            pContext.startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns profile completeness in percentage
     *
     * @param pContext context
     * @return profile completeness in percentage
     */
    public int getProfileCompletenessInPercentage(Context pContext) {
        // A missing "completeness" key gives 0.
        SharedPreferences pref = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        return pref.getInt("completeness", 0);
    }

    /**
     * Clears all user related data such as shared preferences and cache data
     *
     * @param pContext context
     */
    public void doLogOut(Context pContext) {
        // The order below matters: the values logout still needs are read first, then the store is
        // cleared, then the cached auth state is rebuilt from the emptied store.
        SharedPreferences pref = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        // The user id and skill ids are read before clear() because commit() erases them synchronously.
        String userId = pref.getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING);
        JSONArray skillIds = getSkillIdsFromPrefs(pref);
        // Clearing "UserFile" removes the token as well, so isUserLoggedIn returns false from here
        // on.
        pref.edit().clear().commit();
        // Runs after clear() so the auth info is rebuilt from the now-empty preferences.
        AuthInfo.updateFromSharedPreferences(pContext);

        // Receives the id captured before clearing, which is the empty string if none was stored.
        AnalyticsHelper.trackLogout(userId);
        try {
            // Replaces the cached applied-jobs file with an empty list. An IOException only
            // reaches the no-op runWarnLog, and logout goes on.
            DiceHelperFunctions.getInstance().writeToCache(new ArrayList<>(),
                    pContext, "AppliedJobs.txt", true);
        } catch (IOException e) {
            runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }

        // Uses the ids captured before clear(); skillIds is null when the stored value was not
        // valid JSON.
        DiceApp.getInstance().deselectSkillsFromCache(skillIds);
        DiceApp.getInstance().setImageAvailable(false);
        DiceApp.getInstance().setImageForScore(false);

        DiceApp.getInstance().setLastModifiedDate(null);
        DiceApp.getInstance().setProfileImage(null);
        DiceApp.getInstance().setProfileCompletenessEntity(null);
        Profile.getInstance().clearSkills();
    }

    /**
     * Signs the user out on this device: the same as doLogOut.
     */
    public void logout(Context pContext) {
        doLogOut(pContext);
    }

    /**
     * Maps only the exact density constants: 120 gives "ldpi", 160 "mdpi", 240 "hdpi" and 320
     * "xdpi". Any other value, such as 420 or 480, falls to "xxdpi".
     */
    public String getDeviceDensity(Context pContext) {
        int densityDpi = pContext.getResources().getDisplayMetrics().densityDpi;
        String density;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                density = "ldpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                density = "mdpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                density = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                density = "xdpi";
                break;
            default:
                density = "xxdpi";
                break;
        }
        return density;
    }

    /**
     * Copy text to clipboard
     */
    public void copyToClipboard(Context pContext, String pTextName, CharSequence pTextValue) {
        // pTextName serves both as the clip label and in the toast, e.g. "Email" shows "Email
        // copied to clipboard"; this message is fixed English text, not a string resource.
        ClipboardManager clipboard = (ClipboardManager) pContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(pTextName, pTextValue);
        clipboard.setPrimaryClip(clip);

        showToast(pContext, String.format("%s copied to clipboard", pTextName));
    }

    /**
     * Shows toast
     *
     * @param pContext context
     * @param pMessage message to display in toast
     */
    public void showToast(Context pContext, String pMessage) {
        Toast.makeText(pContext, pMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns SharedPreferences
     *
     * @param pContext Context
     * @return Returns SharedPreferences
     */
    public SharedPreferences getSharedPreferences(Context pContext) {

        SharedPreferences preferences = null;

        if (pContext != null) {
            preferences = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            SharedPreferences tempPref = pContext.getSharedPreferences("RecentSearchesFile", Context.MODE_PRIVATE);
            if (!preferences.contains(DiceConstants.USER_TOKEN_PREFS)) {
                preferences = tempPref;
            }

        }

        return preferences;
    }

    /**
     * Creates json payload for skills update.
     *
     * @param pProfile          profile object
     * @param pContext          Context
     * @param pDisplayAlertFlag searchable or not
     * @return JSONObject payload for skills update
     */
    public JSONObject createSkillsPayload(Profile pProfile, Context pContext, boolean pDisplayAlertFlag) {
        JSONObject sendJob = new JSONObject();

        JSONArray skillArray = new JSONArray();

        StringBuilder builderSkillsExperience = new StringBuilder();

        SharedPreferences sharedPreferences = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        int counter = 0;
        for (Skill skill : pProfile.getSkills()) {
            JSONObject skillObj = new JSONObject();
            try {
                skillObj.put(DiceConstants.NAME_RESPONSE, skill.getSkillText());
                skillObj.put("years", skill.getYearsOfExperience());
                skillObj.put("lastUsed", skill.getmLastUsed());

                //string builder used to persist in shared preferences
                builderSkillsExperience.append(skill.getSkillText());
                builderSkillsExperience.append(DiceConstants.COLON);
                builderSkillsExperience.append(skill.getYearsOfExperience());
                // The separator is added after every entry except the one whose counter equals
                // size - 1, so no separator follows the final skill.
                if (counter != pProfile.getSkills().size() - 1)
                    builderSkillsExperience.append(DiceConstants.COMMA_LOCATION);
                counter++;
            } catch (JSONException e) {
                runWarnLog(DiceConstants.JSON_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }

            // skillObj is added even when one of its puts threw, so an entry may hold only the
            // fields written before the failure.
            skillArray.put(skillObj);
        }

        // The summary is committed before the payload is finished, so it is stored even if a later
        // put fails.
        sharedPreferences.edit().putString(DiceConstants.SKILLS_AND_EXPERIENCE_PREFS, builderSkillsExperience.toString())
                .commit();
        try {
            sendJob.put("peopleId", pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                    .getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING));
            // A true flag marks the payload with the literal status "Not Searchable".
            if (pDisplayAlertFlag)
                sendJob.put(DiceConstants.STATUS_RESPONSE, "Not Searchable");
            // getResumeIdForSkills may also write MOST_ACTIVE_PROFILE. With no resume id
            // available, the payload gets the PROFILE_CREATED_ON_MOBILE name.
            if (getResumeIdForSkills(pContext).equals(DiceConstants.EMPTY_STRING)) {

                sendJob.put(DiceConstants.PROFILE_NAME, DiceConstants.PROFILE_CREATED_ON_MOBILE);
            }
            JSONObject contact = new JSONObject();
            contact.put(DiceConstants.FIRST_NAME_PAYLOAD, pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                    .getString("firstName", DiceConstants.EMPTY_STRING));
            contact.put(DiceConstants.LAST_NAME_PAYLOAD, pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
                    .getString("lastName", DiceConstants.EMPTY_STRING));
            sendJob.put("contact", contact);
            sendJob.put("skillList", skillArray);
        } catch (JSONException e) {
            runWarnLog(DiceConstants.JSON_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }

        return sendJob;
    }

    /**
     * Creates json payload for profile update
     *
     * @param pMunicipality   municipality
     * @param pRegion         region
     * @param pFirstName      first name
     * @param pLastName       last name
     * @param pDesiredJob     desired job
     * @param pWorkExperience work experience
     * @param pNotVisible     is visible or not
     * @param pZipCode        zip code
     * @param pCountry        country
     * @param pContext        Context
     * @return Profile update payload
     */
    public JSONObject createPayloadForProfileUpdate(String pMunicipality, String pRegion,
                                                    String pFirstName, String pLastName,
                                                    String pDesiredJob, String pWorkExperience,
                                                    boolean pNotVisible, String pZipCode, String pCountry, Context pContext) {
        // peopleId comes from whichever store getSharedPreferences picks, so with no token key it
        // is read from "RecentSearchesFile" and is usually the empty string.
        SharedPreferences sharedPreferences = getSharedPreferences(pContext);
        JSONObject peopleUpdate = new JSONObject();

        JSONObject contact = new JSONObject();
        JSONObject locationObject = new JSONObject();
        JSONObject desiredEmployment = new JSONObject();
        try {

            contact.put(DiceConstants.FIRST_NAME_PAYLOAD, pFirstName);
            contact.put(DiceConstants.LAST_NAME_PAYLOAD, pLastName);
            locationObject.put("country",
                    pCountry);
            locationObject.put("municipality", pMunicipality);
            locationObject.put("region", pRegion);
            // A null or empty zip is sent as the empty string, so "postalCode" is always present.
            if (!TextUtils.isEmpty(pZipCode))
                locationObject.put("postalCode", pZipCode);
            else
                locationObject.put("postalCode", DiceConstants.EMPTY_STRING);
            // The location object's key is the lowercased LOCATION constant.
            contact.put(DiceConstants.LOCATION.toLowerCase(), locationObject);
            peopleUpdate.put("contact", contact);
            // pWorkExperience must be non-null; trim() on null throws a NullPointerException,
            // which the JSONException handler does not catch.
            desiredEmployment.put("yearsTechExperience", pWorkExperience.trim());
            peopleUpdate.put("desiredEmployment", desiredEmployment);
            peopleUpdate.put("desiredPosition", pDesiredJob);
            // Unlike the skills payload, the status here is the localized not_visible_dialog
            // string.
            if (pNotVisible)
                peopleUpdate.put(DiceConstants.STATUS_RESPONSE, pContext.getString(R.string.not_visible_dialog));
            peopleUpdate.put("peopleId",
                    sharedPreferences.getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING));

        } catch (JSONException e) {
            runWarnLog(DiceConstants.JSON_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }

        return peopleUpdate;

    }

    /**
     * Check internet availability
     *
     * @param pContext context
     * @return true if network is connected
     */
    public boolean isNetworkConnected(Context pContext) {
        ConnectivityManager cm = (ConnectivityManager) pContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        // Reports true only when an active network exists and is actually connected.
        return ni != null && ni.isConnected();
    }

    /**
     * Saves image in local storage
     *
     * @param pContext context
     * @param pBmp     Bitmap of image
     * @param pFilePath file path
     * @return true if saving of file is success
     */
    public boolean saveImage(Context pContext, Bitmap pBmp, Uri pFilePath) {
        // Writes the bitmap as JPEG at quality 70 through the content resolver. true means
        // opening, compressing and closing threw no exception; a missing target or an IO failure
        // returns false.
        try {
            OutputStream out = pContext.getContentResolver().openOutputStream(
                    pFilePath);
            pBmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            runWarnLog(DiceConstants.FILE_NOT_FOUND_EXCEPTION, e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
        return false;
    }

    /**
     * Decodes saved image from local storage
     *
     * @param f File that saved in local storage
     * @return Bitmap instance
     */
    public Bitmap decodeImage(File f) {
        try {
            // Returns null for a missing file. The stream is closed after decoding.
            FileInputStream in = new FileInputStream(f);
            try {
                // decodeStream returns null when the bytes are not a decodable image, so a null
                // result covers both a missing file and bad data.
                return BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
                }
            }
        } catch (FileNotFoundException e) {
            runWarnLog(DiceConstants.FILE_NOT_FOUND_EXCEPTION, e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return json array string of the skill ids in the given map
     */
    public String storeSkillIdsFromSIMapJsonArrayString(LinkedHashMap<String, Integer> pMapHashSet) {

        Collection<Integer> collection = pMapHashSet.values();

        JSONArray skillIds = new JSONArray();
        for (Integer skillIdSelected : collection) {
            skillIds.put(Integer.toString(skillIdSelected));
        }

        return skillIds.toString();
    }

    /**
     * @param pSkillIds json array string of skill ids
     * @param pPrefs    shared preferences
     */
    public void storeSkillIdsInPrefs(String pSkillIds, SharedPreferences pPrefs) {
        // commit() overwrites any earlier list synchronously; pSkillIds is expected in the JSON
        // array form built by storeSkillIdsFromSIMapJsonArrayString.
        pPrefs.edit().putString(DiceConstants.SKILLS_PREFS, pSkillIds).commit();
    }

    /**
     * @return JSONArray of selected skill ids
     */
    public JSONArray getSkillIdsFromPrefs(SharedPreferences pPrefs) {
        // A missing key parses the default "[]" into an empty array; a stored value that is not a
        // JSON array leaves null as the result.
        JSONArray skills = null;
        try {
            skills = new JSONArray(pPrefs.getString(DiceConstants.SKILLS_PREFS, "[]"));
        } catch (JSONException e) {
            runWarnLog(DiceConstants.JSON_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }

        return skills;

    }

    /**
     * Writes to cache
     *
     * @param pContext   context
     * @param pCacheFile cache file name
     * @param pData      data to write
     */
    public void writeDataInToCache(Context pContext, String pCacheFile, Object pData) {
        // Serializes pData with Java serialization to cacheDir/pCacheFile; mkdir() on the cache
        // directory does nothing if it already exists. pData and everything it references must be
        // Serializable.
        File directory = new File(pContext.getCacheDir().getPath());
        directory.mkdir();
        File tmp = new File(directory, pCacheFile);

        ObjectOutputStream oos = null;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(tmp);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(pData);

        } catch (ConcurrentModificationException e) {
            // A collection changed during writeObject lands here, and the partly written file is
            // left on disk.
            runWarnLog(DiceConstants.CONCURRENT_MODIFICATION_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        } catch (IOException e) {
            // Other write failures, including NotSerializableException, delete the file so the
            // next read does not meet partial data.
            tmp.delete();
            runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Reads cached data
     *
     * @param pContext   context
     * @param pCacheFile cache file name
     */
    public Object readDataFromCache(Context pContext, String pCacheFile) throws IOException {

        Object dataFromCache = null;
        File tmp = new File(pContext.getCacheDir(), pCacheFile);

        if (!tmp.exists()) {
            tmp.createNewFile();
            File wallpaperDirectory = tmp.getParentFile();
            if (wallpaperDirectory == null) {
                wallpaperDirectory.mkdir();
            }
            return null;
        } else {
            if (!tmp.isDirectory() && tmp.canWrite()) {
                tmp.getParentFile().mkdirs();
            }
        }

        ObjectInputStream ois = null;
        FileInputStream fis = null;

        try {

            fis = new FileInputStream(tmp);
            ois = new ObjectInputStream(fis);
            // Class-not-found, optional-data and corrupted-stream failures are caught below,
            // leaving the null result.
            dataFromCache = ois.readObject();

        } catch (ClassNotFoundException e) {
            runWarnLog(DiceConstants.CLASS_NOT_FOUND_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        } catch (OptionalDataException e) {
            runWarnLog(DiceConstants.OPTIONAL_DATA_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        } catch (StreamCorruptedException e) {
            runWarnLog(DiceConstants.STREAM_CORRUPTED_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                runWarnLog(DiceConstants.IO_EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }
        }

        return dataFromCache;
    }

    /**
     * Loads from assets on the first call and keeps the typeface in the static field; the context
     * is used only for that first load. The assignment inside the conditional both stores and
     * returns the new typeface.
     */
    public Typeface getRobotoMedium(Context pContext) {
        return robotoMedium == null ? robotoMedium = Typeface.createFromAsset(pContext.getAssets(), "fonts/Roboto-Medium.ttf") : robotoMedium;
    }

    /**
     * Returns the Roboto-Thin typeface, loaded once into robotoThin.
     */
    public Typeface getRobotoRegular(Context pContext) {
        return robotoThin == null ? robotoThin = Typeface.createFromAsset(pContext.getAssets(), "fonts/Roboto-Thin.ttf") : robotoThin;
    }

    /**
     * Returns the Roboto-Regular typeface, loaded once into robotoRegular.
     */
    public Typeface getRobotoDashboardRegular(Context pContext) {
        return robotoRegular == null ? robotoRegular = Typeface.createFromAsset(pContext.getAssets(), "fonts/Roboto-Regular.ttf") : robotoRegular;
    }

    /**
     * When offline it starts OfflineActivity, but only while DiceApp holds no offline-activity
     * reference, so repeated checks do not stack screens. When online it finishes that held
     * activity and clears the reference. Returns true when offline; a null context returns false
     * and does nothing.
     */
    public boolean offlineDialog(Context pContext) {
        boolean isOffline = false;
        if (pContext != null) {
            if (!DiceHelperFunctions.getInstance().isOnlineWithoutException(pContext)) {
                isOffline = true;
                if (DiceApp.getInstance().getOfflineActivity() == null) {
                    Intent offlineIntent = new Intent(pContext, OfflineActivity.class);
                    // REORDER_TO_FRONT brings an existing OfflineActivity instance forward instead
                    // of creating another.
                    offlineIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    pContext.startActivity(offlineIntent);
                }

            } else {
                if (DiceApp.getInstance().getOfflineActivity() != null) {
                    DiceApp.getInstance().getOfflineActivity().finish();
                    DiceApp.getInstance().setOfflineActivity(null);
                }
            }
        }
        return isOffline;
    }

    /**
     * Same flow as offlineDialog, but it starts the screen for a result with request code 396 and
     * a "from dashboard offline" extra, so the result comes back to pContext's onActivityResult.
     */
    public boolean offlineDialogDashBoard(Activity pContext) {
        boolean isOffline = false;

        if (pContext != null) {
            if (!DiceHelperFunctions.getInstance().isOnlineWithoutException(pContext)) {
                isOffline = true;
                if (DiceApp.getInstance().getOfflineActivity() == null) {
                    Intent offlineIntent = new Intent(pContext, OfflineActivity.class);
                    offlineIntent.putExtra("from dashboard offline", true);
                    offlineIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    pContext.startActivityForResult(offlineIntent, 396);
                }

            } else {
                if (DiceApp.getInstance().getOfflineActivity() != null) {
                    DiceApp.getInstance().getOfflineActivity().finish();
                    DiceApp.getInstance().setOfflineActivity(null);
                }
            }
        }

        return isOffline;
    }

    /**
     * The positive button reports true and the negative button cancels the dialog and reports
     * false. Dismissing with Back calls neither, since no cancel listener is set. Exceptions from
     * the listener are caught only on the positive path. The dialog is not shown while the
     * activity is finishing, so no window is attached to a closing activity.
     */
    public void showProfileSearchableAlert(Activity activity, final ProfileSearchableListener profileSearchableListener) {

        if (activity != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DiceStyle);
                builder.setMessage(activity.getString(R.string.profile_visible_message));
                builder.setPositiveButton(activity
                        .getString(R.string.not_visible_dialog),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                try {
                                    profileSearchableListener.onResultReceived(true);
                                } catch (Exception e) {
                                    runWarnLog(DiceConstants.EXCEPTION, e.toString());
                                    Log.getStackTraceString(e);
                                }

                            }
                        });

                builder.setNegativeButton(activity.getString(R.string.cancel_capital),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                                profileSearchableListener.onResultReceived(false);

                            }
                        });

                if (!activity.isFinishing())
                    builder.show();
            } catch (Exception e) {
                runWarnLog(DiceConstants.EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Returns true when logged out. When logged in it returns the stored USER_TOKEN_FAILED flag,
     * or false if that key is absent.
     */
    public boolean clientTokenNeeded(Context pContext) {
        SharedPreferences pref = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        if (isUserLoggedIn(pContext)) {
            if (pref.contains(DiceConstants.USER_TOKEN_FAILED))
                return pref.getBoolean(DiceConstants.USER_TOKEN_FAILED, false);
            else
                return false;
        } else
            return true;

    }

    /**
     * Java picks this overload only when the argument's static type is Activity; a Context-typed
     * call, as in getActiveResumeObject, binds to the full-list getResumes instead. It returns at
     * most the one active resume, and null (not an empty list) when there is none.
     */
    public ArrayList<DiceProfileSkillsEntity> getResumes(Activity pContext) {
        ArrayList<DiceProfileSkillsEntity> arrayResumes = null;
        DiceProfileSkillsEntity resumeObject = getInstance().getActiveResumeObject(pContext);
        if (resumeObject != null) {
            arrayResumes = new ArrayList<>();
            arrayResumes.add(resumeObject);
        }
        return arrayResumes;
    }

    /**
     * Hides the progress view when loading fails or completes; a cancelled load leaves it visible.
     * pProgressBar may be null.
     */
    public void displayImageTechNews(String pSmallImage, ImageAware pImageView, final View pProgressBar) {
        DiceApp.getInstance().getmImageLoader().displayImage(pSmallImage, pImageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                if (pProgressBar != null)
                    pProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (pProgressBar != null)
                    pProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
    }

    /**
     * On success with a bitmap it shows the circle-masked image from getCroppedBitmap and swaps
     * the default logo for the image view. On failure or a null bitmap it shows the default logo.
     * The progress view is hidden either way, and all three views must be non-null. A cancelled
     * load changes nothing.
     */
    public void displayImageForSearch(String pImageUrl, final ImageView pImageView,
                                      final View pDefaultJoblogo, final View pJobLogoImage,
                                      final View pJobDefImgProgress) {
        DiceApp.getInstance().getmImageLoader().displayImage(pImageUrl, pImageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                pDefaultJoblogo.setVisibility(View.VISIBLE);
                pJobLogoImage.setVisibility(View.GONE);
                pJobDefImgProgress.setVisibility(View.GONE);

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (bitmap != null && pImageView != null) {
                    Bitmap croppedImage = Utility.this.getCroppedBitmap(bitmap);
                    if (croppedImage != null) {
                        pImageView.setImageBitmap(croppedImage);
                        pDefaultJoblogo.setVisibility(View.GONE);
                        pJobLogoImage.setVisibility(View.VISIBLE);
                        pJobDefImgProgress.setVisibility(View.GONE);
                    }
                } else {
                    pDefaultJoblogo.setVisibility(View.VISIBLE);
                    pJobLogoImage.setVisibility(View.GONE);
                    pJobDefImgProgress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
    }

    /**
     * Issues a token request with both flags false and ignores the outcome; both callbacks are
     * empty.
     */
    public void getClientToken(final Context pContext) {
        try {
            DiceAuthManager.getInstance().isTokenAvailable(pContext, false, false, new TokenResponseListener() {
                @Override
                public void onTokenResponse() {

                }

                @Override
                public void onErrorResponse() {

                }
            });
        } catch (UnsupportedEncodingException e) {
            runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Sends the same request as getClientToken and, when logged in, a second one with the first
     * flag true. Both are sent back to back, and the code sets no order between their responses.
     */
    public void getClientAndUserToken(final Context pContext) {
        try {
            DiceAuthManager.getInstance().isTokenAvailable(pContext, false, false, new TokenResponseListener() {
                @Override
                public void onTokenResponse() {

                }

                @Override
                public void onErrorResponse() {

                }
            });
            if (isUserLoggedIn(pContext)) {
                DiceAuthManager.getInstance().isTokenAvailable(pContext, true, false, new TokenResponseListener() {
                    @Override
                    public void onTokenResponse() {
                        SharedPreferences pref = pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
                        String user_token = pref.getString(DiceConstants.USER_TOKEN_PREFS, DiceConstants.EMPTY_STRING);
                        // A callback that finds no stored token is handled like an error: it opens
                        // the login screen.
                        if (user_token == null || user_token.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                            // isCancelLoginScreen is set true right after, so repeated failures
                            // open the login screen only once until that flag is reset elsewhere.
                            if (!DiceApp.getInstance().isCancelLoginScreen()) {
                                Intent intent = new Intent(pContext, LogInActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                pContext.startActivity(intent);
                            }
                            DiceApp.getInstance().setCancelLoginScreen(true);
                        } else {
                            try {
                                // With a token present, applied and saved jobs are refreshed
                                // without listeners. The cast fixes which getAppliedJobs overload
                                // the null argument binds to.
                                DiceAppliedJobManager.getInstance().getAppliedJobs(pContext, (GetAppliedJobsListener) null);
                                DiceSavedJobManager.getInstance().getSavedJobs(pContext, null);
                            } catch (UnsupportedEncodingException e) {
                                runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                                Log.getStackTraceString(e);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        if (!DiceApp.getInstance().isCancelLoginScreen()) {
                            Intent intent = new Intent(pContext, LogInActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            pContext.startActivity(intent);
                        }
                        DiceApp.getInstance().setCancelLoginScreen(true);
                    }
                });
            }

        } catch (UnsupportedEncodingException e) {
            runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Animates over 800 ms from the initial to the final value. Each frame shows money_symbol +
     * SPACE + the value rounded and grouped in US style, e.g. 85432.6 shows "85,433". The doubles
     * are narrowed to float, which holds whole numbers exactly only up to 16,777,216. If setting
     * up the animation throws, the final text is set at once.
     */
    public void animateTextViewMarket(final Context pContext, double initialValue, double finalValue, final TextView pSearchText) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat((float) initialValue, (float) finalValue);
            animator.setDuration(800);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    pSearchText.setText(pContext.getString(R.string.money_symbol) + DiceConstants.SPACE + NumberFormat.getNumberInstance(Locale.US).format(Math.round(value)));

                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            pSearchText.setText(pContext.getString(R.string.money_symbol) + DiceConstants.SPACE + NumberFormat.getNumberInstance(Locale.US).format(Math.round(finalValue)));
        }

    }

    /**
     * A null or empty set gives []. Null skills and skills with null text are skipped, and the
     * order follows HashSet iteration, which is unspecified.
     */
    public JSONArray getSkillsJsonFromSet(HashSet<Skill> pHashSet) {
        JSONArray arraySkills = new JSONArray();
        if (pHashSet != null && pHashSet.size() > 0) {
            for (Skill skillString : pHashSet) {
                if (skillString != null && skillString.getSkillText() != null)
                    arraySkills.put(skillString.getSkillText());
            }
        }

        return arraySkills;
    }

    /**
     * Turns "yyyy-MM-dd" into "MM/dd/yyyy", e.g. "2019-07-04" gives "07/04/2019". Unparseable
     * input returns "". SimpleDateFormat is lenient by default, so "2019-13-01" rolls over to
     * "01/01/2020", and text after a valid date is ignored.
     */
    public String returnDayDate(String dob) {
        SimpleDateFormat parser = new SimpleDateFormat(
                "yyyy-MM-dd");
        String newDOBFormat = "";
        try {
            Date date = parser.parse(dob);
            SimpleDateFormat formatter = new SimpleDateFormat("MM");
            String month = formatter.format(date);
            SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
            String year = formatterYear.format(date);
            SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
            String day = formatterDay.format(date);
            newDOBFormat = month + "/" + day + "/" + year;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDOBFormat;
    }

    /**
     * Turns "dd MMM yy" into month + SPACE + day + COMMA + year, e.g. "04 Jul 19" gives "Jul"
     * SPACE "04" COMMA "19". Month names are parsed and printed in the default locale, so English
     * abbreviations fail to parse on other locales and "" is returned.
     */
    public String returnDayDateForUSInMonthForm(String dob) {
        SimpleDateFormat parser = new SimpleDateFormat(
                "dd MMM yy");
        String newDOBFormat = "";
        try {
            Date date = parser.parse(dob);

            SimpleDateFormat formatter = new SimpleDateFormat("MMM");
            String month = formatter.format(date);
            SimpleDateFormat formatterYear = new SimpleDateFormat("yy");
            String year = formatterYear.format(date);
            SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
            String day = formatterDay.format(date);
            newDOBFormat = month + DiceConstants.SPACE + day + DiceConstants.COMMA + year;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDOBFormat;
    }

    /**
     * Opens the screen for the first question whose display position matches, chosen by type: 1, 2
     * (split by choiceAnswerOption 0 or otherwise) or 3. Each screen gets the displayPosition, the
     * list index as "position" and the flag. If no question matches, nothing opens.
     */
    public void questionChoiceSelection(Context pContext, ArrayList<Question> pQuestionsArray, int pDisplayPosition, boolean pIsOfccpQuestions) {
        if (pIsOfccpQuestions) {
            // With the flag set, a position beyond the list size skips the search and opens the
            // compliance screen, e.g. position 6 with 5 questions.
            if (pDisplayPosition <= pQuestionsArray.size()) {
                for (int i = 0; i < pQuestionsArray.size(); i++) {
                    if (pQuestionsArray.get(i).getDisplayPosition() == pDisplayPosition) {
                        Intent questionIntent;
                        int type = pQuestionsArray.get(i).getType();
                        switch (type) {
                            case 1:
                                questionIntent = new Intent(pContext, QuestionnaireTypeOneActivity.class);
                                break;
                            case 2:
                                if (pQuestionsArray.get(i).getChoiceAnswerOption() == 0)
                                    questionIntent = new Intent(pContext, QuestionnaireTypeTwoChoiceZeroActivity.class);
                                else
                                    questionIntent = new Intent(pContext, QuestionnaireTypeTwoChoiceOneActivity.class);
                                break;
                            case 3:
                                questionIntent = new Intent(pContext, QuestionnaireTypeThreeActivity.class);
                                break;
                            default:
                                // In the flagged branch any type other than 1 to 3 opens the
                                // compliance screen.
                                questionIntent = new Intent(pContext, QuestionnaireComplianceActivity.class);
                                break;
                        }
                        questionIntent.putExtra("displayPosition", pQuestionsArray.get(i).getDisplayPosition());
                        questionIntent.putExtra("position", i);
                        questionIntent.putExtra(DiceConstants.SHOW_OFCCP_QUESTIONS, pIsOfccpQuestions);
                        pContext.startActivity(questionIntent);
                        // Only the first matching question is opened.
                        break;
                    }
                }
            } else {
                // This path passes no "position" extra, because no question was matched.
                Intent questionIntent = new Intent(pContext, QuestionnaireComplianceActivity.class);
                questionIntent.putExtra("displayPosition", pDisplayPosition);
                questionIntent.putExtra(DiceConstants.SHOW_OFCCP_QUESTIONS, pIsOfccpQuestions);
                pContext.startActivity(questionIntent);
            }
        } else {
            for (int i = 0; i < pQuestionsArray.size(); i++) {
                if (pQuestionsArray.get(i).getDisplayPosition() == pDisplayPosition) {
                    Intent questionIntent = null;
                    int type = pQuestionsArray.get(i).getType();
                    switch (type) {
                        case 1:
                            questionIntent = new Intent(pContext, QuestionnaireTypeOneActivity.class);
                            break;
                        case 2:
                            if (pQuestionsArray.get(i).getChoiceAnswerOption() == 0)
                                questionIntent = new Intent(pContext, QuestionnaireTypeTwoChoiceZeroActivity.class);
                            else
                                questionIntent = new Intent(pContext, QuestionnaireTypeTwoChoiceOneActivity.class);
                            break;
                        case 3:
                            questionIntent = new Intent(pContext, QuestionnaireTypeThreeActivity.class);
                            break;
                    }
                    // Without the flag an unknown type leaves the intent null, and the loop goes
                    // on to later questions with the same display position.
                    if (questionIntent != null) {
                        questionIntent.putExtra("displayPosition", pQuestionsArray.get(i).getDisplayPosition());
                        questionIntent.putExtra("position", i);
                        questionIntent.putExtra(DiceConstants.SHOW_OFCCP_QUESTIONS, pIsOfccpQuestions);
                        pContext.startActivity(questionIntent);
                        break;
                    }
                }
            }
        }
    }

    public Locale setLocaleForGeoCoder() {
        // Fixed to Locale.US whatever the device locale.
        return Locale.US;
    }

    public String getDate(long time) {
        // time is in seconds since the epoch and is scaled to milliseconds. It is formatted in UTC
        // with default-locale month names, e.g. 0 gives "January 01, 1970" and 86400 gives
        // "January 02, 1970".
        Date date = new Date(time * 1000L);
        DateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
        return formatter.format(date);
    }

    public boolean isPhotoAvailable(Context pContext) {
        // True if either DiceApp image flag is set or "completeness_score" is stored true.
        // doLogOut resets both flags and clears the store, so this returns false right after
        // logout.
        return (DiceApp.getInstance().isImageAvailable() || DiceApp.getInstance().isImageForScore() || pContext.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getBoolean("completeness_score", false));
    }

    public void setDefaultAvtarImage(ImageView pImageView) {
        pImageView.setImageResource(R.drawable.avatar_default);
    }

    // Logging hooks; they produce no output.
    public void runDebugLog(String TAG, String message) {
    }

    public void runErrorLog(String TAG, String message) {
    }

    public void runErrorLog(String TAG, String message, Exception e) {
    }

    public void runVerboseLog(String TAG, String message) {
    }

    /**
     * Catch blocks throughout the class pass their exception text here, so with this empty body
     * nothing of those failures is written out.
     */
    public void runWarnLog(String TAG, String message) {
    }

    public void runInfoLog(String TAG, String message) {
    }

}
