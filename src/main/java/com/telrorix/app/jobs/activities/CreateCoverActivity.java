/*
 * Creates a cover letter from the title and body fields, posts it for the stored user id, and
 * hands the new letter's id and text back to the calling activity as RESULT_OK. The submit button
 * starts the flow through createAndAttachCoverLetter. A logged-out user is sent to LogInActivity
 * with request code 341, and onActivityResult reruns the submit when that login returns OK. A
 * token error from the post first triggers a refresh in errorHandling, which retries the post if
 * the refresh succeeds. mApiCalled sends a second token error, or a failed refresh, to doLogin
 * instead of refreshing again.
 */
package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.activities.jobapply.coverLetter.BaseCoverLetterActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceGetCoverLettersResponseManager;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The title and body inputs, the progress view, the submit button and mCoverLetterObject are
 * inherited from BaseCoverLetterActivity.
 */
public class CreateCoverActivity extends BaseCoverLetterActivity {

    // Set while a token refresh may still be attempted after an expired access token;
    // once a refresh has been tried, the next token error opens the login activity instead
    private boolean mApiCalled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiceApp.getInstance().setCancelLoginScreen(false);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offlineDialog returns true the click is ignored.
                if (!Utility.getInstance().offlineDialog(CreateCoverActivity.this)) {
                    // A title or letter that is empty stops the submit silently, with no message;
                    // text made only of spaces is not empty and passes this check.
                    if (mCoverLetterTitleEdit.getText().toString().isEmpty() || mCoverLetterEdit.getText().toString().isEmpty()) {
                        return;
                    } else {
                        // The progress view stays visible until the login branch or one of the
                        // post callbacks hides it again.
                        mOkCoverProgress.setVisibility(View.VISIBLE);
                        mCoverLetterTitleEdit.clearFocus();
                        mCoverLetterEdit.clearFocus();
                        createAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
                    }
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Offline, every menu item, the home button included, falls through to return false, so
        // the screen does not close.
        if(!Utility.getInstance().offlineDialog(CreateCoverActivity.this)) {
            switch (menuItem.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;
            }
        }
        return false;
    }

    /**
     * Sends the cover letter to the API, takes its id from the returned href and
     * finishes with the cover letter data as the result; asks for login when the user is logged out
    */

    public void createAndAttachCoverLetter(String title, String cover) {
        if (!Utility.getInstance().isUserLoggedIn(this)) {

            // Finishes any login screen already registered with the app before a new one is
            // started, so only one is open.
            if(DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }

            mOkCoverProgress.setVisibility(View.GONE);
            Intent loginIntent = new Intent(CreateCoverActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            loginIntent.putExtra("from cover select", true);
            // Request code 341 is the one onActivityResult checks before it resubmits the letter.
            startActivityForResult(loginIntent, 341);
        } else {
            // Built from the parameters, not from the JSON body, and final so the success callback
            // can read it; "Title" and "Body" give "Title Body".
            final StringBuilder coverTextString = new StringBuilder(title).append(" ").append(cover);
            try {
                // The body is read straight from the input fields, and put replaces earlier
                // values, so each retry sends the current text.
                mCoverLetterObject.put("name", mCoverLetterTitleEdit.getText().toString());
                mCoverLetterObject.put("letter", mCoverLetterEdit.getText().toString());
            } catch (JSONException e) {
                Utility.getInstance().runWarnLog("JSONException", e.toString());
                Log.getStackTraceString(e);
            }

            // A missing "UserID" preference is sent as the empty-string default.
            SharedPreferences sharedPref = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            try {
                DiceGetCoverLettersResponseManager.getInstance().syncUserCreatedCoverLetter(getApplicationContext(),
                        sharedPref.getString("UserID", ""), mCoverLetterObject, new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject jsonObject) {
                        mOkCoverProgress.setVisibility(View.GONE);
                        try {
                            // Resets the flag so that a later token error on this screen may try
                            // one refresh again.
                            mApiCalled = true;
                            String[] temp = jsonObject.getString("href").split("/");
                            String coverLetterId = temp[6];
                            Intent creatCoverIntent = new Intent();
                            creatCoverIntent.putExtra("coverLetterText", coverTextString.toString());
                            creatCoverIntent.putExtra("coverletterid", coverLetterId);
                            // The list position is passed back only when the caller supplied one.
                            if(getIntent().hasExtra("cover letter position")) {
                                creatCoverIntent.putExtra("cover letter position", getIntent().getExtras().getInt("cover letter position"));
                            }
                            creatCoverIntent.putExtra("Cover Letter", mCoverLetterTitleEdit.getText().toString());
                            creatCoverIntent.putExtra("isCoverAttached", true);
                            setResult(RESULT_OK, creatCoverIntent);
                            finish();
                        } catch (JSONException e) {
                            Utility.getInstance().runWarnLog("JSONException", e.toString());
                            Log.getStackTraceString(e);
                        }
                    }

                    @Override
                    public void onErrorResponse(Object object) {
                        mOkCoverProgress.setVisibility(View.GONE);
                        // Errors that are not Strings, and messages that are not auth errors, show
                        // the generic error.
                        if (object instanceof String) {
                            String error;
                            try {
                                error = (String) object;
                                if (error != null) {
                                    // A rejected refresh token cannot be renewed by refreshing, so
                                    // this goes straight to login.
                                    if (error.contains("Invalid refresh token:")) {
                                        doLogin();
                                    } else if (error.contains("invalid_token")) {
                                        // On the first token error a refresh is tried. The flag is
                                        // then cleared, so a repeated error after the retry opens
                                        // login.
                                        if(mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (error.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                        if(mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if(error.contains("401") || error.contains("403")) {
                                        if(mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else {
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
        }
    }


    private void errorHandling() {
        // On a new token the post is rerun with the current field text. mApiCalled is already
        // false then, so another token error leads to doLogin.
        DiceAuthManager.INSTANCE.refreshToken(
                getApplicationContext(),
                new TokenResponseListener() {

                    @Override
                    public void onTokenResponse() {
                        createAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
                    }

                    @Override
                    public void onErrorResponse(Object error) {
                        doLogin();
                    }
                },
                true,
                false
        );
    }

    private void doLogin() {
        if(DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Intent intent = new Intent(CreateCoverActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("from cover select", true);
        startActivityForResult(intent, 341);
        // The session is logged out after the login screen has been started.
        Utility.getInstance().logout(CreateCoverActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 341 is handled here; any result other than RESULT_OK leaves the screen as
        // it is, with the progress view already hidden.
        if (requestCode == 341) {
            if (resultCode == RESULT_OK) {
                createAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
            }
        }
    }
}
