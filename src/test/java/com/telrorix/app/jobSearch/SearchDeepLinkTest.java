package com.telrorix.app.jobSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.telrorix.app.jobSearch.models.JobSearchRequest;
import com.telrorix.app.jobs.activities.MainDiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Links into the app that open the main screen go on to the search results or the alerts. */
@RunWith(RobolectricTestRunner.class)
public class SearchDeepLinkTest {

    private static Intent opened(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainDiceActivity main = Robolectric.buildActivity(MainDiceActivity.class, link).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aSearchLinkOpensTheResultsOfItsQuery() {
        Intent results = opened("https://www.jobboard.example/jobs/search?q=android&location=Denver%2C%20CO&radius=50&filters.postedDate=THREE");
        assertTrue(results.getComponent().getClassName().endsWith("jobSearch.ui.JobSearchResultsActivity"));
        JobSearchRequest request = results.getParcelableExtra("jobSearchRequest");
        assertEquals("android", request.getKeyword());
        assertEquals("Denver, CO", request.getLocationKeyword());
        assertEquals(50, request.getRadius());
        assertEquals("THREE", request.getFilters().get(0).getItems().get(0).getValue());
    }

    @Test
    public void anAlertsLinkOpensTheAlerts() {
        Intent alerts = opened("https://www.jobboard.example/dashboard/job-alerts");
        assertTrue(alerts.getComponent().getClassName().endsWith("JobAlertsActivity"));
    }
}
