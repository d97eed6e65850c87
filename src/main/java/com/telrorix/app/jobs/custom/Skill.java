package com.telrorix.app.jobs.custom;

import java.io.Serializable;

/**
 * A skill the user can pick or has on the profile: its text, years of experience and the year
 * it was last used; the skill grid adds an icon or a coloured tile with initials. Two skills are
 * the same skill when their texts match, ignoring case.
 */
public class Skill implements Serializable {

    private int imageId;
    private int backgroundColor;
    private String skillText;
    private String skillInitials;
    private int skillId;
    private String yearsOfExperience = "0";
    private String mLastUsed;
    private boolean selected;
    private boolean userCreated;
    private boolean userCreatedAndAdded;

    public Skill(String skillText, String yearsOfExperience) {
        this.skillText = skillText;
        this.yearsOfExperience = yearsOfExperience;
    }

    public Skill(String skillText, String yearsOfExperience, String lastUsed) {
        this(skillText, yearsOfExperience);
        this.mLastUsed = lastUsed;
    }

    public Skill(int imageId, int backgroundColor, String skillText, String skillInitials, int skillId) {
        this.imageId = imageId;
        this.backgroundColor = backgroundColor;
        this.skillText = skillText;
        this.skillInitials = skillInitials;
        this.skillId = skillId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getSkillText() {
        return skillText;
    }

    public String getSkillInitials() {
        return skillInitials;
    }

    public int getSkillId() {
        return skillId;
    }

    public String getYearsOfExperience() {
        return yearsOfExperience;
    }

    public void setYearsOfExperience(String yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    public String getmLastUsed() {
        return mLastUsed;
    }

    public void setLastUsed(String lastUsed) {
        this.mLastUsed = lastUsed;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getUserCreated() {
        return userCreated;
    }

    public void setUserCreated(boolean userCreated) {
        this.userCreated = userCreated;
    }

    /**
     * Marks the skill as one the user typed in rather than picked from the list.
     */
    public void setUserCreated() {
        this.userCreated = true;
    }

    /**
     * Marks a user-typed skill as already stored in the skill resources.
     */
    public void setUserCreatedAndAdded() {
        this.userCreatedAndAdded = true;
    }

    public boolean getUserCreatedAndAdded() {
        return userCreatedAndAdded;
    }

    public void setUserCreatedAndAdded(boolean userCreatedAndAdded) {
        this.userCreatedAndAdded = userCreatedAndAdded;
    }

    /**
     * True when the skill has its own icon rather than the plain page with initials.
     */
    public boolean hasSkillImage() {
        return imageId != com.telrorix.app.jobs.R.drawable.page_white;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Skill && skillText != null && skillText.equalsIgnoreCase(((Skill) other).skillText);
    }

    @Override
    public int hashCode() {
        if (skillText == null) {
            return 0;
        }
        int hash = 0;
        for (int i = 0; i < skillText.length(); i++) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(skillText.charAt(i)));
        }
        return hash;
    }
}
