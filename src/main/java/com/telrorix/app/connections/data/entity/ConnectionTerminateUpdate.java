/*
 * Immutable value holding one connectionId string, with equality, hash code and string form all
 * based on that id. The @JsonClass(generateAdapter = true) annotation makes Moshi use a dedicated
 * adapter class, here ConnectionTerminateUpdateJsonAdapter, instead of reflection.
 */
package com.telrorix.app.connections.data.entity;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ConnectionTerminateUpdate {
    public final String connectionId;

    public ConnectionTerminateUpdate(@Json(name = "connectionId") String connectionId) {
        this.connectionId = connectionId;
    }

    /**
     * Returns a new instance rather than changing this one, since the field is final.
     */
    public final ConnectionTerminateUpdate copy(@Json(name = "connectionId") String connectionId) {
        return new ConnectionTerminateUpdate(connectionId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ConnectionTerminateUpdate)) {
            return false;
        }

        ConnectionTerminateUpdate connectionTerminateUpdate = (ConnectionTerminateUpdate) obj;
        // Intrinsics.areEqual compares with equals but treats two nulls as equal.
        if (!Intrinsics.areEqual(this.connectionId, connectionTerminateUpdate.connectionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.connectionId.hashCode();
    }

    @Override
    public String toString() {
        // Produces, for example, ConnectionTerminateUpdate(connectionId=abc) for the id abc.
        return new StringBuilder("ConnectionTerminateUpdate(connectionId=").append(this.connectionId).append(")").toString();
    }
}
