/*
 * setViewPager builds one TextView per adapter page and installs an internal page-change listener
 * that marks the selected tab and forwards every callback to the outside listener. Tab weights and
 * the outside listener can be set at any time, but weights are read only while the tabs are built,
 * whereas the listener is read on each callback. Each later setViewPager call detaches the
 * internal listener from the previous pager and rebuilds the tabs.
 */
package com.telrorix.app.jobs.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A tab strip over a ViewPager: one tab per page, titled with the adapter's page title and as wide
 * as its weight; a tab click shows its page, the shown page's tab is marked, and page changes are
 * passed on to the listener set with setOnPageChangeListener.
 */
public class SlidingTabLayout extends LinearLayout {

    private ViewPager mViewPager;
    private float[] mTabWeights;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Kept so that it can be removed from the old pager when another one is set.
     */
    private ViewPager.OnPageChangeListener mInternalPageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Widths of the tabs relative to each other, in page order; tabs past the array's end weigh 1.
     */
    public void setTabWeights(float[] tabWeights) {
        mTabWeights = tabWeights;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null && mInternalPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mInternalPageChangeListener);
        }
        mViewPager = viewPager;
        // Tabs are rebuilt from the adapter's count at this call; pages added later get no tab
        // until setViewPager runs again.
        removeAllViews();
        // The pager must already have its adapter when this is called.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Example: weights {2, 1} with three pages give 2, 1 and 1, so the first tab takes
            // half the strip's width.
            float weight = mTabWeights != null && i < mTabWeights.length ? mTabWeights[i] : 1f;
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        }
        mInternalPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The tabs are marked before the outside listener hears of the change.
                markSelected(position);
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        };
        viewPager.addOnPageChangeListener(mInternalPageChangeListener);
        // The pager reports only later changes, so the current page's tab is marked here once.
        markSelected(viewPager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // A position outside the tabs leaves every tab unmarked.
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
