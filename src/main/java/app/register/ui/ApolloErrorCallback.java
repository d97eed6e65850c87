/*
 * Routes the result of a candidate fetch back to the screen that started it, with kind choosing
 * the screen: 0 for LogInActivity, 1 for MainDiceActivity and any other value for
 * JobAppliedActivity. Each success path first stores the candidate through
 * DiceApplication.setSearchResults. The three failure callbacks act identically for a given kind
 * and store nothing. The target is cast to the class that matches kind, so pairing a kind with a
 * different activity fails with ClassCastException when a callback runs.
 */
package app.register.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.jobapplied.JobAppliedRunnable;
import app.profile.api.CandidateCallback;
import app.profile.model.Candidate;
import app.settings.ui.ProfileImageCallback;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.network.DiceProfileManager;

import java.util.List;

public final class ApolloErrorCallback implements CandidateCallback {
    /**
     * Fixed at construction; every value other than 0 and 1 takes the JobAppliedActivity branch,
     * e.g. 2 and -1 alike.
     */
    public final int kind;
    public final AppCompatActivity target;

    public ApolloErrorCallback(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onSuccess(Candidate candidate) {
        boolean hasPhoto = false;
        int i = kind;
        AppCompatActivity activity = this.target;
        switch (i) {
            case 0:
                fb.p_2.m(candidate, "candidate");
                DiceApplication.getInstance().setSearchResults(candidate);
                // The follow-up is posted with runOnUiThread, so it runs on the main thread
                // whichever thread delivered the candidate.
                Activity logInActivity = (LogInActivity) activity;
                logInActivity.runOnUiThread(new androidx.activity.b_2(6, logInActivity));
                return;
            case 1:
                fb.p_2.m(candidate, "candidate");
                DiceApplication.getInstance().setSearchResults(candidate);
                // The loading flag is cleared before the photo check, so it is already false
                // whether or not a photo fetch follows.
                DiceApplication.getInstance().candidateLoading = false;
                String str = candidate.photoUrl;
                // The photo path is taken only when oj.l_2.m0 returns false for the URL and "null"
                // and the trimmed URL is non-empty; a null URL or any other outcome falls through
                // to onCandidateFetchFinished below.
                if (!oj.l_2.m0(str, "null", false)) {
                    if (str != null) {
                        // Strips leading and trailing characters up to ' ' before checking for text.
                        int end = str.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        // When every character counts as blank, start walks past end: a length 2
                        // string ends with start 2 and end 1, giving the empty range (2, 2) and
                        // hasPhoto false. An empty string skips the loop with start 0 and end -1.
                        while (start <= end) {
                            // startFound picks the character under test: the front one until a
                            // non-blank is met, then the back one.
                            boolean blank = fb.p_2.p(str.charAt(startFound ? end : start), 32) <= 0;
                            if (!startFound) {
                                if (!blank) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else {
                                if (!blank) {
                                    break;
                                }
                                end--;
                            }
                        }
                        hasPhoto = str.subSequence(start, end + 1).toString().length() > 0;
                    }
                    if (hasPhoto) {
                        MainDiceActivity mainDiceActivity = (MainDiceActivity) activity;
                        mainDiceActivity.getClass();
                        // With a photo, the method returns here without calling
                        // onCandidateFetchFinished and hands the activity and candidate to
                        // ProfileImageCallback instead.
                        DiceProfileManager.getInstance().fetchCandidateProfilePhoto(new ProfileImageCallback(mainDiceActivity, candidate));
                        return;
                    }
                }
                MainDiceActivity.onCandidateFetchFinished((MainDiceActivity) activity);
                return;
            default:
                fb.p_2.m(candidate, "candidate");
                DiceApplication.getInstance().setSearchResults(candidate);
                JobAppliedActivity jobAppliedActivity = (JobAppliedActivity) activity;
                jobAppliedActivity.runOnUiThread(new JobAppliedRunnable(jobAppliedActivity, 1));
                return;
        }
    }

    @Override
    public final void onApolloException(u2.b_2 exception) {
        int i = kind;
        AppCompatActivity activity = this.target;
        switch (i) {
            case 0:
                fb.p_2.m(exception, "exception");
                ((LogInActivity) activity).completeLogIn();
                return;
            case 1:
                fb.p_2.m(exception, "exception");
                // On failure the finish call comes before the loading flag is cleared, the reverse
                // of the success order.
                MainDiceActivity.onCandidateFetchFinished((MainDiceActivity) activity);
                DiceApplication.getInstance().candidateLoading = false;
                return;
            default:
                fb.p_2.m(exception, "exception");
                JobAppliedActivity jobAppliedActivity = (JobAppliedActivity) activity;
                // The flag is set first and updateViews runs after it.
                jobAppliedActivity.candidateLoadFailed = true;
                jobAppliedActivity.updateViews();
                return;
        }
    }

    @Override
    public final void onException(Exception exception) {
        int i = kind;
        AppCompatActivity activity = this.target;
        switch (i) {
            case 0:
                fb.p_2.m(exception, "e");
                ((LogInActivity) activity).completeLogIn();
                return;
            case 1:
                fb.p_2.m(exception, "e");
                MainDiceActivity.onCandidateFetchFinished((MainDiceActivity) activity);
                DiceApplication.getInstance().candidateLoading = false;
                return;
            default:
                fb.p_2.m(exception, "e");
                JobAppliedActivity jobAppliedActivity = (JobAppliedActivity) activity;
                jobAppliedActivity.candidateLoadFailed = true;
                jobAppliedActivity.updateViews();
                return;
        }
    }

    @Override
    public final void onError(List list) {
        int i = kind;
        AppCompatActivity activity = this.target;
        switch (i) {
            case 0:
                fb.p_2.m(list, "errors");
                ((LogInActivity) activity).completeLogIn();
                return;
            case 1:
                fb.p_2.m(list, "errors");
                MainDiceActivity.onCandidateFetchFinished((MainDiceActivity) activity);
                DiceApplication.getInstance().candidateLoading = false;
                return;
            default:
                fb.p_2.m(list, "errors");
                JobAppliedActivity jobAppliedActivity = (JobAppliedActivity) activity;
                jobAppliedActivity.candidateLoadFailed = true;
                jobAppliedActivity.updateViews();
                return;
        }
    }
}
