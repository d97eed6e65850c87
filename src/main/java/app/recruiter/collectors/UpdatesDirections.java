/*
 * Navigation action to the recruiter updates destination, carrying the recruiter id and name that
 * RecruiterUpdatesFragmentArgs.fromBundle reads back. Each getArguments call creates a new Bundle.
 * Equality, hashing and string form depend only on the two strings and follow the same layout as
 * JobsPostedDirections.
 */
package app.recruiter.collectors;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatesDirections implements NavDirections {
    public final String recruiterId;
    public final String recruiterName;
    public final int actionId;

    public UpdatesDirections(String recruiterId, String recruiterName) {
        this.recruiterId = recruiterId;
        this.recruiterName = recruiterName;
        // The action id is the same for every instance; only the arguments vary.
        this.actionId = R.id.action_updates;
    }

    @Override
    public final Bundle getArguments() {
        // Both keys are always written, so fromBundle never falls back to its empty-string
        // defaults for this Bundle. A null field would be stored as null and then rejected there.
        Bundle bundle = new Bundle();
        bundle.putString("recruiterId", this.recruiterId);
        bundle.putString("recruiterName", this.recruiterName);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatesDirections)) {
            return false;
        }
        UpdatesDirections updatesDirections = (UpdatesDirections) obj;
        if (!Intrinsics.areEqual(this.recruiterId, updatesDirections.recruiterId)) {
            return false;
        }
        return Intrinsics.areEqual(this.recruiterName, updatesDirections.recruiterName);
    }

    @Override
    public final int hashCode() {
        return this.recruiterName.hashCode() + (this.recruiterId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionUpdates(recruiterId=").append(this.recruiterId)
                .append(", recruiterName=").append(this.recruiterName).append(")").toString();
    }
}
