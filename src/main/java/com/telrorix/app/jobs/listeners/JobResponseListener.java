/*
 * Callback delivering an ArrayList of JobSearchResult items, or an untyped error object.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobSearch.models.JobSearchResult;

import java.util.ArrayList;

public interface JobResponseListener {

    void onJobResponse(ArrayList<JobSearchResult> jobs);

    void onErrorResponse(Object msg);
}
