/*
 * Mutable Serializable bean holding a first name, middle initial and last name, each null until
 * set, with no logic of its own.
 */
package com.telrorix.app.jobs.entity;

import java.io.Serializable;

/**
 * The person data of the signed-in user (name) as the people service returns it.
 */
public class ProfileDataEntity implements Serializable {

    private String firstName;
    /**
     * A String rather than a char, so it may hold more than one character, be empty or be null.
     */
    private String middleInitial;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
