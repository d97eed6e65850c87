/*
 * Runs the sign-in screen. It logs out any current session, tries to sign in with a credential
 * saved through the Play services Credentials API, and otherwise waits for an email and password
 * typed by hand, with links to registration, password reset and the privacy page. Every sign-in
 * attempt goes through getUserInfo, whose success starts a chain: fetchLoggedInUserProfile, then
 * fetchUserProfile and fetchSkillsData when a resume id exists, then saveCredentialClicked, and
 * last finishLogInActivity. Login errors are shown as dialogs on the form, while failures after
 * login mostly still lead to finishLogInActivity. The mIsResolving flag is shared by the read and
 * save paths to allow one resolution prompt at a time, and it is kept across recreation.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.telrorix.app.jobs.client.AuthenticatedJobClient;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.telrorix.app.candidateProfile.network.ClientBuilder;
import app.profile.api.CandidateProfileListener;
import app.profile.model.Candidate;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.exception.ApolloException;
import com.telrorix.app.jobs.custom.DiceFocusListener;
import com.telrorix.app.jobs.entity.ProfileDataEntity;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.DiceSkillsListener;
import com.telrorix.app.jobs.listeners.ProfilePeopleListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.DiceHelperFunctions;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.jobs.network.EmployerLoginException;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This activity displays the logIn view with an option to create account.
 */

public class LogInActivity extends AppCompatActivity {

    /**
     * Bundle key under which mIsResolving survives recreation; onSaveInstanceState writes it and
     * onCreate reads it back before requestCredentials runs again.
     */
    private static final String KEY_IS_RESOLVING = "is_sign_in_resolving";

    /**
     * Request code for RegisterActivity, used only when this screen was opened with the "from
     * searchFilter" extra; onActivityResult ends the login when registration returns RESULT_OK.
     */
    private static final int REQUEST_REGISTER = 366;

    /**
     * Request code for the credential-picker resolution; a RESULT_OK result carries the chosen
     * Credential under Credential.EXTRA_KEY, which is then submitted like a direct retrieval.
     */
    private static final int RC_READ = 406;

    /**
     * Request code for the save-credential resolution; onActivityResult only clears mIsResolving
     * for it, whatever the result code is.
     */
    private static final int RC_SAVE = 408;

    private EditText mUsernameEdit;

    private EditText mPasswordEdit;

    private Button mLoginButton;

    private ProgressBar mLoginProgress;

    private TextView mForgotPasswordEdit;

    private TextView mCreateAccountEdit;

    private Toolbar mToolbar;

    /**
     * The "UserFile" preferences hold the user id that analytics and fetchProfiles read after
     * login, and the cached desiredPosition and skillsAvailable entries that a new login removes.
     */
    private SharedPreferences mUserPreferences;

    /**
     * Holds this same instance and is passed to startResolutionForResult, so the resolution
     * results arrive in onActivityResult here.
     */
    private Activity mActivity;

    /**
     * Built in onCreate with forceEnableSaveDialog; it reads saved credentials when the screen
     * starts and saves the entered ones once skills have loaded.
     */
    private CredentialsClient mCredentialsClient;

    /**
     * True once a resolution prompt has been started, so resolveResult will not start a second
     * one; it is cleared by an RC_SAVE result and just before a save resolution.
     */
    public boolean mIsResolving = false;

    /**
     * Finishes the login activity, either by opening the requested section of
     * the main screen or by returning the login result to the caller.
     */

    public void finishLogInActivity() {
        // The SECTION extra picks the exit path: with it, the main screen is started on that
        // section and given tab and profile-action extras; without it, the caller gets RESULT_OK
        // or RESULT_CANCELED based on the stored login state.
        Serializable categorySer = getIntent().getSerializableExtra(DiceConstants.SECTION);
        if (categorySer != null) {
            Intent mainHomeActivity = new Intent(LogInActivity.this,MainDiceActivity.class);
            mainHomeActivity.putExtra(DiceConstants.DEFAULT_ITEM, categorySer);
            // Missing extras fall back to the skills tab and to no profile action, so the main
            // screen always receives both values.
            int currentTab = getIntent().getIntExtra(DiceConstants.CURRENT_TAB,
                    DiceConstants.PROFILE_SKILLS_TAB_SELECTED);
            mainHomeActivity.putExtra(DiceConstants.CURRENT_TAB, currentTab);
            int profileAction = getIntent().getIntExtra(DiceConstants.PROFILE_ACTION,
                    DiceConstants.PROFILE_NO_ACTION);
            mainHomeActivity.putExtra(DiceConstants.PROFILE_ACTION, profileAction);
            // CLEAR_TOP closes any activities above an existing main screen in this task, so that
            // screen is brought back instead of a second copy being stacked on top.
            mainHomeActivity.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            this.startActivity(mainHomeActivity);
            // The complete-login callback runs on both paths, after the next screen or the result
            // has been set and before this activity finishes.
            AuthenticatedJobClient.getCompleteLogin().invoke();
            finish();
        } else {
            // The result reflects the stored login state rather than how the screen was left, so
            // leaving after a failed attempt reports RESULT_CANCELED.
            if (Utility.getInstance().isUserLoggedIn(LogInActivity.this)) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
            AuthenticatedJobClient.getCompleteLogin().invoke();
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        // forceEnableSaveDialog asks the Credentials API to show its save prompt; the client is
        // needed by requestCredentials at the end of onCreate and later by saveCredentialClicked.
        mCredentialsClient = Credentials.getClient(this,
                new CredentialsOptions.Builder()
                        .forceEnableSaveDialog()
                        .build());

        // Restoring the flag means that a recreated screen, which calls requestCredentials again,
        // does not open a second picker while the first is still on screen.
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING);
        }

        DiceApp.getInstance().setAppInBackgroundProfile(false);
        // Finishing a previously shown login activity before this one
        // takes its place
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        // Any existing session is cleared through doLogOut before this screen registers itself, so
        // a sign-in from here begins logged out.
        Utility.getInstance().doLogOut(LogInActivity.this);
        // This instance becomes the tracked login activity; a later instance finishes it in its
        // own onCreate, and onDestroy unregisters it only if it is still the tracked one.
        DiceApp.getInstance().setLoginActivity(LogInActivity.this);

        mUserPreferences = this.getSharedPreferences(
                "UserFile", MODE_PRIVATE);
        mToolbar = (Toolbar) findViewById(R.id.log_in_toolbar);
        // Setting alpha 255 makes the current background fully opaque; the next line then replaces
        // it with the grey colour resource.
        Drawable toolbar_background = mToolbar.getBackground();
        toolbar_background.setAlpha(255);
        mToolbar.setBackground(toolbar_background);
        mToolbar.setBackgroundResource(R.color.career_turbo_actionbar_grey);

        setSupportActionBar(mToolbar);

        mActivity = this;
        // An email passed by the caller pre-fills the username field; a null or empty value leaves
        // the field as it is.
        String loginEmail = getIntent().getStringExtra(DiceConstants.EMAIL_PAYLOAD);

        mUsernameEdit = (EditText) findViewById(R.id.email_text);
        mUsernameEdit.setOnFocusChangeListener(new DiceFocusListener(this.getApplicationContext()));
        mPasswordEdit = (EditText) findViewById(R.id.password_text);
        mPasswordEdit.setOnFocusChangeListener(new DiceFocusListener(this.getApplicationContext()));
        mLoginButton = (Button) findViewById(R.id.log_in_button);
        if (loginEmail != null && !loginEmail.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            mUsernameEdit.setText(loginEmail);
        }
        mLoginProgress = (ProgressBar) findViewById(R.id.log_in_progress);
        mLoginProgress.setVisibility(View.GONE);

        mCreateAccountEdit = (TextView) findViewById(R.id.create_account_text);

        mForgotPasswordEdit = (TextView) findViewById(R.id.forgot_password_text);
        mForgotPasswordEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action on this screen first calls offlineDialog and goes on only when it
                // returns false.
                boolean isOffline = Utility.getInstance().offlineDialog(
                        LogInActivity.this);
                if (!isOffline) {
                    Uri uriUrl = Uri
                            .parse(DiceConstants.FORGOTPASSWORDURL);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    try {
                        // resolveActivity skips the launch when no app can open the URL; any
                        // exception from starting the browser is printed and not rethrown.
                        if (launchBrowser.resolveActivity(getPackageManager()) != null) {
                            startActivity(launchBrowser);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Expanding the edit text touch area for sign in layout
        final View loginLayout = findViewById(R.id.log_in_layout);
        final View createAccountLayout = findViewById(R.id.create_account_layout);

        // expand the touch area of some views to have a positive user
        // experience
        DiceHelperFunctions.getInstance().expandTouchArea(loginLayout ,
                mForgotPasswordEdit, 50);
        DiceHelperFunctions.getInstance().expandTouchArea(createAccountLayout ,
                mCreateAccountEdit, 50);

        findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LogInActivity.this, InternalWebActivity.class));
            }
        });

        // The button hides the keyboard before submitting; the editor actions below submit the
        // same fields without hiding it.
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean isOffline = Utility.getInstance().offlineDialog(
                        LogInActivity.this);
                if (!isOffline) {
                    DiceHelperFunctions.getInstance().hideKeyboard(LogInActivity.this);
                    getUserInfo(mUsernameEdit.getText().toString(),
                            mPasswordEdit.getText().toString());
                }
            }
        });

        mUsernameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean isOffline = Utility.getInstance().offlineDialog(
                        LogInActivity.this);
                if (!isOffline) {
                    // Only editor action id 6 submits the form. Returning false leaves the action
                    // to the system's default handling as well.
                    if (actionId == 6) {
                        getUserInfo(mUsernameEdit.getText().toString(),
                                mPasswordEdit.getText().toString());
                    }
                }
                return false;
            }

        });

        mPasswordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean isOffline = Utility.getInstance().offlineDialog(
                        LogInActivity.this);
                if (!isOffline) {
                    // Same as the username field, so finishing either field with action id 6
                    // submits both values.
                    if (actionId == 6) {
                        getUserInfo(mUsernameEdit.getText().toString(),
                                mPasswordEdit.getText().toString());
                    }
                }
                return false;
            }

        });

        mCreateAccountEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final boolean isOffline = Utility.getInstance().offlineDialog(
                        LogInActivity.this);
                if (!isOffline) {

                    // The "from searchFilter" extra is forwarded to RegisterActivity and decides
                    // how this screen waits. With it, the screen stays open and waits for the
                    // REQUEST_REGISTER result; without it, registration replaces this screen,
                    // which closes at once.
                    boolean fromSearchFilter = getIntent().getBooleanExtra(
                            "from searchFilter", false);
                    final Intent intent = new Intent(LogInActivity.this, RegisterActivity.class)
                            .putExtra("from searchFilter",
                                    fromSearchFilter);

                    if (fromSearchFilter) {
                        startActivityForResult(intent, REQUEST_REGISTER);
                    } else {
                        startActivity(intent);
                        finish();
                    }
                }

            }
        });

            // Credential lookup starts only after every view is bound, because its callbacks fill
            // the fields and toggle the progress bar.
            requestCredentials();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored here.
        switch (requestCode) {
            case REQUEST_REGISTER:
                if (resultCode == RESULT_OK) {
                    finishLogInActivity();
                }
                break;
            case RC_READ:
                if (resultCode == RESULT_OK) {
                    // The picked credential is filled in and submitted through
                    // processRetrievedCredential, the same path as a credential returned without a
                    // picker.
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    processRetrievedCredential(credential);
                }
                break;
            case RC_SAVE:
                // The outcome of the save prompt is not examined; clearing the flag lets a later
                // resolveResult start a prompt again.
                mIsResolving = false;
                break;
        }
    }

    /**
     * Retrieves user information via Dice LogIn REST services.
     * 
     * @param emailIdEntered
     *            the entered email
     * @param passwordEntered
     *            the entered password
     */
    public void getUserInfo(final String emailIdEntered,
                            final String passwordEntered) {
        // If either field equals EMPTY_STRING, a toast asks for the missing credentials and no
        // request is sent.
        if (emailIdEntered.equals(DiceConstants.EMPTY_STRING)
                || passwordEntered.equals(DiceConstants.EMPTY_STRING)) {
            // if email text box or password text box is empty request the
            // user accordingly.
            Utility.getInstance().showToast(
                    this,
                    getResources().getString(R.string.lack_of_credentials));
        } else {
            // The button is hidden and progress is shown while the request runs; only the error
            // callback restores them, because success moves on to leave this screen.
            mLoginButton.setVisibility(Button.INVISIBLE);
            mLoginProgress.setVisibility(View.VISIBLE);
            DiceAuthManager.getInstance().loginUser(LogInActivity.this,
                    emailIdEntered, passwordEntered,
                    new StringObjectResponseListener() {
                        @Override
                        public void onJobResponse() {
                            // Cached desiredPosition and skillsAvailable values from an earlier
                            // session are removed so the new account's data is fetched again; each
                            // commit writes synchronously.
                            mUserPreferences.edit()
                                    .remove("desiredPosition").commit();
                            mUserPreferences.edit()
                                    .remove("skillsAvailable").commit();
                            // The flag and the null image make the profile image load again for
                            // the signed-in account.
                            DiceApp.getInstance()
                                    .setImageFetchedFromLogin(true);
                            DiceApp.getInstance().setProfileImage(null);

                            // fetchLastModifiedDate and fetchCandidateProfile start without being
                            // waited on; the login chain goes on into fetchLoggedInUserProfile
                            // whatever they return.
                            DiceProfileManager.getInstance()
                                    .fetchLastModifiedDate(LogInActivity.this, null);
                            // The candidate profile (RetrieveCandidate) is kept for the screens that read it,
                            // such as the recommended jobs; a failure leaves it unset.
                            DiceProfileManager.getInstance().fetchCandidateProfile(
                                    ClientBuilder.apolloClient(LogInActivity.this), new CandidateProfileListener() {
                                @Override
                                public void onSuccess(Candidate candidate) {
                                    DiceApplication.getInstance().setSearchResults(candidate);
                                }

                                @Override
                                public void onError(List<Error> errors) {
                                }

                                @Override
                                public void onApolloException(ApolloException e) {
                                }

                                @Override
                                public void onException(Exception e) {
                                }
                            });
                            // Dice LogIn Successful
                            AnalyticsHelper.trackLogin(mUserPreferences.getString(
                                            DiceConstants.USER_ID_PREFS, ""));

                            fetchLoggedInUserProfile();
                        }

                        @Override
                        public void onErrorResponse(Object object) {
                            // Clears the last-modified date so that no value from before the
                            // failed attempt is kept.
                            DiceApp.getInstance().setLastModifiedDate(null);

                            AnalyticsHelper.trackLoginError();
                            // The button and progress bar go back to the idle state before any
                            // error dialog is shown, so the user can retry.
                            mLoginButton.setVisibility(Button.VISIBLE);
                            mLoginProgress.setVisibility(View.INVISIBLE);

                            // Employer accounts are refused with a dialog whose message contains
                            // employer_login_url; its positive button opens that URL in a browser.
                            if (object instanceof EmployerLoginException) {
                                final String employerLoginUrl =
                                        getString(R.string.employer_login_url);
                                String employerLoginError = getString(
                                        R.string.employer_login_error,
                                        employerLoginUrl
                                );

                                new AlertDialog.Builder(LogInActivity.this)
                                        .setMessage(employerLoginError)
                                        .setPositiveButton(R.string.go_to_website,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which
                                                    ) {
                                                        Intent intent =
                                                                new Intent(Intent.ACTION_VIEW,
                                                                        Uri.parse(getString(
                                                                                R.string.employer_login_url
                                                                        )));
                                                        startActivity(intent);
                                                    }
                                                }
                                        )
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                            } else {
                                // An error object that is neither EmployerLoginException nor
                                // VolleyError restores the form but shows no message.
                                if (object instanceof VolleyError) {
                                    VolleyError volleyError = (VolleyError) object;
                                    try {
                                        // The Volley class prefix is stripped from the error text
                                        // and the rest is parsed as JSON. "Bad credentials" must
                                        // match exactly, while the locked-account text is compared
                                        // ignoring case. If parsing fails, the error is
                                        // logged and a generic error message is shown.
                                        String internalResponse = volleyError.toString()
                                                .replace("com.android.volley.VolleyError:", DiceConstants.EMPTY_STRING);
                                        // For example, a toString of
                                        // "com.android.volley.VolleyError:
                                        // {"error_description":"Bad credentials"}" leaves the JSON
                                        // object once the prefix is removed. If the text is not
                                        // JSON, the catch block below shows the generic server
                                        // error.
                                        JSONObject jsonObject = new JSONObject(internalResponse);

                                        // optString returns an empty string for a missing key, so
                                        // an object without error_description reaches the last
                                        // branch and DisplayVolleyErrorMessage.
                                        if (jsonObject.optString("error_description") != null) {

                                            if (jsonObject.optString("error_description")
                                                    .equals("Bad credentials")) {
                                                new AlertDialog.Builder(LogInActivity.this)
                                                        .setMessage(R.string.oops_email_password_invalid)
                                                        .setPositiveButton(R.string.try_again, null)
                                                        .show();
                                            } else if (jsonObject.optString("error_description")
                                                    .equalsIgnoreCase("Tech Pro account is locked.")) {
                                                // A locked account gets a dialog whose
                                                // contact-support button opens LorroviaActivity with
                                                // the general feedback form id; the negative button
                                                // only dismisses the dialog.
                                                new AlertDialog.Builder(LogInActivity.this)
                                                        .setMessage(R.string.account_locked)
                                                        .setPositiveButton(
                                                                R.string.contact_support,
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog,
                                                                            int which
                                                                    ) {
                                                                        String feedbackFormId =
                                                                                getString(R.string
                                                                                        .lorrovia_general_feedback_form_id);
                                                                        Intent lorroviaActivity =
                                                                                LorroviaActivity
                                                                                        .newIntent(
                                                                                                LogInActivity.this,
                                                                                                feedbackFormId
                                                                                        );
                                                                        startActivity(lorroviaActivity);
                                                                    }
                                                                }
                                                        )
                                                        .setNegativeButton(R.string.try_again, null)
                                                        .show();
                                            } else {
                                                // Any other description is handed to the shared
                                                // Volley error display, with both flags false.
                                                DiceHelperFunctions
                                                        .getInstance()
                                                        .DisplayVolleyErrorMessage(
                                                                LogInActivity.this,
                                                                volleyError,
                                                                false,
                                                                false
                                                        );
                                            }
                                        }
                                    } catch (Exception e) {
                                        Utility.getInstance().runWarnLog(
                                                DiceConstants.EXCEPTION, e.toString());
                                        Log.getStackTraceString(e);
                                        new AlertDialog.Builder(LogInActivity.this)
                                                .setMessage(R.string.generic_server_error)
                                                .setPositiveButton(R.string.try_again, null)
                                                .show();
                                    }
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Fetches logged in user profile info from REST Service using
     * DiceProfileManager
     */
    private void fetchLoggedInUserProfile() {
        // Loads the profile for the stored user id, or an empty id if none is stored. On success
        // the resume id decides the next step; on error the screen finishes at once and
        // fetchUserProfile is still started.
        DiceProfileManager.getInstance().fetchProfiles(
                mUserPreferences.getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING),
                LogInActivity.this, new StringObjectResponseListener() {
                    @Override
                    public void onJobResponse() {
                        // resume id is needed to fetch
                        // skills.

                        String resumeId = Utility
                                .getInstance().getResumeIdForSkills(
                                        LogInActivity.this);
                        // A null or empty resume id skips fetchSkillsData entirely, so for such
                        // accounts the credential is not saved and the screen finishes right away.
                        if (resumeId != null
                                && !DiceConstants.EMPTY_STRING.equalsIgnoreCase
                                (resumeId)) {
                            // fetchUserProfile's listener does nothing, so on this path only the
                            // callbacks of fetchSkillsData lead to finishLogInActivity.
                            fetchUserProfile();
                            fetchSkillsData();
                        } else {
                            finishLogInActivity();
                        }
                    }

                    @Override
                    public void onErrorResponse(Object object) {
                        finishLogInActivity();
                        fetchUserProfile();
                    }
                });
    }

    /**
     * Fetch User Profile Data via DiceProfileManager APIs.
     */
    private void fetchUserProfile() {
        try {
            // Both callbacks ignore their arguments, so this request runs without affecting the
            // flow, and an encoding exception is only logged and does not end the screen.
            DiceProfileManager.getInstance().getUserProfile(LogInActivity.this, new ProfilePeopleListener() {

                @Override
                public void onSuccessListener(ProfileDataEntity profileDataEntity) {

                }

                @Override
                public void onErrorListener(Object object) {

                }
            });

        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(
                    DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Fetch Skills data via DiceProfileManager APIs.
     */
    private void fetchSkillsData() {
        try {
            // Success moves on to the credential save, which ends the screen. An error shows the
            // Volley message when there is one and then ends the screen. An encoding exception
            // ends the screen directly.
            DiceProfileManager.getInstance().getSkillsData(LogInActivity.this,
                    new DiceSkillsListener() {
                        @Override
                        public void onSuccessResponse(
                                ArrayList<SkillsEntity> skillsList) {
                            // Skills fetched - save the credentials
                            saveCredentialClicked(false);
                        }

                        @Override
                        public void onErrorResponse(Object object) {
                            if (object instanceof VolleyError) {
                                DiceHelperFunctions
                                        .getInstance()
                                        .DisplayVolleyErrorMessage(
                                                LogInActivity.this,
                                                (VolleyError) object, false,
                                                false);
                            }
                            finishLogInActivity();
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            Utility.getInstance().runWarnLog(
                    DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
            Log.getStackTraceString(e);
            finishLogInActivity();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item is checked first, so it works while offline. Any other item runs
        // offlineDialog, and while offline it is not consumed.
        boolean isOffLine = item.getItemId() != R.id.CloseScreen && Utility.getInstance().offlineDialog(
                LogInActivity.this);
        // While offline, a menu selection other than close is not handled and the screen stays open.
        if (isOffLine) {
            return false;
        }

        // Close marks the login as cancelled for the app, then picks the exit. A PROFILE section
        // returns RESULT_OK. A SAVED_JOBS_NAV_DRAWER or "from save" extra returns RESULT_CANCELED.
        // Other extras, or none, go through finishLogInActivity.
        if (item.getItemId() == R.id.CloseScreen) {
            DiceApp.getInstance().setCancelLoginScreen(true);
            if (getIntent() != null && getIntent().getExtras() != null) {
                if (getIntent().getExtras() != null
                        && getIntent().getExtras().get(DiceConstants.SECTION) != null
                        && getIntent().getExtras().get(DiceConstants.SECTION)
                        .equals(DiceConstants.CURRENT_SECTION.PROFILE)) {
                    // Unlike finishLogInActivity, this result does not depend on the stored login
                    // state.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (getIntent().getExtras().containsKey(
                            DiceConstants.SAVED_JOBS_NAV_DRAWER))
                    // from save jobs ,navigation drawer
                    {
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        if (getIntent().getExtras().containsKey("from save"))
                        // from save jobs or recent jobs
                        {
                            setResult(RESULT_CANCELED);
                            finish();
                        } else {
                            // from others other than save jobs and from
                            // profile and
                            // savedJobsNavDrawer
                            finishLogInActivity();
                        }
                    }
                }
            } else {
                finishLogInActivity();
            }

            return true;
        }
        // Items other than close are left to other handlers.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the close item without the extra checks: the cancel flag is set and
        // finishLogInActivity sets the result or opens the main screen before the default back
        // handling runs.
        DiceApp.getInstance().setCancelLoginScreen(true);
        finishLogInActivity();
        super.onBackPressed();
    }

    /**
     * Attempt to retrieve a credential for the user using the Credential
     * Retrieval APIs. If successful, processRetrievedCredential()
     */

    private void requestCredentials(){
        // The request accepts saved password credentials and also asks for ID tokens.
        CredentialRequest request = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setIdTokenRequested(true)
                .build();

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int playServicesAvailability = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // Unless Play services reports SUCCESS, no request is made and the form stays open for
        // manual entry.
        boolean servicesAvailable = (playServicesAvailability == ConnectionResult.SUCCESS);

        if(servicesAvailable){


            mCredentialsClient.request(request).addOnCompleteListener(
                    new OnCompleteListener<CredentialRequestResponse>() {
                        @Override
                        public void onComplete(Task<CredentialRequestResponse> task) {

                            // Progress is shown as soon as the request completes; the failure
                            // branches below hide it, while success hands the form to getUserInfo.
                            mLoginProgress.setVisibility(View.VISIBLE);

                            if (task.isSuccessful()) {
                                // A credential returned without a picker is submitted at once,
                                // with no user input.
                                processRetrievedCredential(task.getResult().getCredential());
                                return;
                            }else {
                                Exception e = task.getException();
                                if (e instanceof ResolvableApiException) {
                                    // This is most likely the case where the user has multiple saved
                                    // credentials and needs to pick one. This requires showing UI to
                                    // resolve the read request.
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // Several saved credentials need the picker; its result comes
                                    // back to onActivityResult under RC_READ.
                                    resolveResult(rae, RC_READ);
                                } else if (e instanceof ApiException) {
                                    // The user must create an account or sign in manually.

                                    ApiException ae = (ApiException) e;
                                    mLoginProgress.setVisibility(View.GONE);
                                    final int statusCode = ae.getStatusCode();
                                    // Status code 4 is not logged, and every other code goes to
                                    // the error log; in both cases the user stays on the form to
                                    // sign in by hand.
                                    if(statusCode != 4){
                                        Utility.getInstance().runErrorLog(
                                                DiceConstants.EXCEPTION, ae.getMessage(), ae);
                                    }


                                }
                            }

                        }
                    });
        }
    }

    /**
     * Fills in the retrieved credential and logs in with it.
     * @param credential the retrieved credential
     */

    private void processRetrievedCredential(Credential credential){
        // The fields are set first because getUserInfo gets its values from them, and
        // saveCredentialClicked later reads the same fields.
        mUsernameEdit.setText(credential.getId());
        mPasswordEdit.setText(credential.getPassword());
        getUserInfo(mUsernameEdit.getText().toString(),
        mPasswordEdit.getText().toString());
    }


    /**
     * If the retrieval failed or requires account selection, we may be
     * able to resolve the issue with the user's help using a PendingIntent.
     */
    public void resolveResult(ResolvableApiException rae, int requestCode) {
        // We try to start the dialog once.
        if (mIsResolving) {
            return;
        }

        try {
            // Starting the pending intent to resolve the request.
           if (!isFinishing()) {
               // When the activity is finishing, no prompt is started, yet the code after this
               // check still sets the flag and hides progress.
               rae.startResolutionForResult(mActivity, requestCode);
           }
            // The flag stays true until an RC_SAVE result or a new save resolution clears it; an
            // RC_READ result does not reset it.
            mIsResolving = true;
            mLoginProgress.setVisibility(View.GONE);
        } catch (IntentSender.SendIntentException e) {

            // If sending the resolution fails, the flag is left unchanged, so a later call may try
            // the prompt again.
            Utility.getInstance().runErrorLog("STATUS: Failed to send resolution.", e.toString());
            mLoginProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag so that a recreated screen does not start a second resolution prompt.
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer login activity registered when an older instance is
        // destroyed after it.
        if (DiceApp.getInstance().getLoginActivity() == this) {
            DiceApp.getInstance().setLoginActivity(null);
        }
        super.onDestroy();
    }

    /**
     * This method saves the user's name and password in the credential store
     */
    private void saveCredentialClicked(final boolean fromError){
        // The credential is built from the current text of both fields, with the username as its
        // id.
        Credential credential = new Credential.Builder(mUsernameEdit.getText().toString())
                .setPassword(mPasswordEdit.getText().toString())
                .build();

        // On success the screen finishes unless fromError is set. On a resolvable failure the flag
        // is cleared first so that resolveResult starts the save prompt even after an earlier read
        // prompt; its result returns under RC_SAVE.
        mCredentialsClient.save(credential).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            if(!fromError) {
                                finishLogInActivity();
                            }
                            return;
                        }

                        Exception e = task.getException();
                        if (e instanceof ResolvableApiException) {
                            // Try to resolve the save request. This will prompt the user if
                            // the credential is new.
                            mIsResolving = false;
                            ResolvableApiException rae = (ResolvableApiException) e;
                            resolveResult(rae, RC_SAVE);

                        }
                        // Any failure, resolvable or not, also ends the screen when fromError is
                        // false, so the save prompt is started just as this activity finishes.
                        if(!fromError) {
                            finishLogInActivity();
                        }

                    }
                });
    }

}
