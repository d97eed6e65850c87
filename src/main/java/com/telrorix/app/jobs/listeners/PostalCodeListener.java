/*
 * Single callback receiving a postal code as a String, with no error path.
 */
package com.telrorix.app.jobs.listeners;

public interface PostalCodeListener {
    void onSuccess(String postalCode);
}
