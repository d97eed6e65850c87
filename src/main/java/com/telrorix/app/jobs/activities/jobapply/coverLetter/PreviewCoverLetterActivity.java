/*
 * Shows an existing cover letter read-only and holds the code that sends an edited version as an
 * update. onCreate fills the title and body from the "CoverName" and "Cover Letter" extras, keeps
 * "coverId" for the update call, makes both fields non-focusable and hides the submit button.
 * updateAndAttachCoverLetter sends the fields with the stored user id and that cover id; on
 * success it returns the letter's id, text and title with RESULT_OK. Auth failures follow a path
 * of one refresh and then login, through errorHandling, doLogin and onActivityResult with request
 * code 341, gated by mApiCalled.
 */
package com.telrorix.app.jobs.activities.jobapply.coverLetter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telrorix.app.auth.AuthUtils;
import com.telrorix.app.auth.models.AuthenticationRegistrationResponse;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.helpers.Result;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.network.DiceGetCoverLettersResponseManager;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.GlobalScope;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class PreviewCoverLetterActivity extends BaseCoverLetterActivity {

    /**
     * Allows one token refresh per run of auth failures. It is set false once a refresh is
     * requested and true again after a successful update.
     */
    private boolean mApiCalled = true;
    private final Lazy<AuthUtils> authUtils = KoinJavaComponent.inject(AuthUtils.class);

    /**
     * The id of the letter being updated, taken from the "coverId" extra. It stays null when that
     * extra is missing and is passed to the update call as it is.
     */
    String updateIdTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DiceApplication.getInstance().setCancelLoginScreen(false);
        // Each extra is applied only when present; a missing one leaves its field or the id
        // unchanged.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("CoverName") != null)
                mCoverLetterTitleEdit.setText(getIntent().getExtras().getString("CoverName"));

            if (getIntent().getExtras().getString("coverId") != null)
                updateIdTxt = getIntent().getExtras().getString("coverId");

            if (getIntent().getExtras().getString("Cover Letter") != null)
                mCoverLetterEdit.setText(getIntent().getExtras().getString("Cover Letter"));

        }
        // Non-focusable fields cannot take typed input, and the submit button is hidden, so the
        // screen only displays the letter.
        mCoverLetterTitleEdit.setFocusable(false);
        mCoverLetterEdit.setFocusable(false);
        mSubmitButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        // When offlineDialog returns true, the up arrow is not handled and false is returned.
        if (!Utility.getInstance().offlineDialog(PreviewCoverLetterActivity.this)) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    isHandled = true;
                    break;
            }
        }
        return isHandled;
    }

    /**
     * Callers pass the title and body, which are joined with one space for the returned text, so
     * "Hello" and "World" give "Hello World". The JSON sent reads the field contents directly.
     */
    public void updateAndAttachCoverLetter(final String salutations, final String body) {

        // When no user is logged in, the progress bar is hidden and the login screen opens with
        // code 341 instead of sending, with no logout first.
        if (Utility.getInstance().isUserLoggedIn()) {
            final StringBuilder lCoverTextString = new StringBuilder(salutations)
                    .append(" ")
                    .append(body);
            try {

                mCoverLetterObject.put("name", mCoverLetterTitleEdit.getText().toString());
                mCoverLetterObject.put("letter", mCoverLetterEdit.getText().toString());
            } catch (JSONException e) {
                Utility.getInstance().runWarnLog("JSONException", e.toString());
                Log.getStackTraceString(e);
            }
            // A missing "UserID" in the "UserFile" preferences is sent as an empty string.
            SharedPreferences preferences = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            try {
                DiceGetCoverLettersResponseManager.getInstance().syncUserUpdatedCoverLetter(
                        getApplicationContext(), preferences.getString("UserID", ""),
                        mCoverLetterObject, updateIdTxt, new JSONObjectResponseListener() {
                            @Override
                            public void onJobResponse(JSONObject response) {
                                // Hidden before parsing, so it disappears whether or not the href
                                // can be read.
                                mOkCoverProgress.setVisibility(View.GONE);

                                try {
                                    // Reset on success so that a later auth failure may refresh
                                    // tokens again.
                                    mApiCalled = true;

                                    // the cover letter id is a path segment of the returned href
                                    String userUniqueLetterId = response.getString("href").split("/")[3];
                                    Intent data = new Intent();
                                    data.putExtra("coverLetterText", lCoverTextString.toString());
                                    data.putExtra("coverletterid", userUniqueLetterId);

                                    data.putExtra("Cover Letter", mCoverLetterTitleEdit.getText().toString());
                                    data.putExtra("isCoverAttached", true);
                                    // Setting the result before finish() delivers the id, joined
                                    // text, title and attached flag to the caller; this result has
                                    // no position extra.
                                    setResult(RESULT_OK, data);
                                    finish();

                                } catch (JSONException e) {
                                    Utility.getInstance().runWarnLog("JSONException", e.toString());
                                    Log.getStackTraceString(e);
                                }
                            }

                            @Override
                            public void onErrorResponse(Object response) {

                                mOkCoverProgress.setVisibility(View.GONE);
                                // Errors other than the auth ones hide the progress bar and tell the user.
                                if (response instanceof String) {
                                    try {
                                        String errorString = (String) response;

                                        if (errorString != null) {
                                            // Checked first: a bad refresh token skips the refresh
                                            // attempt and goes straight to login.
                                            if (errorString.contains("Invalid refresh token:")) {
                                                doLogin();
                                            } else if (errorString.contains("invalid_token")) {

                                                // A refresh is tried only if none has been tried
                                                // since the last success; otherwise doLogin runs.
                                                if (mApiCalled) {
                                                    errorHandling();
                                                    mApiCalled = false;
                                                } else {
                                                    doLogin();
                                                }

                                            } else if (errorString.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {

                                                if (mApiCalled) {
                                                    errorHandling();
                                                    mApiCalled = false;
                                                } else {
                                                    doLogin();
                                                }
                                            } else if (errorString.contains("401") || errorString.contains("403")) {

                                                // Reached for any message that contains "401" or
                                                // "403" anywhere as a substring.
                                                if (mApiCalled) {
                                                    errorHandling();
                                                    mApiCalled = false;
                                                } else {
                                                    doLogin();
                                                }
                                            } else {
                                                // Any other String message gets the generic error
                                                // toast.
                                                Toast.makeText(PreviewCoverLetterActivity.this, R.string.error_occured, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Utility.getInstance().runWarnLog("Exception", e.toString());
                                        Log.getStackTraceString(e);
                                    }
                                } else {
                                    Toast.makeText(PreviewCoverLetterActivity.this, R.string.error_occured, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runWarnLog("UnsupportedEncodingException", e.toString());
                Log.getStackTraceString(e);
            }
        } else {
            mOkCoverProgress.setVisibility(View.GONE);
            if(DiceApplication.getInstance().getLoginActivity() != null) {
                DiceApplication.getInstance().getLoginActivity().finish();
                DiceApplication.getInstance().setLoginActivity(null);
            }
            Intent lIntent = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lIntent.putExtra("from cover select", true);
            startActivityForResult(lIntent, 341);
        }

    }

    /**
     * Requests a token refresh through a Continuation built in Java for refreshTokens. Success
     * repeats the update with the current field text, and any other outcome leads to login.
     */
    private void errorHandling() {
        authUtils.getValue().refreshTokens(new Continuation<Result<? extends AuthenticationRegistrationResponse>>() {
            @Override
            public CoroutineContext getContext() {
                // With GlobalScope's context, the callback is not bound to this activity's
                // lifecycle.
                return GlobalScope.INSTANCE.getCoroutineContext();
            }

            @Override
            public void resumeWith(Object o) {
                try {
                    Result result = (Result) o;

                    if (result instanceof Result.Success) {
                        updateAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
                    } else {
                        doLogin();
                    }
                } catch (ClassCastException e) {
                    doLogin();
                }
            }
        });

    }

    /**
     * Logs the user out first, then opens the login screen with code 341, so a successful login
     * comes back through onActivityResult.
     */
    private void doLogin() {
        if (DiceApplication.getInstance().getLoginActivity() != null) {
            DiceApplication.getInstance().getLoginActivity().finish();
            DiceApplication.getInstance().setLoginActivity(null);
        }
        Utility.getInstance().logout(this.getApplicationContext());
        startActivityForResult(new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from cover select", true), 341);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK for code 341 repeats the update; a cancelled login leaves the screen as
        // it is.
        if (requestCode == 341) {
            if (resultCode == RESULT_OK) {
                updateAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
            }
        }
    }
}
