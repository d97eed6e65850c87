/*
 * Lets a logged-in user edit an existing cover letter's title and text, which are prefilled from
 * the launching intent, and sends the change to the server. On success it returns the letter id,
 * the combined text and the title to the caller as RESULT_OK, then finishes. On the first
 * authorization failure it refreshes tokens once and re-runs the update. A second failure, a bad
 * refresh token or a failed refresh logs the user out and opens login with request code 341; an OK
 * result from that login re-runs the update. The mApiCalled flag keeps this one-retry state across
 * callbacks.
 */
package com.telrorix.app.jobs.activities.jobapply.coverLetter;

import android.app.Activity;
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

public class UpdateCoverLetterActivity extends BaseCoverLetterActivity {

    /**
     * True while one token refresh may still be tried. It is cleared after the first refresh
     * attempt and set again on a successful response, so a repeated auth error goes to login
     * instead of looping.
     */
    private boolean mApiCalled = true;
    /**
     * Resolved through Koin on the first getValue() call, which happens in errorHandling.
     */
    private final Lazy<AuthUtils> authUtils = KoinJavaComponent.inject(AuthUtils.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the application-wide cancel-login flag whenever this screen is created.
        DiceApplication.getInstance().setCancelLoginScreen(false);
        // Each extra is applied only when it is present, so a missing key leaves its field, or
        // updateIdTxt, as it was.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("CoverName") != null) {
                mCoverLetterTitleEdit.setText(getIntent().getExtras().getString("CoverName"));
            }
            if (getIntent().getExtras().getString("coverId") != null) {
                updateIdTxt = getIntent().getExtras().getString("coverId");
            }
            if (getIntent().getExtras().getString("Cover Letter") != null) {
                mCoverLetterEdit.setText(getIntent().getExtras().getString("Cover Letter"));
            }
        }

        mSubmitButton.setOnClickListener((new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is sent when offlineDialog returns true. Both title and letter must be
                // non-empty; otherwise the tap does nothing and shows no message.
                if (!Utility
                        .getInstance()
                        .offlineDialog(
                                UpdateCoverLetterActivity.this)) {
                    if (!mCoverLetterTitleEdit.getText()
                            .toString().isEmpty()
                            && !mCoverLetterEdit.getText().toString()
                            .isEmpty()) {
                        // The spinner stays visible until a response callback, or the
                        // not-logged-in branch, hides it.
                        mOkCoverProgress.setVisibility(View.VISIBLE);
                        mCoverLetterTitleEdit.clearFocus();
                        mCoverLetterEdit.clearFocus();
                        updateAndAttachCoverLetter(mCoverLetterTitleEdit
                                        .getText().toString(),
                                mCoverLetterEdit.getText().toString());
                    }
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreenView("updateCoverLetterView");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes even offline; other items are handled only when offlineDialog
        // returns false.
        if (item.getItemId() == android.R.id.home || !Utility.getInstance().offlineDialog(UpdateCoverLetterActivity.this)) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;
            }
        }
        return false;
    }

    /**
     * Puts the current title and letter into mCoverLetterObject and sends it for updateIdTxt under
     * the stored user id. If the user is not logged in, it opens login instead, and a successful
     * login re-enters this method through onActivityResult. It is called from the submit button,
     * after a successful token refresh and after login.
     */
    public void updateAndAttachCoverLetter(String salutations, String body) {
        if (Utility.getInstance().isUserLoggedIn()) {
            // Built from the arguments: "Dear team" and "Body" give "Dear team Body". It is only
            // returned to the caller as coverLetterText; the request body is filled from the edit
            // fields.
            final StringBuilder coverTextString = new StringBuilder(salutations).append(" ").append(body);
            try {
                mCoverLetterObject.put("name", mCoverLetterTitleEdit.getText().toString());
                mCoverLetterObject.put("letter", mCoverLetterEdit.getText().toString());
            } catch (JSONException e) {
                // A failed put is only logged, and the request still goes out with whatever the
                // object already holds.
                Utility
                        .getInstance()
                        .runWarnLog("JSONException",
                                e.toString());
                Log.getStackTraceString(e);
            }
            final SharedPreferences prefs = getSharedPreferences("UserFile", Context.MODE_PRIVATE);
            try {
                DiceGetCoverLettersResponseManager
                        .getInstance()
                        .syncUserUpdatedCoverLetter(
                                getApplicationContext(), prefs.getString("UserID", ""),
                                mCoverLetterObject, updateIdTxt,
                                new JSONObjectResponseListener() {

                                    @Override
                                    public void onJobResponse(JSONObject jsonObject) {
                                        mOkCoverProgress.setVisibility(View.GONE);
                                        try {
                                            // Resets the retry flag so a later auth error can
                                            // again try one refresh.
                                            mApiCalled = true;
                                            // Takes the fourth "/"-separated segment of href:
                                            // "/x/y/42" splits into "", "x", "y", "42", which
                                            // gives "42". A missing href throws JSONException,
                                            // which is logged and leaves the screen open.
                                            final String coverLetterId = jsonObject.getString("href").split("/")[3];
                                            final Intent intent = new Intent();
                                            intent.putExtra("coverLetterText", coverTextString.toString());
                                            intent.putExtra("coverletterid", coverLetterId);
                                            intent.putExtra("Cover Letter", mCoverLetterTitleEdit.getText().toString());
                                            intent.putExtra("isCoverAttached", true);
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        } catch (JSONException e) {

                                            Utility
                                                    .getInstance()
                                                    .runWarnLog("JSONException",e.toString());
                                            Log.getStackTraceString(e);
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(Object message) {
                                        mOkCoverProgress.setVisibility(View.GONE);
                                        // Error objects that are not strings only show the generic
                                        // toast.
                                        if(message instanceof String){
                                            try {
                                                String mErrorMessage = (String)message;
                                                if (mErrorMessage != null) {
                                                    // A bad refresh token goes straight to login. Other
                                                    // auth errors first try one refresh. Messages
                                                    // matching none of these show the generic error.
                                                    if (mErrorMessage.contains("Invalid refresh token:")) {
                                                        doLogin();
                                                    } else if (mErrorMessage.contains("invalid_token")) {
                                                        // First auth failure: refresh tokens and retry. Once
                                                        // that attempt has been made, the same failure sends
                                                        // the user to login.
                                                        if (mApiCalled) {
                                                            errorHandling();
                                                            mApiCalled = false;
                                                        } else
                                                            doLogin();
                                                    } else if (mErrorMessage.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                                        if (mApiCalled) {
                                                            errorHandling();
                                                            mApiCalled = false;
                                                        } else
                                                            doLogin();
                                                    } else if (mErrorMessage.contains("401") || mErrorMessage.contains("403")) {
                                                        if (mApiCalled) {
                                                            errorHandling();
                                                            mApiCalled = false;
                                                        } else
                                                            doLogin();
                                                    } else {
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
                Utility
                        .getInstance()
                        .runWarnLog("UnsupportedEncodingException",
                                e.toString());
                Log.getStackTraceString(e);
            }

        } else {
            // Not logged in: any login screen the application still holds is finished and dropped
            // before a new one is started for request code 341.
            mOkCoverProgress.setVisibility(View.GONE);
            if (DiceApplication.getInstance().getLoginActivity() != null) {
                DiceApplication.getInstance().getLoginActivity().finish();
                DiceApplication.getInstance().setLoginActivity(null);
            }
            Intent intent = new Intent(UpdateCoverLetterActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("from cover select", true);
            startActivityForResult(intent, 341);
        }
    }

    /**
     * Asks AuthUtils to refresh tokens, passing a hand-built Continuation that receives the
     * outcome on the GlobalScope context. A Success result re-runs the update with the current
     * field text. Any other result, or a value that cannot be cast to Result, goes to login.
     */
    private void errorHandling() {

        authUtils.getValue().refreshTokens(new Continuation<Result<? extends AuthenticationRegistrationResponse>>() {
            @Override
            public CoroutineContext getContext() {
                return GlobalScope.INSTANCE.getCoroutineContext();
            }

            @Override
            public void resumeWith( Object result) {
                try{
                    if(((Result)result) instanceof Result.Success){
                        updateAndAttachCoverLetter(mCoverLetterTitleEdit
                                        .getText().toString(),
                                mCoverLetterEdit.getText().toString());
                    } else{
                        doLogin();
                    }
                } catch (ClassCastException e){
                    doLogin();
                }
            }
        });

    }

    /**
     * Finishes any login screen the application holds and logs the user out through Utility. It
     * then starts a fresh login for request code 341, so a successful sign-in resumes the update
     * in onActivityResult.
     */
    private void doLogin() {
        if (DiceApplication.getInstance().getLoginActivity() != null) {
            DiceApplication.getInstance().getLoginActivity().finish();
            DiceApplication.getInstance().setLoginActivity(null);
        }
        Utility.getInstance().logout(getApplicationContext());
        startActivityForResult(new Intent(UpdateCoverLetterActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from cover select", true), 341);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the login started here re-runs the update; cancelling login
        // leaves the form as it was.
        if (requestCode == 341 && resultCode == Activity.RESULT_OK) {
            updateAndAttachCoverLetter(mCoverLetterTitleEdit.getText().toString(), mCoverLetterEdit.getText().toString());
        }
    }

    /**
     * Id of the letter being updated, taken from the "coverId" extra; it stays null when that
     * extra is absent.
     */
    String updateIdTxt;
}
