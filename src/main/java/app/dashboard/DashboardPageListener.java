package app.dashboard;

import analytics.AnalyticsHub;

import f2.f_2;

public final class DashboardPageListener implements f_2 {
    @Override
    public final void a(int i) {}

    @Override
    public final void b(int i) {
        String str = "dashboardView";
        if (i != 0) {
            if (i == 1) {
                str = "techNewsView";
            } else {
                return;
            }
        }
        AnalyticsHub.trackScreenView(str);
    }

    @Override
    public final void c(int i, float f) {}
}
