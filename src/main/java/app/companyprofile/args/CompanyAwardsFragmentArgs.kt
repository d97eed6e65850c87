/*
 * Rebuilds the awards screen's navigation arguments from a Bundle; a key is read only when
 * present, so an absent key and a stored null both give null.
 */
package app.companyprofile.args

import android.os.Bundle
import com.telrorix.app.companyProfile.data.entity.Accomplishments
import androidx.navigation.NavArgs

public data class CompanyAwardsFragmentArgs(
  public val awards: Array<Accomplishments>?,
  public val companyProfileId: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CompanyAwardsFragmentArgs {
      // Set before any read so the array's Parcelable elements unmarshal with this app's class
      // loader.
      bundle.classLoader = CompanyAwardsFragmentArgs::class.java.classLoader
      val __awards : Array<Accomplishments>?
      if (bundle.containsKey("awards")) {
        val __bundleAwards = bundle.getParcelableArray("awards")
        if (__bundleAwards != null) {
          // getParcelableArray returns Parcelable[], so items are cast one by one into a new typed
          // array of equal size; an item of another type throws ClassCastException.
          val __awardsCopy = kotlin.arrayOfNulls<Accomplishments>(__bundleAwards.size) as Array<Accomplishments>
          for (__index in __bundleAwards.indices) {
            __awardsCopy[__index] = __bundleAwards[__index] as Accomplishments
          }
          __awards = __awardsCopy
        } else {
          __awards = null
        }
      } else {
        __awards = null
      }
      val __companyProfileId : String?
      if (bundle.containsKey("companyProfileId")) {
        __companyProfileId = bundle.getString("companyProfileId")
      } else {
        __companyProfileId = null
      }
      return CompanyAwardsFragmentArgs(__awards, __companyProfileId)
    }
  }
}
