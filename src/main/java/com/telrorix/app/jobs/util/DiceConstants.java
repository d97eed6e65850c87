/*
 * Holds the shared string and number literals the rest of the app reads by name: request paths and
 * query fragments, JSON field names for responses and payloads, keys for stored values and passed
 * extras, HTTP header names, date patterns, request and result codes, and the display labels for
 * job types. Every member is static, so callers read them from the class without an instance; most
 * are also final, while the others are plain static fields that any class can reassign. Query
 * fragments are built to be concatenated: paths begin with a slash, a first parameter with '?' and
 * later ones with '&'. Several different names hold the same string, so they match the same JSON
 * field or key. The two image flags hold run-time state rather than fixed text.
 */
package com.telrorix.app.jobs.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class has the constants values used throughout the application.
 */
public class DiceConstants {
    /**
     * Display labels for the eight job types, in the same order as the eight codes in
     * JOB_TYPES_API, so index 2 gives "Contract Corp-To-Corp" here and "CON_CORP" there; adding,
     * removing or reordering an entry in one list without the other breaks that pairing by
     * position.
     */
    public static String[] JOB_TYPES = {"Full Time", "Part Time", "Contract Corp-To-Corp", "Contract Independent", "Contract W2",
            "C2H Corp-To-Corp", "C2H Independent", "C2H W2"};

    /**
     * Held in an ArrayList so a code's position can be found with indexOf, which returns -1 for a
     * code not in the list; check for -1 before using the result as an index into JOB_TYPES, or
     * the array access throws ArrayIndexOutOfBoundsException.
     */
    public static ArrayList<String> JOB_TYPES_API = new ArrayList<>(Arrays.asList("FULLTIME", "PARTTIME", "CON_CORP", "CON_IND", "CON_W2",
            "CON_HIRE_CORP", "CON_HIRE_IND", "CON_HIRE_W2"));
    public static String ANDROID = "Android";
    /**
     * Holds -1, which is below every profile tab index (0 to 3) and tap code (0 or 1) declared
     * further down, so it cannot be mistaken for any of them.
     */
    public static int PROFILE_NO_ACTION = -1;
    public static final String ATTRIBUTE="attribute";
    public static final String ATTRIBUTES_LIST="attributeStatusList";
    public static final String AVAILABLE="available";
    public static final String CHANGE_SKILLS = "change";
    public static final String CONTACT = "contact";
    /**
     * Opens the document with a doctype and an html start tag; text placed between this and
     * FOOTER_JAVASCRIPT_CONTENT ends up inside one complete html element.
     */
    public static final String HEADER_JAVASCRIPT_CONTENT = "<!doctype html><html class=\"no-js\" lang=\"en-US\">";
    public static final String FOOTER_JAVASCRIPT_CONTENT = "</html>";
    public static final int SKILLS_OFFLINE_CODE = 546;
    public static final String SKILLS_STRING = "skillsString";
    public static final String COUNTRY="country";
    public static final String PROFILE_ID="profileId";
    public static final String PROFILE_COMPLETENESS = "profileCompletionStatus";
    public static final int PROFILE_ADD_SKILLS_MARKET_CODE = 201;

    /**
     * The same -1 as PROFILE_NO_ACTION, but as a String, so it has to be compared with equals;
     * comparing it to the int, or comparing strings with ==, does not test the text.
     */
    public static final String PROFILE_NO_TIME= "-1";
    public static final String DATE_MODIFIED="dateModified";
    public static final String FILE_NAME="fileName";
    public static String DICE_MOBILE_APP="diceMobileApp";
    public static String PLATFORM="platform";
    public static final String RECOMMENDED_SEARCHABILITY_CALL="recommended searchability call";
    public static final String INITIALIZE_SCREEN="from cover select";
    public static final String LAST_NAME_PROFILE = "LAST_NAME" ;
    public static final String FORMATTED_NAME="formattedName";
    public static final String FIRST_NAME="firstName";
    /**
     * The upper-case forms such as FIRST_NAME_PROFILE and LAST_NAME_PROFILE are different keys
     * from the camel-case FIRST_NAME and LAST_NAME, because string matching is case-sensitive; the
     * two sets cannot be swapped.
     */
    public static final String FIRST_NAME_PROFILE = "FIRST_NAME";
    public static final String MIDDLE_INITIAL="middleInitial";
    public static final String LAST_NAME="lastName";
    public static final String LOWER_BOUND="lowerBound";
    public static final String UPPER_BOUND="upperBound";
    public static final String MEAN_SALARY="meanSalary";
    public static final String PREDICTED_SALARY="predictedSalary";
    public static final String YEARS_TECH_EXPERIENCE="yearsTechExperience";
    public static final int NO_SKILL_COUNT = 0;
    public static final String DESIRED_EMPLOYEMENT="desiredEmployment";
    public static final String DISPLAY_POSITION="displayPosition";
    public static final String PROFILE_WORK_AUTH="Profile Work Auth Type";
    public static final String PEOPLE="peopleId";
    /**
     * Holds only the scheme and colon with no slashes, so prepending it yields a full address only
     * when the other string already begins with "//".
     */
    public static final String HTTPS="https:";
    public static final String NEWLY_ADDED_SKILL="Newly Added Skill";
    public static final String EMPLOYEMENT_TYPE="employment type";
    public static final String SKILLS_CALL="skills call";
    public static final String TOTAL_SCORE="totalScore";
    public static final String RESUME_DATA="resumeData";
    public static final String PLACE_ID="place id";
    public static final String REGION="region";
    /**
     * Begins with '&', so it can only follow a URL that already has a '?' and at least one
     * parameter; the same holds for AMP_COUNTRY, AMP_STATE, AMP_CITY, COVER_LETTER_ID_QUERY and
     * the PLACES_API fragments.
     */
    public static final String COUNTRY_CODE="&countryCode=";
    public static final String PROFILE_EMPLOYMENT_TYPES="Profile Employment Type";
    public static final String SOURCE_ID = "998";
    public static final String JOBQUESTIONNAIRE_PAYLOAD="jobQuestionnaire";
    public static final String FROM_DASHBOARD_MARKET_LOGIN="from dashboard market login";
    public static final String FROM_DASHBOARD_MARKET_EDIT_PROFILE="from dashboard market edit profile";
    public static final String WORK_AUTHORIZATION_LABEL="Work Authorization";
    /**
     * Throwable.toString gives the class name, then ": " and the message when there is one, so a
     * VolleyError with a message prints text that starts with this prefix; a subclass such as
     * AuthFailureError prints its own class name instead and does not start with it.
     */
    public static final String VOLLEY_ERROR = "com.android.volley.VolleyError:";
    public static String FROM_REC_APPLY_SUCCESS_LABEL_SEVEN ="fromRecApplySuccess";
    public static String NUM_OF_TIMES_APPLIED="numOfTimesApplied";
    public static String FROM_REC_JOB_DETAIL_LABEL_SEVEN ="fromRecJobDetail";
    public static String FROM_SAVED_JOBS_LABEL_SEVEN ="fromSavedJobs";
    /**
     * Holds the same text as FROM_APPLIED_JOBS further down, so a check against either name
     * matches the same value; reassigning this non-final field would split them.
     */
    public static String FROM_APPLIED_JOBS_LABEL_SEVEN ="fromAppliedJobs";
    public static String FROM_SEARCH_LABEL_SEVEN ="fromSearch";
    public static final String FROM_UNKNOWN_SOURCE="fromUnknownSource";
    public static final String FROM_DASHBOARD_OFFLINE="from dashboard offline";
    public static final String COMPLETENESS_SCORE_FOR_IMAGE = "completeness_score";
    public static String PROFILE="Profile";
    public static final String PRIVACY_POLICY_DISPLAY="privacy policy display";
    public static final String WORK_PREFERENCES="WORK_PREFERENCES";
    public static final String WORK_AUTH="WORK_AUTH";
    public static final String OF_TEXT="of";
    public static final String LOCATION_MARKET="location";
    public static final String EDIT_SKILLS_MARKET="editSkillsFromMarketValue";
    public static final String EDIT_SKILLS_FROM_DASHBOARD_MARKET="editSkillsFromDashboardMarketValue";
    public static final String NEW_SKILL_MARKET_VALUE="fromMarketValue";
    public static final String NEW_SKILL_MANAGE_SKILLS="fromManageSkills";
    public static final String NEW_SKILL_DASHBOARD_MARKET_VALUE="fromDashboardMarketValue";
    public static final String DESIRED_SALARY_FEEDBACK="desiredSalary";
    public static final String PARSE_MARKET_VALUE_FEEDBACK="salary_feedback";
    public static final String YEARS="years";
    public static String NUM_OF_SEARCHES="numOfSearches";
    public static String NUM_OF_JOBS_SAVED="numOfJobsSaved";
    public static String NUM_OF_JOB_VIEWS="numOfJobViews";
    public static String HAS_SKILLS_BEFORE="HasSkillsBefore";
    public static String SET_EXPERIENCE_BEFORE="SetExperienceBefore";
    public static String MOST_ACTIVE_PROFILE="mostActiveProfile";
    public static final String EXPERIENCE_ADJUSTED="Experience_Adjusted";
    public static final String ANNUAL_SALARY="annualSalary";
    public static final String FROM_EXPERIENCE="from experience";
    public static final String MUNICIPALITY="municipality";
    public static final String USER_HAS_RATED="UserHasRated";
    public static final String FROM_SEARCH_SAVE="from search save";
    public static final String FROM_SAVE="from save";
    public static String SAVE_JOB_SEARCH_RESULT="Saving Job";
    public static final String FROM_SEARCH_FILTER="from searchFilter";
    public static final String JOB_SEARCH_CALL="job search call";
    public static final String DEBUG="Debug";
    public static final String RELEASE="Release";
    public static final String JOB_QUESTION_AND_ANSWERS_PAYLOAD="jobQuestionsAndAnswers";
    public static final String SKILL_DELETE_ANIMATION="skill delete animation";
    public static final String ERROR_DESCRIPTION="error_description";
    public static final String TOKEN_INVALID="invalid_token";
    /**
     * The status codes are kept as Strings, so they can be searched for inside response or error
     * text; comparing them to an int status code needs a conversion first.
     */
    public static final String TOKEN_401="401";
    public static final String TOKEN_403="403";
    /**
     * Has no trailing colon, unlike VOLLEY_ERROR, so it matches the start of an AuthFailureError's
     * toString whether or not the error carries a message.
     */
    public static final String TOKEN_AUTH_FAILURE_ERROR="com.android.volley.AuthFailureError";
    /**
     * Ends with a colon, so a contains or startsWith check against it succeeds only when the
     * checked text has that colon right after the phrase.
     */
    public static final String TOKEN_INVAILD_REFRESH_TOKEN="Invalid refresh token:";
    public static final String FEEDBACK_LABEL="feedback";
    public static String NEW_SKILL_VIEW_SOURCE="New Skill ViewSource";
    public static final String EDIT_POSITION= "edit position";
    /**
     * Names used as storage keys or file names find stored values only through exactly the same
     * text, so changing any of these strings leaves values written under the old text unreachable.
     */
    public static final String PREFS_NAME="AppFile";
    public static final String LAST_USED="lastUsed";
    public static final String SKILLS_LIST = "skillList";
    public static String YEARS_STRING="yrs";
    public static String YEAR="yr";
    public static String SLASH = "/";
    public static String PROFILE_NAME = "profileName";
    /**
     * Holds the same text as PROFILE_NAME, so both names refer to the same JSON field.
     */
    public static String PROFILE_NAME_RESPONSE = "profileName";
    public static final String SCORE="score";
    public static final String APP_MARKET_URL="market://details?id=com.telrorix.app.jobs";
    public static final String APP_VERSION="appVersion";
    public static final String ZERO_RESULTS="ZERO_RESULTS";
    public static final String IS_PROFILE_SEARCHABLE="isProfileSearchable";
    public static String DEFAULT="default";
    public static String CURRENT_TAB="current_tab";
    public static String SELECTED_MENU_ITEM_ID="selected_menu_item_id";
    public static String PROFILE_ACTION="profile_action";
    /**
     * Tab indices run skills 0, market 1, career 2, resume 3, which is not the order in which they
     * are declared; code that picks a tab by position depends on these values, not on declaration
     * order.
     */
    public static int PROFILE_SKILLS_TAB_SELECTED=0;
    public static int PROFILE_MARKET_TAB_SELECTED=1;
    public static int PROFILE_RESUME_TAB_SELECTED=3;
    public static int PROFILE_CAREER_TAB_SELECTED=2;
    /**
     * Tap codes 0 and 1 overlap the tab indices above, so a single int cannot say on its own
     * whether it names a tab or a tap.
     */
    public static int PROFILE_ADD_SKILLS_TAPPED=0;
    public static int PROFILE_ADD_RESUME_TAPPED=1;
    /**
     * Both flags start false and stay whatever value was last assigned, shared by every reader in
     * the process; whoever sets one to true must set it back to false when the work ends, on
     * failure as well as success, or later checks keep seeing it as busy.
     */
    public static boolean isImageFetchInProgress=false;
    public static boolean isImageUploadInProgress=false;
    /**
     * String.valueOf on a null reference, and string concatenation with null, produce the text
     * "null"; comparing against this catches values that became that text, which a plain null
     * check does not.
     */
    public static String NULL="null";
    /**
     * Comma followed by a space; COMMA_LOCATION and SIMPLE_COMMA hold a bare comma, so joining
     * with this constant and splitting on those leaves a leading space on each later part.
     */
    public static String COMMA=", ";
    public static final String AND="AND";
    /**
     * The values have ordinals 0 to 5 in the order listed, DASHBOARD 0 to TECH_NEWS 5; inserting
     * or reordering a value changes the ordinal of every value after it, which matters wherever
     * ordinals are stored or compared.
     */
    public enum CURRENT_SECTION{DASHBOARD,PROFILE,SAVE_JOB, APPLIED_JOB, YOUR_JOBS, TECH_NEWS};
    public static String IS_MARKET_FEEDBACK_PROVIDED="isProfileFeedbackProvided";
    public static final String POSITION="position";
    public static String SKILLS_AND_EXPERIENCE_PREFS = "SkillsAndExperience";
    /**
     * Ends with a slash so an id can be appended directly, while COVER_LETTERS_QUERY has none and
     * is used as the collection path by itself.
     */
    public static String COVER_LETTERS_UPDATE_QUERY="/coverLetters/";
    public static String RESUME = "resume";
    public static String RESUME_ACTIVE= "active";
    public static String ACCESS_TOKEN_PREFS = "AccessToken";
    public static String REFRESH_TOKEN_PREFS = "RefreshToken";
    public static String USERNAME_PREFS = "Username";
    public static String DEVICE_ID_PREFS = "DeviceId";
    public static String USER_ID_PREFS = "UserID";
    public static String EXPIRATION_DATE_PREFS = "ExpirationDate";
    public static String PROFILE_IMAGE_URL_PREFS = "ProfileImage";
    public static String SKILLS_PREFS = "Skills";
    public static String USER_TOKEN_PREFS = "UserToken";
    public static String DMA_CODE="YOUR_DMA_CODE";
    public static final String KEY_SIGN_IN_RESOLVING = "is_sign_in_resolving";
    public static String RESUMENAMESTRING="ResumeName";
    public static String RESUME_DATE_CREATED = "ResumeDateCreated";
    public static String RESUME_LAST_MODIFIED = "ResumeLastModified";
    /**
     * The percent-encoded form of a space; a value with spaces placed into a query string needs
     * them encoded this way before it forms a valid URL.
     */
    public static String PERCENT_TWENTY = "%20";
    /**
     * Both scheme names end with a space because the Authorization header separates scheme and
     * credentials with one; for Basic, the credentials are the Base64 encoding of user name, COLON
     * and password joined together.
     */
    public static String BASIC = "Basic ";
    public static String BEARER = "Bearer ";
    public static String COLON = ":";
    /**
     * Sent as a header name/value pair, it tells the server a gzip-compressed body is accepted, so
     * the reading side has to be able to decompress gzip.
     */
    public static String ACCEPT_ENCODING = "Accept-Encoding";
    public static String GZIP = "gzip";
    /**
     * Ends with "&peopleId=" and no value, so the people id has to be appended directly after this
     * string for the parameter to have one.
     */
    public static String PROFILE_QUERY = "?fields=id,active,datePosted,skillList,profileName,lastModified,desiredPosition,completeness,resume.fileName,contact,desiredEmployment,status,profileCompletionStatus&peopleId=";
    public static String JOB_ID_RESPONSE = "jobId";
    public static String JOB_TITLE_RESPONSE = "jobTitle";
    public static String COMPANY_NAME = "Company";
    public static String LOCATION_ONE = "Location1";
    public static String LONGITUDE_ONE = "Longitude1";
    public static String LATITUDE_ONE = "Latitude1";
    public static String SEARCH_ONE = "Search1";
    public static String APPLY_EXTERNAL = "External";
    public static String APPLY_INTERNAL = "Internal";
    public static String COVERSTRING = "Cover";
    public static String TITLESTRING = "Title";
    public static String SECTION = "Section";
    public static String LETTERSTRING="Letter";
    public static String RESUMESTRING="Resume";
    public static String DATEUPLOADEDSTRING="DateUploaded";
    public static String IDSTRING="ID";
    public static String SAME_SESSION = "SameSession";
    public static String SAVED_JOBS_NAV_DRAWER = "Saved Jobs";
    /**
     * Same text as JOB_ID_RESPONSE and JOB_ID_PAYLOAD, while JOB_ID holds "JobId" with a capital
     * J, a different key.
     */
    public static String SAVED_JOB_ID = "jobId";
    public static String TOKEN = "Token";
    public static String VIEW_SOURCE = "ViewSource";
    public static String JOB_STATUS = "jobStatus";
    public static String COVER_ID = "CoverId";
    public static String COVER_NAME = "CoverName";
    public static String RESUME_ID = "ResumeId";
    public static String RESUME_NAME = "ResumeName";
    public static String RESUME_POSITION = "ProfileDesiredPosition";
    public static String JOB_TITLE = "JobTitle";
    public static String COMPANY_ID = "CompanyId";
    public static String JOB_ID = "JobId";
    public static String LOCATION = "Location";
    public static String JOB_ACTIVITY="JobActivity";
    public static String USER_TYPE_RESPONSE = "user_type";
    public static String USER_ID_RESPONSE = "user_id";
    public static String ACCESS_TOKEN_RESPONSE = "access_token";
    public static String REFRESH_TOKEN_RESPONSE = "refresh_token";
    public static String EXPIRES_RESPONSE = "expires_in";
    /**
     * grant_type, client_credentials, refresh_token, username and password are the OAuth 2.0 token
     * request parameter names and grant values, and access_token, refresh_token and expires_in are
     * the token response field names.
     */
    public static String CLIENT_CREDENTIALS = "client_credentials";
    public static String GRANT_TYPE = "grant_type";
    /**
     * Same text as REFRESH_TOKEN_RESPONSE, because the request parameter and the response field
     * share one name.
     */
    public static String REFRESH_TOKEN = "refresh_token";
    public static String USERNAME = "username";
    public static String PASSWORD = "password";
    public static String BASE_JOBS_QUERY = "/jobs";
    public static String IMPRESSIONS_JOBS_QUERY = "/impressions";
    public static String SAVED_JOBS_QUERY = "/savedJobs";
    public static String AUTO_COMPLETE_QUERY = "/autocomplete?q=";
    public static String COVER_LETTERS_QUERY = "/coverLetters";
    public static String LAST_MODIFIED_PHOTO_QUERY = "/lastmodified";
    public static String PEOPLE_PHOTO_QUERY = "/photo";
    /**
     * A String.format template with one %s, so String.format(ID_QUERY, "42") gives "/42";
     * following BASE_PROFILE_QUERY this forms "/profiles/42", and a fields query such as
     * STATUS_QUERY can come after it.
     */
    public static String ID_QUERY = "/%s";
    public static String JOB_RESPONSE = "job";
    public static String POSITION_RESPONSE = "position";
    public static final String AMP_COUNTRY = "&country=";
    public static final String AMP_STATE = "&state=";
    public static final String AMP_CITY = "&city=";
    /**
     * Ends with "profileId=" and no value, so the profile id must be appended; later parameters
     * then need '&'.
     */
    public static String APPLY_QUERIES = "/applications?profileId=";
    /**
     * The page number and count are fixed inside the string, so asking for another page or size
     * needs a different string, not extra parameters.
     */
    public static String APPLIED_JOB_QUERY = "/applications?includeExpired=true&page=1&count=100";
    /**
     * Already contains '?fields=', so any further parameter added after it must start with '&'.
     */
    public static String RECOMMENDED_JOBS_QUERY = "/recommendedJobs?fields=job.id,job.company,job.position,job.jobStatus,job.apply";
    public static String CREATE_RESUME_HTML_QUERY = "?fields=profileName,resume.fileName,resume.resumeText";
    public static String CREATE_RESUME_WITH_RESUME_DATA_QUERY = "?fields=profileName,resume.fileName,resume.resumeText,resume.resumeData";
    public static String TOTALSCORE_URL = "?fields=profileCompletionStatus";
    public static String MARKET_LOCATION_QUERY = "?peopleProfile=true";
    /**
     * Both insights paths start with a slash and INSIGHTS_BASE_URL ends without one, so joining
     * base and path gives exactly one slash between them.
     */
    public static String INSIGHTS_DASHBOARD_URL = "/wp-json/insights-dashboard/v1/android/";
    public static String INSIGHTS_FEED_URL = "/wp-json/dice-mobile-news-feed/v1/news?posts_per_page=9&image_size=medium";
    /**
     * FILTER_DEEP_LINK_POSTION_QUERY has no leading '?' or '&', so it can only continue text that
     * already has its own separator.
     */
    public static String FILTER_DEEP_LINK_QUERY = "?filter=diceID:";
    public static String FILTER_DEEP_LINK_POSTION_QUERY = "positionID:";
    public static String BASE_PROFILE_QUERY = "/profiles";
    public static String BASE_PEOPLE_QUERY = "/people";
    public static String STATUS_QUERY = "?fields=status";
    /**
     * Ends with "?title=" and no value; a title with spaces needs encoding, for example each space
     * as PERCENT_TWENTY, before it is appended.
     */
    public static String SALARY_PREDICTIONS_QUERY = "/dsproxy/salary/predictSalary?title=";
    public static String PROFILE_PEOPLE_QUERY = "?fields=contact,employmentInfo,peoplePhoto";
    public static String PERSON_QUERY = "?fields=contact";
    public static String INSIGHTS_BASE_URL = "https://insights.jobboard.example";
    public static final String RECOMMENDED_DATA = "recommended data";
    public static final String INSIGHTS_URL = "Insights url";
    public static String APPLIED_JOBS_TAG = "AppliedJobs";
    public static String REGION_RESPONSE = "region";
    public static String TAX_TERMS_RESPONSE = "taxTerms";
    public static String CREATED_DATE_RESPONSE = "createdDate";
    public static String POSTED_DATE_RESPONSE = "postedDate";
    public static String DATE_POSTED_RESPONSE = "datePosted";
    public static String REMOTE_RESPONSE = "remote";
    public static String DESCRIPTION_RESPONSE = "description";
    public static String WEB_URL = "webURL";
    public static String FEATURED_RESPONSE = "featured";
    public static String IMPORTED = "Imported";
    public static String LOGO_PATH_RESPONSE = "absoluteLogoPath";
    public static String COMPANY_RESPONSE = "company";
    public static String LOCATION_RESPONSE = "location";
    public static String SKILLS_RESPONSE = "skills";
    public static String FIFTEEN = "15";
    public static String FIFTEEN_PLUS = "15+";
    public static String HREF_RESPONSE = "href";
    public static String TYPE = "type";
    public static String CUSTOMER = "customer";
    /**
     * These exception names equal getSimpleName of the matching JDK and Android classes, so new
     * IOException().getClass().getSimpleName() equals IO_EXCEPTION; they name a class without its
     * package.
     */
    public static String OPTIONAL_DATA_EXCEPTION="OptionalDataException";
    public static String CLASS_NOT_FOUND_EXCEPTION="ClassNotFoundException";
    public static String FILE_NOT_FOUND_EXCEPTION="FileNotFoundException";
    public static String EXCEPTION="Exception";
    public static String STREAM_CORRUPTED_EXCEPTION="StreamCorruptedException";
    public static String IO_EXCEPTION=
            "IOException";
    public static String NULL_POINTER_EXCEPTION="NullPointerException";
    public static String ARRAY_INDEX_OUT_OF_BOUNDS_EXCEPTION="ArrayIndexOutOfBoundsException";
    public static String CONCURRENT_MODIFICATION_EXCEPTION="ConcurrentModificationException";
    public static String NAME_NOT_FOUND_EXCEPTION="NameNotFoundException";
    public static String CRASHED="crashed";
    public static String RUNTIME_EXCEPTION="RuntimeException";
    public static String NUMBER_FORMAT_EXCEPTION="NumberFormatException";
    public static String RESUME_ZERO_TITLE="Resume0Title";
    public static String NAME_RESPONSE="name";
    public static String DOCUMENTS_RESPONSE="documents";
    public static String ITEMS_RESPONSE="items";
    public static String URL_RESPONSE="url";
    /**
     * DOT + RTF gives the extension ".rtf".
     */
    public static String DOT=".";
    public static String RTF= "rtf";
    public static String COMMA_LOCATION = ",";
    public static String COVER_LETTER = "Cover Letter";
    public static String WORK_AUTHORIZATION="workAuthorization";
    public static String QUESTIONNAIRE_RESPONSE="questionaire";
    public static String QUESTIONS_RESPONSE="questions";
    public static String SHOW_OFCCP_QUESTIONS_RESPONSE="showOfccpQuestions";
    public static String DISPLAY_POSITION_RESPONSE="displayPosition";
    public static String TEXT_RESPONSE="text";
    public static String TYPE_RESPONSE="type";
    public static String CHOICE_ANSWER_OPTION_RESPONSE="choiceAnswerOption";
    public static String SCORES_RESPONSE="scores";
    public static String ANSWERS_RESPONSE="answers";
    public static String SHOW_OFCCP_QUESTIONS="showOfccpQuestions";
    public static String ON="on";
    public static String SEARCH_RESULTS_FRAGMENT="SearchResultsFragment";
    public static String SEARCH = "Search ";
    /**
     * SimpleDateFormat patterns: MM is the month number, dd the day of month, yyyy the year, and
     * HH the hour on a 24-hour clock, so DATEFORMAT needs two digits for each field.
     */
    public static String JOBAPPLIEDDATEFORMAT = "MM/dd/yyyy";
    public static String DATEFORMAT = "MM/dd/yyyy HH:mm:ss";
    public static String UTC_TIME_ZONE = "UTC";
    public static String DEFAULTRESUMENAME = "datResume";
    public static String DATA_CACHE = "data/cache";
    public static String FORGOTPASSWORDURL = "https://www.jobboard.example/utilities/forgotPassword";
    public static String ROBOTOLIGHT = "fonts/Roboto-Light.ttf";
    /**
     * The quotes make T and Z literal characters, so SimpleDateFormat reads no time zone from the
     * trailing Z; the time is read in the formatter's own zone unless that zone is set, for
     * example to UTC_TIME_ZONE.
     */
    public static String LAST_MODIFIED_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static String SPACE = " ";
    public static String TOTAL_RESPONSE = "total";
    public static String TOTAL_NUMBER_OF_ITEMS_RESPONSE = "totalNumberOfItems";
    public static String PAY_RATE_RESPONSE = "payRate";
    public static String PROFILE_CREATED_ON_MOBILE="Profile created on Mobile";
    public static String APPLY_RESPONSE="apply";
    /**
     * The action codes 1 (SAVE_JOB), 2 (APPLY_JOB), 3 (SAVE_JOB_ADAPTER) and 4 (APPLY_OFFSITE_JOB)
     * are all different, so any one of them names one action.
     */
    public static final int APPLY_JOB=2;
    /**
     * The token error codes 341, 342, 343 and 397 are all different from each other, so a handler
     * can tell which request hit the token error.
     */
    public static final int TOKEN_ERROR=341;
    public static final int EXPERIENCE_TOKEN_ERROR=342;
    public static final int SAVED_JOBS_TOKEN_ERROR=343;
    public static final int APPLIED_JOBS_TOKEN_ERROR=397;
    public static final int DEFAULT_RETRY=2;
    /**
     * Shared empty string; isEmpty on it is true, and it is not null.
     */
    public static String EMPTY_STRING = "";
    public static final int TIME_OUT=20000;
    public static String ERROR_CODE="400079";
    public static String NOPE="NOPE!";
    public static String NAILED_IT="NAILED IT!";
    public static String ANOTHER_QUALIFIED="Another qualified candidate brought to you by JOBBOARD";
    public static String NO="No";
    public static String YES="Yes";
    public static final String CUSTOMERS_QUERY="customers";
    public static final String QUESTIONNAIRE_QUERY="questionnaires";
    public static String SAVE_THAT_JOB="SaveThatJob";
    public static final int SAVE_JOB=1;
    public static final int APPLY_OFFSITE_JOB=4;
    public static final String FORMATTED_LOCATION="formattedLocation";
    public static final String RESUME_TEXT="resumeText";
    /**
     * Request and result codes are plain ints compared by value, so two codes with the same number
     * cannot be told apart and cannot both be case labels of one switch, which Java rejects as
     * duplicates.
     */
    public static final int LOGIN_REQUEST_JOBS_CODE=9;
    public static final int LOGIN_REQUEST_CODE=8;
    public static final int ADD_RESUME_CODE =21;
    public static final int UPDATE_RESUME_CODE =22;
    public static final int PROFILE_COMPLETE_CODE =398;
    public static final int EDIT_PROFILE_CODE =400;
    public static final int DASHBOARD_CAREER_LOGIN_CODE =389;
    public static final int DASHBOARD_MARKET_LOGIN_CODE =390;
    public static final int DASHBOARD_MARKET_EDIT_PROFILE_CODE =391;
    public static final int PROFILE_ADD_SKILLS_CODE = 200;
    public static final int UPDATE_PROFILE_CODE=25;
    /**
     * Has the same value, 101, as REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS.
     */
    public static final int COVER_LETTER_CODE=101;
    public static final int COVER_APPLY_CODE=385;
    public static final int CROP_IMAGE_RESULT_CODE=205;
    /**
     * Both crop keys end with a space, so code that writes or reads these entries has to use the
     * constants; the name typed without the space is a different key.
     */
    public static final String CROP_IMAGE_OUT_URI="CROP_IMAGE_OUT_URI ";
    public static final String CROP_IMAGE_IN_URI="CROP_IMAGE_IN_URI ";
    public static final int LOCATION_SOURCE_SETTINGS_CODE=103;
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS=101;
    public static String SELECTED_COVERID="selected_cover";
    public static String SELECTED_RESUME_FILE_NAME="selected_resume_file_name";
    public static String SELECTED_RESUME_NAME="selected_resume_name";
    public static String SELECTED_RESUME_ID="selected_resume";
    public static String SELECTED_COVER_NAME="selected_cover_name";
    public static String SELECTED_COVER_LETTER = "selected_cover_letter";
    public static final int JOB_SEARCH_FILTER_CODE=111;
    public static final int FILTER_CAREER_PATH_CODE=370;
    public static final int EDIT_CAREER_PATH_CODE=369;
    public static final int HIDE_LOGIN_CODE=366;
    public static final int YEARS_LAST_CODE=388;
    public static final int DASHBOARD_OFFLINE_CODE =396;
    public static final int EMPLOYMENT_CODE=362;
    public static final int WORK_AUTH_CODE=364;
    public static final int SIMILAR_JOB_DETAIL_CODE=386;
    public static final int APPLIED_SCREEN_SIMILAR_JOB_DETAIL_CODE=387;
    public static final int PROFILE_ADD_TITLE_ERROR=353;
    public static final int LOCATION_ADD_ERROR=354;
    public static final int DESIRED_SALARY_ERROR=355;
    public static final int SETTINGS_PROFILE_SELECTOR_ERROR=358;
    public static final int EMPLOYMENT_TYPE_ERROR=351;
    public static final int WORK_AUTH_ERROR=350;
    public static final int SEARCH_SAVE_ERROR=347;
    public static final int EDIT_PEOPLE_ERROR=346;
    public static final int KEYWORD_ERROR=381;
    public static final int GOOGLE_CREDENTIAL_READ = 406;
    public static final int GOOGLE_CREDENTIAL_SAVE = 408;


    /**
     * The geocode keys are the field names read from location results; CITY_GEOCODE holds the same
     * text as CITY_RESPONSE, and REGION_GEOCODE the same as REGION and REGION_RESPONSE.
     */
    public final static String LOCATION_GEOCODE= "location geocode";
    public final static String COUNTRY_GEOCODE= "country";
    public final static String CITY_GEOCODE= "city";
    public final static String REGION_GEOCODE= "region";
    public final static String LAT_GEOCODE= "latitude";
    public final static String LONG_GEOCODE= "longitude";
    public static final String PROFILE_PHOTO_NAME="photo.png";
    public static final String PHOTO = "PHOTO";
    public static final String RESUME_PROFILE = "RESUME";
    public static final String TITLE = "TITLE";
    public static final String COMPLETENESS = "completeness";
    public static final String LOCATION_PROFILE = "LOCATION";

    public static final String PREFS_NAME_SEARCHES="RecentSearchesFile";
    public static String VIEWED="viewed";
    public static String SAVED="saved";
    public static String APPLIED="Applied";
    public static final String PREFS_NAME_USER="UserFile";
    public static final String PREFS_NAME_SEARCH_MAIN="SearchFileMain";
    public static final String AUTHORIZATION_EMPTY="Authorization is Empty, Bad Or Invalid Token";
    public static String JOB_TITLE_PAYLOAD="jobTitle";
    public static String JOB_ID_PAYLOAD="jobId";
    public static String EMAIL_PAYLOAD="email";
    public static String FIRST_NAME_PAYLOAD="firstName";
    public static String LAST_NAME_PAYLOAD="lastName";
    public static String SOURCE_ID_PAYLOAD="sourceId";
    public static String LOCATION_PAYLOAD="location";
    public static final String DESIRED_POSITION="desiredPosition";
    /**
     * Contains one %s for String.format and already has a '?' parameter before it, so the address
     * put in must be URL-encoded; the latlng form takes a latitude and a longitude separated by a
     * comma.
     */
    public static String CITY_REGION_LOCATION_URL="https://maps.google.com/maps/api/geocode/json?address=%s&key=YOUR_GOOGLE_MAPS_API_KEY";
    public static String CITY_REGION_LATLNG_LOCATION_URL="https://maps.googleapis.com/maps/api/geocode/json?latlng=%s&key=YOUR_GOOGLE_MAPS_API_KEY";
    public static String COMPANY_ID_PAYLOAD="companyId";
    public static String COVER_LETTER_TEXT_PAYLOAD="coverLetterText";
    public static String PARSE_EXCEPTION="ParseException";
    public static String UNSUPPORTED_ENCODING_EXCEPTION="UnsupportedEncodingException";
    public static String INTERRUPTED_EXCEPTION="InterruptedException";
    public static String JSON_EXCEPTION="JSONException";
    public static final String FROM_SEARCHABLE_COMPLETE = "from searchable";
    public static String SEARCHABLE="Searchable";
    public static  String PEOPLE_ID="peopleId";
    public static final String LOCATION_STRING="locationString";
    public static final String SKILLS_COUNT="Skills count";
    public static final String POSTER_RESPONSE = "poster";
    public static final String POSTER_ID = "posterId";
    /**
     * Same single comma as COMMA_LOCATION, and unlike COMMA it has no space after it.
     */
    public static final String SIMPLE_COMMA = ",";

    public final static String COVER_LETTER_POSITION = "cover letter position";

    public final static String FROM_APPLIED_JOBS="fromAppliedJobs";

    public static String COVER_LETTER_ID_QUERY="&coverLetterId=";

    //AutoComplete.
    public static String PLACES_API_URL="https://maps.googleapis.com/maps/api/place/autocomplete/json?key=YOUR_GOOGLE_MAPS_API_KEY";
    /**
     * The Places fragments all start with '&', since PLACES_API_URL and PLACES_API_DETAIL_URL
     * already carry the first parameter after '?'; input and the filters go after the autocomplete
     * URL, and the place id after the details URL.
     */
    public static String PLACES_API_INPUT_QUERY="&input=";
    public static String PLACES_API_PLACE_ID_QUERY="&placeid=";
    public static String PLACES_API_REGIONS_QUERY="&types=(regions)";
    /**
     * The Places API reads location as a latitude,longitude pair and radius as a distance around
     * it in meters, so the two fragments are appended together.
     */
    public static  String PLACES_API_DEFAULT_LOCATION_QUERY="&location=39.83,-98.58";
    public static  String PLACES_API_DEFAULT_RADIUS_QUERY="&radius=2156521";
    public static String PLACES_API_DETAIL_URL="https://maps.googleapis.com/maps/api/place/details/json?key=YOUR_GOOGLE_MAPS_API_KEY";

    public static final String ACCOUNT_LOCKED="Tech Pro account is locked.";
    public static final String ANSWER_VALUES="answerValues";
    public static String APPLICANT_PAYLOAD="applicant";
    public static final String APPLIED_JOBS_CACHE_FILE="AppliedJobs.txt";
    public static String APPLIED_JOB_PAYLOAD="appliedJob";
    public static String AUTHORIZATION="Authorization";
    public static String BEEN_AT_PROFILE="BeenAtProfile";
    public static String CITY_RESPONSE="city";
    /**
     * Despite its name it holds a space, a pipe and a space, so it matches text joined with " | ",
     * not with a colon.
     */
    public static final String COLON_SPACE=" | ";
    public static final String COVERLETTERID="coverletterid";
    public static String DICE_ID="diceId";
    /**
     * For String.matches the whole text must fit: a local part of letters, digits, dot, plus,
     * underscore or hyphen, then '@', then one or more labels each ending in a dot, then at least
     * two letters; a domain with no dot, or ending in one letter, fails. Inside a Java string each
     * regex backslash is written twice.
     */
    public static String EMAIL_REGEX="[a-zA-Z0-9\\.+_-]+@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}";
    public static String EMPLOYMENT_INFO_PAYLOAD="employmentInfo";
    public static final String ENVIRONMENT="environment";
    public static final String FEEDBACK_FILE="FeedbackFile";
    public static final String FEEDBACK_PARSE_URI="/tracking/firehose/";
    public static final String FROM_SETTINGS_PROFILE="from settings profile";
    public static String ID_RESPONSE="id";
    public static final String K_CHARACTER="k";
    public static final String K_PLUS_CHARACTER="k+";
    public static String LAST_MODIFIED="lastModified";
    public static String LETTER_RESPONSE="letter";
    /**
     * String.split treats its argument as a regex, and a bare "|" means an empty alternation that
     * splits between every character; splitting on this value needs Pattern.quote(PIPE) or "\\|".
     */
    public static String PIPE="|";
    public static final String POSTAL_CODE="postalCode";
    public static final String PREDICTION="prediction";
    public static String PROFILE_PHOTO_PAYLOAD="peoplePhoto";
    public static final String QUESTIONNAIRE_ID="questionnaireId";
    public static final int SAVE_JOB_ADAPTER=3;
    public static String SEARCH_RESULTS_RESPONSE="searchResults";
    public static final String SKILL="SKILL";
    public static final String SKILLS_AVAILABLE="skillsAvailable";
    public static String SKILLS_SELECTED_PREFS="SkillsSelected";
    public static final String SKILL_NAME="skillName";
    public static final String SKILL_PREDICTION="skillPredictions";
    public static String SKILL_RESOURCES_CACHE="SkillRecoursesCache";
    public static final int SKIP_SKILL_COUNT=5;
    public static String STATUS_RESPONSE="status";
    public static String TITLE_RESPONSE="title";
    public static String USER_TOKEN_FAILED="UserTokenFailed";
    /**
     * These header names go on the wire as their values, which is what the server sees;
     * X_DICE_SEARCH_TERM holds "X-Dice-Search-String", not a name ending in Term.
     */
    public static String X_DICE_REFERRAL_PAGE="X-Dice-Referral-Page";
    public static String X_DICE_SEARCH_LOCATION="X-Dice-Search-Location";
    public static String X_DICE_SEARCH_TERM="X-Dice-Search-String";
    public static String X_DICE_UNIQUE_ID="X-Dice-Unique-Id";
    /**
     * Same text as DEFAULT, so either name matches the same value.
     */
    public static String DEFAULT_ITEM="default";
    public static String SKILLS_RAW_RESPONSE="rawSkills";


}
