/*
 * Sends a small set of app events through a static logger object that startTracking creates from
 * the application context. Six overrides log anything. trackSignUp and trackSearchabilityEnabled
 * go through logStandardEvent, which adds a currency entry and a zero value.
 * trackInternalApplyDone, trackExternalApplyDisplay, trackResumeUploadCompleted and
 * trackSearchabilityDisabled go through logBundleEvent, which adds the user ID when one is known.
 * Every other override either does nothing or only null-checks its arguments, and both logging
 * paths throw if startTracking has not yet set the logger.
 */
package analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.telrorix.app.jobApply.data.models.JobApplyType;

import app.auth2.TokenStore;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import m7.l_2;
import m7.m_2;
import a8.a_2;
import app.events.c_2;

public final class FacebookAnalyticsTracker implements Tracker {
    /**
     * Set by startTracking and read by both logging paths. It stays null until then, and each
     * startTracking call replaces it with a new object.
     */
    public static l_2 logger;
    /**
     * Single instance; all state lives in the static logger, so any instance shares it.
     */
    public static final FacebookAnalyticsTracker INSTANCE = new FacebookAnalyticsTracker();

    /**
     * Logs eventName with a fixed value of 0.0 and a bundle holding only fb_currency set to USD;
     * unlike logBundleEvent, it adds no user ID. When a_2.b returns true for the inner object, the
     * event is skipped. Any Throwable from the send goes to a_2.a instead of being thrown, so a
     * failing send never reaches the caller, while a missing logger does throw.
     */
    public static void logStandardEvent(String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("fb_currency", "USD");
        l_2 eventLogger = FacebookAnalyticsTracker.logger;
        if (eventLogger != null) {
            // The logger's inner object a does the sending; logBundleEvent calls c on this same
            // object.
            m_2 loggerImpl = eventLogger.a;
            if (!a_2.b(loggerImpl)) {
                try {
                    loggerImpl.d(eventName, 0.0d, bundle, false, c_2.a());
                } catch (Throwable e) {
                    a_2.a(loggerImpl, e);
                }
            }
        } else {
            // The check always throws (UninitializedPropertyAccessException).
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
    }

    /**
     * Overrides with an empty body drop the event for this tracker. Those that only call
     * checkNotNullParameter still throw on a null argument, so a null reaching them from a hub
     * loop stops that loop before later trackers run.
     */
    @Override
    public final void onAppOpen() {
    }

    @Override
    public final void trackConversationOpened(String conversationId) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void resetAll() {
    }

    @Override
    public final void trackBack(String arg) {
    }

    @Override
    public final void trackBackStart() {
    }

    @Override
    public final void trackBrowse(String arg) {
    }

    @Override
    public final void trackBrowseStart() {
    }

    @Override
    public final void trackCreate() {
    }

    @Override
    public final void trackCreateStart() {
    }

    @Override
    public final void trackDetail(String arg) {
    }

    @Override
    public final void trackDetailStart() {
    }

    @Override
    public final void trackExit() {
    }

    @Override
    public final void trackExitStart() {
    }

    @Override
    public final void trackNamedPair(String acc, String acc2) {
    }

    @Override
    public final void startTracking(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Context context = application.getApplicationContext();
        // Each call builds a new logger from the application context and replaces the previous
        // one. Both logging paths rely on this having run first.
        FacebookAnalyticsTracker.logger = new l_2(context);
    }

    @Override
    public final void trackFilter(String arg) {
    }

    @Override
    public final void trackGo() {
    }

    @Override
    public final void trackGoStart() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void flushAll() {
    }

    @Override
    public final void trackInit() {
    }

    @Override
    public final void trackInitStart() {
    }

    @Override
    public final void trackJoin() {
    }

    @Override
    public final void trackJoinStart() {
    }

    @Override
    public final void trackLogin() {
    }

    @Override
    public final void trackLogout(String arg) {
    }

    @Override
    public final void trackLink(String arg) {
    }

    @Override
    public final void trackConversationPair(String conversationId, String arg) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");

    }

    @Override
    public final void trackMenu() {
    }

    @Override
    public final void trackMenuStart() {
    }

    @Override
    public final void trackSignUp(boolean arg, boolean arg2) {
        // Both flags are ignored, so every sign-up logs the same registration event with a zero
        // value and USD currency.
        logStandardEvent("fb_mobile_complete_registration");
    }

    @Override
    public final void trackJobAlertCreate() {
    }

    @Override
    public final void trackOpen() {
    }

    @Override
    public final void trackOpenStart() {
    }

    @Override
    public final void trackPause() {
    }

    /**
     * The hub's trackSingleString reaches here, and the page name is dropped.
     */
    @Override
    public final void trackPageName(String arg) {
    }

    @Override
    public final void trackQuit() {
    }

    @Override
    public final void trackQuery(String arg) {
    }

    @Override
    public final void trackCompanyProfileView(String viewEvent, String companyProfileId) {
        Intrinsics.checkNotNullParameter(viewEvent, "viewEvent");
        Intrinsics.checkNotNullParameter(companyProfileId, "companyProfileId");

    }

    @Override
    public final void trackInternalApplyDone(String arg) {
        Bundle bundle = new Bundle();
        // The job id goes under the key Job ID. logBundleEvent then adds User ID to the same
        // bundle when a user is known.
        bundle.putString("Job ID", arg);
        logBundleEvent(bundle, "SubmitApplication");
    }

    @Override
    public final void trackSelect() {
    }

    @Override
    public final void trackExternalApplyDisplay(String arg) {
        Bundle bundle = new Bundle();
        // Builds the same SubmitApplication event with the same Job ID key as
        // trackInternalApplyDone, so both are logged under one name.
        bundle.putString("Job ID", arg);
        logBundleEvent(bundle, "SubmitApplication");
    }

    @Override
    public final void trackNamedPairAlt(String acc, String acc2) {
    }

    @Override
    public final void trackTriple(String acc, String acc2, String acc3) {
    }

    @Override
    public final void trackTripleStart() {
    }

    @Override
    public final void trackJobApply(String jobId, JobApplyType applyType) {
        // Only the null check runs. The hub's trackJobSave reaches this method, so saved jobs are
        // not logged by this tracker.
        Intrinsics.checkNotNullParameter(jobId, "jobId");

    }

    @Override
    public final void trackUpdate() {
    }

    @Override
    public final void trackView() {
    }

    @Override
    public final void trackViewEnd() {
    }

    @Override
    public final void trackWithin(String acc, String acc2, String acc3) {
    }

    @Override
    public final void trackWithinOne(String arg) {
    }

    @Override
    public final void trackExchange() {
    }

    @Override
    public final void trackIntString(int arg, String arg2) {
    }

    @Override
    public final void trackYield(String arg) {
    }

    @Override
    public final void trackYieldPair(String acc, String acc2) {
    }

    @Override
    public final void trackZoom() {
    }

    @Override
    public final void trackZoomStart() {
    }

    @Override
    public final void trackResumeUploadCompleted() {
        // Passes no bundle, so the event carries only User ID when a user is known, and no bundle
        // at all otherwise.
        logBundleEvent(null, "Upload Resume");
    }

    @Override
    public final void trackSingle(String arg) {
    }

    @Override
    public final void trackTripleAlt(String acc, String acc2, String acc3) {
    }

    @Override
    public final void trackCancel() {
    }

    @Override
    public final void trackDismiss() {
    }

    @Override
    public final void trackDismissStart() {
    }

    @Override
    public final void trackDismissEnd() {
    }

    @Override
    public final void trackEdit(String arg) {
    }

    @Override
    public final void trackEditStart() {
    }

    @Override
    public final void trackSearchabilityEnabled() {
        // Logged as StartTrial through logStandardEvent, so it carries the currency entry but not
        // the user ID.
        logStandardEvent("StartTrial");
    }

    @Override
    public final void trackFinish() {
    }

    @Override
    public final void trackFavorite(String arg) {
    }

    @Override
    public final void trackFavoriteRemove(String arg) {
    }

    @Override
    public final void trackGroup(String acc, String acc2, String acc3) {
    }

    @Override
    public final void trackGroupStart() {
    }

    @Override
    public final void trackGroupEnd() {
    }

    @Override
    public final void trackList(String arg, ArrayList arrayList) {
    }

    /**
     * Empty, so the hub's trackUserAction logs nothing through this tracker.
     */
    @Override
    public final void trackUserAction(String text) {
    }

    @Override
    public final void trackUserActionAlt(String text) {
    }

    @Override
    public final void trackCount(int arg) {
    }

    @Override
    public final void trackScreen(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");

    }

    @Override
    public final void trackScreenAlt() {
    }

    @Override
    public final void trackJump() {
    }

    @Override
    public final void trackJumpPair(String acc, String acc2) {
    }

    @Override
    public final void trackJumpEnd() {
    }

    @Override
    public final void trackKeep() {
    }

    @Override
    public final void trackJobApplyStart(String jobId, JobApplyType applyType) {
        // Reached by the hub's trackJobApply; only the job id is checked, and nothing is logged.
        Intrinsics.checkNotNullParameter(jobId, "jobId");


    }

    @Override
    public final void trackKeepTriple(String acc, String acc2, String acc3) {
    }

    @Override
    public final void trackLaunchPair(String acc, String acc2) {
    }

    @Override
    public final void trackJob(String jobId) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");

    }

    @Override
    public final void trackLaunchAlt() {
    }

    @Override
    public final void trackMore() {
    }

    @Override
    public final void trackMoreStart() {
    }

    @Override
    public final void trackMorePair(String acc, String acc2) {
    }

    @Override
    public final void trackNote(String arg) {
    }

    @Override
    public final void trackNoteStart(String arg) {
    }

    @Override
    public final void trackNoteCount(int arg) {
    }


    @Override
    public final void trackOther() {
    }

    @Override
    public final void trackEmpty() {
    }

    @Override
    public final void trackSearchabilityDisabled() {
        // Logged as Schedule through logBundleEvent, so unlike trackSearchabilityEnabled it
        // carries the user ID but no currency.
        logBundleEvent(null, "Schedule");
    }

    @Override
    public final void trackPress() {
    }

    @Override
    public final void trackPressStart() {
    }

    @Override
    public final void trackPressEnd() {
    }

    @Override
    public final void trackQuitStart() {
    }

    @Override
    public final void trackRemove(String arg) {
    }

    @Override
    public final void trackRemoveAlt(String arg) {
    }

    @Override
    public final void trackSend(String sendUrl) {
    }

    @Override
    public final void trackSendStart() {
    }

    @Override
    public final void trackSendAlt(String text) {
    }

    @Override
    public final void trackSet(String text) {
    }

    /**
     * Empty here, while ServerAnalyticsTracker sends JOB_DETAIL_VIEW for the same call.
     */
    @Override
    public final void trackJobDetailView(String jobId, String eventCorrelationId) {
    }

    /**
     * Adds the current user ID to the bundle, creating a bundle for it when none was given. It
     * then hands the bundle and event name to the logger's inner object through its c method.
     * Nothing is caught here, so a failure in that call reaches the caller and, through a hub
     * loop, stops the remaining trackers.
     */
    public final void logBundleEvent(Bundle bundle, String eventName) {
        // String.valueOf turns a null user ID into the text null, which the next line checks for.
        // With user ID 42 the bundle gets User ID 42; with no user, the key is left out.
        String userId = String.valueOf(TokenStore.userId);
        if (!Intrinsics.areEqual(userId, "null")) {
            // A null bundle is only replaced when there is a user ID to store, so a caller passing
            // null can still reach the logger with a null bundle.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("User ID", userId);
        }
        l_2 logger = FacebookAnalyticsTracker.logger;
        if (logger != null) {
            logger.a.c(bundle, eventName);
        } else {
            // A null logger means startTracking has not run, so logging at that point throws
            // instead of being skipped.
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
    }


    @Override
    public final void trackTap() {
    }

    @Override
    public final void trackTapStart() {
    }

    @Override
    public final void trackUnpair(String acc, String acc2) {
    }

    @Override
    public final void trackVisit() {
    }

    @Override
    public final void trackVisitStart() {
    }

    @Override
    public final void trackWait() {
    }

    @Override
    public final void trackWaitPair(String acc, String acc2) {
    }

    @Override
    public final void trackX() {
    }

    @Override
    public final void trackXStart() {
    }

    @Override
    public final void trackYes() {
    }

    @Override
    public final void trackYesAlt(String text) {
    }

    @Override
    public final void trackZ() {

    }

    @Override
    public final void trackZCount(int arg) {

    }
}
