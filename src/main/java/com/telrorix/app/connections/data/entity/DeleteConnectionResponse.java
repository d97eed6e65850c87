/*
 * Holds one non-null ConnectionTerminateUpdate. @Json maps it to the JSON key
 * updateConnectionTerminate rather than to the field name update. The constructor and copy both
 * reject null, and equals, hashCode and toString all derive from that one field.
 */
package com.telrorix.app.connections.data.entity;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DeleteConnectionResponse {
    public final ConnectionTerminateUpdate update;

    public DeleteConnectionResponse(@Json(name = "updateConnectionTerminate") ConnectionTerminateUpdate update) {
        Intrinsics.checkNotNullParameter(update, "update");
        this.update = update;
    }

    public final DeleteConnectionResponse copy(@Json(name = "updateConnectionTerminate") ConnectionTerminateUpdate update) {
        Intrinsics.checkNotNullParameter(update, "update");
        return new DeleteConnectionResponse(update);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteConnectionResponse)) {
            return false;
        }
        // Equality is delegated to the update's own equals, and hashCode below delegates to its
        // hashCode, which keeps the two consistent.
        return Intrinsics.areEqual(this.update, ((DeleteConnectionResponse) other).update);
    }

    public int hashCode() {
        return this.update.hashCode();
    }

    public String toString() {
        return "DeleteConnectionResponse(update=" + this.update + ")";
    }
}
