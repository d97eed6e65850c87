package app.companyprofile.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telrorix.app.companyProfile.data.entity.Locations

/** The locations page's arguments, under the keys CompanyProfileToLocationsAction puts them. */
public data class CompanyLocationsFragmentArgs(
  public val locations: Array<Locations>?,
  public val companyProfileId: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CompanyLocationsFragmentArgs {
      // Set before reading so that Locations parcelables unmarshal with the app's class loader.
      bundle.classLoader = CompanyLocationsFragmentArgs::class.java.classLoader
      val locations = bundle.getParcelableArray("locations")?.map { it as Locations }?.toTypedArray()
      return CompanyLocationsFragmentArgs(locations, bundle.getString("companyProfileId"))
    }
  }
}
