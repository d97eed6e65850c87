/*
 * Builds the dashboard screen: a toolbar with a messaging menu above a non-swipeable two-page
 * pager whose pages the DashboardPagerAdapter creates in the child fragment manager. onCreateView
 * must run first because it sets the binding that onViewCreated uses without a null check. An
 * UnreadTracker, created lazily and only once, decides which of the two messaging menu items is
 * visible. unreadObserver is registered with it in onViewCreated and removed in onDestroy. Callers
 * reload content through refreshData or addCompleteView, which reach loadFeed on the page the
 * adapter last made primary.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;

import com.telrorix.app.jobs.R;
import com.telrorix.app.messaging.ui.MessagingActivity;
import com.telrorix.app.jobs.databinding.FragmentDashboardBinding;
import com.telrorix.app.ui.jobs.custom.NonSwipeableViewpager;
import com.google.android.material.tabs.TabLayout;

import analytics.AnalyticsHub;

import kotlin.jvm.internal.Intrinsics;

import app.location.BaseFragment;

import app.messaging.UnreadTracker;

import app.ui3.ServiceInjector;
import app.ui3.StatusObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.ArrayList;

public final class DashboardFragment extends BaseFragment {
    /**
     * Set to 0 in the static initializer below; final, so it never changes after class load.
     */
    public static final int INITIAL_TAB;
    /**
     * Set by newInstance before the fragment is attached; onViewCreated reads it to open page 1
     * first.
     */
    public boolean openTechNews;
    /**
     * Non-null from onCreateView until onDestroy clears it; any use outside that window throws
     * NullPointerException.
     */
    public FragmentDashboardBinding binding;
    /**
     * Overwritten by the adapter each time it builds a new page, so it holds the most recently
     * created page, which need not be the one on screen.
     */
    public Fragment currentFragment;
    /**
     * Both menu items stay null until onViewCreated looks them up; updateMessagingMenu skips
     * whichever is still null.
     */
    public MenuItem messagingItem;
    public MenuItem messagingUnreadItem;
    public DashboardPagerAdapter pagerAdapter;
    /**
     * The tracker is built on first getValue under a lock and reused after that; every caller
     * casts the value to UnreadTracker.
     */
    public final Lazy statusStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceInjector(this, null, 12));
    public final StatusObserver unreadObserver = new StatusObserver(this, 1);

    /**
     * Shows exactly one of the two messaging items: z true hides the plain item and shows the
     * unread one, z false does the reverse. Either item may be null and is then skipped, so this
     * is safe to call before the menu is inflated.
     */
    public final void updateMessagingMenu(boolean z) {
        if (z) {
            MenuItem menuItem = this.messagingItem;
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
            MenuItem menuItem2 = this.messagingUnreadItem;
            if (menuItem2 != null) {
                menuItem2.setVisible(true);
                return;
            }
            return;
        }
        MenuItem menuItem3 = this.messagingItem;
        if (menuItem3 != null) {
            menuItem3.setVisible(true);
        }
        MenuItem menuItem4 = this.messagingUnreadItem;
        if (menuItem4 != null) {
            menuItem4.setVisible(false);
        }
    }

    /**
     * lastPrimary is the page the adapter last passed to setPrimaryItem. loadFeed runs only when
     * that page is an app.dashboard2.DashboardFragment, the type built for position 0. With no
     * adapter yet, or with page 1 primary, nothing happens.
     */
    public final void refreshTechNews() {
        Fragment lastPrimary;
        DashboardPagerAdapter dashboardPagerAdapter = this.pagerAdapter;
        app.dashboard2.DashboardFragment dashboardFragment = null;
        if (dashboardPagerAdapter != null && (lastPrimary = dashboardPagerAdapter.lastPrimary) != null) {
            DashboardPagerAdapter dashboardPagerAdapter2 = this.pagerAdapter;
            Intrinsics.checkNotNull(dashboardPagerAdapter2);
            Fragment lastPrimary2 = dashboardPagerAdapter2.lastPrimary;
            if (lastPrimary2 instanceof app.dashboard2.DashboardFragment) {
                dashboardFragment = (app.dashboard2.DashboardFragment) lastPrimary2;
            }
        }
        if (dashboardFragment != null) {
            dashboardFragment.loadFeed();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false; the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        // i tracks the ID of the view being checked, so the exception below names the first
        // required child that is missing.
        int i = R.id.dashboard_toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.dashboard_toolbar);
        if (toolbar != null) {
            i = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_layout);
            if (tabLayout != null) {
                i = R.id.viewpager;
                NonSwipeableViewpager nonSwipeableViewpager = (NonSwipeableViewpager) ViewBindings.findChildViewById(inflate, R.id.viewpager);
                if (nonSwipeableViewpager != null) {
                    // The binding is created only after all three required children have been
                    // found.
                    this.binding = FragmentDashboardBinding.bind(inflate);
                    ConstraintLayout p = this.binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(p, "binding.root");
                    return p;
                }
            }
        }
        // Reached when the toolbar, the tab layout or the viewpager is absent; the message names
        // that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // The observer is removed before the binding is dropped, so the tracker no longer calls
        // back into this fragment.
        super.onDestroy();
        ((UnreadTracker) this.statusStore.getValue()).removeListener(this.unreadObserver);
        // Clearing the binding releases the view hierarchy. Code that touches binding after this
        // point fails.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs dashboardView on every resume, even when the tech news page is the one shown; then
        // asks the tracker to refresh its unread state.
        AnalyticsHub.trackScreenView("dashboardView");
        ((UnreadTracker) this.statusStore.getValue()).refresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        NonSwipeableViewpager nonSwipeableViewpager = this.binding.viewpager;
        Intrinsics.checkNotNullExpressionValue(nonSwipeableViewpager, "binding.viewpager");
        // Uses the child fragment manager, so the pages belong to this fragment and not to the
        // activity.
        DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(this, getChildFragmentManager());
        this.pagerAdapter = dashboardPagerAdapter;
        nonSwipeableViewpager.setAdapter(dashboardPagerAdapter);
        // With a limit of 1 and only two pages, both pages stay alive once created.
        nonSwipeableViewpager.setOffscreenPageLimit(1);
        // The page jumps before the page listener is added, so the listener does not see this
        // change; techNewsView is logged here instead.
        if (this.openTechNews) {
            nonSwipeableViewpager.setCurrentItem(1);
            AnalyticsHub.trackScreenView("techNewsView");
        }
        DashboardPageListener dashboardPageListener = new DashboardPageListener();
        nonSwipeableViewpager.addOnPageChangeListener(dashboardPageListener);
        // The menu must be inflated before the findItem lookups below can succeed.
        this.binding.dashboardToolbar.inflateMenu(R.menu.menu_messaging_item);
        this.binding.dashboardToolbar.setOnMenuItemClickListener(item -> {
            // Both messaging items (read and unread) open the conversation list.
            int itemId = item.getItemId();
            // Any other item ID is left unconsumed by returning false.
            if (itemId == R.id.action_messaging || itemId == R.id.action_messaging_unread) {
                Intent intent = new Intent(this.activity, MessagingActivity.class);
                // Passes CONVERSATION_LIST_VIEW under the messagingFragment key to the started
                // activity.
                intent.putExtra("messagingFragment", "CONVERSATION_LIST_VIEW");
                startActivity(intent);
                AnalyticsHub.trackFlush();
                return true;
            }
            return false;
        });
        this.messagingItem = this.binding.dashboardToolbar.getMenu().findItem(R.id.action_messaging);
        this.messagingUnreadItem = this.binding.dashboardToolbar.getMenu().findItem(R.id.action_messaging_unread);
        // areEqual against Boolean.TRUE treats a null hasUnread as false. This sets the starting
        // icon before the observer is registered for later changes.
        updateMessagingMenu(Intrinsics.areEqual(((UnreadTracker) this.statusStore.getValue()).hasUnread, Boolean.TRUE));
        ((UnreadTracker) this.statusStore.getValue()).addListener(this.unreadObserver);
    }

    static {
        INITIAL_TAB = 0;
    }

    /**
     * The dashboard tab; with openTechNews the tech news page is shown first.
     */
    public static DashboardFragment newInstance(boolean openTechNews) {
        // The flag is written straight to the field rather than into an arguments bundle.
        DashboardFragment fragment = new DashboardFragment();
        fragment.openTechNews = openTechNews;
        return fragment;
    }

    /**
     * Reloads the home feed (called when the main screen resumes).
     */
    public final void refreshData() {
        // Delegates to refreshTechNews, so only a visible feed page is reloaded.
        refreshTechNews();
    }

    /**
     * The profile, jobs and news cards changed: the home feed rebuilds them on its next load.
     */
    public final void addCompleteView(boolean reload) {
        // The reload flag is not read; the call always goes through refreshTechNews.
        refreshTechNews();
    }
}
