/*
 * Single callback receiving a last-modified date as a String.
 */
package com.telrorix.app.jobs.listeners;

public interface GetLastModifiedDateListener {

    public void getLastModifiedDate(String lastModifiedDate);

}
