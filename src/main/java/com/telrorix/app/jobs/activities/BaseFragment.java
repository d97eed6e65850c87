package com.telrorix.app.jobs.activities;

/**
 * The app's fragment base under the name its screens use: app.location.BaseFragment.
 */
public class BaseFragment extends app.location.BaseFragment {
}
