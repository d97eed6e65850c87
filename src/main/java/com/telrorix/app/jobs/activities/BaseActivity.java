package com.telrorix.app.jobs.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The app's activity base under the name its screens use: app.location.BaseActivity, with the
 * "UserFile" preferences as mUserPrefs and the deep-link check as isFromDeepLink.
 */
public abstract class BaseActivity extends app.location.BaseActivity {

    /**
     * The "UserFile" preferences; set in onCreate.
     */
    protected SharedPreferences mUserPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserPrefs = prefs;
    }

    /**
     * True when the launching intent carries a data URI.
     */
    public boolean isFromDeepLink() {
        return hasDeepLink();
    }
}
