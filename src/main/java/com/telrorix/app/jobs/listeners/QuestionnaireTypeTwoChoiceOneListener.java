/*
 * Receives an update as a String id paired with a boolean answer.
 */
package com.telrorix.app.jobs.listeners;

public interface QuestionnaireTypeTwoChoiceOneListener {
    public void answerUpdate(String id, boolean answer);
}
