package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.Job;

import java.util.ArrayList;

/**
 * Receives the parsed job list, or an untyped error object.
 */
public interface JobResponseListener {

    void onJobResponse(ArrayList<Job> jobs);

    void onErrorResponse(Object msg);
}
