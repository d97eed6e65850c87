/*
 * Holds the map decoded from a user-profiles reply's "data" field, typed by its adapter as String
 * keys to ProfileDetails values; equality, hashing and text form come from that map.
 */
package com.telrorix.app.messaging.data.remote.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UserProfilesData {

    public final Map data;

    public UserProfilesData(Map map) {
        this.data = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfilesData)) {
            return false;
        }
        UserProfilesData userProfilesData = (UserProfilesData) obj;
        // Map equality ignores entry order, so two objects with the same key-value pairs are
        // equal.
        if (!Intrinsics.areEqual(this.data, userProfilesData.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "UserProfilesData(data=" + this.data + ')';
    }
}
