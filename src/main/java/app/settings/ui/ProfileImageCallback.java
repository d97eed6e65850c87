/*
 * Receives the result of a profile image load and posts each follow-up onto the activity's UI
 * thread instead of running it directly.
 */
package app.settings.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.emoji2.text.n_2;

import app.image.ImageCallback;
import app.profile.model.Candidate;

import com.telrorix.app.jobs.activities.MainDiceActivity;

public final class ProfileImageCallback implements ImageCallback {
    public final Candidate profileTarget;
    public final MainDiceActivity activity;

    public ProfileImageCallback(MainDiceActivity activity, Candidate profileTarget) {
        this.activity = activity;
        this.profileTarget = profileTarget;
    }

    @Override
    public void onError(String error) {
        // The error text is dropped; only the activity and the fixed value 2 reach the runnable.
        activity.runOnUiThread(new ErrorToastRunnable(activity, 2));
    }

    @Override
    public void setProfileImage(Bitmap bitmap) {
        Candidate profileTarget = this.profileTarget;
        Activity activity = this.activity;
        // The bitmap, the target candidate and the activity all go to the runnable together with
        // the value 2.
        activity.runOnUiThread(new n_2(2, bitmap, profileTarget, activity));
    }
}
