/*
 * Plain holder for one question: its type code, its text, its display position, three lists
 * (answer values, answers and scores) and a choice option. The fields are public and also have
 * getters and setters, so code may use either path.
 */
package com.telrorix.app.data.entity;

import java.util.ArrayList;

public class Question {

    /**
     * The int fields read 0 until set.
     */
    public int type;
    public String text;

    public int displayPosition;

    /**
     * Setters store the caller's list reference without copying, so later changes to that list
     * show up here; each list stays null until set.
     */
    public ArrayList<String> answerValuesArrayList;
    public ArrayList<String> answersArrayList;
    public ArrayList<Integer> scoresArrayList;
    public int choiceAnswerOption;

    @SuppressWarnings("unused")
    public ArrayList<String> getAnswerValuesArrayList() {
        return answerValuesArrayList;
    }

    public ArrayList<String> getAnswersArrayList() {
        return answersArrayList;
    }

    public int getChoiceAnswerOption() {
        return choiceAnswerOption;
    }

    public int getDisplayPosition() {
        return displayPosition;
    }

    @SuppressWarnings("unused")
    public ArrayList<Integer> getScoresArrayList() {
        return scoresArrayList;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setAnswerValuesArrayList(ArrayList<String> answerValuesArrayList) {
        this.answerValuesArrayList = answerValuesArrayList;
    }

    public void setAnswersArrayList(ArrayList<String> answersArrayList) {
        this.answersArrayList = answersArrayList;
    }

    public void setChoiceAnswerOption(int choiceAnswerOption) {
        this.choiceAnswerOption = choiceAnswerOption;
    }

    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    public void setScoresArrayList(ArrayList<Integer> scoresArrayList) {
        this.scoresArrayList = scoresArrayList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
