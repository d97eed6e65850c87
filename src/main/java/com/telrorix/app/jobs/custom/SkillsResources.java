package com.telrorix.app.jobs.custom;


import app.jobs.colors.JobColors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

/**
 * The skills the user can pick from (default, other and related skills), loaded once by
 * SkillsLoadAsync and cached in "SkillRecoursesCache".
 */
public class SkillsResources implements Serializable {

    private static SkillsResources sInstance;

    private ArrayList<Skill> allSkills;
    private ArrayList<String> allSkillsStringList;

    public static synchronized SkillsResources getInstance() {
        if (sInstance == null) {
            sInstance = new SkillsResources();
        }
        return sInstance;
    }

    public ArrayList<Skill> getAllSkills() {
        return allSkills;
    }

    public void setAllSkills(ArrayList<Skill> allSkills) {
        this.allSkills = allSkills;
    }

    public ArrayList<String> getAllSkillsStringList() {
        return allSkillsStringList;
    }

    public void setAllSkillsStringList(ArrayList<String> allSkillsStringList) {
        this.allSkillsStringList = allSkillsStringList;
    }

    public int getRandomColor() {
        Integer[] palette = JobColors.getInstance().palette;
        return palette[new Random().nextInt(palette.length)];
    }

    /**
     * The first letters of up to three words of the skill, upper case: "Visual Basic" gives "VB".
     */
    public String getInitialsFromStringForSkillSelection(String skill) {
        StringBuilder initials = new StringBuilder();
        String[] words = skill.trim().split(" +");
        for (int i = 0; i < words.length && i < 3; i++) {
            if (!words[i].isEmpty()) {
                initials.append(words[i].charAt(0));
            }
        }
        return initials.toString().toUpperCase();
    }
}
