package com.telrorix.app.jobs.activities.feedback;

import android.content.Context;
import android.content.Intent;

import com.telrorix.app.jobs.activities.FeedbackLorroviaActivity;

/**
 * The feedback screen every "send feedback" entry point starts: shows the feedback form whose id
 * the intent carries (EXTRA_FORM_ID). FeedbackLorroviaActivity holds its body.
 */
public class LorroviaActivity extends FeedbackLorroviaActivity {

    public static final String EXTRA_FORM_ID = "com.telrorix.app.jobs.EXTRA_FORM_ID";

    /**
     * Values the callers read when they reach this screen (they use none of them further).
     */
    public static final int COMPANION_ID = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int FORM_REQUEST = 0;
    public static final int REQUEST_CODE = 0;

    public static Intent newIntent(Context context, String formId) {
        Intent intent = new Intent(context, LorroviaActivity.class);
        intent.putExtra(EXTRA_FORM_ID, formId);
        return intent;
    }
}
