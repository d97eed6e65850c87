/*
 * Holds one question as a mutable bean: text, an int type and display position, a choice option,
 * and lists of answers, answer values and scores. Each field is public and also has a plain getter
 * and setter, with no validation or copying.
 */
package com.telrorix.app.jobApply.data.models;

import java.util.ArrayList;

/**
 * With no constructor declared, the int fields start at 0, and the lists and text start at null
 * until set.
 */
public class Question {
  public ArrayList<String> answerValuesArrayList;
  public ArrayList<String> answersArrayList;
  public int choiceAnswerOption;
  public int displayPosition;
  public ArrayList<Integer> scoresArrayList;
  public String text;
  public int type;

  /**
   * Returns the stored list itself, so a caller's changes to it alter this question.
   */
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
