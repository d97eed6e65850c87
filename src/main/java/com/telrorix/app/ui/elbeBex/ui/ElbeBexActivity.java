package com.telrorix.app.ui.elbeBex.ui;

import A4.BackPressedCallback;

import X4.BaseActivity;

import android.os.Bundle;

import com.telrorix.app.jobs.R;

public final class ElbeBexActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_recruiter_profile);

        // Registering with this activity as lifecycle owner removes the callback automatically on
        // destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 19));

    }

}
