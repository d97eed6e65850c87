/*
 * Holds the two string navigation arguments of the jobs-posted screen and rebuilds them from a
 * Bundle. Equality and hashing are by value, so two instances with the same id and name compare
 * equal and hash alike.
 */
package app.recruiter.collectors;

import android.os.Bundle;

import java.util.Objects;


public final class RecruiterJobsPostedFragmentArgs implements androidx.navigation.NavArgs {
    public final String recruiterId;
    public final String recruiterName;

    public RecruiterJobsPostedFragmentArgs(String recruiterId, String recruiterName) {
        this.recruiterId = recruiterId;
        this.recruiterName = recruiterName;
    }

    public static final RecruiterJobsPostedFragmentArgs fromBundle(Bundle bundle) {
        // The bundle's class loader is set to this class's loader before any value is read from
        // it.
        bundle.setClassLoader(RecruiterJobsPostedFragmentArgs.class.getClassLoader());
        boolean containsKey = bundle.containsKey("recruiterId");
        String recruiterName = "";
        String recruiterId;
        // An absent key falls back to "", but a key that is present with a null value is rejected,
        // so fromBundle never produces a null field.
        if (containsKey) {
            recruiterId = bundle.getString("recruiterId");
            if (recruiterId == null) {
                throw new IllegalArgumentException("Argument \"recruiterId\" is marked as non-null but was passed a null value.");
            }
        } else {
            recruiterId = "";
        }
        // recruiterName follows the same rule and keeps its "" default when the key is missing.
        if (bundle.containsKey("recruiterName")) {
            recruiterName = bundle.getString("recruiterName");
            if (recruiterName == null) {
                throw new IllegalArgumentException("Argument \"recruiterName\" is marked as non-null but was passed a null value.");
            }
        }
        return new RecruiterJobsPostedFragmentArgs(recruiterId, recruiterName);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecruiterJobsPostedFragmentArgs)) {
            return false;
        }
        RecruiterJobsPostedFragmentArgs other = (RecruiterJobsPostedFragmentArgs) o;
        String recruiterId = other.recruiterId;
        if (!Objects.equals(this.recruiterId, recruiterId)) {
            return false;
        }
        if (!Objects.equals(this.recruiterName, other.recruiterName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is hash(id) * 31 + hash(name). For example, id "a" (97) and name "" (0) give 97
        // * 31 + 0 = 3007. This needs both fields non-null, as fromBundle ensures.
        int hash = this.recruiterId.hashCode() * 31;
        return this.recruiterName.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RecruiterJobsPostedFragmentArgs(recruiterId=").append(this.recruiterId).append(", recruiterName=").append(this.recruiterName).append(")").toString();
    }
}
