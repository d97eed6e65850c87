/*
 * Linear layout manager that reports no support for predictive item animations, so RecyclerView
 * does not run them.
 */
package com.telrorix.app.ui.jobs.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
