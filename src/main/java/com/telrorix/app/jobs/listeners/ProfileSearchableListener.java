package com.telrorix.app.jobs.listeners;

/**
 * Answer of the "make your profile searchable" alert: true when the user chose to make it
 * searchable.
 */
public interface ProfileSearchableListener {

    void onResultReceived(boolean searchable);
}
