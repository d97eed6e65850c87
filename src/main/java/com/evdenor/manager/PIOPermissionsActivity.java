/*
 * Invisible activity that reads permission names from the "permission" string-array extra, asks
 * the system for them with request code 1, and finishes once the answer arrives. If at least one
 * permission was granted, it starts location updates through PIOLocationManager.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Invisible activity that asks for the permissions in the "permission" extra; once any is
 * granted, location updates start.
 */
public class PIOPermissionsActivity extends Activity {

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permission");
        // A missing or empty extra ends the activity without showing any dialog.
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the request is interrupted, grantResults can be empty, so nothing starts. Otherwise
        // the first grant of any requested permission is enough.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                PIOLocationManager.INSTANCE.startListeningForLocationUpdate();
                break;
            }
        }
        finish();
    }
}
