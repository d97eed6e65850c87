package com.telrorix.app.jobs.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;
import com.telrorix.app.push.NotificationBroadcastReceiver;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

public class SettingsActivity extends BaseActivity {

    /**
     * These view references are looked up once in setDefaultBehaviour and read again by
     * updateView, which relies on them already being set when onResume runs.
     */
    private View mProfileLayout;
    private TextView mProfileSelectedText, mVersionText;
    private TextView mUserIdText, mProfileIdText, mDeviceIdText;
    private Button mSignOutButton;
    private Switch mNotificationSwitch, mLocationServicesSwitch;
    private View mDebugInfoLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        setToolbar();

        setDefaultBehaviour();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_settings);
        Drawable wrappedDrawable = toolbar.getBackground();
        wrappedDrawable.setAlpha(255);
        toolbar.setBackground(wrappedDrawable);
        toolbar.setBackgroundResource(R.color.career_turbo_actionbar_grey);
        setSupportActionBar(toolbar);
    }

    private void setDefaultBehaviour() {
        mProfileLayout = findViewById(R.id.ll_profile_selector);
        mProfileSelectedText = (TextView) findViewById(R.id.tv_profile_selected);
        mNotificationSwitch = (Switch) findViewById(R.id.tl_notification);
        mLocationServicesSwitch = (Switch) findViewById(R.id.tl_loc_service);
        mSignOutButton = (Button) findViewById(R.id.btn_sign_out);
        mVersionText = (TextView) findViewById(R.id.tv_version_copyright);
        mDebugInfoLayout = findViewById(R.id.rl_dev_debug_info);
        mUserIdText = (TextView) findViewById(R.id.tv_user_id);
        mProfileIdText = (TextView) findViewById(R.id.tv_profile_id);
        mDeviceIdText = (TextView) findViewById(R.id.tv_device_id);

        mProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utility.getInstance().offlineDialog(SettingsActivity.this)) {
                    // Request code 3 opens the profile picker. When this screen comes back,
                    // onResume calls updateView, which shows the newly selected profile name.
                    startActivityForResult(new Intent(SettingsActivity.this, ProfileSelector.class), 3);
                }
            }
        });

        mNotificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap has already flipped the switch, so it is flipped back here. The switch
                // only mirrors the system setting, and updateView reads that setting again in
                // onResume after the user returns from the system screen.
                mNotificationSwitch.setChecked(!mNotificationSwitch.isChecked());
                launchAppSettingsIntent();
            }
        });

        TextView privacyText = (TextView) findViewById(R.id.tv_privacy_policy);

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, InternalWebActivity.class));
            }
        });

        TextView sendFeedbackText = findViewById(R.id.tv_send_feedback);
        sendFeedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utility.getInstance().offlineDialog(SettingsActivity.this)) {
                    String formId = getString(R.string.lorrovia_general_feedback_form_id);
                    Intent feedbackActivity = LorroviaActivity.newIntent(SettingsActivity.this, formId);
                    startActivity(feedbackActivity);
                }
            }
        });

        mSignOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lifecycle callback runs after logging out on this screen, so updateView is
                // called directly to hide the profile row and the sign-out button.
                Utility.getInstance().doLogOut(SettingsActivity.this);
                //Manual update view after log-out
                updateView();
            }
        });

        mUserIdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each ID row copies its own displayed text to the clipboard, under a label that
                // names that ID.
                Utility.getInstance().copyToClipboard(SettingsActivity.this, "User ID", ((TextView) v).getText());
            }
        });

        mProfileIdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.getInstance().copyToClipboard(SettingsActivity.this, "Profile ID", ((TextView) v).getText());
            }
        });

        mDeviceIdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.getInstance().copyToClipboard(SettingsActivity.this, "Responsys Device ID", ((TextView) v).getText());
            }
        });

        // Debug Push Notification test

        Button debugPushButton = findViewById(R.id.btn_push);

        debugPushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debug helper: a dialog takes a URL and, on OK, sends it as the "url" extra in an
                // explicit broadcast to NotificationBroadcastReceiver, so the receiver's handling
                // can be exercised from the device.
                final EditText editText = new EditText(SettingsActivity.this);
                editText.setLinkTextColor(Color.BLACK);
                TextInputLayout textInputLayout = new TextInputLayout(SettingsActivity.this);
                textInputLayout.setHint("Push URL");
                textInputLayout.setPadding(40, 40, 40, 0);
                textInputLayout.addView(editText);
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setView(textInputLayout).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(SettingsActivity.this, NotificationBroadcastReceiver.class);
                        intent.putExtra("url", editText.getText().toString());
                        sendBroadcast(intent);
                    }
                }).show();
            }
        });


        // Resets the app-wide cancel-login-screen flag to false each time this screen is created.
        DiceApp.getInstance().setCancelLoginScreen(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    private void updateView() {
        // Login state decides whether the profile row and the sign-out button are shown. When
        // logged out, the profile text is also cleared so an earlier name is not left behind.
        if (Utility.getInstance().isUserLoggedIn(SettingsActivity.this)) {
            mProfileSelectedText.setText(Utility.getInstance().getSelectedProfileName(SettingsActivity.this));
            mProfileLayout.setVisibility(View.VISIBLE);
            mSignOutButton.setVisibility(View.VISIBLE);
        } else {
            mProfileSelectedText.setText(null);
            mProfileLayout.setVisibility(View.GONE);
            mSignOutButton.setVisibility(View.GONE);
        }

        // This is read fresh on every call so the switch matches any change made in system
        // settings while this screen was hidden.
        if (NotificationManagerCompat.from(SettingsActivity.this).areNotificationsEnabled()) {
            mNotificationSwitch.setChecked(true);
        } else {
            mNotificationSwitch.setChecked(false);
        }

        //Initialize app/system data
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            //Get current calendar year dynamically
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            String infoText = getString(R.string.version_copyright_format, pInfo.versionName, pInfo.versionCode, year);
            mVersionText.setText(infoText);

        } catch (final PackageManager.NameNotFoundException e) {

            // If the lookup of this app's own package fails, a warning is logged and the version
            // text keeps whatever it held before.
            String tag = DiceConstants.NAME_NOT_FOUND_EXCEPTION;
            String stack = e.toString();
            Utility.getInstance().runWarnLog(tag, stack);
            Log.getStackTraceString(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates login_menu, which supplies the CloseScreen item handled below.
        getMenuInflater().inflate(R.menu.login_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        /* Check connectivity */
        if (item.getItemId() == R.id.CloseScreen || !Utility.getInstance().offlineDialog(SettingsActivity.this)) {

            switch (item.getItemId()) {
                case R.id.CloseScreen:
                    finish();
                    return true;
            }
        }

        return false;
    }

    private void launchAppSettingsIntent() {
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from API level O. Older versions open the
        // app details page instead, identified by a package: URI.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } else {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        }
    }
}
