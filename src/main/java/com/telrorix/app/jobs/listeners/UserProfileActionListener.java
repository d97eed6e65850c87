/*
 * Accepts an int action through onUserAction and reports an int back through getUserAction.
 */
package com.telrorix.app.jobs.listeners;

public interface UserProfileActionListener {
    void onUserAction(int action);
    int getUserAction();
}
