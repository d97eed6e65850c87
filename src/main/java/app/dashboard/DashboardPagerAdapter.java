/*
 * Works like a fragment pager adapter for exactly two pages. instantiateItem and destroyItem queue
 * add, attach and detach operations on one transaction opened lazily, and finishUpdate commits it
 * synchronously. Each page is tagged "android:switcher:<containerId>:<position>", so a fragment
 * already held by the manager is reattached rather than rebuilt. setPrimaryItem tracks the visible
 * page and switches menu visibility and the user-visible hint. The host reads lastPrimary to find
 * the page to refresh.
 */
package app.dashboard;

import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardPagerAdapter extends PagerAdapter {
    /**
     * Shared by every callback in one update pass, from the first instantiateItem or destroyItem
     * until finishUpdate sets it back to null.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * True only while a commit is running, so a re-entrant finishUpdate does not commit again.
     */
    public boolean inTransaction;
    /**
     * Unlike primaryItem it is not cleared in destroyItem, so it can still point at a detached
     * page.
     */
    public Fragment lastPrimary;
    public final DashboardFragment host;
    public final FragmentManager fragmentManager;
    /**
     * The page currently given menu visibility and the user-visible hint; it is null after that
     * page is destroyed.
     */
    public Fragment primaryItem = null;
    public final String[] titles;

    public DashboardPagerAdapter(DashboardFragment dashboardFragment, FragmentManager fragmentManager) {
        // A null fragment manager fails here, before any field is set.
        Intrinsics.checkNotNull(fragmentManager);
        this.host = dashboardFragment;
        this.fragmentManager = fragmentManager;
        String[] strArr = new String[2];
        int i = DashboardFragment.INITIAL_TAB;
        // Titles are read from the host's activity once, so the activity must be available when
        // the adapter is built.
        strArr[0] = dashboardFragment.activity.getString(R.string.dashboard);
        strArr[1] = dashboardFragment.activity.getString(R.string.career_advice_dashboard);
        this.titles = strArr;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        // The first add, attach or detach in a pass opens the transaction, and later calls reuse
        // it.
        if (this.curTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            manager.getClass();
            this.curTransaction = manager.beginTransaction();
        }
        // Detaching keeps the fragment in the manager, so its tag lets instantiateItem find and
        // reattach it later.
        this.curTransaction.detach(fragment);
        if (fragment.equals(this.primaryItem)) {
            this.primaryItem = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = this.curTransaction;
        if (transaction != null) {
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    // Throws IllegalStateException when the transaction is already being added
                    // to the back stack.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.inTransaction = false;
                }
            }
            // The transaction is dropped even when a commit was already running, so the next pass
            // starts with a fresh one.
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Fixed at two pages; titles and page creation handle only positions 0 and 1.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Appends a trailing space to the title; for example, a title of "News" becomes "News ".
        return new SpannableString(this.titles[i] + " ");
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        if (this.curTransaction == null) {
            this.fragmentManager.getClass();
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        long j = i;
        // For container ID 42 and position 1 the tag is "android:switcher:42:1", the same tag add
        // uses below.
        Fragment fragment = this.fragmentManager.findFragmentByTag("android:switcher:" + viewGroup.getId() + ":" + j);
        if (fragment != null) {
            FragmentTransaction transaction = this.curTransaction;
            transaction.getClass();
            transaction.attach(fragment);
        } else {
            DashboardFragment dashboardFragment = this.host;
            // Position 0 builds an app.dashboard2.DashboardFragment and position 1 an
            // app.auth.ui.DashboardFragment. Each is stored on the host first and then read back.
            if (i != 0) {
                if (i == 1) {
                    dashboardFragment.currentFragment = new app.auth.ui.DashboardFragment();
                }
            } else {
                dashboardFragment.currentFragment = new app.dashboard2.DashboardFragment();
            }
            fragment = this.host.currentFragment;
            Intrinsics.checkNotNull(fragment);
            this.curTransaction.add(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + j);
        }
        // Pages that are not primary start with their menu and user-visible hint off;
        // setPrimaryItem turns them on.
        if (fragment != this.primaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // The page's view is compared by identity with the view the pager asks about.
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returns null and restoreState does nothing, so the adapter keeps no state; restored pages
     * are found again through their tags.
     */
    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        if (this.lastPrimary != obj) {
            this.lastPrimary = (Fragment) obj;
        }
        Fragment fragment = (Fragment) obj;
        Fragment fragment2 = this.primaryItem;
        // The old primary is switched off before the new one is switched on, so at most one page
        // has its menu visible.
        if (fragment != fragment2) {
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                this.primaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.primaryItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID; the fragment tags need a real container ID.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter ".concat(this + " requires a view id"));
        }
    }
}
