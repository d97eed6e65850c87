/*
 * Lets a logged-in user write a new cover letter, send it to the server and hand it back to the
 * caller as an activity result. The submit button passes the title and body to
 * createAndAttachCoverLetter. That method fills the shared JSON object and gives it, with the
 * stored user id, to the cover-letter manager; on success the activity finishes with RESULT_OK and
 * the letter's id, text and title. An auth error leads through errorHandling to one token refresh
 * and retry, and after that to doLogin. The login screen opens with request code 341, and
 * onActivityResult resends once it returns RESULT_OK; mApiCalled ties these paths together.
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
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.helpers.Result;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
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

public class CreateCoverActivity extends BaseCoverLetterActivity {

    /**
     * True means a token refresh is still allowed. The first auth error requests a refresh and
     * sets this false, a later auth error goes to login instead, and a successful send sets it
     * back to true.
     */
    private boolean mApiCalled = true;
    private final Lazy<AuthUtils> authUtils = KoinJavaComponent.inject(AuthUtils.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set to false on every create, before any login screen this activity may open.
        DiceApplication.getInstance().setCancelLoginScreen(false);

        mSubmitButton.setOnClickListener(v -> {
            // Sends only when offlineDialog returns false and both fields hold text. An empty
            // title or body does nothing and shows no message.
            if (!Utility.getInstance().offlineDialog(CreateCoverActivity.this)) {
                if (!mCoverLetterTitleEdit.getText().toString().isEmpty() && !mCoverLetterEdit.getText().toString().isEmpty()) {
                    // Shown here and hidden again in both response callbacks and in the
                    // not-logged-in branch.
                    mOkCoverProgress.setVisibility(View.VISIBLE);
                    mCoverLetterTitleEdit.clearFocus();
                    mCoverLetterEdit.clearFocus();
                    createAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreenView("composeCoverLetterView");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        // When offlineDialog returns true, even the up arrow is left unhandled and false is
        // returned.
        if (!Utility.getInstance().offlineDialog(CreateCoverActivity.this)) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    isHandled = true;
                    break;
            }
        }
        return isHandled;
    }

    public void createAndAttachCoverLetter(final String salutations, final String body) {

        // Without a login the send is skipped and the login screen opens with request code 341, so
        // onActivityResult can resend after a successful login.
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
            // The user id is read from the "UserFile" preferences; a missing id is sent as an
            // empty string.
            SharedPreferences preferences = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            try {
                DiceGetCoverLettersResponseManager.getInstance().syncUserCreatedCoverLetter(
                        getApplicationContext(), preferences.getString("UserID", ""),
                        mCoverLetterObject, new JSONObjectResponseListener() {
                            @Override
                            public void onJobResponse(JSONObject response) {
                                // Hidden before the href is parsed, so it disappears whether or
                                // not parsing succeeds.
                                mOkCoverProgress.setVisibility(View.GONE);

                                try {
                                    // Reset on success so that the next auth failure may refresh
                                    // tokens again.
                                    mApiCalled = true;

                                    // the cover letter id is a path segment of the returned href
                                    String userUniqueLetterId = response.getString("href").split("/")[6];
                                    Intent data = new Intent();
                                    data.putExtra("coverLetterText", lCoverTextString.toString());
                                    data.putExtra("coverletterid", userUniqueLetterId);

                                    // carry over the position data.
                                    if(getIntent().hasExtra("cover letter position")) {
                                        Bundle extras = getIntent().getExtras();
                                        data.putExtra("cover letter position", extras.getInt("cover letter position"));
                                    }

                                    data.putExtra("Cover Letter", mCoverLetterTitleEdit.getText().toString());
                                    data.putExtra("isCoverAttached", true);
                                    // Setting the result before finish() is what delivers these
                                    // extras to the caller.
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
                                // Non-String errors, and messages that are not auth errors, show the
                                // generic error.
                                if (response instanceof String) {
                                    try {
                                        String errorString = (String) response;

                                        if (errorString != null) {
                                            // Checked first: a bad refresh token goes straight to
                                            // login with no refresh attempt.
                                            if (errorString.contains("Invalid refresh token:")) {
                                                doLogin();
                                            } else if (errorString.contains("invalid_token")) {

                                                // Only the first auth failure since the last success
                                                // triggers a refresh and retry; a second one ends in
                                                // doLogin.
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

                                                // Status codes are matched as substrings of the
                                                // whole message, so any message containing "401" or
                                                // "403" lands here.
                                                if (mApiCalled) {
                                                    errorHandling();
                                                    mApiCalled = false;
                                                } else {
                                                    doLogin();
                                                }
                                            } else {
                                                // Any other String message gets the generic error
                                                // toast.
                                                Toast.makeText(CreateCoverActivity.this, R.string.error_occured, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Utility.getInstance().runWarnLog("Exception", e.toString());
                                        Log.getStackTraceString(e);
                                    }
                                } else {
                                    Toast.makeText(CreateCoverActivity.this, R.string.error_occured, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runWarnLog("UnsupportedEncodingException", e.toString());
                Log.getStackTraceString(e);
            }
        } else {
            // Closes any login screen the application still tracks and clears that reference
            // before opening a new one.
            if(DiceApplication.getInstance().getLoginActivity() != null) {
                DiceApplication.getInstance().getLoginActivity().finish();
                DiceApplication.getInstance().setLoginActivity(null);
            }
            mOkCoverProgress.setVisibility(View.GONE);
            // REORDER_TO_FRONT brings an already running LogInActivity to the front of its task
            // instead of stacking a second one.
            Intent lIntent = new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lIntent.putExtra("from cover select", true);
            startActivityForResult(lIntent, 341);
        }

    }

    /**
     * Asks AuthUtils to refresh tokens by passing a Kotlin Continuation built in Java, since
     * refreshTokens takes one; resumeWith then receives the outcome.
     */
    private void errorHandling() {
        authUtils.getValue().refreshTokens(new Continuation<Result<? extends AuthenticationRegistrationResponse>>() {
            @Override
            public CoroutineContext getContext() {
                // The continuation uses GlobalScope's context, so it is not tied to this
                // activity's lifecycle.
                return GlobalScope.INSTANCE.getCoroutineContext();
            }

            @Override
            public void resumeWith(Object o) {
                try {
                    Result result = (Result) o;

                    // A Success resends the current field text. Any other Result, or a value that
                    // is not a Result, sends the user to login.
                    if (result instanceof Result.Success) {
                        createAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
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
     * Opens the login screen with request code 341 and then logs the user out. A successful login
     * comes back through onActivityResult and resends.
     */
    private void doLogin() {
        if(DiceApplication.getInstance().getLoginActivity() != null) {
            DiceApplication.getInstance().getLoginActivity().finish();
            DiceApplication.getInstance().setLoginActivity(null);
        }
        startActivityForResult(new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from cover select", true), 341);
        Utility.getInstance().logout(this.getApplicationContext());
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK from the login screen started with code 341 resends; a cancelled login
        // leaves the form unchanged.
        if (requestCode == 341) {
            if (resultCode == RESULT_OK) {
                createAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
            }
        }
    }
}
