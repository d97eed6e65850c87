/*
 * Navigation action from the company profile screen to the recent jobs screen, carrying the posted
 * jobs, a client brand id and a company profile id. getArguments copies all three into a fresh
 * Bundle under their field names, and getActionId gives the navigation graph id for this
 * transition.
 */
package app.companyprofile.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.R;
import com.telrorix.app.elbeBex.data.models.JobPosted;

import java.util.Arrays;

public final class CompanyProfileToRecentJobsAction implements NavDirections {
  public final JobPosted[] jobs;

  public final String clientBrandId;

  public final String companyProfileId;

  public CompanyProfileToRecentJobsAction(JobPosted[] jobs, String clientBrandId,
      String companyProfileId) {
    this.jobs = jobs;
    this.clientBrandId = clientBrandId;
    this.companyProfileId = companyProfileId;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // The cast needs JobPosted to be Parcelable; a null array is stored as null.
    bundle.putParcelableArray("jobs", (Parcelable[])this.jobs);
    bundle.putString("clientBrandId", this.clientBrandId);
    bundle.putString("companyProfileId", this.companyProfileId);
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_companyProfile_to_companyRecentJobs;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof CompanyProfileToRecentJobsAction))
      return false;
    CompanyProfileToRecentJobsAction companyProfileToRecentJobsAction = (CompanyProfileToRecentJobsAction)other;
    // The jobs arrays are compared by identity through areEqual, so equal contents in separate
    // arrays do not make two actions equal.
    if (!Intrinsics.areEqual(this.jobs, companyProfileToRecentJobsAction.jobs))
      return false;
    if (!Intrinsics.areEqual(this.clientBrandId, companyProfileToRecentJobsAction.clientBrandId))
      return false;
    if (!Intrinsics.areEqual(this.companyProfileId, companyProfileToRecentJobsAction.companyProfileId))
      return false;
    return true;
  }

  public int hashCode() {
    int result = 0;
    // Each field adds 0 when null. Example: null jobs, clientBrandId "a" and null companyProfileId
    // give 0, then 97, then 31 * 97 + 0 = 3007.
    result = 31 * result + ((jobs == null) ? 0 : Arrays.hashCode(jobs));
    result = 31 * result + ((clientBrandId == null) ? 0 : clientBrandId.hashCode());
    result = 31 * result + ((companyProfileId != null) ? companyProfileId.hashCode() : 0);
    return result;
  }

  public String toString() {
    // Arrays.toString prints the job elements, so the output grows with the array.
    String str1 = Arrays.toString(jobs);
    String str2 = clientBrandId;
    String str3 = companyProfileId;
    return "ActionCompanyProfileToCompanyRecentJobs(jobs=" + str1 + ", clientBrandId=" + str2 + ", companyProfileId=" + str3 + ")";
  }
}
