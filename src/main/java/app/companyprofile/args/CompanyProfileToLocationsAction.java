/*
 * Navigation action from the company profile screen to the company locations screen, carrying a
 * locations array and a company profile id. getArguments packs both into a new Bundle on each
 * call, and getActionId supplies the resource id the navigation controller follows.
 */
package app.companyprofile.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.companyProfile.data.entity.Locations;
import com.telrorix.app.jobs.R;

import java.util.Arrays;

public final class CompanyProfileToLocationsAction implements NavDirections {
  public final Locations[] locations;

  public final String companyProfileId;

  public CompanyProfileToLocationsAction(Locations[] locations,
      String companyProfileId) {
    this.locations = locations;
    this.companyProfileId = companyProfileId;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // The cast needs Locations to be Parcelable; the key names must match the argument names the
    // destination reads.
    bundle.putParcelableArray("locations", (Parcelable[])this.locations);
    bundle.putString("companyProfileId", this.companyProfileId);
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_companyProfile_to_companyLocations;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof CompanyProfileToLocationsAction))
      return false;
      CompanyProfileToLocationsAction companyProfileToLocationsAction = (CompanyProfileToLocationsAction)other;
    // Intrinsics.areEqual falls back to the array's own equals, so two actions holding different
    // array objects with equal contents are not equal.
    if (!Intrinsics.areEqual(this.locations, companyProfileToLocationsAction.locations))
      return false;
    if (!Intrinsics.areEqual(this.companyProfileId, companyProfileToLocationsAction.companyProfileId))
      return false;
    return true;
  }

  public int hashCode() {
      int result = 0;
    // Nulls contribute 0. Example: null locations and id "a" give 31 * 0 + 0 = 0, then 31 * 0 + 97
    // = 97.
    result = 31 * result + ((locations == null) ? 0 : Arrays.hashCode(locations));
    result = 31 * result + ((companyProfileId != null) ? companyProfileId.hashCode() : 0);
    return result;
  }

  public String toString() {
    // Arrays.toString lists each element, or prints null for a null array.
    String str1 = Arrays.toString(locations);
    String str2 = companyProfileId;
    return "ActionCompanyProfileToCompanyLocations(locations=" + str1 + ", companyProfileId=" + str2 + ")";
  }
}
