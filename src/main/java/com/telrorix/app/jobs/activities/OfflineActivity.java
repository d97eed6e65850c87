package com.telrorix.app.jobs.activities;

/**
 * The offline screen under the name its callers start (Utility, BaseActivity): the one in
 * com.telrorix.app.ui.jobs.activities.
 */
public class OfflineActivity extends com.telrorix.app.ui.jobs.activities.OfflineActivity {
}
