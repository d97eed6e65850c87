/*
 * Robolectric tests that feed the app's entry points and check which screen each one opens, and
 * with what search. The three link tests share opened(), which launches the main activity with a
 * VIEW intent for the URL and returns the activity it started next. The results assertions read
 * the JobSearchRequest parcelable under the "jobSearchRequest" extra. The push test goes from the
 * messaging service through the posted notification and its content intent to the form. The last
 * test submits a search on the form and expects a fresh main screen to reopen it.
 */
package com.telrorix.app.jobSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrorix.app.jobSearch.ui.JobSearchActivity;
import com.telrorix.app.jobs.R;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.telrorix.app.jobSearch.models.JobSearchRequest;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.notifications.DiceIterableFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Links into the app that open the main screen go on to the search results or the alerts; the search push fills
 * the form; the main screen's search bar and Job Search tab open on the last search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDeepLinkTest {

    /**
     * Builds and sets up MainDiceActivity with the link as its launch intent, then takes the first
     * activity it started. Robolectric gives null if it started none, and the callers'
     * getComponent() then throws.
     */
    private static Intent opened(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainDiceActivity main = Robolectric.buildActivity(MainDiceActivity.class, link).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aSearchLinkOpensTheResultsOfItsQuery() {
        // The query carries a keyword, a location, a radius and a postedDate filter. URL decoding
        // turns %2C%20 into ", ", so the location arrives as "Denver, CO".
        Intent results = opened("https://www.jobboard.example/jobs/search?q=android&location=Denver%2C%20CO&radius=50&filters.postedDate=THREE");
        assertTrue(results.getComponent().getClassName().endsWith("jobSearch.ui.JobSearchResultsActivity"));
        JobSearchRequest request = results.getParcelableExtra("jobSearchRequest");
        assertEquals("android", request.getKeyword());
        assertEquals("Denver, CO", request.getLocationKeyword());
        // The text radius=50 must come through as the int 50.
        assertEquals(50, request.getRadius());
        // The filters.postedDate parameter must become the first filter, and that filter's first
        // item must carry the value THREE.
        assertEquals("THREE", request.getFilters().get(0).getItems().get(0).getValue());
    }

    @Test
    public void aSearchLinkWithAnEmptyRadiusOpensTheResultsOfItsQuery() {
        // An empty radius= value must not keep the link from reaching the results; only the
        // keyword is checked.
        Intent results = opened("https://www.jobboard.example/jobs/search?q=android&radius=");
        assertTrue(results.getComponent().getClassName().endsWith("jobSearch.ui.JobSearchResultsActivity"));
        assertEquals("android", ((JobSearchRequest) results.getParcelableExtra("jobSearchRequest")).getKeyword());
    }

    @Test
    public void theSearchPushFillsTheSearchFormFromItsLink() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The notification permission is granted up front, since the test goes on to read the
        // posted notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The service is created directly and handed a push whose data holds only a url, a search
        // for Kotlin in Austin.
        Robolectric.buildService(DiceIterableFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder(app.getPackageName())
                        .addData("url", "https://www.jobboard.example/jobs/search?q=Kotlin&location=Austin").build());
        // The test expects the notification under id 100. Sending its content intent does what a
        // user's tap would and starts the activity that the intent wraps.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100).contentIntent.send();
        // The started activity is read from the application's shadow, because the intent was sent
        // by a notification and not by an activity.
        Intent tapped = shadowOf(app).getNextStartedActivity();

        // The form is built from the tapped intent, and its view model must hold the link's q and
        // location values.
        JobSearchActivity form = Robolectric.buildActivity(JobSearchActivity.class, tapped).setup().get();
        assertEquals("Kotlin", form.getJobSearchViewModel().getKeyword().getValue());
        assertEquals("Austin", form.getJobSearchViewModel().getLocationKeyword().getValue());
    }

    @Test
    public void anAlertsLinkOpensTheAlerts() {
        Intent alerts = opened("https://www.jobboard.example/dashboard/job-alerts");
        assertTrue(alerts.getComponent().getClassName().endsWith("JobAlertsActivity"));
    }

    @Test
    public void theLastSearchOpensAgainFromTheSearchBarAndTheJobSearchTab() throws InterruptedException {
        JobSearchActivity form = Robolectric.buildActivity(JobSearchActivity.class, JobSearchActivity.newIntent(
                androidx.test.core.app.ApplicationProvider.getApplicationContext())).setup().get();
        ((AutoCompleteTextView) form.findViewById(R.id.keyword_autoComplete)).setText("kotlin");
        // Runs the main-looper work posted by the text change before the submit.
        shadowOf(Looper.getMainLooper()).idle();
        // The submit item must exist and take the click. The search it sends is the one the main
        // screen must later reopen.
        assertTrue(shadowOf(form).clickMenuItem(R.id.submit_menuItem));

        // A fresh main screen with no link, so the Job Search tab has to find the stored search on
        // its own.
        MainDiceActivity main = Robolectric.buildActivity(MainDiceActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_job_search_item);
        Intent results = null;
        // The stored search arrives from the database; the tab opens the results then.
        for (int i = 0; i < 500 && results == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            results = shadowOf(main).getNextStartedActivity();
            // Real time passes between looper idles because the stored search may arrive from
            // another thread. 500 rounds of 20 ms give about 10 seconds before results stays null.
            Thread.sleep(20);
        }
        assertTrue(results.getComponent().getClassName().endsWith("jobSearch.ui.JobSearchResultsActivity"));
        assertEquals("kotlin", ((JobSearchRequest) results.getParcelableExtra("jobSearchRequest")).getKeyword());

        // The search bar must open the form, not the results.
        main.findViewById(R.id.tv_search_jobs).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertTrue(again.getComponent().getClassName().endsWith("jobSearch.ui.JobSearchActivity"));
        // The form built from that intent must show the last keyword in its keyword field.
        JobSearchActivity reopened = Robolectric.buildActivity(JobSearchActivity.class, again).setup().get();
        assertEquals("kotlin", ((AutoCompleteTextView) reopened.findViewById(R.id.keyword_autoComplete)).getText().toString());
    }
}
