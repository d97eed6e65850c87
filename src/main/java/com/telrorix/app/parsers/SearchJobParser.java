package com.telrorix.app.parsers;

import com.telrorix.app.jobs.entity.Job;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a list answer of the jobs API ({count, documents[]}) into jobs.
 */
public class SearchJobParser {

    /**
     * Jobs from index start of "documents" on; an answer without documents gives an empty list.
     */
    public ArrayList<Job> getSearchJobs(JSONObject response, int start) {
        ArrayList<Job> jobs = new ArrayList<>();
        JSONArray documents = response == null ? null : response.optJSONArray("documents");
        if (documents == null) return jobs;
        JobParser parser = new JobParser();
        for (int i = start; i < documents.length(); i++) {
            Job job = parser.getJob(documents.optJSONObject(i));
            if (job != null) jobs.add(job);
        }
        return jobs;
    }
}
