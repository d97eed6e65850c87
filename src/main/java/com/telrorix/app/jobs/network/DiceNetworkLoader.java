/*
 * Builds the request URLs the app sends, and sends none itself. Most start from the fixed API host
 * and join path constants from DiceConstants, then fill in an id with String.format or by
 * appending; a few start from other base URLs held in DiceConstants. User ids are read from the
 * "UserFile" shared preferences under DiceConstants.USER_ID_PREFS, and resume ids come from
 * Utility.getResumeIdForSkills, so those results depend on values saved elsewhere in the app.
 * Several methods also log the URL they build, and callers share one lazily created instance.
 */
package com.telrorix.app.jobs.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DiceNetworkLoader {

    //<editor-fold desc="Private members">

    private static DiceNetworkLoader sDiceNetworkLoader;

    //</editor-fold>

    public static DiceNetworkLoader getInstance() {
        // The instance is created on first use and reused on later calls.
        if (sDiceNetworkLoader == null)
            sDiceNetworkLoader = new DiceNetworkLoader();
        return sDiceNetworkLoader;
    }

    /**
     * Returns a fixed endpoint with no parameters.
     */
    public String getMarketValueFeedbackURL() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://api.jobboard.example");
        stringBuilder.append("/tracking/firehose/salary_feedback");
        return stringBuilder.toString();
    }

    public String getSearchKeywordURL(String searchKeyword) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        // The keyword is trimmed and then URL-encoded as UTF-8, so "java dev " becomes "java+dev".
        // A null keyword fails at trim with a NullPointerException, and the declared encoding
        // exception is left to the caller.
        stringBuilder.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_JOBS_QUERY)
                .append(DiceConstants.AUTO_COMPLETE_QUERY)
                .append(URLEncoder.encode(searchKeyword.trim(), "UTF-8"));
        return stringBuilder.toString();
    }

    public String getPhotoUrl(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        // When no user id is stored, the default DiceConstants.EMPTY_STRING is formatted into the
        // URL in its place.
        String userId = sharedPref.getString(DiceConstants.USER_ID_PREFS,
                DiceConstants.EMPTY_STRING);

        // The host and constants are joined into one format string first, so String.format puts
        // the user id into whatever format specifier the joined constants hold.
        String userUrl = String.format(
                "https://api.jobboard.example" + DiceConstants.BASE_PEOPLE_QUERY
                        + DiceConstants.ID_QUERY + DiceConstants.PEOPLE_PHOTO_QUERY, userId);
        return userUrl;
    }

    public String getLastModifiedPhotoUrl(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        String userId = sharedPref.getString(DiceConstants.USER_ID_PREFS,
                DiceConstants.EMPTY_STRING);

        // Same path as getPhotoUrl, with the last-modified suffix added before formatting.
        String userUrl = String.format("https://api.jobboard.example"
                        + DiceConstants.BASE_PEOPLE_QUERY + DiceConstants.ID_QUERY
                        + DiceConstants.PEOPLE_PHOTO_QUERY
                        + DiceConstants.LAST_MODIFIED_PHOTO_QUERY,
                userId);
        return userUrl;
    }

    public String getAppliedJobURL(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        String userId = sharedPref.getString(DiceConstants.USER_ID_PREFS,
                DiceConstants.EMPTY_STRING);

        // The builder only joins constants; the user id is inserted by formatting afterwards.
        StringBuilder userUrl = new StringBuilder();
        userUrl.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_PEOPLE_QUERY)
                .append(DiceConstants.ID_QUERY)
                .append(DiceConstants.APPLIED_JOB_QUERY);

        String formattedString = String.format(userUrl.toString(), userId);
        return formattedString;
    }

    public String getSavedJobURL(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        String userId = sharedPref.getString(DiceConstants.USER_ID_PREFS,
                DiceConstants.EMPTY_STRING);

        // Mirrors getAppliedJobURL, but with the saved-jobs path.
        StringBuilder userUrl = new StringBuilder();
        userUrl.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_PEOPLE_QUERY)
                .append(DiceConstants.ID_QUERY)
                .append(DiceConstants.SAVED_JOBS_QUERY);

        String formattedString = String.format(userUrl.toString(), userId);
        return formattedString;
    }

    /**
     * Builds the salary prediction URL from values saved in "UserFile". The desired position is
     * always appended; then come optional skills, location and years-of-experience parts; the
     * country code always comes last.
     */
    public String getSalaryPredictionsUrl(Context context) {
        SharedPreferences salarySharedPrefs = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        String skills = context.getSharedPreferences("UserFile",
                Context.MODE_PRIVATE).getString("skillsString",
                DiceConstants.EMPTY_STRING);
        String location = context.getSharedPreferences("UserFile",
                Context.MODE_PRIVATE).getString("locationString",
                DiceConstants.EMPTY_STRING);
        String yearsOfExperience = context
                .getSharedPreferences("UserFile",
                        Context.MODE_PRIVATE).getString(
                        "yearsTechExperience",
                        DiceConstants.EMPTY_STRING);

        String idOfPosition = salarySharedPrefs.getString(
                "desiredPosition",
                DiceConstants.EMPTY_STRING);
        // Uses the single-argument URLEncoder.encode, which encodes with the platform default
        // charset, on the trimmed position.
        String encodedString = URLEncoder.encode(idOfPosition.trim());
        String salaryPredictionsUrl = "https://api.jobboard.example" + DiceConstants.SALARY_PREDICTIONS_QUERY + encodedString;
        if (skills != null) {
            try {
                // Each literal "%20" sequence is replaced with DiceConstants.EMPTY_STRING before
                // encoding. The result is added as the skills parameter only if it then differs
                // from that constant; a skills value that is blank after trimming adds nothing.
                if (skills.trim().length() > 0) {
                    skills = skills.replaceAll("%20", DiceConstants.EMPTY_STRING);
                    if (!skills.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
                        salaryPredictionsUrl += "&skills=" + URLEncoder.encode(skills);
                    }
                }
            } catch (Exception e) {
                // Any failure while adding skills is printed and skipped, leaving the URL without
                // a skills part.
                e.printStackTrace();
            }
        }
        // The location value is appended exactly as stored, with no parameter name or encoding
        // added by this method.
        if (!location.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
            salaryPredictionsUrl += location;
        // Years of experience go under the yearsExperience key, without encoding.
        if (!yearsOfExperience.equalsIgnoreCase(DiceConstants.EMPTY_STRING))
            salaryPredictionsUrl += "&yearsExperience="
                    + yearsOfExperience;
        // The country code is read from the app's string resources rather than from preferences.
        salaryPredictionsUrl += "&countryCode="
                + context.getResources().getString(R.string.united_states);
        Utility.getInstance().runErrorLog("market value url", salaryPredictionsUrl);
        return salaryPredictionsUrl;
    }

    public String getSearchabilityUrl(Context context) {
        // Formats the resume id from Utility.getResumeIdForSkills, not the stored user id, into
        // the profile status path.
        String activationStatusUrl = String.format(
                "https://api.jobboard.example" + DiceConstants.BASE_PROFILE_QUERY
                        + DiceConstants.ID_QUERY + DiceConstants.STATUS_QUERY,
                Utility.getInstance().getResumeIdForSkills(context));
        Utility.getInstance().runErrorLog("skills url", activationStatusUrl);
        return activationStatusUrl;
    }

    /**
     * Takes the user id from the caller instead of preferences and formats it into the profile
     * path.
     */
    public String getUpdateProfileUrl(String userId) {
        String profileUpdateUrl = String.format("https://api.jobboard.example"
                + DiceConstants.BASE_PROFILE_QUERY + DiceConstants.ID_QUERY, userId);
        Utility.getInstance().runErrorLog("update url", profileUpdateUrl);
        return profileUpdateUrl;
    }

    public String getCompletenessUrl(Context context) {
        // Unlike the formatted profile URLs, this joins the resume id with an explicit "/" and
        // follows it with the total-score path.
        String resumeCompletenessUrl = "https://api.jobboard.example"
                + DiceConstants.BASE_PROFILE_QUERY
                + "/"
                + Utility.getInstance().getResumeIdForSkills(context)
                + DiceConstants.TOTALSCORE_URL;
        return resumeCompletenessUrl;
    }

    public String getResumeUrl(String resumeId , String version) {
        String url = "https://api.jobboard.example" + DiceConstants.BASE_PROFILE_QUERY + DiceConstants.ID_QUERY;

        // The path depends on version. Only a non-null version equal to DiceConstants.RTF,
        // ignoring case, gets the HTML query; null, DiceConstants.EMPTY_STRING or any other value
        // such as "pdf" falls through to the resume-data query.
        if (version != null && !version.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            if (version.equalsIgnoreCase(DiceConstants.RTF)) {
                url = url + DiceConstants.CREATE_RESUME_HTML_QUERY;
                Utility.getInstance().runDebugLog("Resume", url);
                return String.format((url), resumeId);
            }
        }


        url = url + DiceConstants.CREATE_RESUME_WITH_RESUME_DATA_QUERY;
        Utility.getInstance().runDebugLog("Resume" , url);
        return String.format(url, resumeId);
    }

    public String getDashBoardInsightsURL(Context context) {
        String url = DiceConstants.INSIGHTS_BASE_URL + DiceConstants.INSIGHTS_DASHBOARD_URL;
        // The device density string from Utility is appended last, after the dashboard path.
        String deviceDensity = Utility.getInstance().getDeviceDensity(context);
        return url + deviceDensity;
    }

    public String getDashBoardWordPressURL(int pageIndex) {
        // The page index is appended as a query parameter, so pageIndex 3 ends the URL with
        // "&page=3".
        String url = DiceConstants.INSIGHTS_BASE_URL + DiceConstants.INSIGHTS_FEED_URL + "&page=" + pageIndex;
        return url;
    }

    /**
     * Builds the same URL as getMarketLocationUrl, because both join the same constants and format
     * in the stored user id.
     */
    public String getWorkAuthorizationURL(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        String userId = sharedPref.getString(DiceConstants.USER_ID_PREFS,
                DiceConstants.EMPTY_STRING);

        StringBuilder workAuthorizationUrl = new StringBuilder();
        workAuthorizationUrl.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_PEOPLE_QUERY)
                .append(DiceConstants.ID_QUERY)
                .append(DiceConstants.MARKET_LOCATION_QUERY);

        String formattedString = String.format(
                workAuthorizationUrl.toString(), userId);
        return formattedString;
    }

    public String getLocationSuggestionsUrl(String userInput) {
        StringBuilder locationUrl = new StringBuilder();
        locationUrl.append(DiceConstants.PLACES_API_URL);
        // The input is UTF-8 encoded before it is appended. If encoding fails, a warning is logged
        // and the raw input is appended instead.
        try {
            userInput = URLEncoder.encode(userInput, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
        // The region, default location and radius constants are always appended after the input,
        // so every suggestion request carries the same search area.
        locationUrl.append(DiceConstants.PLACES_API_INPUT_QUERY)
                .append(userInput)
                .append(DiceConstants.PLACES_API_REGIONS_QUERY)
                .append(DiceConstants.PLACES_API_DEFAULT_LOCATION_QUERY)
                .append(DiceConstants.PLACES_API_DEFAULT_RADIUS_QUERY);
        return locationUrl.toString();
    }

    /**
     * The place id is appended as given, without encoding.
     */
    public String getLocationDetailsUrl(String placeId) {
        StringBuilder locationDetailsUrl = new StringBuilder();
        locationDetailsUrl.append(DiceConstants.PLACES_API_DETAIL_URL)
                .append(DiceConstants.PLACES_API_PLACE_ID_QUERY)
                .append(placeId);
        return locationDetailsUrl.toString();
    }

    public String getProfileUrl(Context context) {
        // Formats the resume id from Utility into the same base profile path that
        // getUpdateProfileUrl uses.
        String formattedString = String.format("https://api.jobboard.example"
                + DiceConstants.BASE_PROFILE_QUERY + DiceConstants.ID_QUERY,
                Utility.getInstance().getResumeIdForSkills(context));
        return formattedString;
    }

    public String getMarketLocationUrl(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        String userId = sharedPref.getString(DiceConstants.USER_ID_PREFS,
                DiceConstants.EMPTY_STRING);

        StringBuilder userUrl = new StringBuilder();
        userUrl.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_PEOPLE_QUERY)
                .append(DiceConstants.ID_QUERY)
                .append(DiceConstants.MARKET_LOCATION_QUERY);

        String formattedString = String.format(userUrl.toString(), userId);
        return formattedString;
    }

    public String getPersonUrl(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        String userId = sharedPref.getString(DiceConstants.USER_ID_PREFS,
                DiceConstants.EMPTY_STRING);
        // Builds the person URL for the stored user id, and the next line logs it.
        String activationStatusUrl = String.format("https://api.jobboard.example"
                + DiceConstants.BASE_PEOPLE_QUERY + DiceConstants.ID_QUERY
                + DiceConstants.PERSON_QUERY, userId);
        Utility.getInstance().runErrorLog("location url", activationStatusUrl);
        return activationStatusUrl;
    }

    public String getJobDetailURL(String jobId) {
        // Formats the caller's job id into the jobs path.
        String url = String.format("https://api.jobboard.example"
                + DiceConstants.BASE_JOBS_QUERY + DiceConstants.ID_QUERY, jobId);
        Utility.getInstance().runDebugLog("url", url);
        return url;
    }

    public String getJobDetailURLFromDeepLink(String jobId,String position) {
        StringBuilder url = new StringBuilder();
        url.append("https://api.jobboard.example");
        url.append(DiceConstants.BASE_JOBS_QUERY);
        url.append(DiceConstants.FILTER_DEEP_LINK_QUERY);
        // The filter reads: job id, encoded DiceConstants.SPACE, the literal AND, encoded
        // DiceConstants.SPACE again, then the position filter and the position value. Only the
        // SPACE pieces pass through URLEncoder; the job id and position are appended unencoded.
        url.append(jobId);
        url.append(URLEncoder.encode(DiceConstants.SPACE));
        url.append("AND");
        url.append(URLEncoder.encode(DiceConstants.SPACE));
        url.append(DiceConstants.FILTER_DEEP_LINK_POSTION_QUERY);
        url.append(position);
        Utility.getInstance().runDebugLog("url", url.toString());
        return url.toString();
    }

    public String getRecommendedJobsURL(String userId) {

        // Formats the caller's user id into the jobs path with the recommended-jobs suffix.
        String url = String.format("https://api.jobboard.example"
                + DiceConstants.BASE_JOBS_QUERY + DiceConstants.ID_QUERY
                + DiceConstants.RECOMMENDED_JOBS_QUERY, userId);
        return url;
    }

    public String getProfilesURL(String profileId) {
        StringBuilder profileUrl = new StringBuilder();
        // The profile id is appended after the profile path constant, and the result is logged.
        profileUrl.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_PROFILE_QUERY)
                .append(DiceConstants.PROFILE_QUERY)
                .append(profileId);
        Utility.getInstance().runDebugLog("profile URL", profileUrl.toString());
        return profileUrl.toString();
    }

    /**
     * This method returns the cover letters url of the given userId
     *
     * @param userId id of logged user
     * @return cover letters URL
     */
    public String getCoverLettersURL(String userId) {
        // Has the same form as getSyncCoverLetterURL; both format one argument into the people
        // cover-letters path.
        String coverLettersUrl = String.format("https://api.jobboard.example" + DiceConstants.BASE_PEOPLE_QUERY
                + DiceConstants.ID_QUERY + DiceConstants.COVER_LETTERS_QUERY, userId);
        return coverLettersUrl;
    }

    public String getApplyJobURL(String jobId, String baseJobId,
                                 String applyObjectRawString) {
        StringBuilder url = new StringBuilder();
        url.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_JOBS_QUERY)
                .append(DiceConstants.SLASH)
                .append(jobId)
                .append(DiceConstants.APPLY_QUERIES)
                .append(applyObjectRawString);
        // The apply parameters are appended as the raw string given. A cover letter id part is
        // added only when baseJobId is non-null and differs from DiceConstants.EMPTY_STRING,
        // ignoring case, and the value appended there is baseJobId.
        if (baseJobId != null
                && !baseJobId.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            url.append(DiceConstants.COVER_LETTER_ID_QUERY).append(baseJobId);
        }
        return url.toString();
    }

    public String getQuestionnaireURL(int questionnaireId, int deCustomerId) {
        StringBuilder url = new StringBuilder();
        // Joins the ids as path segments with DiceConstants.SLASH between them. For
        // questionnaireId 7 and deCustomerId 42 the order is host, customers, 42, questionnaires,
        // 7.
        url.append("https://api.jobboard.example")
                .append(DiceConstants.SLASH)
                .append("customers")
                .append(DiceConstants.SLASH)
                .append(deCustomerId)
                .append(DiceConstants.SLASH)
                .append("questionnaires")
                .append(DiceConstants.SLASH)
                .append(questionnaireId);
        return url.toString();
    }

    /**
     * This method returns the user cover letter sync to Dice back end URL
     *
     * @return String as URL
     */
    public String getSyncCoverLetterURL(String webServiceRequestParameters) {

        // The parameters string is the format argument, taking the place that the user id takes in
        // getCoverLettersURL.
        String url = String.format("https://api.jobboard.example" + DiceConstants.BASE_PEOPLE_QUERY +
                DiceConstants.ID_QUERY + DiceConstants.COVER_LETTERS_QUERY, webServiceRequestParameters);
        return url;
    }

    /**
     * This methods returns url of save job request
     *
     * @param jobId id of the job
     * @param hasJobId if true the url will have id of job
     * @return save job URL
     */
    public String getSaveJobURL(Context context, String jobId, boolean hasJobId) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "UserFile", Context.MODE_PRIVATE);
        String userId = sharedPref.getString(DiceConstants.USER_ID_PREFS,
                DiceConstants.EMPTY_STRING);


        StringBuilder url = new StringBuilder();
        url.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_PEOPLE_QUERY)
                .append(DiceConstants.ID_QUERY)
                .append(DiceConstants.SAVED_JOBS_QUERY);

        // When hasJobId is true, the slash and job id are added before formatting, so they become
        // part of the format string; the user id is formatted in afterwards.
        if (hasJobId)
            url.append(DiceConstants.SLASH).append(jobId);

        String formattedString = String.format(url.toString(), userId);


        return formattedString;
    }

    /**
     * This method returns user updated cover letter sync to Dice back end URL
     *
     * @param userId id of logged user
     * @param coverLetterId id of the updated cover letter
     * @return update cover letter URL
     */
    public String getSyncUpdateCoverLetterURL(String userId, String coverLetterId) {
        StringBuilder updateCoverLetterUrl = new StringBuilder();
        // Unlike the formatted URLs, this joins the user id after an explicit slash and puts the
        // cover letter id after the update path constant. The URL is logged at info level.
        updateCoverLetterUrl.append("https://api.jobboard.example")
                .append(DiceConstants.BASE_PEOPLE_QUERY)
                .append(DiceConstants.SLASH).append(userId)
                .append(DiceConstants.COVER_LETTERS_UPDATE_QUERY)
                .append(coverLetterId);
        Utility.getInstance().runInfoLog("Update", updateCoverLetterUrl.toString());
        return updateCoverLetterUrl.toString();
    }


    /**
     * This method will construct a URL to recover details of city
     *
     * @param cityName name of the city
     * @return city region URL
     */
    public String getCityRegionURL(String cityName) {
        StringBuilder cityRegionLocationStringBuilder = new StringBuilder(DiceConstants.CITY_REGION_LOCATION_URL);
        try {
            cityName = URLEncoder.encode(cityName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
        // String.replace puts the encoded city name in place of every "%s" in the template, so
        // "San Jose" becomes "San+Jose". If encoding fails, the raw name is used.
        String finalString = cityRegionLocationStringBuilder.toString().replace("%s", cityName);
        Utility.getInstance().runDebugLog("SearchUrl", finalString);

        return finalString;
    }

    /**
     * This method will construct a URL to recover details of postal code
     *
     * @param lat latitude
     * @param lng longitude
     * @return postal code URL
     */
    public String getPostalCodeURLUsingLatLng(double lat, double lng) {
        StringBuilder cityRegionLocationStringBuilder = new StringBuilder(
                DiceConstants.CITY_REGION_LATLNG_LOCATION_URL);
        // Latitude and longitude are joined with a comma using Java's double-to-string form, so
        // 40.5 and -74.0 give "40.5,-74.0", which then replaces each "%s" in the template.
        String latLngStr = lat + "," + lng;
        String finalString = cityRegionLocationStringBuilder.toString().replace("%s", latLngStr);
        Utility.getInstance().runDebugLog("SearchUrl", finalString);
        return finalString;
    }
}
