package com.telrorix.app.jobs.custom;


import app.jobs.colors.JobColors;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.entity.SkillsEntity;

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

    /**
     * Adds the skills of the user's profile that the pick lists lack, as plain tiles with initials.
     */
    public void addUserSkills(ArrayList<SkillsEntity> userSkills) {
        ArrayList<Skill> skills = new ArrayList<>();
        ArrayList<String> texts = new ArrayList<>();
        for (SkillsEntity entity : userSkills) {
            String text = entity.getName();
            if (text != null && !texts.contains(text)) {
                skills.add(new Skill(R.drawable.page_white, getRandomColor(), text,
                        getInitialsFromStringForSkillSelection(text), 0));
                texts.add(text);
            }
        }
        setUserSkillsArrayLists(skills, texts);
    }

    /**
     * Appends skills the user created (with their texts, index for index) that the pick lists do
     * not hold yet.
     */
    public void setUserSkillsArrayLists(ArrayList<Skill> skills, ArrayList<String> texts) {
        if (allSkills == null) {
            allSkills = new ArrayList<>();
        }
        if (allSkillsStringList == null) {
            allSkillsStringList = new ArrayList<>();
        }
        for (int i = 0; i < skills.size(); i++) {
            if (!allSkillsStringList.contains(texts.get(i))) {
                allSkills.add(skills.get(i));
                allSkillsStringList.add(texts.get(i));
            }
        }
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
