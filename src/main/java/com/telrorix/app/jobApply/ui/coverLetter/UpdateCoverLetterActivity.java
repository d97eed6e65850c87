/*
 * Edits an existing cover letter and sends the change to the server. onCreate fills the title,
 * body and coverId from the intent extras and wires the submit button to updateCoverLetter. That
 * method copies the field text into mCoverLetterObject and asks DiceGetCoverLettersResponseManager
 * to update the letter under coverId, passing a CoverLetterSaveCallback. A logged-out user is sent
 * to LogInActivity with code 341 instead, and a RESULT_OK for that code reruns the update. The
 * static helpers reach the same login flow and a lifecycle-bound letter load.
 */
package com.telrorix.app.jobApply.ui.coverLetter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import analytics.AnalyticsHub;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.network.DiceGetCoverLettersResponseManager;

import com.telrorix.app.auth.AuthUtils;

import com.telrorix.app.jobs.activities.jobapply.coverLetter.BaseCoverLetterActivity;
import coverletter.LoadCoverLettersCallback;

import java.io.UnsupportedEncodingException;

import coverletter.CoverLetterSaveCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import org.koin.java.KoinJavaComponent;

import org.json.JSONException;

import com.telrorix.app.jobs.util.Utility;


import kotlin.Lazy;

public class UpdateCoverLetterActivity extends BaseCoverLetterActivity {

    public static final int REQUEST_CODE_UNUSED;

    /**
     * Id of the letter being edited, taken from the coverId extra; without that extra it stays
     * null and is sent as null.
     */
    public String coverId;

    public boolean editable = true;

    /**
     * Koin resolves AuthUtils lazily, on the first getValue call in loadCoverLetters.
     */
    public final Lazy coverApiLazy = KoinJavaComponent.inject(AuthUtils.class);

    static {
        REQUEST_CODE_UNUSED = 0;
    }

    /**
     * Any held login screen is finished and cleared, the user is logged out, then a new login
     * starts for code 341; the result comes back through onActivityResult.
     */
    public static void startLogIn(UpdateCoverLetterActivity activity) {
        if (DiceApplication.getInstance().logInActivity != null) {
            DiceApplication.getInstance().logInActivity.finish();
            DiceApplication.getInstance().logInActivity = null;
        }
        Utility.getInstance().doLogOut(activity.getApplicationContext());
        activity.startActivityForResult(new Intent(activity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("from cover select", true), 341);
    }

    /**
     * Runs the load in the activity's lifecycleScope, so it is cancelled with the activity.
     */
    public static void loadCoverLetters(UpdateCoverLetterActivity activity) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoverLettersCallback(activity, (AuthUtils) activity.coverApiLazy.getValue()));
    }

    public final void updateCoverLetter(String name, String letter) {
        // Logged-out users get the login screen instead of an update; the progress view shown by
        // the submit tap is hidden so it does not keep spinning.
        if (!Utility.getInstance().isUserLoggedIn(this)) {
            this.mOkCoverProgress.setVisibility(View.GONE);
            if (DiceApplication.getInstance().logInActivity != null) {
                DiceApplication.getInstance().logInActivity.finish();
                DiceApplication.getInstance().logInActivity = null;
            }
            Intent intent = new Intent(this, LogInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("from cover select", true);
            startActivityForResult(intent, 341);
            return;
        }
        // The key is the two parameters joined by one space, so "Intro" and "Hi" give "Intro Hi".
        // It only reaches the callback, here with the value 3.
        StringBuilder keyCoverName = new StringBuilder(name).append(" ").append(letter);
        try {
            // The object takes the current field text, not the parameters. A JSONException is
            // caught, its trace string built and dropped, and the update below still runs.
            this.mCoverLetterObject.put("name", this.mCoverLetterTitleEdit.getText().toString());
            this.mCoverLetterObject.put("letter", this.mCoverLetterEdit.getText().toString());
        } catch (JSONException e) {
            Utility.getInstance();
            e.toString();
            Log.getStackTraceString(e);
        }
        try {
            // lets the compiler accept the encoding catch below
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // The update is keyed by coverId and by the UserID read from the private UserFile
            // preferences; the outcome arrives through CoverLetterSaveCallback.
            DiceGetCoverLettersResponseManager.getInstance().syncUserUpdatedCoverLetter(getApplicationContext(), getSharedPreferences("UserFile", MODE_PRIVATE).getString("UserID", ""), this.mCoverLetterObject, this.coverId, new CoverLetterSaveCallback(this, keyCoverName, 3));
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance();
            e.toString();
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the code-341 login reruns the update with the current text; a
        // cancelled login leaves everything unchanged.
        if (requestCode == 341 && resultCode == Activity.RESULT_OK) {
            updateCoverLetter(this.mCoverLetterTitleEdit.getText().toString(), this.mCoverLetterEdit.getText().toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiceApplication.getInstance().coverLetterFlag = false;
        // Each of the three extras is applied only when non-null, so a missing one leaves that
        // field or coverId as it was.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("CoverName") != null) {
                this.mCoverLetterTitleEdit.setText(getIntent().getExtras().getString("CoverName"));
            }
            if (getIntent().getExtras().getString("coverId") != null) {
                this.coverId = getIntent().getExtras().getString("coverId");
            }
            if (getIntent().getExtras().getString("Cover Letter") != null) {
                this.mCoverLetterEdit.setText(getIntent().getExtras().getString("Cover Letter"));
            }
        }
        this.mSubmitButton.setOnClickListener(v -> {
            // The update runs only when offlineDialog returns false and both fields hold text; an
            // empty title or body makes the tap do nothing.
            if (!Utility.getInstance().offlineDialog(this) && !mCoverLetterTitleEdit.getText().toString().isEmpty() && !mCoverLetterEdit.getText().toString().isEmpty()) {
                mOkCoverProgress.setVisibility(View.VISIBLE);
                mCoverLetterTitleEdit.clearFocus();
                mCoverLetterEdit.clearFocus();
                updateCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Utility.getInstance();
        // Only home finishes, also while offline; every other item returns false.
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        finish();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a screen view on each resume, including the return from login.
        AnalyticsHub.trackScreenView("updateCoverLetterView");
    }
}
