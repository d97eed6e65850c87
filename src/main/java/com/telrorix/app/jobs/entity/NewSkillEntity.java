package com.telrorix.app.jobs.entity;

/**
 * The skills the user added in one pass of the skill picker: their texts joined with "|", and how
 * many there are.
 */
public class NewSkillEntity {

    private String newSkills;
    private int skillCount;

    public String getNewSkills() {
        return newSkills;
    }

    public void setNewSkills(String newSkills) {
        this.newSkills = newSkills;
    }

    public int getSkillCount() {
        return skillCount;
    }

    public void setSkillCount(int skillCount) {
        this.skillCount = skillCount;
    }
}
