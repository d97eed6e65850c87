/*
 * Plain holder without logic: every field starts null and is filled one by one through its setter,
 * and each getter returns exactly what was last set, with no checks or defaults.
 */
package com.telrorix.app.jobs.custom;

import org.json.JSONObject;

/**
 * The application a job's questionnaire belongs to: the job data sent with it and the job,
 * cover letter, resume and company it names. Held by the application object while the questions are answered.
 */
public class Questionnaire {

    /**
     * Held by reference, not copied: changes the caller makes to the JSONObject after setting it
     * are seen by every later getJobDataObject call.
     */
    private JSONObject jobDataObject;
    /**
     * Ids are kept as strings just as given; nothing here checks that they are set or well formed.
     */
    private String jobId;
    private String coverId;
    private String resumeId;
    private String companyId;
    private String jobTitle;
    private String companyName;
    private String location;
    /**
     * Stored as given; it is neither loaded nor checked here.
     */
    private String logoUrl;

    public JSONObject getJobDataObject() {
        return jobDataObject;
    }

    public void setJobDataObject(JSONObject jobDataObject) {
        this.jobDataObject = jobDataObject;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
