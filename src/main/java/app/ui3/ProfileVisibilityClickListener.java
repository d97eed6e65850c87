/*
 * Reacts to taps on the rows of the profile visibility screen, with the action code fixed at
 * construction selecting the row. Rows 0 to 8 first report their own key, through
 * AnalyticsHub.trackSingle when the activity is editable and through trackSingleString when it is
 * not, then open the matching editor. Name, location, work authorization and years of experience
 * go to contact details, job title and employment to job preferences, and the others to skills,
 * resume upload or a photo upload dialog. Any other code enables or disables every tracker
 * according to editable and closes the screen.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsHub;
import analytics.Tracker;

import com.telrorix.app.candidateProfile.ui.ProfileVisibilityActivity;
import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity;
import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.navigation.ProfileNavigator;

public final class ProfileVisibilityClickListener implements View.OnClickListener {
    /**
     * Supplies the editable flag, the candidate handed to the navigator and the context for new
     * screens.
     */
    public final ProfileVisibilityActivity activity;
    /**
     * Selects the row: 0 to 8 each open a section, and anything else closes the screen.
     */
    public final int action;

    public ProfileVisibilityClickListener(ProfileVisibilityActivity profileVisibilityActivity, int action) {
        this.action = action;
        this.activity = profileVisibilityActivity;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // In these rows editable only chooses which tracking call gets the key; the
                // navigation that follows is the same either way.
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("name");
                } else {
                    AnalyticsHub.trackSingleString("name");
                }
                // Name, location, work_auth and years_experience all open the same contact details
                // screen with the activity's candidate.
                ProfileNavigator.showContactDetails(this.activity, this.activity.candidate);
                return;
            }
            case 1: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("location");
                } else {
                    AnalyticsHub.trackSingleString("location");
                }
                ProfileNavigator.showContactDetails(this.activity, this.activity.candidate);
                return;
            }
            case 2: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("work_auth");
                } else {
                    AnalyticsHub.trackSingleString("work_auth");
                }
                ProfileNavigator.showContactDetails(this.activity, this.activity.candidate);
                return;
            }
            case 3: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("resume");
                } else {
                    AnalyticsHub.trackSingleString("resume");
                }
                // The resume row starts ResumeUploadActivity with no extras, so the candidate is
                // not passed along.
                this.activity.startActivity(new Intent(this.activity, ResumeUploadActivity.class));
                return;
            }
            case 4: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("job_title");
                } else {
                    AnalyticsHub.trackSingleString("job_title");
                }
                // Job title and employment share the job preferences screen.
                ProfileNavigator.showJobPreferences(this.activity, this.activity.candidate);
                return;
            }
            case 5: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("employment");
                } else {
                    AnalyticsHub.trackSingleString("employment");
                }
                ProfileNavigator.showJobPreferences(this.activity, this.activity.candidate);
                return;
            }
            case 6: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("skills");
                } else {
                    AnalyticsHub.trackSingleString("skills");
                }
                ProfileNavigator.showSkills(this.activity, this.activity.candidate);
                return;
            }
            case 7: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("photo");
                } else {
                    AnalyticsHub.trackSingleString("photo");
                }
                // The photo row shows a new PhotoUploadFragment as a dialog over this activity,
                // tagged with the upload_photo string in the fragment manager.
                PhotoUploadFragment photoUploadFragment = new PhotoUploadFragment();
                androidx.fragment.app.FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                String string = this.activity.getString(R.string.upload_photo);
                photoUploadFragment.show(supportFragmentManager, string);
                return;
            }
            case 8: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (this.activity.editable) {
                    AnalyticsHub.trackSingle("years_experience");
                } else {
                    AnalyticsHub.trackSingleString("years_experience");
                }
                ProfileNavigator.showContactDetails(this.activity, this.activity.candidate);
                return;
            }
            default: {
                int requestCode = ProfileVisibilityActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Here editable sets tracking for every tracker at once, true enabling and false
                // disabling, and the activity then finishes.
                if (this.activity.editable) {
                    for (Tracker tracker : AnalyticsHub.trackers) {
                        tracker.enableTracking();
                    }
                } else {
                    for (Tracker tracker2 : AnalyticsHub.trackers) {
                        tracker2.disableTracking();
                    }
                }
                this.activity.finish();
                return;
            }
        }
    }
}
