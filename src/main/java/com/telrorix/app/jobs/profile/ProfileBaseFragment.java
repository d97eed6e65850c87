/*
 * Shared base for the profile fragments: it keeps the host activity from onAttach, optional
 * progress and error views, and the parent ProfileFragment that subclasses fill in, and it offers
 * helpers that show the error state or log the user out and reopen the login screen.
 */
package com.telrorix.app.jobs.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.util.Utility;

/**
 * Base Fragment class of profile fragments
 */
public abstract class ProfileBaseFragment extends Fragment
{
    protected Activity activity;
    protected View mProgressView;
    protected TextView mProfileErrorText;

    protected ProfileFragment mProfileFragment;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Both views are optional; a subclass that has not set one simply skips it.
     */
    protected void handleErrors()
    {
        if (mProgressView != null)
            mProgressView.setVisibility(View.GONE);
        if (mProfileErrorText != null)
            mProfileErrorText.setVisibility(View.VISIBLE);
    }

    protected void doLogin()
    {

        // Returns early when the fragment is detached, so none of the logout steps run.
        if (getActivity() == null)
            return;

        // Any login screen already held by DiceApp is finished and cleared before a new one is
        // launched.
        if (DiceApp.getInstance().getLoginActivity() != null)
        {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }

        Utility.getInstance().doLogOut(activity);
        if (mProfileFragment != null && mProfileFragment.mUserNameText != null)
        {
            mProfileFragment.mUserNameText.setText(getString(R.string.username_placeholder));
        }
        if (mProfileFragment != null && mProfileFragment.mHeaderLogoImage != null)
            Utility.getInstance().setDefaultAvtarImage(mProfileFragment.mHeaderLogoImage);
        // The login screen is started from the host activity, so result code 341 comes back to
        // that activity's onActivityResult rather than to this fragment's.
        if (getActivity() != null)
            getActivity().startActivityForResult(new Intent(getActivity(), LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), 341);
    }
}
