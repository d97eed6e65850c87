/*
 * Immutable wrapper around one participant identity string, equal and hashed by that string alone.
 */
package app.chat.data;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantDataItem {
    public final String identity;

    public ParticipantDataItem(String identity) {
        this.identity = identity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParticipantDataItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.identity, ((ParticipantDataItem) other).identity);
    }

    @Override
    public final int hashCode() {
        // The constructor does not null-check identity, so a null identity makes this throw, while
        // equals still treats two nulls as equal.
        return this.identity.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParticipantDataItem(identity=");
        return sb.append(this.identity).append(")").toString();
    }
}
