/*
 * Declares the analytics calls that app code makes. Implementations such as NoOpTracker may
 * override any subset of them. Several names are overloaded by parameter list, for example
 * trackBack, trackLogin, trackLogout and onEducationSaved, and each overload is a separate method
 * that must be overridden on its own. Nothing is checked at this level. Any null rule, such as
 * those in NoOpTracker, comes from the implementation that runs.
 */
package analytics;

import android.app.Application;

import com.telrorix.app.jobApply.data.models.JobApplyType;

import java.util.ArrayList;

/**
 * Analytics events raised across the app. Every event has an empty default body; an
 * implementation overrides those it reports.
 */
public interface Tracker {

    /** The candidate's profile changed (a new photo): a tracker refreshes what it holds of it. */
    default void refresh() {}

    default void trackAppOpen() {}

    /** The job the apply screen opened for. */
    default void setJobId(String jobId) {}

    /** An application to the job went through. */
    default void onJobApplied(String jobId) {}

    /** A page of the job's external application finished loading. */
    default void onJobPageLoaded(String jobId) {}

    /** The job's external application screen closed. */
    default void onJobDestroyed(String jobId) {}

    /** Called when a screen was opened through a deep link. */
    default void handleDeepLink() {}

    /**
     * Parameter names need not match between the interface and an implementation. NoOpTracker
     * overrides trackMessage with companyId where this interface says companyName, and Java
     * matches overrides by parameter types alone.
     */
    default void trackConversation(String conversationId) {}

    default void trackSearch(String query) {}

    default void trackSearchStart() {}

    default void trackRegistration() {}

    default void trackLogout() {}

    default void trackLogin(String source) {}

    default void trackSessionEnd() {}

    default void trackSignIn() {}

    default void trackSignOut() {}

    /**
     * Receives the Application rather than an Activity, so an implementation can hook app-wide
     * state such as activity lifecycle callbacks, which is what NoOpTracker does.
     */
    default void startTracking(Application application) {}

    default void trackFilter(String filter) {}

    default void trackBack() {}

    default void trackHome() {}

    default void trackMenu() {}

    default void trackSettings() {}

    default void trackNotification() {}

    default void trackNotificationOpen() {}

    default void trackProfile() {}

    default void trackProfileEdit() {}

    default void trackUpload() {}

    default void trackResumeView(String resumeId) {}

    default void trackApply(String jobId) {}

    default void trackMessage(String conversationId, String companyName) {}

    default void trackRefresh() {}

    default void trackRefreshEnd() {}

    /**
     * Two primitive booleans with no null case. Callers and implementations agree on their meaning
     * by position only.
     */
    default void trackToggle(boolean newState, boolean isFilled) {}

    default void trackToggleEnd() {}

    default void trackOpen() {}

    default void trackOpenEnd() {}

    default void trackClose() {}

    default void trackCloseWith(String id) {}

    default void trackPause() {}

    default void trackPauseWith(String type) {}

    default void trackCompanyView(String viewEvent, String companyProfileId) {}

    default void trackCompanyViewEnd(String companyName) {}

    default void trackStart() {}

    default void trackStartWith(String feature) {}

    default void trackTriple(String feature, String value1, String value2) {}

    default void trackReset() {}

    /**
     * JobApplyType appears only here and in trackJobApplyStart. These two, trackList and
     * startTracking are the only methods taking an argument that is neither a String nor a
     * primitive.
     */
    default void trackJobApply(String jobId, JobApplyType jobApplyType) {}

    default void trackJobApplyEnd() {}

    default void trackShare() {}

    default void trackShareEnd() {}

    default void trackShareWith(String type, String id, String url) {}

    default void trackShareTarget(String target) {}

    default void trackExport() {}

    /**
     * The int arrives unchanged. Zero or a negative value is not rejected here.
     */
    default void trackExportCount(int fileSize, String format) {}

    default void trackTag(String jobId) {}

    default void trackTagPair(String jobId, String tag) {}

    default void trackSort() {}

    default void trackSortEnd() {}

    default void trackDefault() {}

    default void trackDefaultEnd() {}

    default void trackDefaultPair(String jobId, String order) {}

    default void trackFeature(String feature) {}

    default void trackFeatureEnd() {}

    default void trackFeatureStart() {}

    default void trackCategory(String category) {}

    default void trackCategoryTriple(String status, String message, String code) {}

    default void trackCategoryEnd() {}

    default void trackSkip() {}

    default void trackSkipEnd() {}

    default void trackSkipStart() {}

    default void trackError(String status) {}

    default void trackErrorEnd() {}

    default void trackErrorStart() {}

    default void trackRetry() {}

    default void trackRetryWith(String reason) {}

    default void trackRetryTarget(String reason) {}

    default void trackGroup(String group, String action, String message) {}

    default void trackGroupEnd() {}

    default void trackGroupStart() {}

    /**
     * Takes a raw ArrayList, so the element type is unchecked at compile time. An implementation
     * that reads it must cast each element itself.
     */
    default void trackList(String itemId, ArrayList tags) {}

    default void trackListItem(String error) {}

    default void trackListItemEnd(String itemId) {}

    default void trackIndex(int index) {}

    /**
     * NoOpTracker adds a null check on screenName. At this level a null goes untouched to
     * whichever override runs.
     */
    default void trackScreen(String screenName) {}

    default void trackScreenEnd() {}

    default void trackOption() {}

    default void trackOptionPair(String selection, String category) {}

    default void trackOptionEnd() {}

    default void trackSave() {}

    default void trackJobApplyStart(String jobId, JobApplyType jobApplyType) {}

    default void trackSaveTriple(String jobId, String title, String url) {}

    default void trackPair(String jobId, String title) {}

    default void trackJob(String jobId) {}

    default void trackJobEnd() {}

    default void trackSelect() {}

    default void trackSelectEnd() {}

    default void trackSelectPair(String type, String id) {}

    default void trackItem(String feature) {}

    default void trackItemEnd(String baseId) {}

    default void trackItemCount(int count) {}

    default void trackDismiss() {}

    default void trackDismissEnd() {}

    default void trackDismissStart() {}

    default void trackAction() {}

    default void trackActionEnd() {}

    default void trackActionStart() {}

    default void trackCancel() {}

    default void trackCancelWith(String errorMessage) {}

    default void trackCancelTarget(String stage) {}

    default void trackEvent(String eventName) {}

    default void onJobSearchClicked() {}

    default void onReloadClicked() {}

    default void trackEventEnd() {}

    default void trackEventTarget(String destination) {}

    default void trackPage(String pageName) {}

    default void trackPagePair(String pageName, String componentName) {}

    default void trackUpdate() {}

    default void trackUpdateEnd() {}

    default void trackChange(String fieldName, String value) {}

    default void trackChangePair(String value, String newValue) {}

    default void trackDelete() {}

    default void trackDeleteEnd() {}

    default void trackCreate() {}

    default void trackCreatePair(String identifier, String type) {}

    default void trackView() {}

    default void trackViewEnd() {}

    default void trackClick() {}

    default void trackClickWith(String target) {}

    default void trackDone() {}

    default void trackDoneCount(int quantity) {}

    // Events the hub forwards; each tracker overrides those it reports.
    default void flush() {
    }

    /**
     * Has the same two String parameters as trackCompanyView, but the two are separate methods, so
     * overriding one leaves the other empty.
     */
    default void trackCompanyProfileView(String viewEvent, String companyProfileId) {
    }

    default void logCompanyProfileShare(String companyProfileId, String shareMode) {
    }

    default void trackConversationPair(String conversationId, String arg) {
    }

    default void trackEmpty() {
    }

    default void trackLaunchPair(String arg, String arg2) {
    }

    /**
     * trackNamedPair and trackNamedPairAlt share one signature under different names. The caller
     * picks the event by method name, and overriding one does not cover the other.
     */
    default void trackNamedPair(String name, String value) {
    }

    default void trackNamedPairAlt(String name, String value) {
    }

    default void trackPageName(String pageName) {
    }

    /**
     * Has a separate counterpart, trackSearchabilityEnabled, further down. These are two methods
     * rather than one with a flag.
     */
    default void trackSearchabilityDisabled() {
    }

    default void trackSend(String arg) {
    }

    default void trackSingle(String arg) {
    }

    /** The profile visibility screen closed, opened as complete (profile_complete_text). */
    default void enableTracking() {}

    /** The profile visibility screen closed, opened as incomplete. */
    default void disableTracking() {}

    default void trackUserAction(String action) {
    }

    // Events the server and Facebook trackers report.
    default void flushAll() {}
    /**
     * onAppOpen and trackAppOpen are distinct methods, so a call to one never reaches an override
     * of the other.
     */
    default void onAppOpen() {}
    default void reset() {}
    default void resetAll() {}
    /**
     * Overloads trackBack(). The compiler picks the form by argument list, so a call with a String
     * reaches only this method, and an implementation must override each form it reports.
     */
    default void trackBack(String arg) {}
    default void trackBackStart() {}
    default void trackBrowse(String arg) {}
    default void trackBrowseStart() {}
    /**
     * Distinct from trackConversation(String) despite the same parameter type. Which one fires
     * depends only on the method the caller names.
     */
    default void trackConversationOpened(String conversationId) {}
    default void trackCount(int arg) {}
    default void trackCreateStart() {}
    default void trackDetail(String arg) {}
    default void trackDetailStart() {}
    default void trackEdit(String arg) {}
    default void trackEditStart() {}
    default void trackExchange() {}
    default void trackExit() {}
    default void trackExitStart() {}
    default void trackExternalApplyDisplay(String arg) {}
    default void trackFavorite(String arg) {}
    default void trackFavoriteRemove(String arg) {}
    default void trackFinish() {}
    default void trackGo() {}
    default void trackGoStart() {}
    default void trackInit() {}
    default void trackInitStart() {}
    default void trackIntString(int arg, String arg2) {}
    default void trackInternalApplyDone(String arg) {}
    default void trackJobAlertCreate() {}
    default void trackJobDetailView(String jobId, String eventCorrelationId) {}
    default void trackJoin() {}
    default void trackJoinStart() {}
    default void trackJump() {}
    default void trackJumpEnd() {}
    default void trackJumpPair(String acc, String acc2) {}
    default void trackKeep() {}
    default void trackKeepTriple(String acc, String acc2, String acc3) {}
    default void trackLaunchAlt() {}
    default void trackLink(String arg) {}
    /**
     * These forms mirror trackLogin(String) and trackLogout() declared above. NoOpTracker
     * overrides only those two, so trackLogin() and trackLogout(String) keep their empty defaults
     * there.
     */
    default void trackLogin() {}
    default void trackLogout(String arg) {}
    default void trackMenuStart() {}
    default void trackMore() {}
    default void trackMorePair(String acc, String acc2) {}
    default void trackMoreStart() {}
    default void trackNote(String arg) {}
    default void trackNoteCount(int arg) {}
    default void trackNoteStart(String arg) {}
    default void trackOpenStart() {}
    default void trackOther() {}
    default void trackPress() {}
    default void trackPressEnd() {}
    default void trackPressStart() {}
    default void trackQuery(String arg) {}
    default void trackQuit() {}
    default void trackQuitStart() {}
    default void trackRemove(String arg) {}
    default void trackRemoveAlt(String arg) {}
    default void trackResumeUploadCompleted() {}
    default void trackScreenAlt() {}
    /** The ideal-company-age editor came to the front. */
    default void trackIdealCompanyAgeView() {}
    /** The ideal-company-size editor came to the front. */
    default void trackIdealCompanySizeView() {}
    /** The ideal-company screen came to the front / was left / could not show the preferences. */
    default void trackIdealCompanyView() {}
    default void trackIdealCompanyExit() {}
    default void trackIdealCompanyError() {}
    /** The about-you, ideal-job editors came to the front / were left without saving. */
    default void trackAboutYouView() {}
    default void trackAboutYouExit() {}
    default void trackIdealJobView() {}
    default void trackIdealJobExit() {}
    /** The skills editor: list shown (session start/resume), add or edit mode, a skill added or edited, the list saved. */
    default void startSession() {}
    default void resumeSession() {}
    default void resume() {}
    default void onAddMode() {}
    default void onEditMode() {}
    default void trackSkill(String action) {}
    default void onSkillsSaved() {}
    /** The education editor: list and form shown, add or edit mode, an entry added or edited, the form closed, the list saved. */
    default void trackEducationScreen() {}
    default void trackEducationListScreen() {}
    default void trackAddEducation() {}
    default void trackEditEducation() {}
    default void onEducationShown() {}
    default void onEducationClosed() {}
    default void onEducationSaved(String action) {}
    /**
     * Overloads onEducationSaved(String). The argument list at the call site decides which
     * override runs.
     */
    default void onEducationSaved() {}
    default void trackSearchabilityEnabled() {}
    default void trackSendAlt(String text) {}
    default void trackSendStart() {}
    default void trackSet(String text) {}
    default void trackSignUp(boolean arg, boolean arg2) {}
    default void trackTap() {}
    default void trackTapStart() {}
    default void trackTripleAlt(String acc, String acc2, String acc3) {}
    default void trackTripleStart() {}
    default void trackUnpair(String acc, String acc2) {}
    default void trackUserActionAlt(String text) {}
    default void trackVisit() {}
    default void trackVisitStart() {}
    default void trackWait() {}
    default void trackWaitPair(String acc, String acc2) {}
    default void trackWithin(String acc, String acc2, String acc3) {}
    default void trackWithinOne(String arg) {}
    default void trackX() {}
    default void trackXStart() {}
    default void trackYes() {}
    default void trackYesAlt(String text) {}
    default void trackYield(String arg) {}
    default void trackYieldPair(String acc, String acc2) {}
    default void trackZ() {}
    default void trackZCount(int arg) {}
    default void trackZoom() {}
    /**
     * A Tracker that overrides nothing therefore behaves like NoOpTracker without its Sift
     * registration and null checks.
     */
    default void trackZoomStart() {}
}
