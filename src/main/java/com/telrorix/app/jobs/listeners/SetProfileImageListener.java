/*
 * Single callback handing over a profile image as an Android Bitmap.
 */
package com.telrorix.app.jobs.listeners;

import android.graphics.Bitmap;

public interface SetProfileImageListener {

    public void setProfileImage(Bitmap profileImage);
}
