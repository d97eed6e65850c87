package com.telrorix.app.navigation;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telrorix.app.candidateProfile.ui.CandidateSkillsActivity;
import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;
import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import com.telrorix.app.jobs.R;

import app.profile.model.Candidate;

/**
 * Opens the profile's section editors with the loaded candidate (the launchers of
 * app.candidate2.CandidateModelFactory). Without a candidate only an error toast is shown.
 */
public final class ProfileNavigator {
    private ProfileNavigator() {
    }

    /** The about-you editor (names, email, phone, location, experience, work authorization). */
    public static void showContactDetails(Context context, Candidate candidate) {
        start(context, EditAboutYouActivity.class, "candidate", candidate);
    }

    /** The ideal-job editor. */
    public static void showJobPreferences(Context context, Candidate candidate) {
        start(context, IdealJobActivity.class, "candidate", candidate);
    }

    /** The skills editor; its extra key is the candidate string resource. */
    public static void showSkills(Context context, Candidate candidate) {
        start(context, CandidateSkillsActivity.class, context.getString(R.string.candidate), candidate);
    }

    private static void start(Context context, Class<?> screen, String key, Candidate candidate) {
        if (candidate != null) {
            context.startActivity(new Intent(context, screen).putExtra(key, candidate));
        } else {
            Toast.makeText(context, context.getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }
}
