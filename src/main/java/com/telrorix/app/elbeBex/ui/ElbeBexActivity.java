package com.telrorix.app.elbeBex.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import android.os.Bundle;

import com.telrorix.app.jobs.R;

public final class ElbeBexActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_recruiter_profile);

        // The recruiter profile, its jobs posted and its updates; the graph lives in res/xml (the
        // build's aapt knows no res/navigation). The profile reads the recruiter id from the intent.
        // The graph is set on every create; after a recreation the controller restores its own back
        // stack onto it.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.recruiter_profile_nav_host_fragment)).getNavController();
        navController.setGraph(navController.getNavInflater().inflate(R.xml.recruiter_profile_nav_graph), getIntent().getExtras());

        // Registering with this activity as lifecycle owner removes the callback automatically on
        // destroy. Back leaves a jobs/updates page for the profile, and the profile closes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!navController.popBackStack()) {
                    finish();
                }
            }
        });

    }

}
