/*
 * Rebuilds many parcelable types from a Parcel, with the type fixed by an integer index that both
 * methods switch on. createFromParcel reads each type's values in a fixed order and then calls
 * that type's constructor. Nested objects are read through their own CREATOR, optional values sit
 * behind a 0/1 marker, and lists arrive as a count followed by that many elements. newArray
 * returns a typed array for the same index. Indices 0 through 27 each map to a distinct type,
 * while 28 and every other value yield SavedSearchParcel.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.companyprofile.args.ChildCareBenefit;
import app.companyprofile.args.DiversityBenefit;
import app.companyprofile.args.FinancialBenefit;
import app.companyprofile.args.HealthBenefit;
import app.companyprofile.args.OfficePerksBenefit;
import app.companyprofile.args.OtherBenefit;
import app.companyprofile.args.ProfessionalDevelopmentBenefit;
import app.companyprofile.args.VacationPtoBenefit;
import app.companyprofile.args.WorkCultureBenefit;
import app.jobsearch2.Company2;
import app.jobsearch2.CompanyBranding;
import app.jobsearch2.FilterType;
import app.jobsearch2.JobSearchFacet;
import app.jobsearch2.JobSearchFacetResult;
import app.jobsearch2.JobSearchFilter;
import app.jobsearch2.JobSearchFilterItem;
import app.jobsearch2.JobSearchRequest;
import app.jobsearch2.JobSearchResult;
import app.jobsearch2.JobSearchResults;
import app.jobsearch2.KeywordSuggestionGroup;
import app.jobsearch2.KeywordSuggestionType;
import app.jobsearch2.LocationScope;
import app.jobsearch2.SortOrder;
import app.search.SavedSearchParcel;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.companyProfile.data.entity.Accomplishments;
import com.telrorix.app.companyProfile.data.entity.Locations;
import com.telrorix.app.companyProfile.data.entity.Technologies;
import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.FacebookRequestError;
import com.facebook.Profile;

import java.util.ArrayList;

/**
 * {@link Parcelable.Creator} for several parcelable types, selected by the type index
 * passed to the constructor.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. It is final, so a given creator
     * instance always builds the same type.
     */
    public final int type;

    public ParcelCreator(int type) {
        // There is no range check: any int is accepted, and values outside 0 to 27 behave like 28.
        this.type = type;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Each case declares its locals inside braces, so names such as first and count can repeat
        // across cases.
        switch (type) {
            case 0:
                {
                    // Each hand-written branch checks the parcel first, so a null parcel fails
                    // with a NullPointerException before any read.
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String municipality = parcel.readString();
                    String region = parcel.readString();
                    String countryCode = parcel.readString();
                    String country = parcel.readString();
                    String postalCode = parcel.readString();
                    String localizedMunicipality = parcel.readString();
                    String localizedRegion = parcel.readString();
                    String localizedCountry = parcel.readString();
                    // Reads the 0/1 marker that Location2.writeToParcel writes. A non-zero marker
                    // means the coordinates' own fields follow, and Coordinates.CREATOR reads
                    // them.
                    Coordinates coordinates = parcel.readInt() != 0 ? Coordinates.CREATOR.createFromParcel(parcel) : null;
                    // The eight strings go to the constructor in the order they were read, which
                    // is also the constructor's argument order.
                    return new Location2(municipality, region, countryCode, country, postalCode, localizedMunicipality, localizedRegion, localizedCountry, coordinates);
                }
            case 1:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    String third = parcel.readString();
                    // The three strings go to the constructor in read order.
                    return new Accomplishments(first, second, third);
                }
            case 2:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    String third = parcel.readString();
                    String fourth = parcel.readString();
                    // Optional boolean: a presence marker followed by the value
                    Boolean flag = null;
                    // A zero marker leaves the flag null. Otherwise the next int decides it, with
                    // non-zero meaning true, so the writer sends two ints when a value is present
                    // and one when it is absent.
                    if (parcel.readInt() != 0) {
                        flag = parcel.readInt() != 0;
                    }
                    return new Locations(first, second, third, fourth, flag);
                }
            case 3:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    return new Technologies(first, second);
                }
            case 4:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    // Benefit branches 4 to 12 share one layout: the string list comes first, then
                    // the name, although each constructor takes the name first.
                    // createStringArrayList returns null when a null list was written.
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new ChildCareBenefit(name, items);
                }
            case 5:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new DiversityBenefit(name, items);
                }
            case 6:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new FinancialBenefit(name, items);
                }
            case 7:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new HealthBenefit(name, items);
                }
            case 8:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new OfficePerksBenefit(name, items);
                }
            case 9:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new OtherBenefit(name, items);
                }
            case 10:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new ProfessionalDevelopmentBenefit(name, items);
                }
            case 11:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new VacationPtoBenefit(name, items);
                }
            case 12:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    ArrayList<String> items = parcel.createStringArrayList();
                    String name = parcel.readString();
                    return new WorkCultureBenefit(name, items);
                }
            case 13:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    // The branding is read with no presence marker, so the writer must always
                    // include one.
                    CompanyBranding branding = CompanyBranding.CREATOR.createFromParcel(parcel);
                    return new Company2(first, second, branding);
                }
            case 14:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    // The two ints sit between the second and third strings in the parcel, yet
                    // they are the first two constructor arguments. The read order has to follow
                    // the writer, not the constructor.
                    int firstInt = parcel.readInt();
                    int secondInt = parcel.readInt();
                    String third = parcel.readString();
                    String fourth = parcel.readString();
                    String fifth = parcel.readString();
                    return new CompanyBranding(firstInt, secondInt, first, second, third, fourth, fifth);
                }
            case 15:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    boolean flag = parcel.readInt() != 0;
                    // valueOf rebuilds the enum from its written name. It throws if the name is
                    // null or matches no constant, so writer and reader must share the same
                    // constants.
                    FilterType filterType = FilterType.valueOf(parcel.readString());
                    // Lists are written as a count followed by each element. A count of 0 gives an
                    // empty list, and a negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    int count = parcel.readInt();
                    ArrayList results = new ArrayList<>(count);
                    for (int index = 0; index != count; index++) {
                        // Each facet result is read in full by JobSearchFacetResult.CREATOR, which
                        // leaves the parcel at the start of the next result.
                        results.add(JobSearchFacetResult.CREATOR.createFromParcel(parcel));
                    }
                    return new JobSearchFacet(first, second, flag, filterType, results);
                }
            case 16:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    int number = parcel.readInt();
                    // Booleans travel as ints, and any non-zero value reads as true.
                    boolean flag = parcel.readInt() != 0;
                    // The int is read third but passed to the constructor first.
                    return new JobSearchFacetResult(number, first, second, flag);
                }
            case 17:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    int count = parcel.readInt();
                    ArrayList items = new ArrayList<>(count);
                    for (int index = 0; index != count; index++) {
                        // Each element is read in place by JobSearchFilterItem.CREATOR and
                        // consumes exactly that item's values, so the next item starts right after
                        // it.
                        items.add(JobSearchFilterItem.CREATOR.createFromParcel(parcel));
                    }
                    return new JobSearchFilter(first, second, items);
                }
            case 18:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    return new JobSearchFilterItem(first, second);
                }
            case 19:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    double firstDouble = parcel.readDouble();
                    double secondDouble = parcel.readDouble();
                    int firstInt = parcel.readInt();
                    String third = parcel.readString();
                    int secondInt = parcel.readInt();
                    // Two doubles, an int, a string and another int come before the sort order. A
                    // mismatch in the width or order of any of them shifts every later read.
                    SortOrder sortOrder = SortOrder.valueOf(parcel.readString());
                    int count = parcel.readInt();
                    ArrayList filters = new ArrayList<>(count);
                    for (int index = 0; index != count; index++) {
                        // Each filter is read in full by JobSearchFilter.CREATOR before the next
                        // one starts.
                        filters.add(JobSearchFilter.CREATOR.createFromParcel(parcel));
                    }
                    // The location scope comes after the filter list, so every filter must be
                    // consumed before it can be read.
                    LocationScope locationScope = LocationScope.valueOf(parcel.readString());
                    return new JobSearchRequest(first, second, firstDouble, secondDouble, firstInt, third, secondInt, sortOrder, filters, locationScope);
                }
            case 20:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    String second = parcel.readString();
                    String third = parcel.readString();
                    String fourth = parcel.readString();
                    // The company is read inline without a presence marker, and three flags follow
                    // it.
                    Company2 company = Company2.CREATOR.createFromParcel(parcel);
                    boolean firstFlag = parcel.readInt() != 0;
                    boolean secondFlag = parcel.readInt() != 0;
                    boolean thirdFlag = parcel.readInt() != 0;
                    return new JobSearchResult(first, second, third, fourth, company, firstFlag, secondFlag, thirdFlag);
                }
            case 21:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    // Here the list comes first in the parcel, ahead of the two ints and the
                    // string, although the constructor takes it last.
                    int count = parcel.readInt();
                    ArrayList results = new ArrayList<>(count);
                    for (int index = 0; index != count; index++) {
                        results.add(JobSearchResult.CREATOR.createFromParcel(parcel));
                    }
                    int firstInt = parcel.readInt();
                    int secondInt = parcel.readInt();
                    String first = parcel.readString();
                    return new JobSearchResults(firstInt, secondInt, first, results);
                }
            case 22:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    // The suggestion type precedes its keywords and is written as a constant name
                    // that valueOf checks.
                    KeywordSuggestionType suggestionType = KeywordSuggestionType.valueOf(parcel.readString());
                    ArrayList<String> items = parcel.createStringArrayList();
                    return new KeywordSuggestionGroup(suggestionType, items);
                }
            case 23:
                {
                    Intrinsics.checkNotNull(parcel, "parcel");
                    String first = parcel.readString();
                    double firstDouble = parcel.readDouble();
                    double secondDouble = parcel.readDouble();
                    // The class is fully qualified because this package has its own Location2.
                    // This one is built from a string and two doubles.
                    return new app.jobsearch2.Location2(first, firstDouble, secondDouble);
                }
            case 24:
                // These Facebook SDK types rebuild themselves. AccessToken and AuthenticationToken
                // use constructors that take the parcel, and FacebookRequestError and Profile use
                // their own CREATOR objects.
                return new AccessToken(parcel);
            // FacebookRequestError's own creator reads its seven parceled values (three ints, four
            // strings) through its private constructor.
            case 25:
                return FacebookRequestError.CREATOR.createFromParcel(parcel);
            case 26:
                return new AuthenticationToken(parcel);
            case 27:
                return Profile.CREATOR.createFromParcel(parcel);
            case 28:
                // Index 28 and every unlisted index, negative ones included, read the parcel as a
                // SavedSearchParcel instead of failing.
                return new SavedSearchParcel(parcel);
            default:
                return new SavedSearchParcel(parcel);
        }
    }

    @Override
    public Object[] newArray(final int size) {
        // Mirrors createFromParcel index for index, so the array's element type matches what this
        // creator builds; size is the element count the caller asks for.
        switch (type) {
            case 0:
                return new Location2[size];
            case 1:
                return new Accomplishments[size];
            case 2:
                return new Locations[size];
            case 3:
                return new Technologies[size];
            case 4:
                return new ChildCareBenefit[size];
            case 5:
                return new DiversityBenefit[size];
            case 6:
                return new FinancialBenefit[size];
            case 7:
                return new HealthBenefit[size];
            case 8:
                return new OfficePerksBenefit[size];
            case 9:
                return new OtherBenefit[size];
            case 10:
                return new ProfessionalDevelopmentBenefit[size];
            case 11:
                return new VacationPtoBenefit[size];
            case 12:
                return new WorkCultureBenefit[size];
            case 13:
                return new Company2[size];
            case 14:
                return new CompanyBranding[size];
            case 15:
                return new JobSearchFacet[size];
            case 16:
                return new JobSearchFacetResult[size];
            case 17:
                return new JobSearchFilter[size];
            case 18:
                return new JobSearchFilterItem[size];
            case 19:
                return new JobSearchRequest[size];
            case 20:
                return new JobSearchResult[size];
            case 21:
                return new JobSearchResults[size];
            case 22:
                return new KeywordSuggestionGroup[size];
            case 23:
                return new app.jobsearch2.Location2[size];
            case 24:
                return new AccessToken[size];
            case 25:
                return new FacebookRequestError[size];
            case 26:
                return new AuthenticationToken[size];
            case 27:
                return new Profile[size];
            case 28:
                return new SavedSearchParcel[size];
            default:
                // As in createFromParcel, the default branch gives the same result as index 28.
                return new SavedSearchParcel[size];
        }
    }
}
