/*
 * One no-argument method asking the implementer to run the skills call.
 */
package com.telrorix.app.jobs.listeners;

public interface ProfileSkillsCallListener {

    public void callSkillsAPI();
}
