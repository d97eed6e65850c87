/*
 * Immutable event value pairing a blocked status parameter with a source string, compared and
 * hashed by both.
 */
package app.chat.data;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateBlockStatus extends ImageLoadCallback {
    public final events.EventParam blockedStatus;
    public final String source;

    /**
     * Only source is checked. A null blockedStatus is accepted here but makes hashCode throw.
     */
    public UpdateBlockStatus(events.EventParam blockedStatus, String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.blockedStatus = blockedStatus;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBlockStatus)) {
            return false;
        } else if (!Intrinsics.areEqual(this.blockedStatus, ((UpdateBlockStatus) obj).blockedStatus)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.source, ((UpdateBlockStatus) obj).source);
        }
    }

    @Override
    public final int hashCode() {
        // Two-field chain: the blockedStatus hash times 31, plus the source hash.
        int hash = this.blockedStatus.hashCode() * 31;
        return (this.source.hashCode() + hash);
    }

    @Override
    public final String toString() {
        return "UpdateBlockStatus(blockedStatus=" + this.blockedStatus + ", source=" + this.source + ")";
    }
}
