/*
 * A ViewPager2 page-change callback whose constructor ignores its argument and whose
 * onPageSelected does nothing.
 */
package app.companyprofile.args;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeAdapter extends ViewPager2.OnPageChangeCallback {
    public PageChangeAdapter(int i) {
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
    }
}
