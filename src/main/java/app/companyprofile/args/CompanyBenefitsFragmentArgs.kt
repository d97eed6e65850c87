package app.companyprofile.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telrorix.app.companyProfile.ui.CompanyBenefit

/** The benefits page's arguments, under the keys CompanyBenefitsAction puts them. */
public data class CompanyBenefitsFragmentArgs(
  public val benefits: Array<CompanyBenefit>?,
  public val firstSelected: String?,
  public val companyProfileId: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CompanyBenefitsFragmentArgs {
      // Set before reading so that the benefit parcelables unmarshal with the app's class loader.
      bundle.classLoader = CompanyBenefitsFragmentArgs::class.java.classLoader
      val benefits = bundle.getParcelableArray("benefits")?.map { it as CompanyBenefit }?.toTypedArray()
      return CompanyBenefitsFragmentArgs(benefits, bundle.getString("firstSelected"), bundle.getString("companyProfileId"))
    }
  }
}
