/*
 * Holds a non-null list of message strings and a non-null Connection, and checks both in the
 * constructor and in copy. Equality, hashing and toString cover both fields. The @Json names bind
 * each constructor parameter to its JSON key for the adapter that Moshi generates.
 */
package com.telrorix.app.connections.data.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateConnectionResponse {
    public final List<String> messages;
    public final Connection connection;

    public CreateConnectionResponse(@Json(name = "messages") List<String> messages, @Json(name = "connection") Connection connection) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.messages = messages;
        this.connection = connection;
    }

    /**
     * Returns a new instance built from the arguments. Both arguments must be non-null and have no
     * defaults, so callers pass every field.
     */
    public final CreateConnectionResponse copy(@Json(name = "messages") List<String> messages, @Json(name = "connection") Connection connection) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(connection, "connection");
        return new CreateConnectionResponse(messages, connection);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateConnectionResponse)) {
            return false;
        }
        CreateConnectionResponse otherResponse = (CreateConnectionResponse) other;
        // Both fields are compared with null-tolerant equality, in the same order they are hashed
        // below.
        return Intrinsics.areEqual(this.messages, otherResponse.messages) && Intrinsics.areEqual(this.connection, otherResponse.connection);
    }

    public int hashCode() {
        // Equals 31 * messages.hashCode() + connection.hashCode(). It is built from the same two
        // fields that equals compares, so equal objects hash alike.
        return this.connection.hashCode() + (this.messages.hashCode() * 31);
    }

    public String toString() {
        return "CreateConnectionResponse(messages=" + this.messages + ", connection=" + this.connection + ")";
    }
}
