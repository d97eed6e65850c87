/*
 * Receives an update as a single int key, with no answer value.
 */
package com.telrorix.app.jobs.listeners;

public interface QuestionnaireTypeTwoChoiceZeroListener {

    public void answerUpdate(int key);
}
