/*
 * Edits an existing cover letter, saves it to the server and returns the new id and text to the
 * calling screen. The submit button checks connectivity and non-empty fields, shows the progress
 * view and calls updateAndAttachCoverLetter, which sends title and body under the id from the
 * "CoverId" extra. A failure with an auth message tries one token refresh and retry, gated by
 * mApiCalled. A repeat failure or a failed refresh logs out and opens login with request code 341,
 * and an OK result from that login runs the save again.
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

public class UpdateCoverLetterActivity extends BaseCoverLetterActivity {
    /**
     * Id of the letter being edited; null if the launching intent had no "CoverId", and passed
     * unchanged to every save.
     */
    String updateIdTxt;
    /**
     * Allows at most one refresh-and-retry per run of auth errors: cleared after a refresh is
     * started, restored to true by a successful save.
     */
    private boolean mApiCalled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiceApp.getInstance().setCancelLoginScreen(false);

        // Prefills title and body from the extras when present; otherwise the fields keep their
        // layout defaults.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("CoverName") != null) {
                mCoverLetterTitleEdit.setText(getIntent().getExtras().getString("CoverName"));
            }
            if (getIntent().getExtras().getString("CoverId") != null) {
                updateIdTxt = getIntent().getExtras().getString("CoverId");
            }
            if (getIntent().getExtras().getString("Cover Letter") != null) {
                mCoverLetterEdit.setText(getIntent().getExtras().getString("Cover Letter"));
            }
        }
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // offlineDialog returns true when offline, so the save only proceeds with a
                // connection.
                if (!Utility.getInstance().offlineDialog(UpdateCoverLetterActivity.this)) {  //If network is not connected.Show Offline dialog
                    // Both fields must be non-empty; otherwise the click does nothing and shows no
                    // message.
                    if (!mCoverLetterTitleEdit.getText().toString().isEmpty() && !mCoverLetterEdit.getText().toString().isEmpty()) {
                        // The progress view stays up until the server replies, and both reply
                        // callbacks hide it.
                        mOkCoverProgress.setVisibility(View.VISIBLE);
                        mCoverLetterTitleEdit.clearFocus();
                        mCoverLetterEdit.clearFocus();
                        updateAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view on every resume, so coming back from login counts again.
        AnalyticsHelper.trackScreenView("updateCoverLetterView");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isValid = false;
        // Up is exempt from the offline check, so the back arrow still finishes the screen while
        // offline; other items return false when offline.
        if (item.getItemId() != android.R.id.home && Utility.getInstance().offlineDialog(this))
            return false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                isValid = true;
                break;

        }

        return isValid;
    }

    public void updateAndAttachCoverLetter(final String coverTextString, final String coverString) {
        if (Utility.getInstance().isUserLoggedIn(UpdateCoverLetterActivity.this)) {
            // Title, a space, then body, e.g. "Intro" and "Hello" give "Intro Hello"; this joined
            // text is returned as "coverLetterText", while the request body uses separate "name"
            // and "letter" keys.
            final String coverText = coverTextString + " " + coverString;
            try {
                // Writes into the inherited mCoverLetterObject, overwriting any earlier name and
                // letter, so a retry sends the latest field text.
                mCoverLetterObject.put("name", mCoverLetterTitleEdit.getText().toString());
                mCoverLetterObject.put("letter", mCoverLetterEdit.getText().toString());

            } catch (JSONException e) {
                Utility.getInstance().runWarnLog("JSONException", e.toString());
                Log.getStackTraceString(e);
            }
            // User id from the private "UserFile" preferences; the empty default is sent if it was
            // never stored.
            SharedPreferences sharedPreferences = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            try {
                DiceGetCoverLettersResponseManager.getInstance().syncUserUpdatedCoverLetter(getApplicationContext(), sharedPreferences.getString("UserID", ""), mCoverLetterObject, updateIdTxt, new JSONObjectResponseListener() {
                    @Override
                    public void onJobResponse(JSONObject response) {
                        mOkCoverProgress.setVisibility(View.GONE);
                        try {
                            // A successful save re-arms the single token refresh for later errors.
                            mApiCalled = true;
                            JSONObject jsonObjectSelfLink = response;
                            String selfUrl = jsonObjectSelfLink.getString("href");
                            String[] coverLetterIdTemp = selfUrl.split("/");
                            // The id is the piece at index 3 after splitting the href on '/', e.g.
                            // "/a/b/c" gives "", "a", "b", "c" and so "c"; the href needs at least
                            // four pieces for an id to be read.
                            String coverLetterId = coverLetterIdTemp[3];

                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("coverLetterText", coverText);
                            resultIntent.putExtra("coverletterid", coverLetterId);
                            // The title, not the body, is returned under the "Cover Letter" key.
                            resultIntent.putExtra("Cover Letter", mCoverLetterTitleEdit.getText().toString());
                            resultIntent.putExtra("isCoverAttached", true);
                            // The caller gets RESULT_OK with the id and texts, plus
                            // isCoverAttached set to true.
                            setResult(RESULT_OK, resultIntent);
                            finish();

                        } catch (JSONException e) {
                            Utility.getInstance().runWarnLog("JSONException", e.toString());
                            Log.getStackTraceString(e);
                        }
                    }

                    @Override
                    public void onErrorResponse(Object volleyError) {

                        mOkCoverProgress.setVisibility(View.GONE);
                        // Non-String errors skip the message checks and only show the generic
                        // toast.
                        if (volleyError instanceof String) {
                            try {
                                String error = (String) volleyError;
                                if (error != null) {
                                    // Checked first because a bad refresh token means another
                                    // refresh cannot help.
                                    if (error.contains("Invalid refresh token:")) {
                                        doLogin();
                                    } else if (error.contains("invalid_token")) {
                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (error.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {

                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else if (error.contains("401") || error.contains("403")) {
                                        if (mApiCalled) {
                                            errorHandling();
                                            mApiCalled = false;
                                        } else {
                                            doLogin();
                                        }
                                    } else {
                                        // Any other message gets a generic toast and leaves the
                                        // form filled in for another try.
                                        Toast.makeText(UpdateCoverLetterActivity.this, R.string.error_occured, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                Utility.getInstance().runWarnLog("Exception", e.toString());
                                Log.getStackTraceString(e);
                            }
                        } else {
                            Toast.makeText(UpdateCoverLetterActivity.this, R.string.error_occured, Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            } catch (UnsupportedEncodingException e) {
                Utility.getInstance().runWarnLog("UnsupportedEncodingException", e.toString());
                Log.getStackTraceString(e);
            }
        } else {
            // A logged-out user goes to login without a logout call; request code 341 brings a
            // successful login back here to retry the save.
            mOkCoverProgress.setVisibility(View.GONE);
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            Intent loginIntent = new Intent(UpdateCoverLetterActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            loginIntent.putExtra("from cover select", true);
            startActivityForResult(loginIntent, 341);
        }
    }

    // ////////////////////
    // Error Handling
    // ////////////////////

    private void errorHandling() {
        // Retries the whole save with the current field text once a new token arrives; a refresh
        // failure goes to login. The two boolean arguments are passed to the refresh call as
        // given.
        DiceAuthManager.INSTANCE.refreshToken(getApplicationContext(), new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                updateAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
            }

            @Override
            public void onErrorResponse(Object volleyError) {
                doLogin();
            }
        }, true, false);
    }

    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        // Clears the session before login, unlike the not-logged-in branch of
        // updateAndAttachCoverLetter.
        Utility.getInstance().logout(UpdateCoverLetterActivity.this);
        Intent loginIntent = new Intent(UpdateCoverLetterActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from cover select", true);
        startActivityForResult(loginIntent, 341);
    }

    // ///////////
    // Result
    // //////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the 341 login request resumes the save; a cancelled login
        // leaves the form unchanged.
        if (requestCode == 341 && resultCode == RESULT_OK) {
            updateAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
        }
    }

}
