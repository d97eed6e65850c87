/*
 * Mutable bean with one getter and setter per field and no other logic; every String starts null
 * and active starts false until set. Being Serializable, it can be written out or put in a Bundle
 * as a whole.
 */
package com.telrorix.app.jobs.entity;

import java.io.Serializable;

/**
 * One of the user's profiles (resumes) as kept in the "UserFile" preferences.
 */
public class DiceProfileSkillsEntity implements Serializable {

    private String id;
    /**
     * Dates are kept as plain text; nothing here parses or checks their format.
     */
    private String datePosted;
    private String title;
    private boolean active;
    private String lastModified;
    private String resumeFileName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDatePosted() {
        return datePosted;
    }

    public void setDatePosted(String datePosted) {
        this.datePosted = datePosted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The boolean getter is named getActive, not isActive.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getResumeFileName() {
        return resumeFileName;
    }

    public void setResumeFileName(String resumeFileName) {
        this.resumeFileName = resumeFileName;
    }
}
