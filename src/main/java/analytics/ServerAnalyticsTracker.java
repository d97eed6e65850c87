/*
 * Turns selected tracker calls into named events. Each such override builds an AnalyticsEvent,
 * adds its parameters and passes it to sendEvent, which appends the current user ID and queues an
 * EventSendTask on the ServiceHub dispatcher. startTracking must run first, because sendEvent
 * needs the application context it stores. The class also implements a second Tracker interface
 * whose methods are mapped onto the first one's, so calls through either interface reach the same
 * event code. Ten overrides send an event; the rest are empty or only null-check.
 */
package analytics;

import android.app.Application;
import android.content.Context;

import com.telrorix.app.jobApply.data.models.JobApplyType;

import app.auth2.TokenStore;
import app.instanceid.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import tasks.EventSendTask;
import tasks.ServiceHub;

public final class ServerAnalyticsTracker implements Tracker, com.telrorix.app.jobs.analytics.Tracker {
    /**
     * Set by startTracking and read on every send. It stays null until then, and sendEvent throws
     * while it is null.
     */
    public static Context appContext;
    public static final ServerAnalyticsTracker INSTANCE = new ServerAnalyticsTracker();

    /**
     * Adds user_id when a user is known, picks a priority from event.urgent, and queues an
     * EventSendTask holding the event, context and priority on the dispatcher. That task does the
     * actual sending.
     */
    public static void sendEvent(AnalyticsEvent event) {
        // String.valueOf gives the text null for a null user ID, so that case adds no user_id;
        // user ID 42 adds user_id 42.
        String userId = String.valueOf(TokenStore.userId);
        if (!Intrinsics.areEqual(userId, "null")) {
            event.addParameter("user_id", userId);
        }
        Context context = ServerAnalyticsTracker.appContext;
        if (context != null) {
            // Urgent events get priority 13 and all others 14; the number is passed to the task
            // unchanged.
            int priority = event.urgent ? 13 : 14;
            // When there is no dispatcher, the event is dropped without any error, unlike a
            // missing context, which throws.
            if (ServiceHub.getDispatcher() != null) {
                ServiceHub.getDispatcher().dispatch(new EventSendTask(event, context, priority));
            }
        } else {
            // The check always throws (UninitializedPropertyAccessException), so an event sent
            // before startTracking throws instead of being dropped.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    /**
     * The app registers its trackers with jobs.analytics.AnalyticsHelper (DiceApp), whose calls
     * reach the events of the same meaning here.
     */
    @Override
    public final void initialize(Application application) {
        // Both interfaces share one setup path, so initializing through either one stores the same
        // application context.
        startTracking(application);
    }

    @Override
    public final void trackLogin(String userId) {
        // The userId argument is ignored; the LOGIN event takes user_id from TokenStore inside
        // sendEvent instead.
        trackLogin();
    }

    @Override
    public final void trackRegister(String userId) {
        // The sign-up flags are passed as false and trackSignUp ignores them anyway. The userId
        // argument is dropped, as in trackLogin.
        trackSignUp(false, false);
    }

    @Override
    public final void trackJobSave(String jobId, JobApplyType applyType) {
        // Maps to trackJobApply, which is the method that sends JOB_SAVE.
        trackJobApply(jobId, applyType);
    }

    @Override
    public final void trackProfileSearchable() {
        // Searchable maps to SEARCHABILITY_ENABLED here, and unsearchable maps to
        // SEARCHABILITY_DISABLED below.
        trackSearchabilityEnabled();
    }

    @Override
    public final void trackProfileUnsearchable() {
        trackSearchabilityDisabled();
    }

    /** Both trackers' interfaces have these; the server tracker sends nothing for them. */
    @Override
    public final void trackAboutYouView() {
    }

    @Override
    public final void trackIdealJobView() {
    }

    /**
     * Empty bodies drop the call for this tracker. Those with only a null check still throw on
     * null and so stop any hub loop calling them before later trackers.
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
        // Throws if the application context comes back null, so this method never stores a null
        // appContext.
        Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
        // Each call replaces the stored context, and sendEvent reads the newest one.
        ServerAnalyticsTracker.appContext = context;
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
        // A bare event with no parameters of its own; only user_id is added on send.
        sendEvent(new AnalyticsEvent("LOGIN"));
    }

    @Override
    public final void trackLogout(String arg) {
    }

    @Override
    public final void trackLink(String arg) {
    }

    @Override
    public final void trackConversationPair(String conversationPair, String arg) {
        Intrinsics.checkNotNullParameter(conversationPair, "conversationId");

    }

    @Override
    public final void trackMenu() {
    }

    @Override
    public final void trackMenuStart() {
    }

    @Override
    public final void trackSignUp(boolean arg, boolean arg2) {
        // Both flags are ignored, so every sign-up sends the same SIGN_UP event.
        sendEvent(new AnalyticsEvent("SIGN_UP"));
    }

    @Override
    public final void trackJobAlertCreate() {
        // Carries no parameters besides user_id.
        sendEvent(new AnalyticsEvent("JOB_ALERT_CREATE"));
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

    @Override
    public final void trackPageName(String arg) {
    }

    @Override
    public final void trackQuit() {
    }

    @Override
    public final void trackQuery(String arg) {
    }

    /**
     * The company profile view is checked for nulls but not sent.
     */
    @Override
    public final void trackCompanyProfileView(String viewEvent, String companyProfileId) {
        Intrinsics.checkNotNullParameter(viewEvent, "viewEvent");
        Intrinsics.checkNotNullParameter(companyProfileId, "companyProfileId");

    }

    @Override
    public final void trackInternalApplyDone(String arg) {
        AnalyticsEvent event = new AnalyticsEvent("INTERNAL_APPLY_DONE");
        // The raw argument is stored as job_id with no null check.
        event.addParameter("job_id", arg);
        sendEvent(event);
    }

    @Override
    public final void trackSelect() {
    }

    @Override
    public final void trackExternalApplyDisplay(String arg) {
        AnalyticsEvent event = new AnalyticsEvent("EXTERNAL_APPLY_DISPLAY");
        // Sent as its own EXTERNAL_APPLY_DISPLAY event, so internal and external applies stay
        // distinct here.
        event.addParameter("job_id", arg);
        sendEvent(event);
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
        Intrinsics.checkNotNullParameter(jobId, "jobId");

        // Sends JOB_SAVE. Both the hub's trackJobSave and this class's trackJobSave lead here,
        // while the hub's trackJobApply goes to trackJobApplyStart instead.
        AnalyticsEvent event = new AnalyticsEvent("JOB_SAVE");
        event.addParameter("job_id", jobId);
        // A null applyType passes null to addParameter for apply_type; otherwise the type's
        // display name is used.
        event.addParameter("apply_type", applyType != null ? applyType.getDisplayName() : null);
        sendEvent(event);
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
        // No job or file details are attached; the event carries only user_id.
        sendEvent(new AnalyticsEvent("RESUME_UPLOAD_COMPLETED"));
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
        // Reached both through the Tracker interface and from trackProfileSearchable above.
        sendEvent(new AnalyticsEvent("SEARCHABILITY_ENABLED"));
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
     * Empty, so the hub's trackUserAction sends nothing from this tracker.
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
        // Only the job id is checked. The hub's trackJobApply reaches here and sends nothing.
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
        // Only the null check runs; no event is sent for this call.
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
        // Reached from the hub's trackSearchabilityDisabled and from trackProfileUnsearchable.
        sendEvent(new AnalyticsEvent("SEARCHABILITY_DISABLED"));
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

    /**
     * The hub's trackValue reaches here, and the URL is not sent.
     */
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

    @Override
    public final void trackJobDetailView(String jobId, String eventCorrelationId) {
        // Neither argument is null-checked; both are added as given, under job_id and
        // event_correlation_id.
        AnalyticsEvent event = new AnalyticsEvent("JOB_DETAIL_VIEW");
        event.addParameter("job_id", jobId);
        event.addParameter("event_correlation_id", eventCorrelationId);
        sendEvent(event);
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
