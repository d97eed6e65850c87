package com.telrorix.app.jobs.activities;

/**
 * Base of the screens that use Google services (main screen, search).
 */
public abstract class GoogleBaseActivity extends BaseActivity {
}
