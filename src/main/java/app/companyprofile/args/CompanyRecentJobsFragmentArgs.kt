/*
 * Rebuilds the recent-jobs screen's navigation arguments from a Bundle: a jobs array and two
 * optional ids, each null when its key is missing or stored as null.
 */
package app.companyprofile.args

import android.os.Bundle
import com.telrorix.app.elbeBex.data.models.JobPosted
import androidx.navigation.NavArgs

public data class CompanyRecentJobsFragmentArgs(
  public val jobs: Array<JobPosted>?,
  public val clientBrandId: String?,
  public val companyProfileId: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CompanyRecentJobsFragmentArgs {
      // Assigned first so the JobPosted parcelables inside the array can be unmarshalled with this
      // app's classes.
      bundle.classLoader = CompanyRecentJobsFragmentArgs::class.java.classLoader
      val __jobs : Array<JobPosted>?
      if (bundle.containsKey("jobs")) {
        val __bundleJobs = bundle.getParcelableArray("jobs")
        if (__bundleJobs != null) {
          // A Parcelable[] cannot be cast to Array<JobPosted> as a whole, so a copy of the same
          // length is filled element by element; for three stored jobs the copy has three slots.
          val __jobsCopy = kotlin.arrayOfNulls<JobPosted>(__bundleJobs.size) as Array<JobPosted>
          for (__index in __bundleJobs.indices) {
            __jobsCopy[__index] = __bundleJobs[__index] as JobPosted
          }
          __jobs = __jobsCopy
        } else {
          __jobs = null
        }
      } else {
        __jobs = null
      }
      val __clientBrandId : String?
      if (bundle.containsKey("clientBrandId")) {
        __clientBrandId = bundle.getString("clientBrandId")
      } else {
        __clientBrandId = null
      }
      val __companyProfileId : String?
      if (bundle.containsKey("companyProfileId")) {
        __companyProfileId = bundle.getString("companyProfileId")
      } else {
        __companyProfileId = null
      }
      return CompanyRecentJobsFragmentArgs(__jobs, __clientBrandId, __companyProfileId)
    }
  }
}
