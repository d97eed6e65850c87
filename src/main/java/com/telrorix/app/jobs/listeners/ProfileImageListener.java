package com.telrorix.app.jobs.listeners;

import android.graphics.Bitmap;

/**
 * Result of a profile-photo fetch: the decoded photo (null when there is none), or a message.
 */
public interface ProfileImageListener {

    void setProfileImage(Bitmap bitmap);

    void onError(String error);
}
