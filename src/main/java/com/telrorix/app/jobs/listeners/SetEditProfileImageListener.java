package com.telrorix.app.jobs.listeners;

import android.graphics.Bitmap;

/**
 * Told when the profile image has been set or edited, with the new bitmap.
 */
public interface SetEditProfileImageListener {

    public void setProfileImage(Bitmap profileImage);
}
