/*
 * Single callback receiving an uploaded image's path as a String.
 */
package com.telrorix.app.jobs.listeners;

public interface ProfileImageUploadListener {

    public void onSuccessResponse(String imagePath);

}
