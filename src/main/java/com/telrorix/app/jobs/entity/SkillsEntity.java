package com.telrorix.app.jobs.entity;

import java.io.Serializable;

/**
 * One skill of the user's profile as the profile service returns it: name, years of experience
 * and the year it was last used; in salary predictions, the change the skill makes.
 */
public class SkillsEntity implements Serializable {

    private String id;
    private String name;
    private String years;
    private String mLastUsed;
    private double change;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getmLastUsed() {
        return mLastUsed;
    }

    public void setmLastUsed(String lastUsed) {
        this.mLastUsed = lastUsed;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }
}
