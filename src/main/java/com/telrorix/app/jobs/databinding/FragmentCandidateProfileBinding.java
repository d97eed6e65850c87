/*
 * Declares the data-binding base type for the candidate profile fragment layout, with one public
 * final field per identified view and a binding object for each included card and for the
 * logged-out layout. It stores no variables of its own; a generated subclass resolves the views
 * and passes them to the protected constructor. Every static inflate and bind overload delegates
 * to ViewDataBinding helpers keyed by R.layout.fragment_candidate_profile. The overloads without a
 * component argument supply the default component from DataBindingUtil.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrorix.app.jobs.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentCandidateProfileBinding extends ViewDataBinding {
  /**
   * Binding for an included layout, so that layout's views are reached through this object rather
   * than as direct fields here.
   */
  @NonNull
  public final CandidateAboutYouCardLayoutBinding aboutYouLayout;

  @NonNull
  public final TextView candidateName;

  /**
   * One of two progress bars in this layout; the other is progressBar further down, so the two
   * names must not be mixed up.
   */
  @NonNull
  public final ProgressBar candidateProfileLoading;

  @NonNull
  public final ScrollView candidateProfileScrollView;

  @NonNull
  public final Toolbar candidateProfileToolbar;

  @NonNull
  public final TextView desiredJobTitle;

  @NonNull
  public final MaterialCardView educationCard;

  @NonNull
  public final ImageView educationIcon;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final CandidateIdealjobCardLayoutBinding idealJobLayout;

  /**
   * A Guideline draws nothing; it is held here only because it carries an id, just as rightmargin
   * does.
   */
  @NonNull
  public final Guideline leftmargin;

  @NonNull
  public final ConstraintLayout loggedInViewProfile;

  @NonNull
  public final LoggedoutViewBinding loggedOutView;

  @NonNull
  public final CardView photoCardView;

  @NonNull
  public final MaterialCardView profileCompletenessCard;

  @NonNull
  public final TextView profileCompletenessPercentage;

  @NonNull
  public final TextView profileCompletenessText;

  @NonNull
  public final ConstraintLayout profileLayout;

  /**
   * The subclass fills profileLayout and profileLayout1 from the two tag-mapped slots, 0 and 1,
   * rather than from its id map.
   */
  @NonNull
  public final ConstraintLayout profileLayout1;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView profilePhotoInitials;

  @NonNull
  public final SwitchCompat profileVisibilitySwitch;

  @NonNull
  public final TextView profileVisibilityTitle;

  @NonNull
  public final ImageView profileVisibilityToolTip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CandidateResumeCardLayoutBinding resumeLayout;

  @NonNull
  public final Guideline rightmargin;

  @NonNull
  public final MaterialCardView skillsCard;

  @NonNull
  public final ImageView skillsIcon;

  @NonNull
  public final TextView skillsText;

  @NonNull
  public final ImageView successProfileCompleteIcon;

  @NonNull
  public final TextView tvProfileLastUpdated;

  @NonNull
  public final ImageView uploadPhotoIcon;

  @NonNull
  public final CardView visbilityCard;

  @NonNull
  public final ConstraintLayout visibilityCardLayout;

  @NonNull
  public final ImageView workExperienceIcon;

  @NonNull
  public final TextView workExperienceText;

  @NonNull
  public final MaterialCardView workExperinceCard;

  /**
   * Arguments arrive in the same order as the fields are declared, and the subclass must pass them
   * in exactly that order; since many neighbours share a type, a swap would still compile but
   * would wire the wrong view. _localFieldCount is forwarded to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  protected FragmentCandidateProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CandidateAboutYouCardLayoutBinding aboutYouLayout,
      TextView candidateName, ProgressBar candidateProfileLoading,
      ScrollView candidateProfileScrollView, Toolbar candidateProfileToolbar,
      TextView desiredJobTitle, MaterialCardView educationCard, ImageView educationIcon,
      TextView educationText, CandidateIdealjobCardLayoutBinding idealJobLayout,
      Guideline leftmargin, ConstraintLayout loggedInViewProfile,
      LoggedoutViewBinding loggedOutView, CardView photoCardView,
      MaterialCardView profileCompletenessCard, TextView profileCompletenessPercentage,
      TextView profileCompletenessText, ConstraintLayout profileLayout,
      ConstraintLayout profileLayout1, ImageView profilePhoto, TextView profilePhotoInitials,
      SwitchCompat profileVisibilitySwitch, TextView profileVisibilityTitle,
      ImageView profileVisibilityToolTip, ProgressBar progressBar,
      CandidateResumeCardLayoutBinding resumeLayout, Guideline rightmargin,
      MaterialCardView skillsCard, ImageView skillsIcon, TextView skillsText,
      ImageView successProfileCompleteIcon, TextView tvProfileLastUpdated,
      ImageView uploadPhotoIcon, CardView visbilityCard, ConstraintLayout visibilityCardLayout,
      ImageView workExperienceIcon, TextView workExperienceText,
      MaterialCardView workExperinceCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutYouLayout = aboutYouLayout;
    this.candidateName = candidateName;
    this.candidateProfileLoading = candidateProfileLoading;
    this.candidateProfileScrollView = candidateProfileScrollView;
    this.candidateProfileToolbar = candidateProfileToolbar;
    this.desiredJobTitle = desiredJobTitle;
    this.educationCard = educationCard;
    this.educationIcon = educationIcon;
    this.educationText = educationText;
    this.idealJobLayout = idealJobLayout;
    this.leftmargin = leftmargin;
    this.loggedInViewProfile = loggedInViewProfile;
    this.loggedOutView = loggedOutView;
    this.photoCardView = photoCardView;
    this.profileCompletenessCard = profileCompletenessCard;
    this.profileCompletenessPercentage = profileCompletenessPercentage;
    this.profileCompletenessText = profileCompletenessText;
    this.profileLayout = profileLayout;
    this.profileLayout1 = profileLayout1;
    this.profilePhoto = profilePhoto;
    this.profilePhotoInitials = profilePhotoInitials;
    this.profileVisibilitySwitch = profileVisibilitySwitch;
    this.profileVisibilityTitle = profileVisibilityTitle;
    this.profileVisibilityToolTip = profileVisibilityToolTip;
    this.progressBar = progressBar;
    this.resumeLayout = resumeLayout;
    this.rightmargin = rightmargin;
    this.skillsCard = skillsCard;
    this.skillsIcon = skillsIcon;
    this.skillsText = skillsText;
    this.successProfileCompleteIcon = successProfileCompleteIcon;
    this.tvProfileLastUpdated = tvProfileLastUpdated;
    this.uploadPhotoIcon = uploadPhotoIcon;
    this.visbilityCard = visbilityCard;
    this.visibilityCardLayout = visibilityCardLayout;
    this.workExperienceIcon = workExperienceIcon;
    this.workExperienceText = workExperienceText;
    this.workExperinceCard = workExperinceCard;
  }

  @NonNull
  public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding from it; attachToRoot is
    // passed through unchanged.
    return ViewDataBinding.<FragmentCandidateProfileBinding>inflateInternal(inflater, R.layout.fragment_candidate_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere and gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentCandidateProfileBinding>inflateInternal(inflater, R.layout.fragment_candidate_profile, null, false, component);
  }

  @NonNull
  public static FragmentCandidateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCandidateProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id and view; the cast is needed
    // because it returns the general ViewDataBinding type.
    return (FragmentCandidateProfileBinding)bind(component, view, R.layout.fragment_candidate_profile);
  }
}
