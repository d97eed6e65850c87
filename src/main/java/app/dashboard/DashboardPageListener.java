/*
 * Logs a screen view whenever the pager settles on a page: dashboardView for page 0 and
 * techNewsView for page 1. Scroll callbacks are ignored.
 */
package app.dashboard;

import analytics.AnalyticsHub;

import androidx.viewpager.widget.ViewPager;

public final class DashboardPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {}

    @Override
    public final void onPageSelected(int i) {
        String str = "dashboardView";
        // Any position other than 0 or 1 returns early without logging.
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
    public final void onPageScrolled(int i, float f, int pixels) {}
}
