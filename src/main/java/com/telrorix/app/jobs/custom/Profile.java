package com.telrorix.app.jobs.custom;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * The skills of the signed-in user's profile, kept once per process in insertion order.
 */
public class Profile implements Serializable {

    private static Profile sInstance;

    private HashSet<Skill> mSkills = new LinkedHashSet<>();

    public static synchronized Profile getInstance() {
        if (sInstance == null) {
            sInstance = new Profile();
        }
        return sInstance;
    }

    public HashSet<Skill> getSkills() {
        return mSkills;
    }

    /**
     * Takes the given set as the profile's skills (the set itself, not a copy).
     */
    public void setSkills(HashSet<Skill> skills) {
        mSkills = skills;
    }

    public void addSkill(Skill skill) {
        mSkills.add(skill);
    }

    public void clearSkills() {
        mSkills.clear();
    }

    /**
     * Takes the skills of an edited copy (one that came back through an intent) as this profile's.
     */
    public void setProfile(Profile profile) {
        mSkills = new LinkedHashSet<>(profile.getSkills());
    }

    /**
     * True when the profile has a skill with this text, ignoring case.
     */
    public boolean hasThatSkill(String skillText) {
        for (Skill skill : mSkills) {
            if (skill.getSkillText() != null && skill.getSkillText().equalsIgnoreCase(skillText)) {
                return true;
            }
        }
        return false;
    }
}
