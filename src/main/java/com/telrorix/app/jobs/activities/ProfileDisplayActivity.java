/*
 * Displays the profile photo held by the application object, read once when the screen is created.
 */
package com.telrorix.app.jobs.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.DiceApp;

/**
 * Shows the user's profile photo on its own screen; without a loaded photo, the default avatar.
 */
public class ProfileDisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_display_pic);
        ImageView profileImage = findViewById(R.id.iv_profile);
        Bitmap bitmap = DiceApp.getInstance().getProfileImage();
        // A null bitmap, meaning no photo is loaded, falls back to the bundled default avatar, so
        // the view always shows an image.
        if (bitmap != null) {
            profileImage.setImageBitmap(bitmap);
        } else {
            profileImage.setImageResource(R.drawable.avatar_default);
        }
    }
}
