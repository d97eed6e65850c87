/*
 * Runs the sign-in screen: it collects an email and password, or takes them from a Smart Lock
 * credential, and drives a chain of network calls before closing. onCreate first runs initialize,
 * which builds the credentials client, finishes any earlier login screen held by DiceApp, logs out
 * and registers this one; onCreate then starts a credential request. A login passes through
 * getUserInfo, fetchLoggedInUserProfileId, fetchCandidateProfile and then saveCredentialClicked,
 * with finishLogInActivity as the common exit that sets the result or opens the main screen.
 * mIsResolving is shared by the read and save flows and kept across recreation, so resolveResult
 * does not start a second Play services dialog while one is pending.
 */
package com.telrorix.app.jobs.activities.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.telrorix.app.candidateProfile.models.Candidate;
import com.telrorix.app.candidateProfile.network.ClientBuilder;
import com.telrorix.app.candidateProfile.network.ICandidateProfileResponseListener;
import com.telrorix.app.extensions.ViewExtensionsKt;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.MainDiceActivity;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.network.DiceAppliedJobManager;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.network.EmployerLoginException;
import com.telrorix.app.util.DiceConstants;
import com.telrorix.app.util.DiceHelperFunctionsKt;
import com.telrorix.app.jobs.util.Utility;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

import org.json.JSONObject;

public class LogInActivity extends AppCompatActivity {

    private EditText mUsernameEdit;
    private EditText mPasswordEdit;
    private Button mLoginButton;
    private ProgressBar mLoginProgress;
    /**
     * The "UserFile" preferences, opened in initialize; a login reads UserID from them and removes
     * desiredPosition and skillsAvailable from them.
     */
    private SharedPreferences mUserPreferences;

    private CredentialsClient mCredentialsClient;
    /**
     * True while a Play services resolution is pending. It is saved in onSaveInstanceState,
     * restored in onCreate, cleared by a 408 result, and reset just before a save resolution
     * starts.
     */
    private boolean mIsResolving;
    /**
     * Same instance as this; used as the host activity for startResolutionForResult.
     */
    private Activity mActivity;

    /**
     * GraphQL client built in onCreate and passed to the candidate profile fetch.
     */
    private ApolloClient apolloClient;

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log_in);
        // Restoring the flag keeps a recreated screen from launching a second resolution while the
        // first is still pending.
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean("is_sign_in_resolving");
        }

        context = this;
        // Must run before requestCredentials, because it creates mCredentialsClient, and before
        // any login, because it opens mUserPreferences.
        initialize();
        // An email passed by the caller pre-fills the username field; a null or empty extra leaves
        // the field blank.
        String email = getIntent().getStringExtra("email");
        apolloClient = ClientBuilder.apolloClient(context);

        mUsernameEdit = findViewById(R.id.email);
        mPasswordEdit = findViewById(R.id.password);
        mLoginButton = findViewById(R.id.sign_in_button);
        mLoginProgress = findViewById(R.id.sign_in_progress);
        // The spinner starts removed from the layout; the credential request and getUserInfo show
        // it when they need it.
        ViewExtensionsKt.remove(mLoginProgress);

        if (email != null && !email.equalsIgnoreCase("")) {
            mUsernameEdit.setText(email);
        }

        // Each of the three login triggers skips the login when offlineDialog returns true.
        mLoginButton.setOnClickListener(view -> {
            if (Utility.getInstance().offlineDialog(LogInActivity.this))
                return;

            DiceHelperFunctionsKt.hideKeyboard(LogInActivity.this);

            getUserInfo(mUsernameEdit.getText().toString(), mPasswordEdit.getText().toString());
        });


        // Either field logs in only on IME_ACTION_DONE. Returning false leaves the framework's
        // default handling of the action in place.
        mUsernameEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (Utility.getInstance().offlineDialog(LogInActivity.this))
                return false;

            if (i == EditorInfo.IME_ACTION_DONE) {
                getUserInfo(mUsernameEdit.getText().toString(), mPasswordEdit.getText().toString());
            }
            return false;
        });

        mPasswordEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (Utility.getInstance().offlineDialog(LogInActivity.this))
                return false;

            if (i == EditorInfo.IME_ACTION_DONE) {

                getUserInfo(mUsernameEdit.getText().toString(), mPasswordEdit.getText().toString());
            }
            return false;
        });

        // Starts the Smart Lock lookup; a credential found there logs in without any input from
        // the user.
        requestCredentials();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreenView("loginView");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 366 is registration started from goToRegistrationPage, 406 is the
        // credential read resolution and 408 is the credential save resolution. A successful
        // registration calls finishLogInActivity here, before the switch runs.
        if (requestCode == 366) {
            if (resultCode == Activity.RESULT_OK) {
                finishLogInActivity();
            }
        }
        switch (requestCode) {
            // the registration result also goes through the credential read handling
            case 366:
            case 406:
                if (resultCode == Activity.RESULT_OK) {
                    // The credential the user picked arrives in the result Intent under
                    // Credential.EXTRA_KEY and is used to log in at once.
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    processRetrievedCredential(credential);
                }
                break;
            case 408:
                // The flag is cleared whatever the user chose in the save dialog, so that later
                // resolutions can start.
                mIsResolving = false;
                break;
        }


    }


    /**
     * Sets up the Smart Lock client and makes this the one login screen held by DiceApp: an
     * earlier instance is finished and cleared, logout runs, and then this instance is registered.
     */
    private void initialize() {
        // forceEnableSaveDialog asks Play services to show its save prompt when a credential is
        // saved.
        mCredentialsClient = Credentials.getClient(this,
                new CredentialsOptions.Builder()
                        .forceEnableSaveDialog()
                        .build());

        DiceApp.getInstance().setAppInBackgroundProfile(false);
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }

        Utility.getInstance().logout(getApplicationContext());

        DiceApp.getInstance().setLoginActivity(this);

        mUserPreferences = this.getSharedPreferences("UserFile", Context.MODE_PRIVATE);
        mActivity = this;
    }

    /**
     * When no activity sits below this one, closing opens the main screen rather than leaving the
     * task empty; otherwise the screen simply finishes.
     */
    public void onCloseButtonClicked(View view) {
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainDiceActivity.class));
        } else
            finish();
    }

    /**
     * Opens the password reset page in a browser. If no app handles ACTION_VIEW, a long toast is
     * shown and the error is logged.
     */
    public void forgotPasswordClicked(View view) {
        if (Utility.getInstance().offlineDialog(this)) {
            return;
        }

        try {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.careers.example/utilities/forgotPassword"));
            startActivity(in);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, getString(R.string.no_app_to_handle_url), Toast.LENGTH_LONG).show();
            Log.e("Exception is: ", e.getMessage());
        }

    }


    public void goToRegistrationPage(View view) {
        if (Utility.getInstance().offlineDialog(this)) {
            return;
        }
        // The "from searchFilter" flag is forwarded to registration. When it is true, registration
        // runs for result 366 so this screen can finish after a successful sign-up. When it is
        // false, registration replaces this screen.
        Boolean isCheckFlow = getIntent().getBooleanExtra("from searchFilter", false);
        Intent regIntent = new Intent(this, RegisterActivity.class).putExtra("from searchFilter", isCheckFlow);
        if (isCheckFlow) {
            startActivityForResult(regIntent, 366);
        } else {
            startActivity(regIntent);
            finish();
        }
    }

    /**
     * Chooses where to go after a login or a cancel. As task root it first starts the main screen.
     * If the caller passed a Section, the main screen is started on that section with
     * profile_action (-1 when absent). Otherwise the result is OK when the user counts as logged
     * in and CANCELED when not. Every branch finishes this screen.
     */
    public void finishLogInActivity() {

        if (isTaskRoot()) {
            startActivity(new Intent(this, MainDiceActivity.class));
        }

        if (getIntent().getSerializableExtra("Section") != null) {

            Intent intent = new Intent(this, MainDiceActivity.class);
            intent.putExtra("default", getIntent().getSerializableExtra("Section"));
            intent.putExtra("profile_action", this.getIntent().getIntExtra("profile_action", -1));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        } else if (Utility.getInstance().isUserLoggedIn(this)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }


    /**
     * An empty email or password shows a toast and nothing else. Otherwise the button is swapped
     * for the spinner and loginUser runs. On success the chain continues in
     * fetchLoggedInUserProfileId. On error the button comes back and a message is chosen from the
     * type of the error.
     */
    public void getUserInfo(final String pEmail, final String pPassword) {

        if (pEmail.equals("") || pPassword.equals("")) {
            Utility.getInstance().showToast(LogInActivity.this, getString(R.string.lack_of_credentials));
            return;
        }

        ViewExtensionsKt.hide(mLoginButton);
        ViewExtensionsKt.show(mLoginProgress);

        DiceAuthManager.INSTANCE.loginUser(this, pEmail, pPassword, new StringObjectResponseListener() {
            @Override
            public void onJobResponse() {
                // Removes the previous user's stored desiredPosition and skillsAvailable before
                // this user's data is fetched.
                mUserPreferences.edit().remove("desiredPosition").apply();
                mUserPreferences.edit().remove("skillsAvailable").apply();
                // Marks the profile image as one to fetch after login and drops the cached image.
                DiceApp.getInstance().setImageFetchedFromLogin(true);
                DiceApp.getInstance().setProfileImage(null);

                // Both refreshes get null listeners, so the login chain does not wait for them.
                DiceProfileManager.getInstance().fetchLastModifiedDate(LogInActivity.this, null);
                DiceAppliedJobManager.getInstance().getAppliedJobs(getApplicationContext(), null);

                AnalyticsHelper.trackLogin();
                // Next come the profile id, then the candidate profile, then the credential save,
                // and at the end the screen finishes.
                fetchLoggedInUserProfileId();
            }

            @Override
            public void onErrorResponse(Object error) {
                DiceApp.getInstance().setLastModifiedDate(null); //reset the lastmodified date for the previous user

                // With pFromError true, a rejected credential is not saved and this screen is not
                // finished.
                saveCredentialClicked(true);
                AnalyticsHelper.trackLoginError();

                // View changes inside this callback are posted with runOnUiThread, so they run on
                // the main thread whatever thread delivers the error.
                runOnUiThread(() -> {
                    ViewExtensionsKt.hide(mLoginProgress);
                    ViewExtensionsKt.show(mLoginButton);
                });

                // Employer accounts get a dialog that links to the employer login site, and no
                // other handling runs for them.
                if (error instanceof EmployerLoginException) {
                    final String endPoint = getString(R.string.employer_login_url);
                    final String employerLoginExceptionErrorMssg = getString(R.string.employer_login_error, endPoint);
                    runOnUiThread(() ->
                            new AlertDialog.Builder(LogInActivity.this)
                                    .setMessage(employerLoginExceptionErrorMssg)
                                    .setPositiveButton(R.string.go_to_website, (dialog, which) -> {
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.employer_login_url)));
                                        startActivity(i);
                                    })
                                    .setNegativeButton(R.string.cancel, null)
                                    .show()
                    );
                    return;
                }

                if (error instanceof VolleyError) {
                    VolleyError volleyError = (VolleyError) error;
                    // The error's toString, minus the Volley class prefix, is used as the message
                    // text and is parsed as JSON below.
                    String msg = volleyError.toString().replace("com.android.volley.VolleyError:", "");

                    // Text with no network response that contains the gateway_error string is
                    // treated as a timeout and gets a short toast.
                    if (volleyError.networkResponse == null
                            && msg.contains(getResources().getString(R.string.gateway_error))) {
                        runOnUiThread(() -> Toast.makeText(LogInActivity.this, getResources().getString(R.string.timeout), Toast.LENGTH_SHORT).show());

                    } else {
                        try {
                            // For example, {"error_description":"Bad credentials"} parses and
                            // shows the invalid email or password dialog. A body without that key
                            // matches none of the texts and falls through to
                            // displayVolleyErrorMessage.
                            JSONObject object = new JSONObject(msg);

                            if (object.optString("error_description").equalsIgnoreCase("Error getting bearer token Incorrect username or password.")
                                    || object.optString("error_description").equalsIgnoreCase("Bad credentials")) {
                                runOnUiThread(() ->
                                        new AlertDialog.Builder(LogInActivity.this)
                                                .setMessage(R.string.oops_email_password_invalid)
                                                .setPositiveButton(R.string.try_again, null)
                                                .show()
                                );
                            } else if (object.optString("error_description").equalsIgnoreCase("Tech Pro account is locked.")) {
                                // The locked-account dialog's contact button opens the general
                                // feedback form in LorroviaActivity.
                                runOnUiThread(() ->
                                        new AlertDialog.Builder(LogInActivity.this)
                                                .setMessage(R.string.account_locked)
                                                .setPositiveButton(R.string.contact_support, (dialog, which) -> {

                                                    String formIdStr = getString(R.string.lorrovia_general_feedback_form_id);
                                                    Intent lorroviaIntent = LorroviaActivity.newIntent(LogInActivity.this, formIdStr);
                                                    startActivity(lorroviaIntent);

                                                })
                                                .setNegativeButton(R.string.try_again, null)
                                                .show()
                                );
                            } else {
                                // Any other server text is shown through
                                // displayVolleyErrorMessage, with both flags false.
                                DiceHelperFunctionsKt.displayVolleyErrorMessage(LogInActivity.this, (VolleyError) error, false, false);
                            }

                        } catch (Exception e) {
                            // Text that is not JSON ends up here, is logged and gets a generic
                            // error message.
                            Utility.getInstance().runWarnLog("Exception", e.toString());
                            runOnUiThread(() ->
                                    new AlertDialog.Builder(LogInActivity.this)
                                            .setMessage(R.string.generic_server_error)
                                            .setPositiveButton(R.string.try_again, null)
                                            .show()
                            );
                            Log.getStackTraceString(e);
                        }
                    }
                }
            }
        });

    }


    /**
     * Looks up the legacy profile id for the stored UserID (an empty string when the key is
     * absent). Success moves on to fetchCandidateProfile; failure skips the profile fetch and
     * finishes at once.
     */
    private void fetchLoggedInUserProfileId() {
        String diceId = mUserPreferences.getString("UserID", "");


        DiceProfileManager.getInstance().fetchLegacyProfileId(diceId, this, new StringObjectResponseListener() {
            @Override
            public void onJobResponse() {
                fetchCandidateProfile();
            }

            @Override
            public void onErrorResponse(Object error) {
                finishLogInActivity();
            }
        });
    }


    /**
     * Loads the candidate profile through Apollo and stores it in DiceApp. A non-empty Resume0ID
     * leads to saving the credential before finishing. Because the default is "resume", a missing
     * key takes that path too; only a stored empty string finishes at once. Each of the three
     * failure callbacks finishes without saving.
     */
    private void fetchCandidateProfile() {

        DiceProfileManager.getInstance().fetchCandidateProfile(apolloClient, context, new ICandidateProfileResponseListener() {
            @Override
            public void onSuccess(Candidate pCandidateProfile) {
                DiceApp.getInstance().setCandidateProfile(pCandidateProfile);
                String resumeId = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).getString("Resume0ID", "resume");

                if (resumeId != null && !"".equalsIgnoreCase(resumeId)) {
                    saveCredentialClicked(false); //not pass via this flow for error case
                } else {
                    finishLogInActivity();
                }
            }

            @Override
            public void onError(List<com.apollographql.apollo.api.Error> errors) {
                finishLogInActivity();

            }

            @Override
            public void onApolloException(ApolloException e) {
                finishLogInActivity();

            }

            @Override
            public void onException(Exception e) {
                finishLogInActivity();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Marks the login as cancelled in DiceApp. A Section of PROFILE returns OK, while "Saved
        // Jobs" or "from save" return CANCELED. Anything else, or no extras, goes through
        // finishLogInActivity. super.onBackPressed then runs after finish has already been
        // requested.
        DiceApp.getInstance().setCancelLoginScreen(true);

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().get("Section") != null
                    && getIntent().getExtras().get("Section").equals(DiceConstants.CURRENTSECTION.PROFILE)) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (getIntent().getExtras().containsKey("Saved Jobs")) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else if (getIntent().getExtras().containsKey("from save")) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else {
                finishLogInActivity();
            }
        } else {
            finishLogInActivity();
        }
        super.onBackPressed();

    }


//smart lock check

    private void requestCredentials() {

        // Asks for saved password credentials and also requests ID tokens.
        final CredentialRequest mCredentialRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setIdTokenRequested(true)
                .build();


        // Without available Play services no request is made, and the form stays as it is for
        // manual entry.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
                == ConnectionResult.SUCCESS) {

            mCredentialsClient.request(mCredentialRequest)
                    .addOnCompleteListener(task -> {
                        // The spinner is shown when the request completes. It is removed again for
                        // SIGN_IN_REQUIRED or when a resolution starts, and getUserInfo manages it
                        // when a credential arrives.
                        ViewExtensionsKt.show(mLoginProgress);
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                processRetrievedCredential(task.getResult().getCredential());
                            }
                        } else {
                            Exception e = task.getException();
                            // A resolvable failure needs the user to choose in a Play services
                            // dialog; the choice comes back through onActivityResult with code
                            // 406.
                            if (e instanceof ResolvableApiException) {
                                // 406: credential read request
                                resolveResult((ResolvableApiException) e, 406);
                            } else if (e instanceof ApiException) {

                                ApiException apiException = (ApiException) e;
                                int statusCode = apiException.getStatusCode();
                                switch (statusCode) {
                                    // SIGN_IN_REQUIRED means no saved credential was found, so the
                                    // form is left for manual entry.
                                    case CommonStatusCodes.SIGN_IN_REQUIRED:
                                        ViewExtensionsKt.remove(mLoginProgress);
                                        break;
                                    default:
                                        Utility.getInstance().runErrorLog("Exception", ((ApiException) e).getMessage(), e);
                                }
                            }
                        }
                    });
        }
    }

    private void processRetrievedCredential(Credential pCredential) {

        // A null credential does nothing. Otherwise both fields are filled and the login starts
        // just as if the user had typed them.
        if (pCredential != null) {
            mUsernameEdit.setText(pCredential.getId());
            mPasswordEdit.setText(pCredential.getPassword());

            getUserInfo(mUsernameEdit.getText().toString(), mPasswordEdit.getText().toString());
        }
    }

    /**
     * Launches the Play services dialog for the given request code unless one is already pending.
     * mIsResolving is set after the launch attempt even when the activity was finishing and
     * nothing launched. If sending fails, only the spinner is removed.
     */
    private void resolveResult(ResolvableApiException pResolvableException, int pRequestCode) {

        if (mIsResolving) {
            return;
        }

        try {
            if (!isFinishing()) {
                pResolvableException.startResolutionForResult(mActivity, pRequestCode);
            }
            mIsResolving = true;
            ViewExtensionsKt.remove(mLoginProgress);

        } catch (IntentSender.SendIntentException e) {
            Utility.getInstance().runErrorLog("STATUS: Failed to send resolution.", e.toString());
            ViewExtensionsKt.remove(mLoginProgress);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle pSigninBundle) {
        super.onSaveInstanceState(pSigninBundle);
        // Stores mIsResolving so that onCreate can restore it after recreation.
        pSigninBundle.putBoolean("is_sign_in_resolving", mIsResolving);
    }


    /**
     * Saves the typed email and password, and does nothing when either is empty. With pFromError
     * false, the screen finishes after the save task completes on every outcome. With true,
     * nothing is saved and this method never finishes it.
     */
    private void saveCredentialClicked(boolean pFromError) {
        if (pFromError)
            return;
        if (!mUsernameEdit.getText().toString().equals("")
                && !mPasswordEdit.getText().toString().equals("")) {
            // The credential is built from the fields' current text, which holds the values just
            // used to log in, including values filled from Smart Lock.
            Credential credential = new Credential.Builder(mUsernameEdit.getText().toString())
                    .setPassword(mPasswordEdit.getText().toString())
                    .build();

            mCredentialsClient.save(credential).addOnCompleteListener(
                    task -> {
                        if (task.isSuccessful()) {
                            if (!pFromError)
                                finishLogInActivity();
                            return;
                        }

                        Exception e = task.getException();
                        if (e instanceof ResolvableApiException) {

                            // Reset so that a flag left over from an earlier read resolution does
                            // not block the save dialog.
                            mIsResolving = false;
                            // 408: credential save request
                            resolveResult((ResolvableApiException) e, 408);
                        }

                        // This finish runs right after resolveResult, without waiting for the
                        // user's answer in the save dialog.
                        if (!pFromError)
                            finishLogInActivity();
                    });
        }
    }
}
