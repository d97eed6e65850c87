/*
 * Typed navigation arguments for the recruiter updates screen, read back from the Bundle that
 * UpdatesDirections and JobsPostedDirections write under the same two keys. fromBundle is the
 * entry point. equals, hashCode and toString make the pair behave as a value.
 */
package app.recruiter.collectors;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class RecruiterUpdatesFragmentArgs implements NavArgs {
    public final String recruiterId;
    public final String recruiterName;

    public RecruiterUpdatesFragmentArgs(String recruiterId, String recruiterName) {
        this.recruiterId = recruiterId;
        this.recruiterName = recruiterName;
    }

    public static final RecruiterUpdatesFragmentArgs fromBundle(Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader so the Bundle can unparcel its contents before any key is read.
        bundle.setClassLoader(RecruiterUpdatesFragmentArgs.class.getClassLoader());
        String str2 = "";
        // An absent key defaults to an empty string, but a key present with a null value is
        // rejected with IllegalArgumentException; for example, an empty Bundle yields an empty id
        // and an empty name.
        if (bundle.containsKey("recruiterId")) {
            str = bundle.getString("recruiterId");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"recruiterId\" is marked as non-null but was passed a null value.");
            }
        } else {
            str = "";
        }
        // recruiterName follows the same rule: a missing key gives an empty string, and an
        // explicit null throws.
        if (bundle.containsKey("recruiterName")) {
            String string = bundle.getString("recruiterName");
            if (string != null) {
                str2 = string;
            } else {
                throw new IllegalArgumentException("Argument \"recruiterName\" is marked as non-null but was passed a null value.");
            }
        }
        return new RecruiterUpdatesFragmentArgs(str, str2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecruiterUpdatesFragmentArgs)) {
            return false;
        }
        RecruiterUpdatesFragmentArgs recruiterUpdatesFragmentArgs = (RecruiterUpdatesFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.recruiterId, recruiterUpdatesFragmentArgs.recruiterId)) {
            return false;
        }
        return Intrinsics.areEqual(this.recruiterName, recruiterUpdatesFragmentArgs.recruiterName);
    }

    @Override
    public final int hashCode() {
        // Same hash scheme as the direction classes: the name hash plus 31 times the id hash.
        return this.recruiterName.hashCode() + (this.recruiterId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RecruiterUpdatesFragmentArgs(recruiterId=").append(this.recruiterId)
                .append(", recruiterName=").append(this.recruiterName).append(")").toString();
    }
}
