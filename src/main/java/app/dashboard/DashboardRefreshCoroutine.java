package app.dashboard;

import gj.p_2;

import kotlinx.coroutines.e0_2;

import vi.m_2;

import zi.e_2;

import bj.g_2;

public final class DashboardRefreshCoroutine extends g_2 implements p_2 {
    public final DashboardFragment dashboard;
    public final int tabCount;

    public DashboardRefreshCoroutine(DashboardFragment dashboardFragment, int i, e_2 continuation) {
        super(2, continuation);
        this.dashboard = dashboardFragment;
        this.tabCount = i;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new DashboardRefreshCoroutine(this.dashboard, this.tabCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DashboardRefreshCoroutine coroutine = (DashboardRefreshCoroutine) create((e0_2) obj, (e_2) obj2);
        m_2 unit = m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.x(obj);
        int i = DashboardFragment.INITIAL_TAB;
        DashboardFragment dashboardFragment = this.dashboard;
        dashboardFragment.getClass();
        dashboardFragment.updateMessagingMenu(this.tabCount > 0);
        return m_2.a;
    }
}
