/*
 * A callback with no arguments, signalling that a view was clicked.
 */
package com.telrorix.app.jobs.listeners;

public interface OnClickCustomListener {
    public void onClickView();
}
