/*
 * Holds one education entry of a profile as immutable fields: the institution name, an optional
 * education level and the institution's location. getEducationTypeLabel turns the level into a
 * localized string through string resources. writeToParcel flattens the entry so Android can carry
 * it in a Parcel, and CREATOR passes index 28 to ProfileParcelCreator to read it back. equals and
 * hashCode both cover all three fields.
 */
package app.profile.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;

public final class Education implements Parcelable {
    //Name of educational institution
    public final String institutionName;
    //Level of education
    public final EducationLevel educationType;
    //Location of educational institution
    public final Location2 institutionLocation;

    /**
     * The name and location must be non-null, because Intrinsics.checkNotNull throws a
     * NullPointerException naming the argument. This lets writeToParcel and hashCode use them
     * without null checks; the level alone may be null.
     */
    public Education(String instituionName, EducationLevel educationType, Location2 institutionLocation) {
        Intrinsics.checkNotNull(instituionName,"instituionName");
        Intrinsics.checkNotNull(institutionLocation,"institutionLocation");

        this.institutionName = instituionName;
        this.educationType = educationType;
        this.institutionLocation = institutionLocation;
    }

    /**
     * Gets a user-displayable label for the education type.
     */
    public String getEducationTypeLabel(final Context context) {
        // A missing level yields null rather than a label, so callers of this method must handle a
        // null return.
        if (educationType == null) {
            return null;
        }
        int id;
        // Each listed level only picks a resource id here; the single lookup happens at the end
        // through context.getString, so adding a level means adding one case.
        switch (educationType) {
            case MILITARY_SERVICE:
                id = R.string.military;
                break;

            case HIGH_SCHOOL:
                id = R.string.high_school;
                break;

            case VOCATIONAL_SCHOOL:
                id = R.string.vocational_school;
                break;

            case ASSOCIATE:
                id = R.string.associate;
                break;

            case BACHELORS:
                id = R.string.bachelors;
                break;

            case PRE_BACHELORS:
                id = R.string.pre_bachelors;
                break;

            case MASTERS:
                id = R.string.masters;
                break;

            case DOCTORATE:
                id = R.string.doctrate;
                break;

            case POST_MASTERS_PRE_DOCTORATE:
                id = R.string.post_Masters_pre_doctrate;
                break;

            case MBA:
                id = R.string.mba;
                break;

            case POST_BACHELORS_PRE_MASTERS:
                id = R.string.post_bachelors_pre_masters;
                break;

            // Any level without a case of its own also yields null instead of throwing.
            default:
                return null;
        }

        return context.getString(id);
    }

    // *** Parcelable implementation ***

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Index 28 tells ProfileParcelCreator which type to rebuild; a parcel carries no field names,
     * so its reader must consume values in the order writeToParcel writes them.
     */
    public static final Creator<Education> CREATOR = new ProfileParcelCreator(28);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNull(out, "out");


        out.writeString(institutionName);
        // The level is optional, so a 0/1 marker precedes it. A reader that sees 0 reads nothing
        // more for it; one that sees 1 then reads the constant name, such as BACHELORS, and maps
        // it back to the enum.
        if (educationType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(educationType.name());
        }
         // The location is written inline with no marker because the constructor already rejected
         // a null location.
         institutionLocation.writeToParcel(out, flags);


    }

    @Override
    public String toString() {
        return "Education(" + "instituionName=" + institutionName + ", " +
                "educationType=" + educationType + ", " +
                "institutionLocation=" + institutionLocation + ")";
    }

    @Override
    public boolean equals(final Object objThat) {
        if (this == objThat) {
            return true;
        }
        if (!(objThat instanceof Education)) {
            return false;
        }
        final Education that = (Education) objThat;

        if (!Intrinsics.areEqual(this.institutionName, that.institutionName)) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is enough, and it also treats
        // two null levels as equal.
        if (this.educationType != that.educationType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.institutionLocation, that.institutionLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Weights the fields by 31*31, 31 and 1 so swapped values hash differently, and a null
        // level adds 0. For example, a name hash of 5, no level and a location hash of 7 give
        // 961*5 + 0 + 7 = 4812.
        return 31 * 31 * institutionName.hashCode() +
                31 * (educationType == null ? 0 : educationType.hashCode()) +
                institutionLocation.hashCode();
    }
}
