package app.dashboard;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.j1_2;

import com.telrorix.app.jobs.R;

import app.tasks.p_2;

import f2.a_2;

public final class DashboardPagerAdapter extends a_2 {
    public androidx.fragment.app.a_2 curTransaction = null;
    public boolean inTransaction;
    public Fragment lastPrimary;
    public final DashboardFragment host;
    public final a1_2 fragmentManager;
    public Fragment primaryItem = null;
    public final String[] titles;

    public DashboardPagerAdapter(DashboardFragment dashboardFragment, a1_2 fragmentManager) {
        p_2.j(fragmentManager);
        this.host = dashboardFragment;
        this.fragmentManager = fragmentManager;
        String[] strArr = new String[2];
        int i = DashboardFragment.INITIAL_TAB;
        strArr[0] = dashboardFragment.activity.getString(R.string.dashboard);
        strArr[1] = dashboardFragment.activity.getString(R.string.career_advice_dashboard);
        this.titles = strArr;
    }

    @Override
    public final void a(ViewGroup viewGroup, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.curTransaction == null) {
            a1_2 manager = this.fragmentManager;
            manager.getClass();
            this.curTransaction = new androidx.fragment.app.a_2(manager);
        }
        this.curTransaction.g(fragment);
        if (fragment.equals(this.primaryItem)) {
            this.primaryItem = null;
        }
    }

    @Override
    public final void b() {
        androidx.fragment.app.a_2 transaction = this.curTransaction;
        if (transaction != null) {
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    if (!transaction.i) {
                        transaction.j = false;
                        transaction.s.z(transaction, true);
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                } finally {
                    this.inTransaction = false;
                }
            }
            this.curTransaction = null;
        }
    }

    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final CharSequence d(int i) {
        return new SpannableString(android.support.v4.media.d_2.u(this.titles[i], " "));
    }

    @Override
    public final Object e(ViewGroup viewGroup, int i) {
        if (this.curTransaction == null) {
            this.fragmentManager.getClass();
            this.curTransaction = new androidx.fragment.app.a_2(this.fragmentManager);
        }
        long j = i;
        Fragment fragment = this.fragmentManager.E("android:switcher:" + viewGroup.getId() + ":" + j);
        if (fragment != null) {
            androidx.fragment.app.a_2 transaction = this.curTransaction;
            transaction.getClass();
            transaction.c(new j1_2(fragment, 7));
        } else {
            DashboardFragment dashboardFragment = this.host;
            if (i != 0) {
                if (i == 1) {
                    dashboardFragment.currentFragment = new app.auth.ui.DashboardFragment();
                }
            } else {
                dashboardFragment.currentFragment = new app.dashboard2.DashboardFragment();
            }
            fragment = this.host.currentFragment;
            p_2.j(fragment);
            this.curTransaction.h(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + j, 1);
        }
        if (fragment != this.primaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean f(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i(ViewGroup viewGroup, Object obj) {
        p_2.m(viewGroup, "container");
        p_2.m(obj, "object");
        if (this.lastPrimary != obj) {
            this.lastPrimary = (Fragment) obj;
        }
        Fragment fragment = (Fragment) obj;
        Fragment fragment2 = this.primaryItem;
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
    public final void j(ViewGroup viewGroup) {
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter ".concat(this + " requires a view id"));
        }
    }
}
