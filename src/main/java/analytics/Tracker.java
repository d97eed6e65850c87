package analytics;

import android.app.Application;

import com.telrorix.app.jobApply.data.models.JobApplyType;

import java.util.ArrayList;

/**
 * Analytics events raised across the app.
 */
public interface Tracker {

    void trackAppOpen();

    void trackConversation(String conversationId);

    void trackSearch(String query);

    void trackSearchStart();

    void trackRegistration();

    void trackLogout();

    void trackLogin(String source);

    void trackSessionEnd();

    void trackSignIn();

    void trackSignOut();

    /**
     * Takes the Application rather than an activity, so an implementation can hook process-wide
     * events. NoOpTracker registers activity lifecycle callbacks here.
     */
    void startTracking(Application application);

    void trackFilter(String filter);

    void trackBack();

    void trackHome();

    void trackMenu();

    void trackSettings();

    void trackNotification();

    void trackNotificationOpen();

    void trackProfile();

    void trackProfileEdit();

    void trackUpload();

    void trackResumeView(String resumeId);

    void trackApply(String jobId);

    void trackMessage(String conversationId, String companyName);

    void trackRefresh();

    void trackRefreshEnd();

    /**
     * Two booleans in a fixed order, newState then isFilled. Swapping them at a call site still
     * compiles.
     */
    void trackToggle(boolean newState, boolean isFilled);

    void trackToggleEnd();

    void trackOpen();

    void trackOpenEnd();

    void trackClose();

    void trackCloseWith(String id);

    void trackPause();

    void trackPauseWith(String type);

    /**
     * viewEvent comes before companyProfileId. Both are Strings, so the compiler does not catch
     * swapped arguments.
     */
    void trackCompanyView(String viewEvent, String companyProfileId);

    void trackCompanyViewEnd(String companyName);

    void trackStart();

    void trackStartWith(String feature);

    void trackTriple(String feature, String value1, String value2);

    void trackReset();

    /**
     * This shares the (jobId, type) shape with trackJobApplyStart. NoOpTracker requires a non-null
     * jobId in both.
     */
    void trackJobApply(String jobId, JobApplyType jobApplyType);

    void trackJobApplyEnd();

    void trackShare();

    void trackShareEnd();

    void trackShareWith(String type, String id, String url);

    void trackShareTarget(String target);

    void trackExport();

    /**
     * The first argument is fileSize as an int, so sizes above Integer.MAX_VALUE cannot be passed.
     */
    void trackExportCount(int fileSize, String format);

    void trackTag(String jobId);

    void trackTagPair(String jobId, String tag);

    void trackSort();

    void trackSortEnd();

    void trackDefault();

    void trackDefaultEnd();

    void trackDefaultPair(String jobId, String order);

    void trackFeature(String feature);

    void trackFeatureEnd();

    void trackFeatureStart();

    void trackCategory(String category);

    void trackCategoryTriple(String status, String message, String code);

    void trackCategoryEnd();

    void trackSkip();

    void trackSkipEnd();

    void trackSkipStart();

    void trackError(String status);

    void trackErrorEnd();

    void trackErrorStart();

    void trackRetry();

    void trackRetryWith(String reason);

    void trackRetryTarget(String reason);

    void trackGroup(String group, String action, String message);

    void trackGroupEnd();

    void trackGroupStart();

    /**
     * tags is a raw ArrayList, so its element type is not checked at compile time. Implementations
     * must not assume what it holds.
     */
    void trackList(String itemId, ArrayList tags);

    void trackListItem(String error);

    void trackListItemEnd(String itemId);

    void trackIndex(int index);

    void trackScreen(String screenName);

    void trackScreenEnd();

    void trackOption();

    void trackOptionPair(String selection, String category);

    void trackOptionEnd();

    void trackSave();

    void trackJobApplyStart(String jobId, JobApplyType jobApplyType);

    void trackSaveTriple(String jobId, String title, String url);

    void trackPair(String jobId, String title);

    void trackJob(String jobId);

    void trackJobEnd();

    void trackSelect();

    void trackSelectEnd();

    void trackSelectPair(String type, String id);

    void trackItem(String feature);

    void trackItemEnd(String baseId);

    void trackItemCount(int count);

    void trackDismiss();

    void trackDismissEnd();

    void trackDismissStart();

    void trackAction();

    void trackActionEnd();

    void trackActionStart();

    void trackCancel();

    void trackCancelWith(String errorMessage);

    void trackCancelTarget(String stage);

    void trackEvent(String eventName);

    void trackEventEnd();

    void trackEventTarget(String destination);

    void trackPage(String pageName);

    void trackPagePair(String pageName, String componentName);

    void trackUpdate();

    void trackUpdateEnd();

    void trackChange(String fieldName, String value);

    void trackChangePair(String value, String newValue);

    void trackDelete();

    void trackDeleteEnd();

    void trackCreate();

    void trackCreatePair(String identifier, String type);

    void trackView();

    void trackViewEnd();

    void trackClick();

    void trackClickWith(String target);

    void trackDone();

    void trackDoneCount(int quantity);

    // Events the hub forwards; each tracker overrides those it reports.
    default void flush() {
    }

    default void trackCompanyProfileView(String viewEvent, String companyProfileId) {
    }

    default void trackConversationPair(String conversationId, String arg) {
    }

    default void trackEmpty() {
    }

    default void trackLaunchPair(String arg, String arg2) {
    }

    default void trackNamedPair(String name, String value) {
    }

    default void trackNamedPairAlt(String name, String value) {
    }

    default void trackPageName(String pageName) {
    }

    default void trackSearchabilityDisabled() {
    }

    default void trackSend(String arg) {
    }

    default void trackSingle(String arg) {
    }

    default void trackUserAction(String action) {
    }
}
