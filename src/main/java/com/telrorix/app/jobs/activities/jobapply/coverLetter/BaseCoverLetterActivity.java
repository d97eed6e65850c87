/*
 * Builds the shared cover-letter form screen. onCreate inflates the layout, sets the toolbar as
 * the action bar with an up arrow, and looks up the title and body fields, the submit button and
 * the progress bar, which subclasses then read and drive. The unread-message tracker resumes on
 * every start, and on stop it is halted only when the app has left the foreground.
 */
package com.telrorix.app.jobs.activities.jobapply.coverLetter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.BaseActivity;
import com.telrorix.app.jobs.custom.AppForegroundStateManager;
import com.telrorix.app.jobs.custom.DiceFocusListener;
import com.telrorix.app.messaging.data.UnreadMessageTracker;
import com.telrorix.app.util.DiceHelperFunctionsKt;

import kotlin.Lazy;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class BaseCoverLetterActivity extends BaseActivity {

    public EditText mCoverLetterTitleEdit;
    public EditText mCoverLetterEdit;
    public Button mSubmitButton;
    /**
     * A new, empty object is created on each onCreate. Subclasses put "name" and "letter" into it
     * before sending, so a resend replaces those keys rather than adding more.
     */
    public JSONObject mCoverLetterObject;
    public ProgressBar mOkCoverProgress;
    protected Toolbar mToolbar;

    /**
     * Koin resolves this only on the first getValue(), which happens in onStart.
     */
    private Lazy<UnreadMessageTracker> unreadMessageTracker = KoinJavaComponent.inject(UnreadMessageTracker.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cover);

        DiceHelperFunctionsKt.setupUI(findViewById(R.id.container), BaseCoverLetterActivity.this);

        mToolbar = (Toolbar) findViewById(R.id.create_cover_toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        // setSupportActionBar must run before getSupportActionBar(), which otherwise returns null
        // here.
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mCoverLetterTitleEdit = findViewById(R.id.et_coverLetterTitleText);
        mCoverLetterTitleEdit.setOnFocusChangeListener(new DiceFocusListener(getApplicationContext()));
        mCoverLetterEdit = findViewById(R.id.et_coverLetterText);
        mCoverLetterEdit.setOnFocusChangeListener(new DiceFocusListener(getApplicationContext()));
        mSubmitButton = findViewById(R.id.btn_ok);
        mCoverLetterObject = new JSONObject();
        mOkCoverProgress =  findViewById(R.id.progressbar_cover);

    }

    @Override
    protected void onStart()
    {
        super.onStart();

        unreadMessageTracker.getValue().resumeTracker();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // keep tracking only while the app is in the foreground
        if (!AppForegroundStateManager.getInstance().isAppInForeground()) {
            unreadMessageTracker.getValue().stopTracker();
        }
    }
}
