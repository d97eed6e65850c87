/*
 * Launch entry point: it clears cached app-wide state, logs an app launch unless opened from a
 * deep link, then forwards to the privacy-policy agreement or the main screen and finishes itself.
 */
package com.telrorix.app.jobs.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.telrorix.app.jobs.analytics.AnalyticsHelper;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.util.DiceConstants;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the cached last modified date, offline activity and profile image to null on
        // every launch.
        DiceApp.getInstance().setLastModifiedDate(null);

        DiceApp.getInstance().setOfflineActivity(null);
        DiceApp.getInstance().setProfileImage(null);

        // The launch event uses the stored user ID, or an empty string when none is stored.
        if (!isFromDeepLink()) {
            //Initial app launch
            AnalyticsHelper.trackAppLaunch(mUserPrefs.getString(DiceConstants.USER_ID_PREFS, ""));
        }


        //If already shown, no need to show again
        SharedPreferences sharedPreferences = getSharedPreferences("AppFile", Context.MODE_PRIVATE);
        Intent intent;
        // The flag defaults to false, so any launch before it is set goes to the agreement screen,
        // which gets no deep-link data.
        if (!sharedPreferences.getBoolean("privacy policy display", false)) {
            intent = new Intent(SplashActivity.this, PrivacyPolicyAgreementActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainDiceActivity.class);
            // The deep link goes on to the main screen, which opens its section.
            intent.setData(getIntent().getData());
        }

        startActivity(intent);
        // Finishing here means Back from the next screen does not return to the splash.
        finish();
    }
}
