/*
 * Holds direct references to the views of the company profile layout, so callers read fields
 * instead of searching the view hierarchy each time. The constructor only stores what it is
 * handed. It looks nothing up and checks nothing, so every field is whatever reference the caller
 * passed, null included. getRoot returns the constraint layout that contains the rest, which is
 * the view a fragment hands back as its content. The fields are final, so one object stays tied to
 * one inflated view tree, and each new inflation needs a new binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import errorlayout.ErrorLayoutBinding;

/**
 * A view binding object for fragment_company_profile.xml. CompanyProfileFragment looks the views up
 * itself and passes them in layout order.
 */
public final class CompanyProfileBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires so that
   * generic code can get the top view.
   */
  private final ConstraintLayout rootView;

  /**
   * These are public final fields rather than getters: callers use them directly, but no field can
   * be pointed at another view after construction.
   */
  public final TextView aboutCompanyTitle;

  public final TextView aboutCompanyTv;

  public final TextView adjustAboutCompany;

  public final RecyclerView awardsRv;

  public final TextView awardsTitle;

  public final RecyclerView benefitsRv;

  public final TextView benefitsTitleTv;

  public final TextView companyCategoriesTv;

  public final TabLayout companyImagesTl;

  public final ViewPager2 companyImagesVp;

  public final TextView companyLogoInitialsTv;

  public final TextView companyNameTv;

  public final ProgressBar companyProfileLoading;

  public final ImageView companyProfileLogoIv;

  public final Toolbar companyProfileToolbar;

  public final ScrollView companyProileSv;

  public final TextView employeesTitle;

  public final TextView employeesTv;

  /**
   * Kept as its binding object rather than as a View, so the error layout's own views are reached
   * through this field's members.
   */
  public final ErrorLayoutBinding errorLayoutCompany;

  public final TextView foundedTitle;

  public final TextView foundedTv;

  public final TextView headquartersTitle;

  public final TextView headquartersTv;

  public final TextView officePolicyTitle;

  public final TextView officePolicyTv;

  public final RecyclerView recentJobsRv;

  public final TextView recentJobsTitleTv;

  public final TextView seeAllAwardsTv;

  public final TextView seeAllJobsTv;

  public final TextView seeAllTechnologiesTv;

  public final RecyclerView technologyRv;

  public final TextView technologyTitleTv;

  public final View viewAboveAwards;

  public final View viewAboveBenefits;

  public final View viewAboveJobs;

  public final View viewAboveTechnology;

  public final View viewBelowDetails;

  /**
   * All parameters are positional and many share a type. Passing the value meant for
   * aboutCompanyTv in the slot for aboutCompanyTitle still compiles, yet the two fields then point
   * at each other's view. Keep the argument order identical to this parameter list when adding or
   * removing a view.
   */
  public CompanyProfileBinding(ConstraintLayout rootView,
      TextView aboutCompanyTitle,
      TextView aboutCompanyTv,
      TextView adjustAboutCompany,
      RecyclerView awardsRv,
      TextView awardsTitle,
      RecyclerView benefitsRv,
      TextView benefitsTitleTv,
      TextView companyCategoriesTv,
      TabLayout companyImagesTl,
      ViewPager2 companyImagesVp,
      TextView companyLogoInitialsTv,
      TextView companyNameTv,
      ProgressBar companyProfileLoading,
      ImageView companyProfileLogoIv,
      Toolbar companyProfileToolbar,
      ScrollView companyProileSv,
      TextView employeesTitle,
      TextView employeesTv,
      ErrorLayoutBinding errorLayoutCompany,
      TextView foundedTitle,
      TextView foundedTv,
      TextView headquartersTitle,
      TextView headquartersTv,
      TextView officePolicyTitle,
      TextView officePolicyTv,
      RecyclerView recentJobsRv,
      TextView recentJobsTitleTv,
      TextView seeAllAwardsTv,
      TextView seeAllJobsTv,
      TextView seeAllTechnologiesTv,
      RecyclerView technologyRv,
      TextView technologyTitleTv,
      View viewAboveAwards,
      View viewAboveBenefits,
      View viewAboveJobs,
      View viewAboveTechnology,
      View viewBelowDetails) {
    // These are plain assignments with no null checks. A missing view surfaces only later, as a
    // NullPointerException where its field is used.
    this.rootView = rootView;
    this.aboutCompanyTitle = aboutCompanyTitle;
    this.aboutCompanyTv = aboutCompanyTv;
    this.adjustAboutCompany = adjustAboutCompany;
    this.awardsRv = awardsRv;
    this.awardsTitle = awardsTitle;
    this.benefitsRv = benefitsRv;
    this.benefitsTitleTv = benefitsTitleTv;
    this.companyCategoriesTv = companyCategoriesTv;
    this.companyImagesTl = companyImagesTl;
    this.companyImagesVp = companyImagesVp;
    this.companyLogoInitialsTv = companyLogoInitialsTv;
    this.companyNameTv = companyNameTv;
    this.companyProfileLoading = companyProfileLoading;
    this.companyProfileLogoIv = companyProfileLogoIv;
    this.companyProfileToolbar = companyProfileToolbar;
    this.companyProileSv = companyProileSv;
    this.employeesTitle = employeesTitle;
    this.employeesTv = employeesTv;
    this.errorLayoutCompany = errorLayoutCompany;
    this.foundedTitle = foundedTitle;
    this.foundedTv = foundedTv;
    this.headquartersTitle = headquartersTitle;
    this.headquartersTv = headquartersTv;
    this.officePolicyTitle = officePolicyTitle;
    this.officePolicyTv = officePolicyTv;
    this.recentJobsRv = recentJobsRv;
    this.recentJobsTitleTv = recentJobsTitleTv;
    this.seeAllAwardsTv = seeAllAwardsTv;
    this.seeAllJobsTv = seeAllJobsTv;
    this.seeAllTechnologiesTv = seeAllTechnologiesTv;
    this.technologyRv = technologyRv;
    this.technologyTitleTv = technologyTitleTv;
    this.viewAboveAwards = viewAboveAwards;
    this.viewAboveBenefits = viewAboveBenefits;
    this.viewAboveJobs = viewAboveJobs;
    this.viewAboveTechnology = viewAboveTechnology;
    this.viewBelowDetails = viewBelowDetails;
  }

  /**
   * Returns the same object that was passed as rootView on every call. It never inflates or
   * creates a view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
