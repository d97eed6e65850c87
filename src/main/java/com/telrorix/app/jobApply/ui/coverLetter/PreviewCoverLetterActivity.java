/*
 * Shows an existing cover letter read-only. onCreate copies the title, body and coverId from the
 * starting intent's extras, then makes both fields unfocusable and hides the submit button without
 * giving it a listener. updateCoverLetter writes the field text into mCoverLetterObject and asks
 * DiceGetCoverLettersResponseManager to update the letter under coverId. When the user is logged
 * out, it starts LogInActivity with code 341 instead. In this class its only caller is
 * onActivityResult, which reruns it after a RESULT_OK for that code.
 */
package com.telrorix.app.jobApply.ui.coverLetter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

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

public class PreviewCoverLetterActivity extends BaseCoverLetterActivity {

    /**
     * Server id of the letter shown. It stays null when the intent has no coverId extra, and is
     * then passed to the update as null.
     */
    public String coverId;

    public boolean editable = true;

    /**
     * Resolved by Koin on the first getValue call, as in loadCoverLetters.
     */
    public final Lazy coverApiLazy = KoinJavaComponent.inject(AuthUtils.class);

    /**
     * Any held login screen is finished and cleared before a new one starts with code 341. Here
     * Utility.doLogOut runs before the start; the create screen calls it after.
     */
    public static void startLogIn(PreviewCoverLetterActivity activity) {
        if (DiceApplication.getInstance().logInActivity != null) {
            DiceApplication.getInstance().logInActivity.finish();
            DiceApplication.getInstance().logInActivity = null;
        }
        Utility.getInstance().doLogOut(activity.getApplicationContext());
        activity.startActivityForResult(new Intent(activity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("from cover select", true), 341);
    }

    /**
     * The launch uses the activity's lifecycleScope, so the load is cancelled when the activity is
     * destroyed; the callback gets both the activity and the injected AuthUtils.
     */
    public static void loadCoverLetters(PreviewCoverLetterActivity activity) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCoverLettersCallback(activity, (AuthUtils) activity.coverApiLazy.getValue()));
    }

    public final void updateCoverLetter(String name, String letter) {
        // When logged out, the progress view is hidden, any held login screen is finished and
        // cleared, and a new login starts for code 341 instead of the update.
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
        // The two parameters are joined with one space: name "Intro" and letter "Hi" give "Intro
        // Hi". The key goes only to the callback, here with the value 2.
        StringBuilder keyCoverName = new StringBuilder(name).append(" ").append(letter);
        try {
            // The current field text is used, not the parameters. On a JSONException the trace
            // string is built and dropped, and the update still runs.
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
            // Unlike the create screen's sync, this call also passes coverId so the server updates
            // an existing letter.
            DiceGetCoverLettersResponseManager.getInstance().syncUserUpdatedCoverLetter(getApplicationContext(), getSharedPreferences("UserFile", MODE_PRIVATE).getString("UserID", ""), this.mCoverLetterObject, this.coverId, new CoverLetterSaveCallback(this, keyCoverName, 2));
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance();
            e.toString();
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the code-341 login reruns the update with the text shown; any
        // other result does nothing here.
        if (requestCode == 341 && resultCode == Activity.RESULT_OK) {
            updateCoverLetter(this.mCoverLetterTitleEdit.getText().toString(), this.mCoverLetterEdit.getText().toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiceApplication.getInstance().coverLetterFlag = false;
        // Each extra is copied only when present, so a missing one leaves its field or coverId
        // unchanged.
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
        // Both fields become unfocusable and submit is hidden, so the user cannot edit or send
        // from this screen.
        this.mCoverLetterTitleEdit.setFocusable(false);
        this.mCoverLetterEdit.setFocusable(false);
        this.mSubmitButton.setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Utility.getInstance();
        // Home finishes only when offlineDialog(this) is false; every other item returns false.
        if (Utility.getInstance().offlineDialog(this) || item.getItemId() != android.R.id.home) {
            return false;
        }
        finish();
        return true;
    }
}
