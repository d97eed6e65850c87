package com.telrorix.app.ui.jobs.custom;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final boolean C0() {
        return false;
    }
}
