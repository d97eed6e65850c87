package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.custom.Skill;

/**
 * Told when the skill at a list position got a new last-used year.
 */
public interface YearsLastUsedListener {
    void setProfile(Skill skill, int position);
}
