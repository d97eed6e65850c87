/*
 * Gives Tracker one shared, stateless implementation in which event calls have no effect beyond
 * argument checks. The only side effect is in startTracking, which hands SiftActivityCallbacks to
 * the Application so that Sift is opened, resumed, paused and closed as activities move through
 * their lifecycle. A few methods still run Kotlin null checks and throw on a null argument. Every
 * other argument is ignored, so null, empty or any other value is accepted. Tracker members not
 * overridden here keep the interface's empty defaults, so calls to them also do nothing.
 */
package analytics;

import android.app.Application;

import com.telrorix.app.jobApply.data.models.JobApplyType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Tracker whose events do nothing; starting it only registers the Sift lifecycle callbacks.
 */
public final class NoOpTracker implements Tracker {

    /**
     * Shared instance. The class holds no fields, so one object serves every caller and repeated
     * calls cannot interfere.
     */
    public static final NoOpTracker INSTANCE = new NoOpTracker();

    @Override
    public void trackAppOpen() {
    }

    @Override
    public void trackConversation(String conversationId) {
        // Throws if conversationId is null even though the value is never read, so a null caller
        // fails here instead of being ignored.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
    }

    /**
     * Unlike trackConversation, this method has no check, so trackSearch(null) returns normally.
     * The same holds for every event method here without a checkNotNullParameter line.
     */
    @Override
    public void trackSearch(String query) {
    }

    @Override
    public void trackSearchStart() {
    }

    @Override
    public void trackRegistration() {
    }

    @Override
    public void trackLogout() {
    }

    @Override
    public void trackLogin(String source) {
    }

    @Override
    public void trackSessionEnd() {
    }

    @Override
    public void trackSignIn() {
    }

    @Override
    public void trackSignOut() {
    }

    @Override
    public void startTracking(Application application) {
        // The Application must be non-null. The check runs before registration, so a null argument
        // registers nothing.
        Intrinsics.checkNotNullParameter(application, "application");
        // From this call on, Sift follows the activity lifecycle through SiftActivityCallbacks.
        // Activities created before the call get no onActivityCreated, so Sift.open runs only for
        // activities created afterwards.
        application.registerActivityLifecycleCallbacks(SiftActivityCallbacks.INSTANCE);
    }

    @Override
    public void trackFilter(String filter) {
    }

    @Override
    public void trackBack() {
    }

    @Override
    public void trackHome() {
    }

    @Override
    public void trackMenu() {
    }

    @Override
    public void trackSettings() {
    }

    @Override
    public void trackNotification() {
    }

    @Override
    public void trackNotificationOpen() {
    }

    @Override
    public void trackProfile() {
    }

    @Override
    public void trackProfileEdit() {
    }

    @Override
    public void trackUpload() {
    }

    @Override
    public void trackResumeView(String source) {
    }

    @Override
    public void trackApply(String source) {
    }

    @Override
    public void trackMessage(String conversationId, String companyId) {
        // Only conversationId is checked. companyId is neither checked nor read, so
        // trackMessage("c1", null) returns normally while trackMessage(null, "x") throws.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
    }

    @Override
    public void trackRefresh() {
    }

    @Override
    public void trackRefreshEnd() {
    }

    /**
     * Primitive booleans cannot be null, so no check applies, and every combination of values is
     * ignored.
     */
    @Override
    public void trackToggle(boolean newValue, boolean oldValue) {
    }

    @Override
    public void trackToggleEnd() {
    }

    @Override
    public void trackOpen() {
    }

    @Override
    public void trackOpenEnd() {
    }

    @Override
    public void trackClose() {
    }

    @Override
    public void trackCloseWith(String reason) {
    }

    @Override
    public void trackPause() {
    }

    @Override
    public void trackPauseWith(String reason) {
    }

    @Override
    public void trackCompanyView(String viewEvent, String companyProfileId) {
        // Both identifiers are checked, viewEvent first, so a call with both null reports
        // viewEvent as the failing parameter.
        Intrinsics.checkNotNullParameter(viewEvent, "viewEvent");
        Intrinsics.checkNotNullParameter(companyProfileId, "companyProfileId");
    }

    @Override
    public void trackCompanyViewEnd(String reason) {
    }

    @Override
    public void trackStart() {
    }

    @Override
    public void trackStartWith(String name) {
    }

    @Override
    public void trackTriple(String first, String second, String third) {
    }

    @Override
    public void trackReset() {
    }

    @Override
    public void trackJobApply(String jobId, JobApplyType applyType) {
        // jobId must be non-null. applyType is not checked and may be null.
        Intrinsics.checkNotNullParameter(jobId, "jobId");
    }

    @Override
    public void trackJobApplyEnd() {
    }

    @Override
    public void trackShare() {
    }

    @Override
    public void trackShareEnd() {
    }

    @Override
    public void trackShareWith(String title, String url, String content) {
    }

    @Override
    public void trackShareTarget(String target) {
    }

    @Override
    public void trackExport() {
    }

    /**
     * count takes any int, including zero or a negative value, and format may be null. Neither is
     * read.
     */
    @Override
    public void trackExportCount(int count, String format) {
    }

    @Override
    public void trackTag(String tag) {
    }

    @Override
    public void trackTagPair(String jobId, String tag) {
    }

    @Override
    public void trackSort() {
    }

    @Override
    public void trackSortEnd() {
    }

    @Override
    public void trackDefault() {
    }

    @Override
    public void trackDefaultEnd() {
    }

    @Override
    public void trackDefaultPair(String screen, String item) {
    }

    @Override
    public void trackFeature(String feature) {
    }

    @Override
    public void trackFeatureEnd() {
    }

    @Override
    public void trackFeatureStart() {
    }

    @Override
    public void trackCategory(String category) {
    }

    @Override
    public void trackCategoryTriple(String first, String second, String third) {
    }

    @Override
    public void trackCategoryEnd() {
    }

    @Override
    public void trackSkip() {
    }

    @Override
    public void trackSkipEnd() {
    }

    @Override
    public void trackSkipStart() {
    }

    @Override
    public void trackError(String message) {
    }

    @Override
    public void trackErrorEnd() {
    }

    @Override
    public void trackErrorStart() {
    }

    @Override
    public void trackRetry() {
    }

    @Override
    public void trackRetryWith(String filter) {
    }

    @Override
    public void trackRetryTarget(String title) {
    }

    @Override
    public void trackGroup(String group, String item, String action) {
    }

    @Override
    public void trackGroupEnd() {
    }

    @Override
    public void trackGroupStart() {
    }

    /**
     * ids is a raw ArrayList and is never read, so null, an empty list or a list of any element
     * type is accepted.
     */
    @Override
    public void trackList(String action, ArrayList ids) {
    }

    @Override
    public void trackListItem(String itemId) {
    }

    @Override
    public void trackListItemEnd(String itemId) {
    }

    @Override
    public void trackIndex(int index) {
    }

    @Override
    public void trackScreen(String screenName) {
        // screenName is checked and then dropped. This method, trackConversation and trackJob are
        // the only single-String events here that reject null.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void trackScreenEnd() {
    }

    @Override
    public void trackOption() {
    }

    @Override
    public void trackOptionPair(String item, String option) {
    }

    @Override
    public void trackOptionEnd() {
    }

    @Override
    public void trackSave() {
    }

    @Override
    public void trackJobApplyStart(String jobId, JobApplyType applyType) {
        // Same rule as trackJobApply: jobId is checked and applyType is not.
        Intrinsics.checkNotNullParameter(jobId, "jobId");
    }

    @Override
    public void trackSaveTriple(String feature, String itemId, String action) {
    }

    @Override
    public void trackPair(String first, String second) {
    }

    @Override
    public void trackJob(String jobId) {
        // jobId is checked and ignored. trackApply, which also takes a String, has no such check.
        Intrinsics.checkNotNullParameter(jobId, "jobId");
    }

    @Override
    public void trackJobEnd() {
    }

    @Override
    public void trackSelect() {
    }

    @Override
    public void trackSelectEnd() {
    }

    @Override
    public void trackSelectPair(String feature, String itemId) {
    }

    @Override
    public void trackItem(String item) {
    }

    @Override
    public void trackItemEnd(String item) {
    }

    @Override
    public void trackItemCount(int count) {
    }

    @Override
    public void trackDismiss() {
    }

    @Override
    public void trackDismissEnd() {
    }

    @Override
    public void trackDismissStart() {
    }

    @Override
    public void trackAction() {
    }

    @Override
    public void trackActionEnd() {
    }

    @Override
    public void trackActionStart() {
    }

    @Override
    public void trackCancel() {
    }

    @Override
    public void trackCancelWith(String reason) {
    }

    @Override
    public void trackCancelTarget(String target) {
    }

    @Override
    public void trackEvent(String event) {
    }

    @Override
    public void trackEventEnd() {
    }

    @Override
    public void trackEventTarget(String target) {
    }

    @Override
    public void trackPage(String pageName) {
    }

    @Override
    public void trackPagePair(String pageName, String query) {
    }

    @Override
    public void trackUpdate() {
    }

    @Override
    public void trackUpdateEnd() {
    }

    @Override
    public void trackChange(String property, String value) {
    }

    @Override
    public void trackChangePair(String property, String value) {
    }

    @Override
    public void trackDelete() {
    }

    @Override
    public void trackDeleteEnd() {
    }

    @Override
    public void trackCreate() {
    }

    @Override
    public void trackCreatePair(String feature, String item) {
    }

    @Override
    public void trackView() {
    }

    @Override
    public void trackViewEnd() {
    }

    @Override
    public void trackClick() {
    }

    @Override
    public void trackClickWith(String target) {
    }

    @Override
    public void trackDone() {
    }

    @Override
    public void trackDoneCount(int count) {
    }
}
