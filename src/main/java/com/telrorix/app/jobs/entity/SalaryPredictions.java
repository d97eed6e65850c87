/*
 * Holds a salary prediction as a double with int lower and upper bounds, a list of SkillsEntity
 * items and an initialization flag, all stored and returned as given. The list is kept by
 * reference: the setter stores the caller's ArrayList and the getter hands back that same object,
 * so changes made through either side are shared.
 */
package com.telrorix.app.jobs.entity;

import java.util.ArrayList;

public class SalaryPredictions {

    private double mPrediction;
    private int mLowerBound, mUpperBound;
    private ArrayList<SkillsEntity> mSkillsPredictionsArrayList;
    private boolean initialization;

    public boolean isInitialization() {
        return initialization;
    }

    public void setInitialization(boolean initialization) {
        this.initialization = initialization;
    }

    public int getUpperBound() {
        return mUpperBound;
    }

    public void setUpperBound(int upperBound) {
        this.mUpperBound = upperBound;
    }

    public int getLowerBound() {
        return mLowerBound;
    }

    public void setLowerBound(int lowerBound) {
        this.mLowerBound = lowerBound;
    }

    public ArrayList<SkillsEntity> getSkillsPredictions() {
        return mSkillsPredictionsArrayList;
    }

    public void setSkillsPredictions(ArrayList<SkillsEntity> skillsPredictionsArrayList) {
        this.mSkillsPredictionsArrayList = skillsPredictionsArrayList;
    }

    public double getPrediction() {
        return mPrediction;
    }

    public void setPrediction(double prediction) {
        this.mPrediction = prediction;
    }

}
