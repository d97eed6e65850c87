/*
 * Fetches one resume by the id and name passed in the launching Intent, then shows it either in an
 * external viewer app or as HTML in a WebView. onCreate sets up the toolbar and calls
 * setDefaultBehaviour, which reads the extras, derives a type from the name's extension and starts
 * fetchResumeData. The fetch callback picks the display path from the returned data. An
 * authorization error first triggers one token refresh and retry, guarded by mApiCalled; any later
 * one sends the user to login, and a successful login (request code 341) fetches again.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.entity.ResumeData;
import com.telrorix.app.helpers.FileHelper;
import com.telrorix.app.jobs.listeners.DiceResumeListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DiceResumeDisplayActivity extends BaseActivity {

    private String mResumeId;
    private String mResumeName = DiceConstants.EMPTY_STRING;
    /**
     * Holds the text after the last dot of mResumeName and is sent with the id in every fetch; it
     * stays empty when no name is given.
     */
    private String mResumeType = DiceConstants.EMPTY_STRING;
    private Toolbar mToolBar;
    private View mProgressView;
    private WebView mWebView;
    /**
     * Starts true so the first authorization error attempts a token refresh; it is only ever set
     * to false, so every later such error goes straight to login.
     */
    private boolean mApiCalled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        DiceApp.getInstance().setCancelLoginScreen(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_display);
        setActionBar();
        setDefaultBehaviour();
    }


    private void setDefaultBehaviour() {
        mResumeId = getIntent().getStringExtra(DiceConstants.RESUME_ID);
        mResumeName = getIntent().getStringExtra(DiceConstants.RESUME_NAME);
        mProgressView = findViewById(R.id.LoadingJobsProgress);
        mWebView = (WebView) findViewById(R.id.webview);
        if (mResumeName != null && !mResumeName.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            // For "cv.final.pdf" the last dot is at index 8, so the type is "pdf". With no dot,
            // lastIndexOf gives -1 and the whole name becomes the type.
            mResumeType = mResumeName.substring(mResumeName.lastIndexOf('.') + 1);
        }
        try {
            fetchResumeData();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    private void setActionBar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar_object);
        mToolBar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setTitle(getString(R.string.preview));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * The progress view shown here is hidden again in both callbacks below.
     */
    private void fetchResumeData() throws UnsupportedEncodingException {
        mProgressView.setVisibility(View.VISIBLE);
        DiceProfileManager.getInstance().getResumeData(DiceResumeDisplayActivity.this, new DiceResumeListener() {
            @Override
            public void onSuccessListener(ResumeData resumeData) {
                mProgressView.setVisibility(View.GONE);
                // Any earlier error text is hidden before the resume is shown.
                findViewById(R.id.tv_error).setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                try {
                    displayResume(resumeData);
                } catch (Exception e) {
                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                }
            }

            @Override
            public void onErrorListener(Object errorMessage) {
                mProgressView.setVisibility(View.GONE);
                if (errorMessage instanceof String) {
                    try {
                        String errorMsg = (String) errorMessage;
                        if (errorMsg != null) {
                            // An invalid refresh token goes to login at once, with no refresh
                            // attempt.
                            if (errorMsg.contains("Invalid refresh token:")) {
                                doLogin();
                            } else if (errorMsg.contains("invalid_token")) {
                                if (mApiCalled) {
                                    errorHandling();
                                    mApiCalled = false;
                                } else {
                                    doLogin();
                                }
                            } else if (errorMsg.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {
                                if (mApiCalled) {
                                    errorHandling();
                                    mApiCalled = false;
                                } else {
                                    doLogin();
                                }
                            } else if (errorMsg.contains("401") || errorMsg.contains("403")) {
                                if (mApiCalled) {
                                    errorHandling();
                                    mApiCalled = false;
                                } else {
                                    doLogin();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                        Log.getStackTraceString(e);
                    }
                }
            }
        }, mResumeId, mResumeType);
    }


    private void errorHandling() {
        // On a new token the same fetch is repeated with the current id and type; if the refresh
        // fails, the user is sent to login.
        DiceAuthManager.getInstance().refreshToken(this, new TokenResponseListener() {

            @Override
            public void onTokenResponse() {
                try {
                    fetchResumeData();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse() {
                doLogin();

            }
        }, true, false, true);

    }


    /**
     * Closes any login screen the app still tracks, starts a fresh one whose result returns to
     * onActivityResult under code 341, then logs the user out.
     */
    private void doLogin() {
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        Intent loginScreen = new Intent(DiceResumeDisplayActivity.this,
                com.telrorix.app.jobs.activities.LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("from cover select", true);
        startActivityForResult(loginScreen, 341);
        Utility.getInstance().doLogOut(DiceResumeDisplayActivity.this);
    }


    private void displayResume(ResumeData resumeData) {
        String fileName = resumeData.getFileName();
        String base64Data = resumeData.getBase64Data();
        String text = resumeData.getText();

        // Base64 content takes priority over text. Whitespace-only values count as empty, so a
        // resume with neither gets the error dialog.
        if (base64Data != null && !base64Data.trim().isEmpty()) {
            displayResumeExternal(fileName, base64Data);
        } else if (text != null && !text.trim().isEmpty()) {
            displayResumeInWebView(text);
        } else {
            showError(R.string.error_reading);
        }
    }


    private void displayResumeInWebView(String resumeText) {
        mWebView.getSettings().setBuiltInZoomControls(true);
        // The resume text is rendered as HTML with a null base URL and UTF-8 encoding.
        mWebView.loadDataWithBaseURL(null, resumeText, "text/html", "UTF-8", null);
    }


    private void displayResumeExternal(String fileName, String base64Data) {
        // A null file means nowhere to write the decoded bytes, so the error is shown instead.
        File outputFile = FileHelper.getFile(this, fileName);
        if (outputFile == null) {
            showError(R.string.error_reading);
        } else {
            byte[] bytesData = FileHelper.decodeBase64String(base64Data);
            // The file must be fully written before the viewer is given its URI. On a write
            // failure (saveFile answers false) we stop here.
            if (!FileHelper.saveFile(outputFile, bytesData)) {
                showError(R.string.error_reading);
                return;
            }

            // The MIME type comes from the file name's extension; for an extension MimeTypeMap
            // does not know, it is null and the intent is sent with no type.
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Uri uri = FileHelper.getFileUri(this, outputFile);
            Intent photoPickerIntent = new Intent(Intent.ACTION_VIEW);
            photoPickerIntent.setDataAndType(uri, mimeType);
            // The read grant lets the viewer open the file URI, and FLAG_ACTIVITY_NO_HISTORY keeps
            // the viewer out of the back stack once the user leaves it.
            photoPickerIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null result means no installed app can open this type, so the user sees a message
            // instead of a crash from startActivity.
            if (photoPickerIntent.resolveActivity(getPackageManager()) == null) {
                showError(R.string.preview_error_no_activities);
            } else {
                startActivity(photoPickerIntent);
                // This activity closes once the viewer opens, so back leads past the empty preview
                // screen.
                finish();
            }
        }
    }



    /**
     * The OK button has no listener; it only dismisses the dialog and leaves the activity open.
     */
    private void showError(int errorMessage) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok, null)
                .show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the offline dialog is shown, the item is ignored. The method returns true in every
        // case, so each item counts as handled.
        if (!Utility.getInstance().offlineDialog(this)) {
            if (item.getItemId() == android.R.id.home) {
                this.finish();
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // 341 is the request code doLogin uses; a cancelled login or any other request code
            // leaves the screen as it is.
            case 341:
                if (resultCode == Activity.RESULT_OK) {
                    // Shows progress at once when the login result arrives, before the new fetch
                    // starts.
                    mProgressView.setVisibility(View.VISIBLE);
                    try {
                        fetchResumeData();
                    } catch (UnsupportedEncodingException e) {
                        Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, e.toString());
                        Log.getStackTraceString(e);
                    }
                }
                break;
            default:
                break;
        }
    }
}
