/*
 * Gathers the app's fixed strings and numbers in one singleton object. These include keys for
 * stored values and JSON fields, URL paths and query fragments, HTTP header names and values, date
 * patterns, screen and analytics names, user-facing messages and integer codes. Every member
 * except the nested enum is a const val, so Kotlin inlines its value at each use site at compile
 * time, and a changed value only reaches code that is recompiled. Several names share one value;
 * for example JOB_ID, SAVED_JOB_ID, JOB_ID_PAYLOAD and JOB_ID_RESPONSE are all "jobId", so
 * comparing against any of them gives the same result. The object holds no state and needs no call
 * order.
 */
package com.telrorix.app.util

object DiceConstants {

    const val DEVICE_ID = "DeviceId"

    const val TOKEN = "Token"

    // Version Constants
    const val JOB_SEARCH_V = "v1"
    /**
     * Version segments are bare strings with no slashes. RECRUITER_V is "v2" while
     * RECRUITER_UPDATES_V stays "v1", so these two version values are set independently of each
     * other.
     */
    const val RECRUITER_V = "v2"
    const val RECRUITER_UPDATES_V = "v1"

    /**
     * Error-type labels are plain strings, so a check against them with == is exact and
     * case-sensitive: "parseError" would not equal PARSE_ERROR_TYPE.
     */
    const val PARSE_ERROR_TYPE = "ParseError"

    const val SERVER_ERROR_TYPE = "ServerError"
    const val TRANSIENT_SERVER_ERROR_TYPE: String = "TransientServerError"
    const val NETWORK_ERROR_TYPE: String = "NetworkError"
    const val AUTHORIZATION_ERROR_TYPE: String = "AuthorizationError"
    const val VALIDATION_ERROR_TYPE: String = "ValidationError"

    const val CRASHED = "crashed"

    const val EVENT = "EVENT"

    // EXCEPTION CONSTANTS
    const val EXCEPTION = "Exception"
    /**
     * These labels repeat simple class names as text and are not linked to the classes, so
     * renaming or moving a class leaves these strings unchanged.
     */
    const val JSON_EXCEPTION = "JSONException"
    const val PARSE_EXCEPTION = "ParseException"
    const val UNSUPPORTED_ENCODING_EXCEPTION = "UnsupportedEncodingException"
    const val NULL_POINTER_EXCEPTION = "NullPointerException"
    const val CLASS_NOT_FOUND_EXCEPTION = "ClassNotFoundException"
    const val IO_EXCEPTION = "IOException"
    const val FILE_NOT_FOUND_EXCEPTION = "FileNotFoundException"
    const val STREAM_CORRUPTED_EXCEPTION = "StreamCorruptedException"
    const val CONCURRENT_MODIFICATION_EXCEPTION = "ConcurrentModificationException"
    const val INTERRUPTED_EXCEPTION = "InterruptedException"
    const val ARRAY_INDEX_OUT_OF_BOUNDS_EXCEPTION = "ArrayIndexOutOfBoundsException"
    const val RUNTIME_EXCEPTION = "RuntimeException"
    const val OPTIONAL_DATA_EXCEPTION = "OptionalDataException"
    const val NAME_NOT_FOUND_EXCEPTION = "NameNotFoundException"


    // REQUEST METHOD
    const val DELETE = "DELETE"

    const val NOW = "now"
    const val OF_TEXT = "of"

    // Resume Options
    const val ADD_RESUME_CODE = 21
    /**
     * ADD_RESUME_CODE is 21 and this is 22, so the two resume actions stay distinguishable
     * wherever these codes are compared.
     */
    const val UPDATE_RESUME_CODE = 22

    // DEBUG
    const val DEBUG = "Debug"

    // Permissions
    const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 101
    const val LOCATION_SOURCE_SETTINGS_CODE = 103

    // Customer Status
    const val USER_TYPE_CUSTOMER = "customer"

    const val USER_TYPE_TECH_PRO = "techpro"

    /**
     * Full message texts, so an equality or contains check against other text must match these
     * exact words and punctuation, including each final period.
     */
    const val INCORRECT_LOGIN_DETAILS = "Error getting bearer token Incorrect username or password."

    const val ACCOUNT_LOCKED = "Tech Pro account is locked."

    const val BAD_CREDENTIALS = "Bad credentials"

    //CANDIDATE STATUS
    const val DISABLED_STATUS = "disabled"
    const val INCOMPLETE_STATUS = "incomplete"
    const val RESUME_ACTIVE = "active"

    const val MAIN_LAUNCHER_INTENT = "android.intent.action.MAIN"

    // Job Search Query and Payload Constants
    const val FIELDS_VALUE = "id|title|jobLocation|postedDate|companyName|companyLogoUrl|jobId|easyApply|isRemote"
    /**
     * FIELDS_VALUE above joins nine field names with '|' and no spaces, so a new field is appended
     * after another '|'.
     */
    const val FIELDS_KEY = "fields"
    const val FILTERS_RECRUITER_ID_KEY = "filters.recruiterId"
    const val INCLUDE_REMOTE_KEY = "includeRemote"
    /**
     * The value is the text "true", not a Boolean, so it can be placed as a query parameter value
     * without conversion.
     */
    const val INCLUDE_REMOTE_VALUE = "true"

    const val PAGE_KEY = "page"
    const val PAGE_SIZE_KEY = "pageSize"

    // Error Messages
    const val NETWORK_ERROR_TEXT = "Network error. Check your connection and try again."
    const val SESSION_EXPIRED_TEXT = "Your session has expired. Please login again."
    /**
     * The four-letter text "null", not Kotlin null; a nullable String that is actually null is not
     * == to it.
     */
    const val NULL = "null"
    const val UNEXPECTED_ERROR_TEXT = "Unexpected error. Contact support if the problem persists."

    // ATTACHMENT
    const val ATTACHMENT = "attachment"

    // Errors found in Volley network response error messages
    const val UNAUTHORIZED_ERROR = "HTTP 401 "
    /**
     * UNAUTHORIZED_ERROR above ends with a space. A substring search for it therefore misses a
     * message that ends in "HTTP 401" with nothing after it.
     */
    const val USER_UNAUTH_FOR_COMMAND = "User unauthorized for command"
    const val INVALID_LOCATION_ERROR_CODE = "InvalidLocationError"

    // SavedJobs Keys
    const val SAVED_JOBS_VIEW = "savedJobsView"
    const val SAVED_JOBS_TOKEN_ERROR = 343
    /**
     * Leading slash and no trailing one, so an id appended later needs its own separator, for
     * example from ID_PATH.
     */
    const val SAVED_JOBS_QUERY = "/savedJobs"

    // AppliedJobs Keys
    const val APPLIED_JOBS_TAG = "AppliedJobs"
    const val APPLIED_JOBS_VIEW = "appliedJobsView"
    const val APPLIED_JOBS_TOKEN_ERROR = 397

    // Dashboard Keys
    const val DASHBOARD_VIEW = "dashboardView"

    // Profile Completion Requirement Request Code
    const val PROFILE_COMPLETE_CODE = 398

    // Profile Completion Constants
    const val COMPLETENESS_SCORE_FOR_IMAGE = "completeness_score"

    const val AUTHORIZATION_EMPTY = "Authorization is Empty, Bad Or Invalid Token"

    // Generic Human Readable Validation Error
    const val GENERIC_VALIDATION_TEXT = "Validation Exception"

    /**
     * These exact phrases include the zero and lower-case units. An equality check against
     * relative-time text matches only when spacing and case are identical.
     */
    const val ZERO_MINUTES_AGO = "0 minutes ago"
    const val ZERO_HOURS_AGO = "0 hours ago"
    const val IN_ZERO_MINUTES = "In 0 minutes"

    // Recommended Jobs Feed
    const val RECOMMENDED_JOBS_VIEW = "recommendedJobsView"
    /**
     * MAXIMUM_JOBS and MAXIMUM_UPDATES further down are both 3 but are separate constants, so
     * changing one leaves the other as it is.
     */
    const val MAXIMUM_JOBS = 3

    const val JOB_ID_PAYLOAD = "jobId"

    const val SHOW_OFCCP_QUESTIONS = "showOfccpQuestions"


    /**
     * The trailing space lets SEARCH + "java" read as "Search java" without adding a separator.
     */
    const val SEARCH = "Search "


    // Questionnaire Constants
    const val QUESTIONNAIRE_VIEW = "questionnaireView"
    /**
     * Unlike SAVED_JOBS_QUERY, this value has no leading slash, so joining it to a path needs
     * SLASH or an existing '/'.
     */
    const val QUESTIONNAIRE_QUERY = "questionnaires"
    const val JOB_QUESTION_AND_ANSWERS_PAYLOAD = "jobQuestionsAndAnswers"
    const val ANSWER_VALUES = "answerValues"
    const val QUESTIONNAIRE_ID = "questionnaireId"
    const val JOBQUESTIONNAIRE_PAYLOAD = "jobQuestionnaire"
    const val QUESTIONS_RESPONSE = "questions"
    const val ANSWERS_RESPONSE = "answers"
    const val CHOICE_ANSWER_OPTION_RESPONSE = "choiceAnswerOption"
    const val INCLUDE_VETERANS_QUESTIONS = "includeVeteransQuestions"

    // Apply Constants
    const val APPLY_INTERNAL = "Internal"
    const val APPLY_EXTERNAL = "External"

    // Someone Text
    const val SOMEONE = "Someone"

    /**
     * Fixed query with page 1, count 100 and expired entries included. Changing the paging means
     * editing this literal.
     */
    const val APPLIED_JOB_QUERY = "/applications?includeExpired=true&page=1&count=100"

    const val FROM_RECRUITER_JOB_POSTINGS = "fromRecruiterJobPostings"
    const val FROM_APPLIED_JOBS = "fromAppliedJobs"
    const val FROM_UNKNOWN_SOURCE = "fromUnknownSource"

    const val NO = "No"

    const val YES = "Yes"

    const val FROM_SEARCH_LABEL_SEVEN = "fromSearch"
    const val FROM_SAVED_JOBS_LABEL_SEVEN = "fromSavedJobs"
    /**
     * Same value as FROM_APPLIED_JOBS, so a source check cannot tell these two names apart.
     */
    const val FROM_APPLIED_JOBS_LABEL_SEVEN = "fromAppliedJobs"

    const val RECRUITER_VIEW = "RECRUITER VIEW"

    const val FROM_REC_APPLY_SUCCESS_LABEL_SEVEN = "fromRecApplySuccess"
    const val FROM_REC_JOB_DETAIL_LABEL_SEVEN = "fromRecJobDetail"
    const val FROM_SAVE = "from save"

    const val FROM_SEARCH_FILTER ="from searchFilter"

    // Security
    const val X_LEGACY_AUTH = "x-legacy-auth"

    // Update Resume/Cover Letter
    const val SELECTED_RESUME_ID = "selected_resume"
    const val SELECTED_RESUME_FILE_NAME = "selected_resume_file_name"
    const val SELECTED_COVERID = "selected_cover"
    const val SELECTED_COVER_NAME = "selected_cover_name"
    const val SELECTED_COVER_LETTER = "selected_cover_letter"
    const val SET_PROFILE_SEARCHABLE ="setProfileSearchable"
    const val RESUME_ID = "resumeId"
    const val RESUME_NAME = "resumeName"
    const val FILE_NAME = "fileName"

    const val LOCATION_ONE = "Location1"

    // MODEL CONSTANTS
    const val NAME_RESPONSE = "name"
    const val URL = "url"
    const val CANDIDATE_ID = "candidate_id"
    const val CUSTOMER = "customer"
    const val TYPE = "type"
    /**
     * TYPE and TYPE_RESPONSE are both "type", as POSITION/POSITION_RESPONSE and ID/ID_RESPONSE are
     * paired, so either name reads the same key.
     */
    const val TYPE_RESPONSE = "type"
    /**
     * The number is held as a String, so it goes into text as "998" unless converted.
     */
    const val SOURCE_ID = "998"
    const val POSITION = "position"
    const val POSITION_RESPONSE = "position"
    const val POSTER_ID = "posterId"
    const val COMPANY_ID = "companyId"
    const val JOB_ID = "jobId"
    const val SAVED_JOB_ID = "jobId"
    const val DATE_MODIFIED = "dateModified"
    const val SAVED = "saved"
    const val DICE_MOBILE_APP = "diceMobileApp"
    const val BASE_JOBS_QUERY = "/jobs"
    const val BASE_PEOPLE_QUERY = "/people"
    const val BASE_PROFILE_QUERY = "/profiles"
    /**
     * Template for String.format. String.format(ID_PATH, "42") gives "/42", which after
     * BASE_JOBS_QUERY forms "/jobs/42".
     */
    const val ID_PATH = "/%s"
    const val INITIALIZE_SCREEN =  "from cover select"
    const val RESUME_ID_KEY = "Resume0ID"
    const val COVERLETTERID = "coverletterid"

    // Failure Types
    const val FAILURE_TYPE_REGISTER ="register"
    const val FAILURE_TYPE_CONTACT_INFO ="contact_info"

    // Global Constants
    const val SPACE = " "
    /**
     * COMMA includes a trailing space, so joining "a" and "b" with it gives "a, b".
     */
    const val COMMA = ", "
    const val EMPTY_STRING = ""
    const val SECTION = "Section"
    const val APPLIED_JOB_PAYLOAD = "appliedJob"
    /**
     * Date-format pattern: MM is the two-digit month, dd the day of month and yyyy the year,
     * separated by slashes.
     */
    const val JOBAPPLIEDDATEFORMAT = "MM/dd/yyyy"

    // Cover Letter
    const val COVER_LETTER = "Cover Letter"
    const val COVER_LETTERS_QUERY = "/coverLetters"
    /**
     * APPLY_QUERIES opens the query with '?' and COVER_LETTER_ID_QUERY continues it with '&', so
     * they must be joined in that order. APPLY_QUERIES + "p1" + COVER_LETTER_ID_QUERY + "c9"
     * yields "/applications?profileId=p1&coverLetterId=c9".
     */
    const val APPLY_QUERIES = "/applications?profileId="
    /**
     * The trailing slash lets an id be appended directly, unlike COVER_LETTERS_QUERY, which has
     * none.
     */
    const val COVER_LETTERS_UPDATE_QUERY = "/coverLetters/"
    const val COVER_LETTER_ID_QUERY = "&coverLetterId="
    const val COVER_ID = "coverId"
    const val COVER_APPLY_CODE = 385
    const val COMPOSE_COVER_LETTER_VIEW = "composeCoverLetterView"
    const val UPDATE_COVER_LETTER_VIEW = "updateCoverLetterView"

    /**
     * Set separately from the version strings at the top. DJV_V is the only "v3" in the object.
     */
    const val FILE_UPLOAD_V = "v1"
    const val DJV_V = "v3"
    const val RECOMMENDED_DATA = "recommended data"
    const val APPLICANT_PAYLOAD = "applicant"
    const val ITEMS_RESPONSE = "items"
    const val SOURCE_ID_PAYLOAD = "sourceId"
    const val LOCATION_PAYLOAD =  "location"
    const val COVER_LETTER_TEXT_PAYLOAD = "coverLetterText"
    const val EMAIL_PAYLOAD = "email"
    const val SCORES_RESPONSE = "scores"
    const val TEXT_RESPONSE = "text"
    const val PROFILE_PHOTO_NAME = "photo.png"


    const val CUSTOMERS_QUERY = "customers"

    // API Key
    const val DMA_CODE = "YOUR_DMA_CODE"
    const val KEY = "key"

    // AUTHORIZATION
    const val AUTHORIZATION = "Authorization"
    /**
     * Both prefixes end with a space, so BEARER + "abc" gives "Bearer abc" as a complete
     * AUTHORIZATION header value.
     */
    const val BASIC = "Basic "
    const val BEARER = "Bearer "

    // HEADER KEYS
    const val ACCEPT_HEADER_KEY = "Accept"
    /**
     * ACCEPT_HEADER_VALUE and APPLICATION_JSON are the same text, so changing the media type means
     * changing both.
     */
    const val ACCEPT_HEADER_VALUE = "application/json"
    const val CONTENT_TYPE = "Content-Type"
    const val APPLICATION_JSON = "application/json"
    const val ID = "id"
    const val ID_RESPONSE = "id"
    const val USER_ID = "UserID"
    /**
     * DEFAULT_RETRY and TIME_OUT are bare integers whose type carries no unit; the API they are
     * passed to decides how 2 and 20000 are read.
     */
    const val DEFAULT_RETRY = 2
    const val TIME_OUT = 20000
    /**
     * Starts with '?', so it forms a valid URL only when appended to a path that has no query yet.
     */
    const val TOTALSCORE_URL = "?fields=profileCompletionStatus"

    // SHARED PREFERENCES KEYS
    const val REFRESH_TOKEN_PREFS = "RefreshToken"
    const val USERNAME_PREFS = "Username"
    const val SKILLS_PREFS = "Skills"
    const val APP_PREFERENCES = "AppFile"
    const val PREFS_NAME_SEARCHES = "RecentSearchesFile"
    /**
     * Both crop keys end with a space that is part of the key, so a lookup must include it.
     */
    const val CROP_IMAGE_IN_URI = "CROP_IMAGE_IN_URI "
    const val CROP_IMAGE_OUT_URI = "CROP_IMAGE_OUT_URI "

    const val TWILIO_TOKEN = "twilio_token"
    const val CONVERSATIONS_LIST_VIEW = "CONVERSATIONS_LIST_VIEW"

    // MESSAGING FRAGMENT KEYS
    const val MESSAGING_OPEN = "MESSAGING_OPEN"

    // MESSAGING Fragment Tags
    const val FRAGMENT_CONVERSATION_LIST_VIEW = "CONVERSATION_LIST_VIEW"

    const val STATUS_UPDATE = "STATUS UPDATE"
    const val CONVERSATION_VIEW = "CONVERSATION_VIEW"
    /**
     * Equal to CONVERSATION_VIEW, so a fragment found by one tag is also found by the other.
     */
    const val FRAGMENT_CONVERSATION_VIEW = "CONVERSATION_VIEW"
    const val RECRUITER_UPDATES_VIEW = "RECRUITER_UPDATES_VIEW"
    const val RECRUITER_PROFILE_VIEW = "RECRUITER_PROFILE_VIEW"
    const val SLASH = "/"

    // ANALYTICS CATEGORIES
    const val PRIVACY_POLICY_DISPLAY = "privacy policy display"

    const val PROFILE = "profile"
    const val CANDIDATE_PROFILE_VIEW = "candidateProfileView"
    const val PROFILE_ACTION = "profile_action"

    // HELP AND SUPPORT LINKS
    const val FORGOTPASSWORDURL = "https://www.jobboard.example/utilities/forgotPassword"
    /**
     * Base address with no trailing slash, so any path joined to it needs a leading '/'.
     */
    const val INSIGHTS_BASE_URL = "https://insights.jobboard.example"

    //Analytics
    const val INSIGHTS_URL = "Insights url"

    const val SKILLS_CALL = "skills call"

    // ANALYTICS LABELS
    const val IDSTRING = "ID"
    const val RESUMESTRING = "Resume"
    const val LETTERSTRING = "Letter"
    const val COVERSTRING = "Cover"
    const val NAILED_IT = "NAILED IT!"
    const val FUTURE_NEED = "Future need"
    const val ONGOING_NEED = "Ongoing need"

    // MATCHING ANALYTICS CATEGORIES
    const val RECOMMENDED_SEARCHABILITY_CALL = "recommended searchability call"

    const val COLON = ":"
    const val MIME_TYPE = "mimetype"
    /**
     * MIME_TYPE and MINE_TYPE are different strings, "mimetype" and "minetype", so they cannot be
     * swapped for each other as keys.
     */
    const val MINE_TYPE = "minetype"
    const val TITLESTRING = "Title"
    const val COVER_NAME = "CoverName"

    // ANALYTIC LABELS
    const val POSTED_JUST_NOW = "Posted Just Now"
    const val HIRING_NOW = "Hiring now"
    const val SAVE_THAT_JOB = "SaveThatJob"

    /**
     * MMM gives the abbreviated month name in the formatter's locale, so "MMM yyyy" output varies
     * by locale, while "yyyy-MM" stays numeric.
     */
    const val YYYY = "yyyy"
    const val YYYY_MM = "yyyy-MM"
    const val MMM = "MMM"
    const val MMM_YYYY = "MMM yyyy"


    const val POSTED_DATE_RESPONSE = "postedDate"
    const val JOB_TITLE_RESPONSE = "jobTitle"
    const val DISPLAY_POSITION = "displayPosition"
    const val DISPLAY_POSITION_RESPONSE = "displayPosition"
    const val LOCATION_RESPONSE = "location"
    const val CITY_RESPONSE = "city"
    const val REGION_RESPONSE = "region"
    const val COMPANY_RESPONSE = "company"
    const val CREATED_DATE_RESPONSE = "createdDate"
    const val JOB_ID_RESPONSE = "jobId"
    const val STATUS_RESPONSE = "status"
    const val LETTER_RESPONSE = "letter"

    const val NUM_OF_SEARCHES = "numOfSearches"
    const val NUM_OF_JOBS_SAVED = "numOfJobsSaved"
    const val NUM_OF_TIMES_APPLIED = "numOfTimesApplied"
    const val NUM_OF_JOB_VIEWS = "numOfJobViews"
    const val USER_HAS_RATED = "UserHasRated"
    const val HIDE_LOGIN_CODE = 366

    // Login Request Jobs Code
    const val LOGIN_REQUEST_JOBS_CODE = 9


    // Get Profile Query
    const val PROFILE_NOT_FOUND_TEXT = "Oops! We couldn't find your profile. Have you created one yet? Create a profile now."
    const val SEARCH_ONE = "Search1"
    /**
     * Ends with '=', so the people id is appended directly. The leading '?' means this must follow
     * a path with no query.
     */
    const val PROFILE_QUERY = "?fields=id&peopleId="
    const val LOCATION = "location"

    // ATS Constants
    const val APPLY_VIEW = "applyView"
    /**
     * COMPANY_NAME and COMPANY_RESPONSE are both "company".
     */
    const val COMPANY_NAME = "company"
    const val VIEW_SOURCE = "ViewSource"
    const val APPLY_SUCCESS_VIEW = "applySuccessView"
    const val SAME_SESSION = "SameSession"

    // Profile Enums
    enum class CURRENTSECTION {
        /**
         * Ordinals follow declaration order, from 0 for DASHBOARD to 7 for JOB_SEARCH. Reordering
         * or inserting constants changes those numbers and the order of values().
         */
        DASHBOARD,
        PROFILE,
        SAVE_JOB,
        APPLIED_JOB,
        YOUR_JOBS,
        TECH_NEWS,
        JOB_ALERTS,
        JOB_SEARCH
    }

    //SearchAlerts
    const val SEARCH_ALERTS_VIEW = "searchAlertsView"
    const val SEARCH_ALERT_ADD_VIEW = "searchAlertAddView"

    /**
     * The fully qualified Volley error class name followed by a colon; a prefix match needs this
     * exact text.
     */
    const val VOLLEY_ERROR = "com.android.volley.VolleyError:"

    //USER TOKEN
    const val USER_TOKEN = "UserToken"
    const val USER_TOKEN_FAILED = "UserTokenFailed"

    //USER PREFERENCES
    const val USER_PREFERENCES = "UserFile"
    const val REGISTER_VIEW = "registerView"
    const val LOGIN_VIEW = "loginView"
    const val ERROR_TYPE = "errorType"

    //Amplitude View and screen names
    const val ONBOARDING_WELCOME_VIEW = "onboardingWelcomeView"
    const val ONBOARDING_GO_VISIBLE_VIEW = "onboardingGoVisibleView"
    const val ONBOARDING_INSIGHTS_VIEW = "onboardingInsightsView"
    const val JOB_DETAILS_VIEW = "jobDetailsView"
    const val EXPIRED_JOB_DETAIL_VIEW = "expiredJobDetailView"
    const val THIRD_PARTY_VIEW = "thirdPartyView"
    const val SETTINGS_VIEW = "settingsView"
    const val SEARCH_FILTERS_VIEW = "searchFiltersView"

    // Amplitude Constants JobFeed/Home
    const val JOB_FEED_VIEW = "jobFeedView"
    const val MESSAGING_FRAGMENT = "messagingFragment"
    const val SELECTED_MENU_ITEM_ID = "selected_menu_item_id"

    //Amplitude ConversationsList
    const val JOB_TITLE = "jobTitle"

    //Amplitude sourceJobView
    const val JOB_SEARCH_REQUEST = "jobSearchRequest"

    const val JWT_REFRESH_TOKEN = "JWT_refresh_token"

    //Amplitude Profile
    const val PROFILE_NO_ACTION = -1

    // JWT Token constants
    const val JWT_TOKEN = "JwtToken"
    /**
     * access_token, expires_in, grant_type and client_credentials are OAuth 2.0 field names and
     * values. In that standard, expires_in counts seconds of token lifetime.
     */
    const val ACCESS_TOKEN_RESPONSE = "access_token"
    const val KEY_SIGN_IN_RESOLVING = "is_sign_in_resolving"
    const val GRANT_TYPE = "grant_type"
    const val CLIENT_CREDENTIALS = "client_credentials"
    const val ACCESS_TOKEN = "AccessToken"
    const val EXPIRES_RESPONSE = "expires_in"
    const val TOKEN_ERROR = 341
    /**
     * These status codes are held as strings, for matching text rather than comparing integer
     * status values.
     */
    const val TOKEN_401 = "401"
    const val TOKEN_403 = "403"

    const val GOOGLE_CREDENTIAL_READ = 406
    const val GOOGLE_CREDENTIAL_SAVE = 408

    // COVER AND RESUME CONSTANTS
    const val SUCCESS_RESPONSE_CODE = 204

    /**
     * HH is the 24-hour clock, so afternoon hours print as 13 to 23 with no AM/PM marker.
     */
    const val DATEFORMAT = "MM/dd/yyyy HH:mm:ss"
    /**
     * The quoted 'T' and 'Z' are literal characters, not pattern letters. The formatter prints Z
     * whatever its zone, so the text means UTC only when the formatter's zone is set to
     * UTC_TIME_ZONE, and parsing reads no offset.
     */
    const val UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val UTC_TIME_ZONE = "UTC"

    //Amplitude -Cached Jobs
    const val IMAGE = "image"
    const val PHOTO = "PHOTO"
    const val LOGO_PATH_RESPONSE = "absoluteLogoPath"

    // ATS
    const val APPLY_EXTERNAL_JOB_VIEW = "applyExternalJobView"

    const val LOCATION_ERROR_TEXT = "The provided location was not found. Please enter a valid location."

    // Device Id Header Key
    const val X_DICE_UNIQUE_ID = "X-Dice-Unique-Id"

    const val VISIBILITY_FAILED_RETRY = "We are currently unable to enable visibility on your profile. If problem persists, please contact support."
    const val RETRY_TEXT = "Something went wrong. Please retry. Contact support if the problem persists."
    const val RETRIEVE_CANDIDATE_ERROR_CODE = "RetrieveCandidate"

    // Deep Link Constants
    const val DEEPLINK_TYPE = "DeepLinkType"
    const val EXPIRATION_DATE = "ExpirationDate"

    // Custom request headers
    const val X_DICE_SEARCH_TERM = "X-Dice-Search-String"
    /**
     * HTTP header names are compared case-insensitively, so a header that differs from these only
     * in case is not a separate header.
     */
    const val X_DICE_REFERRAL_PAGE = "X-Dice-Referral-Page"
    const val X_DICE_SEARCH_LOCATION = "X-Dice-Search-Location"

    //Add Resume options
    const val COVER_LETTER_CODE = 101

    const val X_API_KEY_HEADER_KEY = "x-api-key"
    const val CANDIDATE_PROFILE_NOT_FOUND_CODE = "CandidateProfileNotFound"

    // Auth token constants
    const val JWT_TOKEN_EXPIRY_PREFS = "jwt_token_expiry"

    const val TECH_NEWS_V = "v1"
    const val TECH_NEWS_VIEW = "techNewsView"

    /**
     * error_description and invalid_token are OAuth 2.0 error field name and value.
     */
    const val ERROR_DESCRIPTION = "error_description"
    const val TOKEN_INVALID = "invalid_token"
    /**
     * Ends with a colon and is the start of a longer message, so an equality check against a full
     * message fails, while a startsWith or contains check can succeed.
     */
    const val TOKEN_INVAILD_REFRESH_TOKEN = "Invalid refresh token:"

    const val SKILL_RESOURCES_CACHE = "SkillRecoursesCache"

    // DJV FOOTER
    const val FOOTER_JAVASCRIPT_CONTENT = "</html>"
    /**
     * HEADER_JAVASCRIPT_CONTENT opens the doctype and html element and FOOTER_JAVASCRIPT_CONTENT
     * closes it, so HEADER + body + FOOTER forms one complete html document.
     */
    const val HEADER_JAVASCRIPT_CONTENT = "<!doctype html><html class=\"no-js\" lang=\"en-US\">"
    /**
     * Ends with "url=", so the document address is appended as that parameter's value. A raw '&'
     * inside that address would start a new parameter.
     */
    const val GOOGLE_DOCS_VIEWER_LINK = "https://docs.google.com/viewerng/viewer?url="

    // Cover Letter Position Constants
    const val MAXIMUM_UPDATES = 3
    const val COVER_LETTER_POSITION = "cover letter position"

    /**
     * Android market: URI whose id parameter names the package whose store page is opened.
     */
    const val APP_MARKET_URL = "market://details?id=com.telrorix.app.jobs"
    /**
     * In the compiled pattern "\\." becomes "\." and matches a literal dot. The last label must be
     * 2 or more letters. The pattern has no anchors: matches() tests the whole input, but find()
     * accepts any substring that matches.
     */
    const val EMAIL_REGEX = "[a-zA-Z0-9\\.+_-]+@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}"

    const val RECRUITER_JOBS_VIEW = "RECRUITER_JOBS_VIEW"

    // Success Relevancy Constants
    const val HIRING_NEED = "HIRING NEED"
    const val ANOTHER_QUALIFIED = "Another qualified candidate brought to you by JOBBOARD"

    const val ERROR_CODE_504 = 504

    // Filestack Max Base URL
    const val FILESTACK_DOMAIN = "cdn.filestackcontent.com"

    // Resume or Cover Letter Altered Constant
    const val DEFAULT_ITEM = "default"

    const val CROP_IMAGE_RESULT_CODE = 205

    const val USER_TYPE_RESPONSE = "user_type"

    const val SAVED_JOBS_NAV_DRAWER = "Saved Jobs"
    const val FROM_DASHBOARD_OFFLINE = "from dashboard offline"

    const val DASHBOARD_OFFLINE_CODE = 396
    const val JOB_SEARCH_CALL = "job search call"

    /**
     * Plain file names with no directory. DATA_CACHE below is a relative path with no leading
     * slash, so it resolves against whatever base directory it is joined to.
     */
    const val APPLIED_JOBS_CACHE_FILE = "AppliedJobs.txt"
    const val SAVED_JOBS_CACHE_FILE = "SavedJobs.txt"
    const val DATA_CACHE = "data/cache"
}
