/*
 * Immutable event value carrying one favorite status parameter, equal and hashed by that parameter
 * alone.
 */
package app.chat.data;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateFavoriteStatus extends ImageLoadCallback {
    public final events.EventParam favoriteStatus;

    /**
     * No null check here. A null favoriteStatus still compares in equals but makes hashCode throw.
     */
    public UpdateFavoriteStatus(events.EventParam favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateFavoriteStatus)) {
            return false;
        } else if (!Intrinsics.areEqual(this.favoriteStatus, ((UpdateFavoriteStatus) other).favoriteStatus)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.favoriteStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateFavoriteStatus(favoriteStatus=" + this.favoriteStatus + ")";
    }
}
