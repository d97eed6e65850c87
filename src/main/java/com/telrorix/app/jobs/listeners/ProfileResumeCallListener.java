package com.telrorix.app.jobs.listeners;

/**
 * Asks the implementer to start the resume (profiles) request again.
 */
public interface ProfileResumeCallListener {

    public void callResumeAPI();
}
