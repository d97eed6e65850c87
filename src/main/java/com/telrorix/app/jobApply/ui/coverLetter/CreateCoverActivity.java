/*
 * Lets a signed-in user write a new cover letter and send it to the server. The submit tap calls
 * saveCoverLetter, which copies both fields into mCoverLetterObject and passes it to
 * DiceGetCoverLettersResponseManager with a CoverLetterSaveCallback. When the user is logged out,
 * it starts LogInActivity with request code 341 instead, and a RESULT_OK for that code in
 * onActivityResult runs the save again from the current field text. The static helpers take the
 * activity as a parameter and reach the same login flow and a lifecycle-bound letter load.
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

public class CreateCoverActivity extends BaseCoverLetterActivity {

    public static final int REQUEST_CODE_UNUSED;

    public boolean autoSave = true;

    /**
     * Koin resolves AuthUtils only when getValue is first called, as in loadCoverLetters, not when
     * the activity is constructed.
     */
    public final Lazy coverApiLazy = KoinJavaComponent.inject(AuthUtils.class);

    static {
        REQUEST_CODE_UNUSED = 0;
    }

    /**
     * Finishes and clears any login screen held by the application singleton so only one is kept,
     * starts a new LogInActivity for code 341, and only then calls doLogOut.
     */
    public static void startLogIn(CreateCoverActivity activity) {
        if (DiceApplication.getInstance().logInActivity != null) {
            DiceApplication.getInstance().logInActivity.finish();
            DiceApplication.getInstance().logInActivity = null;
        }
        activity.startActivityForResult(new Intent(activity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("from cover select", true), 341);
        Utility.getInstance().doLogOut(activity.getApplicationContext());
    }

    public static void loadCoverLetters(CreateCoverActivity activity) {
        // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoverLettersCallback(activity, (AuthUtils) activity.coverApiLazy.getValue()));
    }

    public final void saveCoverLetter(String name, String letter) {
        // A logged-out user is sent to login instead of saving; the progress view shown by the
        // submit handler is hidden first.
        if (!Utility.getInstance().isUserLoggedIn(this)) {
            if (DiceApplication.getInstance().logInActivity != null) {
                DiceApplication.getInstance().logInActivity.finish();
                DiceApplication.getInstance().logInActivity = null;
            }
            this.mOkCoverProgress.setVisibility(View.GONE);
            Intent intent = new Intent(this, LogInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("from cover select", true);
            startActivityForResult(intent, 341);
            return;
        }
        // The key joins the two parameters with one space, so name "Intro" and letter "Hi" give
        // "Intro Hi"; it goes only to the callback, with the value 1 where the other two screens
        // pass 2 and 3.
        StringBuilder keyCoverName = new StringBuilder(name).append(" ").append(letter);
        try {
            // The object takes the current field text, not the parameters. On a JSONException the
            // stack trace string is built and dropped, and the sync below still runs.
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
            // The user id is read from the private UserFile preferences; the outcome arrives
            // through CoverLetterSaveCallback, not as a return value.
            DiceGetCoverLettersResponseManager.getInstance().syncUserCreatedCoverLetter(getApplicationContext(), getSharedPreferences("UserFile", MODE_PRIVATE).getString("UserID", ""), this.mCoverLetterObject, new CoverLetterSaveCallback(this, keyCoverName, 1));
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance();
            e.toString();
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the code-341 login retries the save; a cancelled login
        // leaves the fields as they are.
        if (requestCode == 341 && resultCode == Activity.RESULT_OK) {
            saveCoverLetter(this.mCoverLetterTitleEdit.getText().toString(), this.mCoverLetterEdit.getText().toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiceApplication.getInstance().coverLetterFlag = false;
        this.mSubmitButton.setOnClickListener(v -> {
            // The save runs only when offlineDialog returns false and neither field is empty;
            // otherwise the tap shows no progress and sends nothing.
            if (!Utility.getInstance().offlineDialog(this) && !mCoverLetterTitleEdit.getText().toString().isEmpty() && !mCoverLetterEdit.getText().toString().isEmpty()) {
                mOkCoverProgress.setVisibility(View.VISIBLE);
                mCoverLetterTitleEdit.clearFocus();
                mCoverLetterEdit.clearFocus();
                saveCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Utility.getInstance();
        // Returns false and keeps the screen open whenever offlineDialog(this) is true. Only the home item
        // can finish.
        if (Utility.getInstance().offlineDialog(this) || item.getItemId() != android.R.id.home) {
            return false;
        }
        finish();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including the return from the login screen.
        AnalyticsHub.trackScreenView("composeCoverLetterView");
    }
}
