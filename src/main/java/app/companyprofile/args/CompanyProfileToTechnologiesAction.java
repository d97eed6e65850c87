/*
 * Navigation action from the company profile screen to the technologies screen, carrying a title,
 * a technologies array and a company profile id. getArguments writes the three values into a new
 * Bundle under keys equal to the field names, which the destination has to read with the same
 * names. getActionId returns the navigation graph id for this transition, and equals, hashCode and
 * toString follow the same field order.
 */
package app.companyprofile.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.companyProfile.data.entity.Technologies;
import com.telrorix.app.jobs.R;

import java.util.Arrays;

public final class CompanyProfileToTechnologiesAction implements NavDirections {
  public final String title;

  public final Technologies[] technologies;

  public final String companyProfileId;

  public CompanyProfileToTechnologiesAction(String title, Technologies[] technologies,
      String companyProfileId) {
    this.title = title;
    this.technologies = technologies;
    this.companyProfileId = companyProfileId;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putString("title", this.title);
    // The cast needs Technologies to be Parcelable; a null array is stored as null.
    bundle.putParcelableArray("technologies", (Parcelable[])this.technologies);
    bundle.putString("companyProfileId", this.companyProfileId);
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_companyProfile_to_companyTechnologies;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof CompanyProfileToTechnologiesAction))
      return false;
      CompanyProfileToTechnologiesAction companyProfileToTechnologiesAction = (CompanyProfileToTechnologiesAction)other;
    if (!Intrinsics.areEqual(this.title, companyProfileToTechnologiesAction.title))
      return false;
    // The technologies arrays are compared by identity through areEqual, so separate arrays with
    // equal contents make the actions unequal.
    if (!Intrinsics.areEqual(this.technologies, companyProfileToTechnologiesAction.technologies))
      return false;
    if (!Intrinsics.areEqual(this.companyProfileId, companyProfileToTechnologiesAction.companyProfileId))
      return false;
    return true;
  }

  public int hashCode() {
      int result = 0;
    // Fields are folded in declaration order with nulls as 0. Example: title "a", null array, null
    // id give 97, then 3007, then 93217.
    result = 31 * result + ((title == null) ? 0 : title.hashCode());
    result = 31 * result + ((technologies == null) ? 0 : Arrays.hashCode(technologies));
    result = 31 * result + ((companyProfileId != null) ? companyProfileId.hashCode() : 0);
    return result;
  }

  public String toString() {
    String str1 = title;
    // The array is rendered element by element with Arrays.toString.
    String str2 = Arrays.toString(technologies);
    String str3 = companyProfileId;
    StringBuilder stringBuilder = new StringBuilder();
    // The label printed is ActionCompanyProfileToCompanyTechnologies, not the class name.
    stringBuilder.append("ActionCompanyProfileToCompanyTechnologies(title=");
    stringBuilder.append(str1);
    stringBuilder.append(", technologies=");
    stringBuilder.append(str2);
    stringBuilder.append(", companyProfileId=");
    stringBuilder.append(str3);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
