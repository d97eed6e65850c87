/*
 * Hosts a two-page tab view of saved and applied jobs and routes results from other screens to
 * whichever page is shown. setDefaultBehaviour wires the ViewPager, the nested adapter and the tab
 * strip when the view is created. The adapter records the shown page in setPrimaryItem.
 * onActivityResult and the public helpers read that record and call methods on the page only when
 * it is of the expected type.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.PagerSlidingTabStripYourJobs;

public class YourJobsFragment extends BaseFragment {
    /**
     * getItem sets this to the page it created most recently, which is not always the page shown.
     * onActivityResult checks the shown page (the adapter's current one) before forwarding a result.
     */
    private Fragment mFragment;
	/**
	 * Created in setDefaultBehaviour, so it is null until onCreateView has run; the public helpers
	 * check for this.
	 */
	private ProfilePagerAdapter mPagerAdapter;
	private PagerSlidingTabStripYourJobs mPagerSlidingTabStrip;
    private ViewPager          mViewPager;
    private View mRootView;

    
    public static YourJobsFragment newInstance() {
        return new YourJobsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.your_jobs_fragment, container, false);
        setDefaultBehaviour(mRootView);
        return mRootView;
    }

    /**
     * Binds the pager to the adapter first, because the tab strip reads its pages from the pager
     * it is given.
     */
    private void setDefaultBehaviour(View rootView) {
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        mPagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
        mPagerSlidingTabStrip = (PagerSlidingTabStripYourJobs) rootView.findViewById(R.id.tabs);

        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of one keeps both page fragments alive while either is
        // shown.
        mViewPager.setOffscreenPageLimit(1);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
    }

    /**
     * Uses the child fragment manager, so the pages belong to this fragment rather than to the
     * activity.
     */
    private class ProfilePagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled when the adapter is built, so mActivity must already be set when
         * setDefaultBehaviour runs. Its length of two sets the page count that getItem handles.
         */
        private final String[] TITLES = {mActivity.getString(R.string.saved), mActivity.getString(R.string.applied)};
        private Fragment mCurrentFragment;

        /**
         * Holds null until the ViewPager first calls setPrimaryItem, which is why every caller
         * checks for null.
         */
        public Fragment getCurrentFragment() {
            return this.mCurrentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The ViewPager passes the object for the page now shown, so this field follows each
            // swipe between pages.
            if (getCurrentFragment() != object) {
                this.mCurrentFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        public ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Adds one space after the title string, for example turning the title at position 1
            // into that string plus a space.
            return new SpannableString(TITLES[position] + " ");
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 makes the saved page and position 1 makes the applied page, matching the
            // order of TITLES.
            switch (position) {
                case 0:
                    mFragment = new YourSavedJobsFragment();
                    break;
                case 1:
                    mFragment = new YourAppliedJobsFragment();
                    break;
            }
            return mFragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9: login, 343: remove saved job, 341: applied from saved jobs, 397: applied from applied jobs
    	if (requestCode == 9) {
    		runThreadUponLogin();
    	} else if (requestCode == 343) {
            // A result is acted on only when it reports success and the matching page is the one
            // shown; other results fall through to super.
            if (resultCode == Activity.RESULT_OK && mPagerAdapter.getCurrentFragment() instanceof YourSavedJobsFragment) {
                deleteSavedJobs();
            }
        } else if (requestCode == 341) {
            if (resultCode == Activity.RESULT_OK && mPagerAdapter.getCurrentFragment() instanceof YourSavedJobsFragment) {
                // For code 341, the saved page is refreshed by clearing its mLoginCallMade flag
                // and then calling showData.
                fetchSavedShowData();
            }
        } else if (requestCode == 397) {
            if (resultCode == Activity.RESULT_OK && mPagerAdapter.getCurrentFragment() instanceof YourAppliedJobsFragment) {
                fetchSavedJobsData();
            }
        }
    	// Runs for every request code, after any routing above.
    	super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards to whichever of the two page types is shown; it does nothing if the view is not yet
     * created or no page is shown.
     */
    public void runThreadUponLogin() {
        if (mPagerAdapter != null && mPagerAdapter.getCurrentFragment() != null) {
            if (mPagerAdapter.getCurrentFragment() instanceof YourSavedJobsFragment) {
                ((YourSavedJobsFragment) mPagerAdapter.getCurrentFragment()).runThreadUponLogin();
            } else if (mPagerAdapter.getCurrentFragment() instanceof YourAppliedJobsFragment) {
                ((YourAppliedJobsFragment) mPagerAdapter.getCurrentFragment()).runThreadUponLogin();
            }
        }
    }

    public void fetchSavedShowData() {
        if (mPagerAdapter != null && mPagerAdapter.getCurrentFragment() != null && mPagerAdapter.getCurrentFragment() instanceof YourSavedJobsFragment) {
            ((YourSavedJobsFragment) mPagerAdapter.getCurrentFragment()).mLoginCallMade = false;
            ((YourSavedJobsFragment) mPagerAdapter.getCurrentFragment()).showData();
        }
    }

    public void fetchSavedJobsData() {
        if (mPagerAdapter != null && mPagerAdapter.getCurrentFragment() != null && mPagerAdapter.getCurrentFragment() instanceof YourAppliedJobsFragment) {
            ((YourAppliedJobsFragment) mPagerAdapter.getCurrentFragment()).runThreadUponLogin();
        }
    }

    /**
     * Asks the saved page to delete a job only while that page is shown.
     */
    public void deleteSavedJobs() {
        if (mPagerAdapter != null && mPagerAdapter.getCurrentFragment() != null && mPagerAdapter.getCurrentFragment() instanceof YourSavedJobsFragment) {
            ((YourSavedJobsFragment) mPagerAdapter.getCurrentFragment()).deleteJob();
        }
    }
}
