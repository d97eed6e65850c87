/*
 * Callback receiving a ProfileDataEntity, or an error passed as a plain Object.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.ProfileDataEntity;

public interface ProfilePeopleListener {

    void onSuccessListener(ProfileDataEntity peopleData);
    void onErrorListener(Object error);
}
