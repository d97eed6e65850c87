/*
 * Checks that web links handed to the app from outside resolve through the manifest's intent
 * filters to the right screen, and that the screen then acts on the link. link builds a browsable
 * view intent, asks the package manager which activity takes it, and pins the intent to that
 * class, so each test starts the activity the filters picked. The section test follows the
 * hand-off from the splash screen to the main screen and reads the section from the fragment's
 * arguments. The job test waits until the details title is filled in.
 */
package com.telrorix.app.jobs.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.telrorix.app.helpers.DeepLinkType;
import com.telrorix.app.jobApply.ApplyTestSupport;
import com.telrorix.app.jobDetails.view.JobDetailsActivity;
import com.telrorix.app.jobs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Links opened from outside the app (a browser, a mail) reach the app's screens through its link filters. */
@RunWith(RobolectricTestRunner.class)
public class OutsideLinksTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    private Intent link(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // If no filter matches, resolveActivity returns null and the chained field access throws,
        // so an unmatched URL fails the test here.
        String taker = app.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        return link.setClassName(app, taker);
    }

    @Test
    public void aSectionLinkGoesThroughTheSplashToItsSection() {
        // Marks the privacy agreement as already shown, so the splash goes on to the main screen
        // instead of the agreement screen.
        app.getSharedPreferences("AppFile", Context.MODE_PRIVATE).edit().putBoolean("privacy policy display", true).commit();
        Intent link = link("https://www.jobboard.example/dashboard/recommended-jobs");
        assertEquals(SplashActivity.class.getName(), link.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        // The main screen must receive the same link URI, since the section is chosen from it.
        assertEquals(link.getData(), main.getData());
        MainDiceActivity screen = Robolectric.buildActivity(MainDiceActivity.class, main).setup().get();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The fragment in the content frame carries the section as a serializable DeepLinkType
        // argument; requireArguments throws if the fragment has no arguments.
        assertEquals(DeepLinkType.RECOMMENDED_JOBS, shown.requireArguments().getSerializable("DeepLinkType"));
    }

    @Test
    public void aJobLinkOpensTheJobsDetails() {
        assertEquals(JobDetailsActivity.class.getName(),
                link("https://www.jobboard.example/jobs/detail/j-101").getComponent().getClassName());
    }

    @Test
    public void aJobDetailLinkOpensThatJob() {
        JobDetailsActivity screen = Robolectric.buildActivity(JobDetailsActivity.class,
                link("https://www.jobboard.example/job-detail/j-103")).setup().get();
        TextView title = screen.findViewById(R.id.job_title_tv);
        // The lambda yields null until the title view has text and then the text itself, and await
        // waits on that.
        assertEquals("Java Backend Developer", ApplyTestSupport.INSTANCE.await("details of j-103",
                () -> title.getText().length() > 0 ? title.getText().toString() : null));
    }
}
