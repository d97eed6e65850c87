/*
 * Holds a choice's display name and checked state, set at construction and readable through the
 * getters or the public fields.
 */
package com.telrorix.app.jobs.activities.jobapply.models;

public class QuestionTypeOneZeroChoiceEntity {

    public boolean isChecked() {
        return checked;
    }

    public boolean checked;

    public String getName() {
        return name;
    }

    public String name;

    public QuestionTypeOneZeroChoiceEntity(String changedName, boolean isChecked) {
        this.name = changedName;
        this.checked = isChecked;
    }
}
