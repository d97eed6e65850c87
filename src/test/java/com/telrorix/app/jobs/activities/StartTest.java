/*
 * Follows the launch path from the splash screen. On a first start it leads to the privacy
 * agreement, whose Continue button opens the main screen with the dashboard; a later splash goes
 * straight to the main screen. next takes the next activity start recorded for a screen, so each
 * step is checked by its target class before that activity is built in turn. The tab test expects
 * two tabs to swap fragments inside the main screen, while the search and alerts tabs and the
 * search field start other activities.
 */
package com.telrorix.app.jobs.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.yourJobs.YourJobsFragment;
import app.ui3.CandidateProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.DashboardFragment;

/** The launcher start: splash, the privacy agreement once, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Removes the start from the shadow's queue; a second call with no new start returns null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForTheAgreementThenShowsTheDashboard() {
        Intent toAgreement = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(PrivacyPolicyAgreementActivity.class.getName(), toAgreement.getComponent().getClassName());

        PrivacyPolicyAgreementActivity agreement =
                Robolectric.buildActivity(PrivacyPolicyAgreementActivity.class, toAgreement).setup().get();
        // Continue is expected to start the main screen and finish the agreement screen.
        agreement.findViewById(R.id.btn_Continue).performClick();
        Intent toMain = next(agreement);
        assertEquals(MainDiceActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(agreement.isFinishing());

        MainDiceActivity main = Robolectric.buildActivity(MainDiceActivity.class, toMain).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment);

        // The agreement is asked for once: the next start goes straight to the main screen.
        Intent again = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainDiceActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void bottomTabsOpenTheirScreens() {
        // Built with no intent, so the main screen shows its default content before the tabs
        // change.
        MainDiceActivity main = Robolectric.buildActivity(MainDiceActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);

        tabs.setSelectedItemId(R.id.bottom_your_jobs_item);
        // Flushes pending fragment transactions, so the check sees the fragment the tab chose.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof YourJobsFragment);

        tabs.setSelectedItemId(R.id.bottom_profile_item);
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CandidateProfileFragment);

        tabs.setSelectedItemId(R.id.bottom_job_search_item);
        // The search and alerts tabs are checked only by the class-name suffix of the activity
        // they start.
        assertTrue(next(main).getComponent().getClassName().endsWith("JobSearchResultsActivity"));

        tabs.setSelectedItemId(R.id.bottom_job_alerts_item);
        assertTrue(next(main).getComponent().getClassName().endsWith("JobAlertsActivity"));

        // The search field is expected to start the search screen itself, not the results screen
        // the tab opened.
        main.findViewById(R.id.tv_search_jobs).performClick();
        assertTrue(next(main).getComponent().getClassName().endsWith("JobSearchActivity"));
    }
}
