/*
 * Navigation action to the jobs-posted destination, carrying a recruiter id and name. getArguments
 * builds a fresh Bundle on each call under the keys recruiterId and recruiterName. equals,
 * hashCode and toString treat the pair as a value, so two instances with equal strings compare
 * equal.
 */
package app.recruiter.collectors;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

public final class JobsPostedDirections implements NavDirections {
    public final String recruiterId;
    public final String recruiterName;
    public final int actionId;

    public JobsPostedDirections(String recruiterId, String recruiterName) {
        this.recruiterId = recruiterId;
        this.recruiterName = recruiterName;
        // The action id is the same for every instance; only the two strings vary.
        this.actionId = R.id.action_jobs_posted;
    }

    @Override
    public final Bundle getArguments() {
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
        if (!(obj instanceof JobsPostedDirections)) {
            return false;
        }
        JobsPostedDirections jobsPostedDirections = (JobsPostedDirections) obj;
        if (!Intrinsics.areEqual(this.recruiterId, jobsPostedDirections.recruiterId)) {
            return false;
        }
        return Intrinsics.areEqual(this.recruiterName, jobsPostedDirections.recruiterName);
    }

    @Override
    public final int hashCode() {
        // Both strings must be non-null here. Example: id "a" and name "b" hash to 98 + 97 * 31 =
        // 3105.
        return this.recruiterName.hashCode() + (this.recruiterId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionJobsPosted(recruiterId=").append(this.recruiterId)
                .append(", recruiterName=").append(this.recruiterName).append(")").toString();
    }
}
