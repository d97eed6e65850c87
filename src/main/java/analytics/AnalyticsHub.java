/*
 * Fans analytics calls out to every registered tracker. register adds a tracker to the shared
 * static list and starts it, and each track method then walks that list in registration order,
 * passing the same arguments to one Tracker method. Several forwarders reach a Tracker method
 * under another name, such as trackJobSave reaching trackJobApply and trackJobApply reaching
 * trackJobApplyStart, so check which Tracker method is called. With no tracker registered, every
 * track method does nothing. Null checks, where present, run before the loop, so a rejected
 * argument reaches no tracker.
 */
package analytics;

import android.app.Application;

import com.telrorix.app.jobApply.data.models.JobApplyType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AnalyticsHub {
    /**
     * Shared by all callers and only ever appended to. A tracker registered twice is stored twice
     * and so receives every event twice.
     */
    public final static ArrayList<Tracker> trackers;

    static {
        trackers = new ArrayList<>();
    }

    /**
     * The tracker joins the list before startTracking runs. Both trackers in this package set the
     * static state their send paths need inside startTracking, so register them before any events
     * are sent.
     */
    public static final void register(Application application, Tracker analyticTracker) {
        Intrinsics.checkNotNullParameter(application, "application");
        AnalyticsHub.trackers.add(analyticTracker);
        analyticTracker.startTracking(application);
    }

    public static void trackCompanyProfileView(String viewEvent, String companyProfileId) {
        Intrinsics.checkNotNullParameter(viewEvent, "viewEvent");
        Intrinsics.checkNotNullParameter(companyProfileId, "companyProfileId");

        ArrayList trackers = AnalyticsHub.trackers;
        Iterator<Tracker> iterator = trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().trackCompanyProfileView(viewEvent, companyProfileId);
        }
    }

    /** shareMode is "sms", "email" or "other", from the app the company profile was shared to. */
    public static void trackCompanyProfileShare(String companyProfileId, String shareMode) {
        // No null check here, so null ids are passed straight on to each tracker's
        // logCompanyProfileShare.
        Iterator<Tracker> iterator = AnalyticsHub.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().logCompanyProfileShare(companyProfileId, shareMode);
        }
    }


    public static void trackStringPair(String arg, String arg2) {
        Iterator<Tracker> iterator = AnalyticsHub.trackers.iterator();
        while (iterator.hasNext()) {
            // Forwards to trackLaunchPair, which both trackers in this package leave empty.
            iterator.next().trackLaunchPair(arg, arg2);
        }
    }

    public static final void trackFlush() {
        Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            Tracker tracker = it.next();
            // flush is empty in both trackers in this package, so this only has an effect for
            // other registered trackers.
            tracker.flush();

        }
    }

    public static void trackConversation(String conversationPair, String arg) {
        // The check reports the argument as conversationId, so a null pair fails under that name
        // before any tracker is called.
        Intrinsics.checkNotNullParameter(conversationPair, "conversationId");

        ArrayList<Tracker> arrayList = AnalyticsHub.trackers;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Tracker tracker = (Tracker) it.next();
            tracker.trackConversationPair(conversationPair, arg);
        }
    }

    public static final void trackJobSave(String applyJob, JobApplyType saveJob) {
        Intrinsics.checkNotNullParameter(applyJob, "jobId");

        ArrayList<Tracker> arrayList = AnalyticsHub.trackers;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Tracker tracker = (Tracker) it.next();
            // Reaches trackJobApply, which in ServerAnalyticsTracker sends a JOB_SAVE event with
            // job_id and apply_type.
            tracker.trackJobApply(applyJob, saveJob);
        }
    }

    public static final void trackJobApply(String applyJob, JobApplyType saveJob) {
        Intrinsics.checkNotNullParameter(applyJob, "jobId");

        ArrayList<Tracker> arrayList = AnalyticsHub.trackers;
        // Reaches trackJobApplyStart, not trackJobApply. The trackers in this package only
        // null-check the job id there.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Tracker) it.next()).trackJobApplyStart(applyJob, saveJob);
        }
    }

    public static final void trackSingle(String acc) {
        Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            it.next().trackSingle(acc);
        }
    }

    public static final void trackSearchabilityDisabled() {
        Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            Tracker tracker = it.next();
            // ServerAnalyticsTracker sends SEARCHABILITY_DISABLED here, and the other tracker in
            // this package logs a Schedule event.
            tracker.trackSearchabilityDisabled();

        }
    }

    public static final void trackSingleString(String pageName) {
        Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            Tracker tracker = it.next();
            tracker.trackPageName(pageName);
        }
    }


    public static void trackNamedPair(String dialog, String alertMessageTitle) {
        for (Iterator it = AnalyticsHub.trackers.iterator(); it.hasNext(); ) {
            ((Tracker) it.next()).trackNamedPair(dialog, alertMessageTitle);
        }
    }


    public static void trackNamedPairAlt(String alertMessageTitle, String dialog) {
        for (Iterator it = AnalyticsHub.trackers.iterator(); it.hasNext(); ) {
            ((Tracker) it.next()).trackNamedPairAlt(alertMessageTitle, dialog);
        }
    }


    public static final void trackScreenView(String screenName) {
        // A null screen name throws here, before any tracker runs.
        Intrinsics.checkNotNullParameter(screenName, "screenName");

        ArrayList arrayList = AnalyticsHub.trackers;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Tracker) it.next()).trackScreen(screenName);

        }
    }

    public static final void trackEmpty() {
        Iterator it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            ((Tracker) it.next()).trackEmpty();
        }
    }

    public static final void trackVoid() {
        Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            it.next().trackViewEnd();
        }
    }

    public static final void trackValue(String sendUrl) {
        Iterator<Tracker> it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            it.next().trackSend(sendUrl);
        }
    }


    public static void trackUserAction(String text) {
        Iterator it = AnalyticsHub.trackers.iterator();
        while (it.hasNext()) {
            ((Tracker) it.next()).trackUserAction(text);
        }
    }
}
