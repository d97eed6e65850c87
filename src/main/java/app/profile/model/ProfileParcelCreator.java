/*
 * Rebuilds the profile model objects from a Parcel, one creator instance per model type, with the
 * type index chosen once at construction steering both createFromParcel and newArray.
 * createFromParcel reads values strictly in sequence. Optional numbers, enums and several lists
 * and nested objects are preceded by an int presence flag, where 0 means null and the value itself
 * is then not read. Lists carry an int count. Nested models are read through their own CREATOR
 * objects, and enums travel as their names and are rebuilt with valueOf.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.candidate.Classification;
import app.candidate.Factor;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * {@link Parcelable.Creator} for the profile model types, selected by the type index passed to the
 * constructor (the indices of the merged creator they came from; 0 is Location2). Each branch reads
 * values in the order the class's writeToParcel writes them.
 */
public final class ProfileParcelCreator implements Parcelable.Creator {
  /**
   * Fixed at construction; the same value picks the branch in createFromParcel and the array type
   * in newArray, so the two agree.
   */
  public final int type;

  public ProfileParcelCreator(int type) {
    this.type = type;
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    // A null parcel throws NullPointerException here, before anything is read.
    Intrinsics.checkNotNull(parcel, "parcel");
    switch (type) {
      case 0: {
        String municipality = parcel.readString();
        String region = parcel.readString();
        String countryCode = parcel.readString();
        String country = parcel.readString();
        String postalCode = parcel.readString();
        String localizedMunicipality = parcel.readString();
        String localizedRegion = parcel.readString();
        String localizedCountry = parcel.readString();
        // Flag 0 leaves the coordinates null; any other value reads a Coordinates through its
        // creator.
        Coordinates coordinates = parcel.readInt() != 0 ? Coordinates.CREATOR.createFromParcel(parcel) : null;
        return new Location2(municipality, region, countryCode, country, postalCode, localizedMunicipality, localizedRegion, localizedCountry, coordinates);
      }
      case 21: {
        String candidateId = parcel.readString();
        String profileTitle = parcel.readString();
        String photoUrl = parcel.readString();
        String firstName = parcel.readString();
        String lastName = parcel.readString();
        String email = parcel.readString();
        String areaCode = parcel.readString();
        String phoneNumber = parcel.readString();
        Location2 location = Location2.CREATOR.createFromParcel(parcel);
        // Flag 0 gives null and reads nothing more; ints 1 then 7 give 7 years. One read too many
        // or too few here shifts every later field.
        Integer yearsExperience = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // The enum arrives as its name; a name the enum lacks makes valueOf throw
        // IllegalArgumentException.
        WorkAuthorization workAuthorization = parcel.readInt() == 0 ? null : WorkAuthorization.valueOf(parcel.readString());
        boolean hasSecurityClearance = parcel.readInt() != 0;
        // Employment, skills and education carry no presence flag, so they come back as non-null
        // lists, possibly empty.
        ArrayList<Employment> employment = readList(parcel, Employment.CREATOR);
        // Resumes do carry a flag: 0 gives null, while 1 followed by a count of 0 gives an empty
        // list.
        ArrayList<CandidateResume> resumes = parcel.readInt() == 0 ? null : readList(parcel, CandidateResume.CREATOR);
        ArrayList<CandidateSkill> skills = readList(parcel, CandidateSkill.CREATOR);
        String desiredJobTitle = parcel.readString();
        ArrayList<EmploymentType> desiredEmploymentTypes = null;
        if (parcel.readInt() != 0) {
          // Ints 1 and 2 followed by two names read two EmploymentType values; flag 0 keeps the
          // list null.
          int size = parcel.readInt();
          desiredEmploymentTypes = new ArrayList<>(size);
          for (int i = 0; i != size; i++) desiredEmploymentTypes.add(EmploymentType.valueOf(parcel.readString()));
        }
        Compensation compensation = parcel.readInt() == 0 ? null : Compensation.CREATOR.createFromParcel(parcel);
        Integer travelPercent = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        boolean willingToRelocate = parcel.readInt() != 0;
        ArrayList<Location2> desiredLocations = parcel.readInt() == 0 ? null : readList(parcel, Location2.CREATOR);
        boolean isVisible = parcel.readInt() != 0;
        ArrayList<Education> education = readList(parcel, Education.CREATOR);
        Completion completion = Completion.CREATOR.createFromParcel(parcel);
        String partyTypeName = parcel.readString();
        // The name is mapped back to a code from 1 to 3 by comparing it with
        // Classification.partyTypeName. A match on code 2 yields 2, and a name matching none
        // leaves 4. The loop never stops early, so if two codes shared a name the higher one would
        // win.
        int partyType = 4;
        for (int code = 1; code <= 3; code++) {
          if (Classification.partyTypeName(code).equals(partyTypeName)) partyType = code;
        }
        String profileLastUpdated = parcel.readString();
        return new Candidate(candidateId, profileTitle, photoUrl, firstName, lastName, email, areaCode, phoneNumber, location, yearsExperience, workAuthorization, hasSecurityClearance, employment, resumes, skills, desiredJobTitle, desiredEmploymentTypes, compensation, travelPercent, willingToRelocate, desiredLocations, isVisible, education, completion, partyType, profileLastUpdated);
      }
      case 22:
        // Java evaluates arguments left to right, so these inline reads follow the parcel order.
        return new CandidateResume(parcel.readString(), parcel.readString(), parcel.readString());
      case 23:
        // A string, an int, then an optional int behind its flag, read in argument order.
        return new CandidateSkill(parcel.readString(), parcel.readInt(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
      case 24: {
        // The wire order is int then float, while the constructor takes the float first.
        int salary = parcel.readInt();
        float hourlyRate = parcel.readFloat();
        return new Compensation(hourlyRate, salary, parcel.readString());
      }
      case 25: {
        int percent = parcel.readInt();
        // The percent is read in its own statement first; the factor list, with its count, follows
        // it.
        return new Completion(percent, readList(parcel, CompletionFactor.CREATOR));
      }
      case 26: {
        // An absent factor is 0; a present one is written by name.
        int factorId = 0;
        if (parcel.readInt() != 0) {
          String name = parcel.readString();
          // Flag 1 and a name equal to Factor.keyName(5) give factorId 5; a name matching none of
          // codes 1 to 11 leaves 0.
          for (int code = 1; code <= 11; code++) {
            if (Factor.keyName(code).equals(name)) factorId = code;
          }
        }
        int weight = parcel.readInt();
        boolean complete = parcel.readInt() != 0;
        return new CompletionFactor(factorId, weight, complete);
      }
      case 27: {
        // Latitude is read before longitude, the order the constructor takes them.
        double latitude = parcel.readDouble();
        double longitude = parcel.readDouble();
        return new Coordinates(latitude, longitude);
      }
      case 28: {
        String institutionName = parcel.readString();
        // The level is flagged, but the location after it is read unconditionally.
        EducationLevel level = parcel.readInt() == 0 ? null : EducationLevel.valueOf(parcel.readString());
        return new Education(institutionName, level, Location2.CREATOR.createFromParcel(parcel));
      }
      // Every index other than those listed builds an Employment from four strings.
      default:
        return new Employment(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }
  }

  private static <T> ArrayList<T> readList(Parcel parcel, Parcelable.Creator<T> creator) {
    // A negative count makes the ArrayList constructor throw IllegalArgumentException; a count of
    // 0 returns an empty list without reading further.
    int size = parcel.readInt();
    ArrayList<T> list = new ArrayList<>(size);
    for (int i = 0; i != size; i++) list.add(creator.createFromParcel(parcel));
    return list;
  }

  @Override
  public Object[] newArray(int size) {
    // Mirrors the branches of createFromParcel, so an unlisted index also yields an Employment
    // array.
    switch (type) {
      case 0: return new Location2[size];
      case 21: return new Candidate[size];
      case 22: return new CandidateResume[size];
      case 23: return new CandidateSkill[size];
      case 24: return new Compensation[size];
      case 25: return new Completion[size];
      case 26: return new CompletionFactor[size];
      case 27: return new Coordinates[size];
      case 28: return new Education[size];
      default: return new Employment[size];
    }
  }
}
