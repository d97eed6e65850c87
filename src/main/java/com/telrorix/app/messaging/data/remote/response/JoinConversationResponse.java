/*
 * Holds the list decoded from a join-conversation reply's "data" field, typed by its adapter as
 * ConversationDetails entries; equality, hashing and text form all come from that one list.
 */
package com.telrorix.app.messaging.data.remote.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class JoinConversationResponse {

    public final List data;

    public JoinConversationResponse(List list) {
        this.data = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinConversationResponse)) {
            return false;
        }
        JoinConversationResponse joinConversationResponse = (JoinConversationResponse) obj;
        // Intrinsics.areEqual compares the two lists with equals, so responses whose lists match
        // element by element are equal.
        if (!Intrinsics.areEqual(this.data, joinConversationResponse.data)) {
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
        return "JoinConversationResponse(data=" + this.data + ')';
    }
}
