/*
 * Mutable Serializable bean of nine boolean flags, each with an is-getter and a setter and no
 * other logic. Every flag starts false, so a flag that was never set reads the same as one
 * reported as missing. Nothing here combines the flags; counting them into a completeness figure
 * is up to the caller.
 */
package com.telrorix.app.jobs.entity;

import java.io.Serializable;

/**
 * Which parts of the user's profile are filled in, as the profile service reports them.
 */
public class ProfileCompletenessEntity implements Serializable {

    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so adding,
     * removing or renaming a flag stops earlier serialized copies from reading back.
     */
    private boolean photoAvailable;
    private boolean firstNameAvailable;
    private boolean lastNameAvailable;
    private boolean titleAvailable;
    private boolean locationAvailable;
    private boolean skillsAvailable;
    private boolean resumeAvailable;
    private boolean workExperienceAvailable;
    /**
     * For example, with only the photo, first name and last name flags set true, 3 of the 9 flags
     * are true.
     */
    private boolean workAuthAvailable;

    public boolean isPhotoAvailable() {
        return photoAvailable;
    }

    public void setPhotoAvailable(boolean photoAvailable) {
        this.photoAvailable = photoAvailable;
    }

    public boolean isFirstNameAvailable() {
        return firstNameAvailable;
    }

    public void setFirstNameAvailable(boolean firstNameAvailable) {
        this.firstNameAvailable = firstNameAvailable;
    }

    public boolean isLastNameAvailable() {
        return lastNameAvailable;
    }

    public void setLastNameAvailable(boolean lastNameAvailable) {
        this.lastNameAvailable = lastNameAvailable;
    }

    public boolean isTitleAvailable() {
        return titleAvailable;
    }

    public void setTitleAvailable(boolean titleAvailable) {
        this.titleAvailable = titleAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }

    public void setLocationAvailable(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isSkillsAvailable() {
        return skillsAvailable;
    }

    public void setSkillsAvailable(boolean skillsAvailable) {
        this.skillsAvailable = skillsAvailable;
    }

    public boolean isResumeAvailable() {
        return resumeAvailable;
    }

    public void setResumeAvailable(boolean resumeAvailable) {
        this.resumeAvailable = resumeAvailable;
    }

    public boolean isWorkExperienceAvailable() {
        return workExperienceAvailable;
    }

    public void setWorkExperienceAvailable(boolean workExperienceAvailable) {
        this.workExperienceAvailable = workExperienceAvailable;
    }

    public boolean isWorkAuthAvailable() {
        return workAuthAvailable;
    }

    public void setWorkAuthAvailable(boolean workAuthAvailable) {
        this.workAuthAvailable = workAuthAvailable;
    }
}
