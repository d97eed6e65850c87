package com.telrorix.app.jobs.listeners;

/** Told once the user's cover letters have been fetched and recorded. */
public interface CoverLetterListener {
    void onSuccess();
}
