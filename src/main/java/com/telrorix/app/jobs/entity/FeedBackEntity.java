/*
 * Mutable Serializable bean pairing a profile id with two salary values, each null until its
 * setter is called; it has no logic of its own.
 */
package com.telrorix.app.jobs.entity;

import java.io.Serializable;

/**
 * Salary feedback the user gave for one profile, cached in "FeedbackFile".
 */
public class FeedBackEntity implements Serializable {

    private String profileId;
    /**
     * Both salaries are Strings, so a caller must parse them before comparing or computing with
     * them.
     */
    private String desiredSalary;
    private String predictedSalary;

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getDesiredSalary() {
        return desiredSalary;
    }

    public void setDesiredSalary(String desiredSalary) {
        this.desiredSalary = desiredSalary;
    }

    public String getPredictedSalary() {
        return predictedSalary;
    }

    public void setPredictedSalary(String predictedSalary) {
        this.predictedSalary = predictedSalary;
    }
}
