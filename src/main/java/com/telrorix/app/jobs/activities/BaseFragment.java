package com.telrorix.app.jobs.activities;

import android.app.Activity;

/**
 * The app's fragment base under the name its screens use: app.location.BaseFragment.
 */
public class BaseFragment extends app.location.BaseFragment {

    /**
     * The activity the fragment is attached to, under the name the G1 fragments read.
     */
    public Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }
}
