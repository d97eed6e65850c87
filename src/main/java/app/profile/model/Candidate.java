/*
 * Holds one candidate's profile as a value object that can be compared, hashed, printed and
 * written into an Android Parcel. The constructor decides which fields may be null: candidateId,
 * the names, email, location, employment, skills, education, completion, isThirdParty and
 * profileLastUpdated must be present, and the rest are optional. equals, hashCode, toString and
 * writeToParcel each walk the same fields in declaration order. writeToParcel hands nested models
 * such as Location2, Employment, CandidateResume, CandidateSkill, Compensation, Education and
 * Completion to their own writeToParcel. Two helpers build display strings from the location and
 * phone fields, and isVisible and completion are the only fields that can be reassigned after
 * construction.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.candidate.Classification;


import java.util.ArrayList;

/**
 * A candidate's profile.
 */
public final class Candidate implements Parcelable {

  /** The candidate identifier. */
  public final String candidateId;

  /** The title for this candidate's profile. */
  public final String profileTitle;

  /** Profile photo URL. */
  public final String photoUrl;

  /** The candidate's first name. */
  public final String firstName;

  /** The candidate's last name. */
  public final String lastName;

  /** The candidate's email address. */
  public final String email;

  /** The area code for the phone number. */
  public final String areaCode;

  /** The candidate's phone number. */
  public final String phoneNumber;

  /** The candidate's location. */
  public final Location2 location;

  /** Number of years of experience. */
  public final Integer candidateYearsExperience;

  /** The candidate's work authorization. */
  public final WorkAuthorization workAuthorization;

  /** Whether the candidate has a security clearance. */
  public final boolean hasSecurityClearance;

  /** The candidate's employment experience. */
  public final ArrayList<Employment> employment;

  /** Attached resumes. */
  public final ArrayList<CandidateResume> resumes;

  /** The candidate's skills. */
  public final ArrayList<CandidateSkill> skills;

  /** The candidate's desired job title. */
  public final String desiredJobTitle;

  /** The candidate's desired employment types. */
  public final ArrayList<EmploymentType> desiredEmploymentTypes;
  /** The compensation desired by the candidate. */
  public final Compensation desiredCompensation;
  /** Percent of the time the candidate is willing to travel. */
  public final Integer desiredTravelPercent;
  /** Whether the candidate is willing to relocate. */
  public final boolean isWillingToRelocate;
  /** The locations where the candidate is willing to work. */
  public final ArrayList<Location2> desiredLocations;

  /** Whether the candidate's profile is visible. */
  public boolean isVisible;

  /** The candidate's education history. */
  public final ArrayList<Education> education;

  /** Profile completion statistics. */
  public Completion completion;

  /** The profile's third-party status. */
  public final int isThirdParty;

  /** When the profile was last updated. */
  public final String profileLastUpdated;

  /**
   * Every required-value check runs before any field is assigned, so a missing value throws before
   * the object exists. profileTitle, photoUrl, areaCode, phoneNumber, candidateYearsExperience,
   * workAuthorization, resumes, desiredJobTitle, desiredEmploymentTypes, desiredCompensation,
   * desiredTravelPercent and desiredLocations may be null. The lists are stored by reference as
   * given, so later changes the caller makes to them show through this object.
   */
  public Candidate(String candidateId, String profileTitle, String photoUrl, String firstName, String lastName, String email, String areaCode, String phoneNumber, Location2 location, Integer candidateYearsExperience, WorkAuthorization workAuthorization, boolean hasSecurityClearance, ArrayList<Employment> employment, ArrayList<CandidateResume> resumes, ArrayList<CandidateSkill> skills, String desiredJobTitle, ArrayList<EmploymentType> desiredEmploymentTypes, Compensation desiredCompensation, Integer desiredTravelPercent, boolean isWillingToRelocate, ArrayList<Location2> desiredLocations, boolean isVisible, ArrayList<Education> education, Completion completion, int isThirdParty, String profileLastUpdated) {
    Intrinsics.checkNotNull(candidateId, "candidateId");
    Intrinsics.checkNotNull(firstName, "firstName");
    Intrinsics.checkNotNull(lastName, "lastName");
    Intrinsics.checkNotNull(email, "email");
    Intrinsics.checkNotNull(location, "location");
    Intrinsics.checkNotNull(employment, "employment");
    Intrinsics.checkNotNull(skills, "skills");
    Intrinsics.checkNotNull(education, "education");
    Intrinsics.checkNotNull(completion, "completion");
    // isThirdParty is an int, so 0 plays the role of absent here: a zero value is rejected with a
    // NullPointerException like the null checks around it, and every constructed Candidate holds a
    // nonzero isThirdParty.
    if (isThirdParty == 0) throw new NullPointerException("isThirdParty");
    Intrinsics.checkNotNull(profileLastUpdated, "profileLastUpdated");
    this.candidateId = candidateId;
    this.profileTitle = profileTitle;
    this.photoUrl = photoUrl;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.areaCode = areaCode;
    this.phoneNumber = phoneNumber;
    this.location = location;
    this.candidateYearsExperience = candidateYearsExperience;
    this.workAuthorization = workAuthorization;
    this.hasSecurityClearance = hasSecurityClearance;
    this.employment = employment;
    this.resumes = resumes;
    this.skills = skills;
    this.desiredJobTitle = desiredJobTitle;
    this.desiredEmploymentTypes = desiredEmploymentTypes;
    this.desiredCompensation = desiredCompensation;
    this.desiredTravelPercent = desiredTravelPercent;
    this.isWillingToRelocate = isWillingToRelocate;
    this.desiredLocations = desiredLocations;
    this.isVisible = isVisible;
    this.education = education;
    this.completion = completion;
    this.isThirdParty = isThirdParty;
    this.profileLastUpdated = profileLastUpdated;
  }

  /**
   * Builds a "municipality, region" label, or returns null when either part is null or empty.
   * Municipality "Austin" with region "TX" gives "Austin, TX", and with region "" it gives null.
   * Callers must handle null here, unlike with getFormattedPhone.
   */
  public final String getLocationLabel() {
    return ((location.municipality == null || location.municipality.length() == 0) || (location.region == null || location.region.length() == 0)) ? null : location.municipality + ", " + location.region;
  }

  /**
   * Joins the area code and the number with no separator, or returns an empty string (never null)
   * when either part is null or empty. areaCode "512" with phoneNumber "5550100" gives
   * "5125550100", and a number without an area code gives "".
   */
  public final String getFormattedPhone() {
    return ((areaCode == null || areaCode.length() == 0) || (phoneNumber == null || phoneNumber.length() == 0)) ? "" : areaCode + phoneNumber;
  }

  /**
   * Compares all 26 fields in declaration order and stops at the first mismatch.
   * Intrinsics.areEqual treats two nulls as equal, and lists compare element by element in order
   * through the nested models' own equals. workAuthorization is an enum, so == is enough for it.
   */
  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof Candidate)) return false;
    final Candidate $data = (Candidate) that;
    if (!Intrinsics.areEqual(this.candidateId, $data.candidateId)) return false;
    if (!Intrinsics.areEqual(this.profileTitle, $data.profileTitle)) return false;
    if (!Intrinsics.areEqual(this.photoUrl, $data.photoUrl)) return false;
    if (!Intrinsics.areEqual(this.firstName, $data.firstName)) return false;
    if (!Intrinsics.areEqual(this.lastName, $data.lastName)) return false;
    if (!Intrinsics.areEqual(this.email, $data.email)) return false;
    if (!Intrinsics.areEqual(this.areaCode, $data.areaCode)) return false;
    if (!Intrinsics.areEqual(this.phoneNumber, $data.phoneNumber)) return false;
    if (!Intrinsics.areEqual(this.location, $data.location)) return false;
    if (!Intrinsics.areEqual(this.candidateYearsExperience, $data.candidateYearsExperience)) return false;
    if (this.workAuthorization != $data.workAuthorization) return false;
    if (this.hasSecurityClearance != $data.hasSecurityClearance) return false;
    if (!Intrinsics.areEqual(this.employment, $data.employment)) return false;
    if (!Intrinsics.areEqual(this.resumes, $data.resumes)) return false;
    if (!Intrinsics.areEqual(this.skills, $data.skills)) return false;
    if (!Intrinsics.areEqual(this.desiredJobTitle, $data.desiredJobTitle)) return false;
    if (!Intrinsics.areEqual(this.desiredEmploymentTypes, $data.desiredEmploymentTypes)) return false;
    if (!Intrinsics.areEqual(this.desiredCompensation, $data.desiredCompensation)) return false;
    if (!Intrinsics.areEqual(this.desiredTravelPercent, $data.desiredTravelPercent)) return false;
    if (this.isWillingToRelocate != $data.isWillingToRelocate) return false;
    if (!Intrinsics.areEqual(this.desiredLocations, $data.desiredLocations)) return false;
    if (this.isVisible != $data.isVisible) return false;
    if (!Intrinsics.areEqual(this.education, $data.education)) return false;
    if (!Intrinsics.areEqual(this.completion, $data.completion)) return false;
    if (this.isThirdParty != $data.isThirdParty) return false;
    if (!Intrinsics.areEqual(this.profileLastUpdated, $data.profileLastUpdated)) return false;
    return true;
  }

  /**
   * Folds every field into the usual multiply-by-31 chain, in the same order equals compares them,
   * so equal candidates hash alike. Nullable fields add 0 when null, and required fields call
   * hashCode directly, relying on the constructor's checks. Because isVisible and completion can
   * be reassigned, changing either one alters the hash of an object already stored in a hash-based
   * collection.
   */
  @Override
  public final int hashCode() {
    int $result = candidateId.hashCode();
    $result *= 31;
    $result += profileTitle == null ? 0 : profileTitle.hashCode();
    $result *= 31;
    $result += photoUrl == null ? 0 : photoUrl.hashCode();
    $result *= 31;
    $result = ($result + firstName.hashCode()) * 31;
    $result = ($result + lastName.hashCode()) * 31;
    $result = ($result + email.hashCode()) * 31;
    $result += areaCode == null ? 0 : areaCode.hashCode();
    $result *= 31;
    $result += phoneNumber == null ? 0 : phoneNumber.hashCode();
    $result *= 31;
    $result += location.hashCode();
    $result *= 31;
    $result += candidateYearsExperience == null ? 0 : candidateYearsExperience.hashCode();
    $result *= 31;
    $result += workAuthorization == null ? 0 : workAuthorization.hashCode();
    $result *= 31;
    // Each boolean adds 1 for true and 0 for false, and all three boolean steps use this same
    // pattern.
    int $hasSecurityClearance = hasSecurityClearance ? 1 : 0;
    $result += $hasSecurityClearance != 0 ? 1 : $hasSecurityClearance;
    $result *= 31;
    $result += employment.hashCode();
    $result *= 31;
    $result += resumes == null ? 0 : resumes.hashCode();
    $result *= 31;
    $result += skills.hashCode();
    $result *= 31;
    $result += desiredJobTitle == null ? 0 : desiredJobTitle.hashCode();
    $result *= 31;
    $result += desiredEmploymentTypes == null ? 0 : desiredEmploymentTypes.hashCode();
    $result *= 31;
    $result += desiredCompensation == null ? 0 : desiredCompensation.hashCode();
    $result *= 31;
    $result += desiredTravelPercent == null ? 0 : desiredTravelPercent.hashCode();
    $result *= 31;
    int $isWillingToRelocate = isWillingToRelocate ? 1 : 0;
    $result += $isWillingToRelocate != 0 ? 1 : $isWillingToRelocate;
    $result *= 31;
    $result += desiredLocations != null ? desiredLocations.hashCode() : 0;
    $result *= 31;
    int $isVisible = isVisible ? 1 : 0;
    $result += $isVisible != 0 ? 1 : $isVisible;
    $result *= 31;
    $result += education.hashCode();
    $result *= 31;
    $result += completion.hashCode();
    $result *= 31;
    // isThirdParty is added as its raw int, while toString and writeToParcel use the text from
    // Classification.partyTypeName.
    $result += isThirdParty;
    $result *= 31;
    $result += profileLastUpdated.hashCode();
    return $result;
  }

  /**
   * Prints every field as name=value in declaration order. Nested models and lists print through
   * their own toString, and isThirdParty prints as the text Classification.partyTypeName gives
   * instead of the int.
   */
  @Override
  public final String toString() {
    return new StringBuilder().append("Candidate(candidateId=").append(candidateId).append(", profileTitle=").append(profileTitle).append(", photoUrl=").append(photoUrl).append(", firstName=").append(firstName).append(", lastName=").append(lastName).append(", email=").append(email).append(", areaCode=").append(areaCode).append(", phoneNumber=").append(phoneNumber).append(", location=").append(location).append(", candidateYearsExperience=").append(candidateYearsExperience).append(", workAuthorization=").append(workAuthorization).append(", hasSecurityClearance=").append(hasSecurityClearance).append(", employment=").append(employment).append(", resumes=").append(resumes).append(", skills=").append(skills).append(", desiredJobTitle=").append(desiredJobTitle).append(", desiredEmploymentTypes=").append(desiredEmploymentTypes).append(", desiredCompensation=").append(desiredCompensation).append(", desiredTravelPercent=").append(desiredTravelPercent).append(", isWillingToRelocate=").append(isWillingToRelocate).append(", desiredLocations=").append(desiredLocations).append(", isVisible=").append(isVisible).append(", education=").append(education).append(", completion=").append(completion).append(", isThirdParty=").append(Classification.partyTypeName(isThirdParty)).append(", profileLastUpdated=").append(profileLastUpdated).append(")").toString();
  }

  /**
   * Writes the values strictly in declaration order and without field names, so the reader must
   * take them back in exactly this order and layout. Inserting, removing or reordering a write
   * shifts every value after it. Strings go through writeString, which accepts null, so nullable
   * strings need no marker.
   */
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNull(out, "out");
    out.writeString(this.candidateId);
    out.writeString(this.profileTitle);
    out.writeString(this.photoUrl);
    out.writeString(this.firstName);
    out.writeString(this.lastName);
    out.writeString(this.email);
    out.writeString(this.areaCode);
    out.writeString(this.phoneNumber);
    // location is required, so it is written directly in Location2's own layout, with no presence
    // marker.
    this.location.writeToParcel(out, flags);
    // Each nullable value gets a presence int first: null writes just 0, otherwise 1 and then the
    // value. For example, 7 years of experience becomes the ints 1, 7.
    if (this.candidateYearsExperience == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.candidateYearsExperience);
    }
    if (this.workAuthorization == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      // The enum is written by its constant name, not its ordinal, so renaming a WorkAuthorization
      // constant changes what is written, while reordering the constants does not.
      out.writeString(this.workAuthorization.name());
    }
    out.writeInt(this.hasSecurityClearance ? 1 : 0);
    // A required list writes its size and then each element, so an empty list is just the int 0,
    // and three employments write 3 followed by three Employment layouts.
    out.writeInt(this.employment.size());
    for (Employment item : this.employment) item.writeToParcel(out, flags);
    // A nullable list gets a presence marker before its size: null writes 0, an empty list writes
    // 1, 0, and two resumes write 1, 2 and then both resumes. The marker is what tells a null list
    // apart from an empty one.
    if (this.resumes == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.resumes.size());
      for (CandidateResume item : this.resumes) item.writeToParcel(out, flags);
    }
    out.writeInt(this.skills.size());
    for (CandidateSkill item : this.skills) item.writeToParcel(out, flags);
    out.writeString(this.desiredJobTitle);
    if (this.desiredEmploymentTypes == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.desiredEmploymentTypes.size());
      // Each employment type is written by its constant name, as workAuthorization is.
      for (EmploymentType item : this.desiredEmploymentTypes) out.writeString(item.name());
    }
    if (this.desiredCompensation == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.desiredCompensation.writeToParcel(out, flags);
    }
    if (this.desiredTravelPercent == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.desiredTravelPercent);
    }
    out.writeInt(this.isWillingToRelocate ? 1 : 0);
    if (this.desiredLocations == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.desiredLocations.size());
      for (Location2 item : this.desiredLocations) item.writeToParcel(out, flags);
    }
    out.writeInt(this.isVisible ? 1 : 0);
    out.writeInt(this.education.size());
    for (Education item : this.education) item.writeToParcel(out, flags);
    // completion is required, so it is written without a marker.
    this.completion.writeToParcel(out, flags);
    // isThirdParty goes out as the string from Classification.partyTypeName, not as the raw int
    // the field holds.
    out.writeString(Classification.partyTypeName(this.isThirdParty));
    out.writeString(this.profileLastUpdated);
  }

  /**
   * Reading back is handled by ProfileParcelCreator, built with an integer argument that differs
   * between the model classes in this package. It must read the exact layout that writeToParcel
   * produces.
   */
  public static final Parcelable.Creator<Candidate> CREATOR = new ProfileParcelCreator(21);
  /**
   * Returns 0, which declares no special contents, such as file descriptors, in the parcel.
   */
  @Override
  public final int describeContents() {
    return 0;
  }
}
