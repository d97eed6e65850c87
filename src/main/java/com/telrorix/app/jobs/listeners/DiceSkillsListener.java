/*
 * Callback delivering an ArrayList of SkillsEntity items, or an untyped error object.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.SkillsEntity;

import java.util.ArrayList;

public interface DiceSkillsListener {

    void onSuccessResponse(ArrayList<SkillsEntity> mSkillsPredictionsArrayList);

    void onErrorResponse(Object msg);
}
