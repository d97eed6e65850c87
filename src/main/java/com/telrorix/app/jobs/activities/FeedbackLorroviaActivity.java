/*
 * Shows a Lorrovia feedback form: onCreate finds the views, sets up the toolbar, starts the SDK to
 * load the form whose id comes as an intent extra, then registers local broadcast receivers. The
 * SDK answers through formLoadSuccess or formLoadFail; on success the form fragment fills the
 * container and the title is styled from the form model. A close broadcast logs any feedback
 * result and finishes the activity, while a redirect broadcast opens the app's Play Store page.
 * The close receiver follows onStop and onRestart; the Play Store receiver stays until onDestroy.
 */
package com.telrorix.app.jobs.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telrorix.app.jobs.R;
import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.LorroviaFormCallback;
import com.lorrovia.sdk.ubform.LorroviaReadyCallback;
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel;

/**
 * Hosts a Lorrovia feedback form fragment under a toolbar and closes when the form broadcasts it
 * is done.
 */
public class FeedbackLorroviaActivity extends AppCompatActivity implements LorroviaFormCallback, LorroviaReadyCallback {

    private static final String FRAGMENT_TAG = "MyFragment";
    private Toolbar mToolbar;
    private TextView mTitleText;
    /**
     * Finishes the activity on the close broadcast; it is registered only while the activity is
     * started.
     */
    private BroadcastReceiver mLorroviaCloser;
    /**
     * Kept so onDestroy can unregister the redirect receiver from the application context it was
     * registered on.
     */
    private BroadcastReceiver mPlayStoreReceiver;
    private IntentFilter mCloserFilter = new IntentFilter("com.lorrovia.closeForm");
    private View mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_lorrovia_activty);
        // Runs before initializeForm so mTitleText and mProgressBar are set whenever the load
        // callbacks use them.
        setDefaultBehaviour();
        setToolbar();
        initializeForm();
        setUpBroadcastReceivers();
    }
    private void initializeForm() {
        Lorrovia lorrovia = Lorrovia.Companion.getInstance(this);
        lorrovia.initialize(this, "YOUR_LORROVIA_APP_ID");
        // Passing this activity as the callback routes the result to formLoadSuccess or
        // formLoadFail; a missing form id extra is passed on as null.
        lorrovia.loadFeedbackForm(this, getIntent().getStringExtra("com.telrorix.app.jobs.EXTRA_FORM_ID"), null, null, this);
    }

    private void setDefaultBehaviour() {
        mTitleText = (TextView) findViewById(R.id.tv_title);
        mProgressBar = findViewById(R.id.ProgressBar);
    }
    private void setToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setUpBroadcastReceivers() {
        // Logs rating, sent flag and abandoned page index from the feedbackResult extra; a null
        // intent, extras or result only skips the log, and the activity finishes either way.
        mLorroviaCloser = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        FeedbackResult feedbackResult = (FeedbackResult) extras.get("feedbackResult");
                        if (feedbackResult != null) {
                            Log.i("feedback results", "Rating left: " + feedbackResult.getRating() + " mForm was sent: " + feedbackResult.isSent() + " dropped out in page number: " + feedbackResult.getAbandonedPageIndex());
                        }
                    }
                }
                finish();
            }
        };

        // Any redirect broadcast opens the market page for this app's package, ignoring the
        // intent's contents.
        BroadcastReceiver playStoreReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent intent2 = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.telrorix.app.jobs"));
                startActivity(intent2);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mLorroviaCloser, mCloserFilter);
        // Unlike the close receiver, this one is not removed in onStop, so redirects are handled
        // until onDestroy.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(playStoreReceiver, new IntentFilter("com.lorrovia.redirectToPlayStore"));
        mPlayStoreReceiver = playStoreReceiver;
    }

    @Override
    public void onLorroviaInitialized() {

    }

    @Override
    public void formLoadSuccess(final FormClient form) {

        // The form model is read off the main thread, and the view changes are posted back with
        // runOnUiThread because views may only be touched on the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Null when there is no fragment or no arguments, leaving the title untouched.
                final FormModel formModel = form.getFragment() != null && form.getFragment().getArguments() != null
                        ? (FormModel) form.getFragment().getArguments().get("FORM_MODEL") : null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (formModel != null) {
                            String appBarTitle = null;
                            if (formModel.getAppTitle() != null)
                                appBarTitle = formModel.getAppTitle();

                            // Falls back to the form_preview string when the app title is null or
                            // empty.
                            mTitleText.setText(TextUtils.isEmpty(appBarTitle) ? getResources().getString(R.string.form_preview) : appBarTitle);
                            // A title colour of 0 counts as unset, so a missing theme, missing
                            // colours or a zero value all give black text.
                            if (formModel.getTheme() != null && formModel.getTheme().getColors() != null && formModel.getTheme().getColors().getTitle() != 0) {
                                mTitleText.setTextColor(formModel.getTheme().getColors().getTitle());
                            } else {
                                mTitleText.setTextColor(Color.BLACK);
                            }
                        }
                    }
                });
            }
        });

        // The fragment swap and hiding the progress view run at once on the calling thread, not
        // after the background title work above.
        if (form.getFragment() != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, form.getFragment(), FRAGMENT_TAG).commit();
        }
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void formLoadFail() {
        // Nothing can be shown, so a short error toast is followed by closing the activity.
        Toast.makeText(this, getString(R.string.dropbox_error_message), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void mainButtonTextUpdated(String mainText) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-registers the receiver dropped in onStop so close broadcasts are heard again.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLorroviaCloser, mCloserFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLorroviaCloser);
    }

    @Override
    protected void onDestroy() {
        if (mPlayStoreReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mPlayStoreReceiver);
        }
        super.onDestroy();
    }
}
