package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.NonSwipeableViewpager;
import com.google.android.material.tabs.TabLayout;

import analytics.AnalyticsHub;

import app.tasks.p_2;

import app.location.BaseFragment;

import app.messaging.UnreadTracker;

import app.instanceid.BenefitItemBinding;

import app.ui3.ServiceInjector;
import app.ui3.StatusObserver;
import app.ui3.MenuItemClickListener;

import vi.e_2;

import java.util.ArrayList;

public final class DashboardFragment extends BaseFragment {
    public static final int INITIAL_TAB;
    public boolean openTechNews;
    public BenefitItemBinding binding;
    public Fragment currentFragment;
    public MenuItem messagingItem;
    public MenuItem messagingUnreadItem;
    public DashboardPagerAdapter pagerAdapter;
    public final e_2 statusStore = h8.d1_2.l(1, new ServiceInjector(this, null, 12));
    public final StatusObserver unreadObserver = new StatusObserver(this, 1);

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

    public final void refreshTechNews() {
        Fragment lastPrimary;
        DashboardPagerAdapter dashboardPagerAdapter = this.pagerAdapter;
        app.dashboard2.DashboardFragment dashboardFragment = null;
        if (dashboardPagerAdapter != null && (lastPrimary = dashboardPagerAdapter.lastPrimary) != null) {
            DashboardPagerAdapter dashboardPagerAdapter2 = this.pagerAdapter;
            p_2.j(dashboardPagerAdapter2);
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
        p_2.m(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        int i = R.id_2.dashboard_toolbar;
        Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.y(inflate, R.id_2.dashboard_toolbar);
        if (toolbar != null) {
            i = R.id_2.tab_layout;
            TabLayout tabLayout = (TabLayout) com.bumptech.glide.c_2.y(inflate, R.id_2.tab_layout);
            if (tabLayout != null) {
                i = R.id_2.viewpager;
                NonSwipeableViewpager nonSwipeableViewpager = (NonSwipeableViewpager) com.bumptech.glide.c_2.y(inflate, R.id_2.viewpager);
                if (nonSwipeableViewpager != null) {
                    this.binding = new BenefitItemBinding((ConstraintLayout) inflate, toolbar, tabLayout, nonSwipeableViewpager, 14);
                    ConstraintLayout p = this.binding.getRoot();
                    p_2.l(p, "binding.root");
                    return p;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((UnreadTracker) this.statusStore.getValue()).removeListener(this.unreadObserver);
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsHub.trackScreenView("dashboardView");
        ((UnreadTracker) this.statusStore.getValue()).refresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        p_2.m(view, "view");
        NonSwipeableViewpager nonSwipeableViewpager = (NonSwipeableViewpager) this.binding.content;
        p_2.l(nonSwipeableViewpager, "binding.viewpager");
        DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(this, getChildFragmentManager());
        this.pagerAdapter = dashboardPagerAdapter;
        nonSwipeableViewpager.setAdapter(dashboardPagerAdapter);
        nonSwipeableViewpager.setOffscreenPageLimit(1);
        if (this.openTechNews) {
            nonSwipeableViewpager.setCurrentItem(1);
            AnalyticsHub.trackScreenView("techNewsView");
        }
        DashboardPageListener dashboardPageListener = new DashboardPageListener();
        if (nonSwipeableViewpager.b0 == null) {
            nonSwipeableViewpager.b0 = new ArrayList();
        }
        nonSwipeableViewpager.b0.add(dashboardPageListener);
        ((Toolbar) this.binding.header).k(R.menu.menu_messaging_item);
        ((Toolbar) this.binding.header).setOnMenuItemClickListener(new MenuItemClickListener(this, 2));
        this.messagingItem = ((Toolbar) this.binding.header).getMenu().findItem(R.id_2.action_messaging);
        this.messagingUnreadItem = ((Toolbar) this.binding.header).getMenu().findItem(R.id_2.action_messaging_unread);
        updateMessagingMenu(p_2.d(((UnreadTracker) this.statusStore.getValue()).hasUnread, Boolean.TRUE));
        ((UnreadTracker) this.statusStore.getValue()).addListener(this.unreadObserver);
    }

    static {
        INITIAL_TAB = 0;
    }
}
