package com.telrorix.app.jobs.util;

import android.content.Context;
import android.util.AttributeSet;

import com.telrorix.app.jobs.custom.SlidingTabLayout;

/** The your-jobs tab strip: the app's tab strip over the pager (one tab per page, tap shows it). */
public class PagerSlidingTabStripYourJobs extends SlidingTabLayout {

    public PagerSlidingTabStripYourJobs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
