/*
 * Rebuilds the technologies screen's navigation arguments from a Bundle: a title, a technologies
 * array and a profile id, each left null when absent.
 */
package app.companyprofile.args

import android.os.Bundle
import com.telrorix.app.companyProfile.data.entity.Technologies
import androidx.navigation.NavArgs

public data class CompanyTechnologiesFragmentArgs(
  public val title: String?,
  public val technologies: Array<Technologies>?,
  public val companyProfileId: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CompanyTechnologiesFragmentArgs {
      // Must run before the array is read so its Technologies parcelables resolve through this
      // app's class loader.
      bundle.classLoader = CompanyTechnologiesFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __technologies : Array<Technologies>?
      if (bundle.containsKey("technologies")) {
        val __bundleTechnologies = bundle.getParcelableArray("technologies")
        if (__bundleTechnologies != null) {
          // Each element is cast into a typed copy of equal length, so an empty stored array
          // yields an empty array rather than null; an element of another type throws.
          val __technologiesCopy = kotlin.arrayOfNulls<Technologies>(__bundleTechnologies.size) as Array<Technologies>
          for (__index in __bundleTechnologies.indices) {
            __technologiesCopy[__index] = __bundleTechnologies[__index] as Technologies
          }
          __technologies = __technologiesCopy
        } else {
          __technologies = null
        }
      } else {
        // A missing key and an explicitly null array are handled the same way.
        __technologies = null
      }
      val __companyProfileId : String?
      if (bundle.containsKey("companyProfileId")) {
        __companyProfileId = bundle.getString("companyProfileId")
      } else {
        __companyProfileId = null
      }
      return CompanyTechnologiesFragmentArgs(__title, __technologies, __companyProfileId)
    }
  }
}
