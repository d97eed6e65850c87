/*
 * Turns Apollo response readers into candidate-profile model objects, with one integer code
 * choosing which model a given instance builds. The constructor uses that code to pick a delegate,
 * which may be a further FieldMapperCreator, so one instance can build a short chain. read
 * dispatches on the same code, either to a helper that reads one model or to a wrapper branch that
 * reads a single nested field. Each helper pulls fields by index from the target class's FIELDS
 * array. It hands nested objects and lists to small adapter objects, each built with a number and
 * this mapper.
 */
package app.candidate;

import androidx.fragment.app.ReaderCallback;
import app.candidate2.CandidateModelFactory;
import app.core.CustomType;
import com.apollographql.apollo.api.ResponseField;
import app.json.reader.ReaderAdapter;
import com.apollographql.apollo.api.internal.ResponseReader;
import app.search.filter.EducationLevel;
import app.text.Reader;
import java.util.List;

public final class FieldMapperCreator implements Reader {
    /** Selects which response type this mapper reads. */
    public final int classId;
    /**
     * Set once in the constructor from the code. Each case picks either another FieldMapperCreator
     * or a different mapper class, and every chain ends at an instance that is not a
     * FieldMapperCreator.
     */
    public final Reader delegate;

    public FieldMapperCreator(int i) {
        this.classId = i;
        // Codes that create another FieldMapperCreator recurse during construction. For example,
        // 19 builds 22, which builds 20, which builds 21, which ends at CandidateModelFactory(14),
        // so new FieldMapperCreator(19) allocates four FieldMapperCreators. No chain here revisits
        // a code. A case pointing back to an earlier code would recurse until the stack
        // overflowed.
        switch (i) {
            case 1:
                this.delegate = new FieldMapperCreator(2);
                return;
            case 2:
                this.delegate = new FieldMapperCreator(0);
                return;
            case 3:
                this.delegate = new CandidateModelFactory(1);
                return;
            case 4:
                this.delegate = new FieldMapperCreator(5);
                return;
            case 5:
                this.delegate = new FieldMapperCreator(3);
                return;
            case 6:
                this.delegate = new CandidateModelFactory(5);
                return;
            case 7:
                this.delegate = new FieldMapperCreator(11);
                return;
            case 8:
                this.delegate = new DataMapper();
                return;
            case 9:
                this.delegate = new FieldMapperCreator(10);
                return;
            case 10:
                this.delegate = new FieldMapperCreator(13);
                return;
            case 11:
                this.delegate = new CandidateModelFactory(6);
                return;
            case 12:
                this.delegate = new CandidateModelFactory(7);
                return;
            case 13:
                this.delegate = new CandidateModelFactory(8);
                return;
            case 14:
                this.delegate = new FieldMapperCreator(12);
                return;
            case 15:
                this.delegate = new CandidateModelFactory(12);
                return;
            case 16:
                this.delegate = new FieldMapperCreator(18);
                return;
            case 17:
                this.delegate = new CandidateModelFactory(13);
                return;
            case 18:
                this.delegate = new FieldMapperCreator(17);
                return;
            case 19:
                this.delegate = new FieldMapperCreator(22);
                return;
            case 20:
                this.delegate = new FieldMapperCreator(21);
                return;
            case 21:
                this.delegate = new CandidateModelFactory(14);
                return;
            case 22:
                this.delegate = new FieldMapperCreator(20);
                return;
            case 23:
                this.delegate = new CandidateModelFactory(15);
                return;
            case 24:
                this.delegate = new VisibilityResultMapper();
                return;
            case 25:
                this.delegate = new CandidateModelFactory(19);
                return;
            case 26:
                this.delegate = new RetrieveCandidateMapper(2);
                return;
            case 27:
                this.delegate = new CandidateModelFactory(21);
                return;
            case 28:
                this.delegate = new FieldMapperCreator(27);
                return;
            // Covers code 0 and any value outside 1 to 28, including negative numbers.
            default:
                this.delegate = new CandidateModelFactory(0);
                return;
        }
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        // Codes 0 to 27 each have their own branch, and 28 or any other value falls through to
        // readJobFallback. The read codes do not follow the constructor's delegate codes. For
        // example, code 0 reads a Completion here, while its delegate is CandidateModelFactory(0).
        switch (this.classId) {
            case 0:
                return readCompletion(responseReader);
            case 1:
                // The wrapper branches (1, 4, 8, 15, 16, 19 and 23 to 26) read one object or list
                // at index 0 of the wrapper's FIELDS and pass it to the wrapper's constructor. The
                // casts assume the nested adapter returns exactly that type, or a
                // ClassCastException results.
                return new RetrieveCandidateData((RetrieveCandidate) responseReader.readObject(RetrieveCandidateData.FIELDS[0], new ReaderAdapter(27, this)));
            case 2:
                return readFactor(responseReader);
            case 3:
                return readLocation(responseReader);
            case 4:
                return new CandidateQueryData((RetrieveCandidateCareer) responseReader.readObject(CandidateQueryData.FIELDS[0], new ReaderCallback(4, this)));
            case 5:
                return readCompensation(responseReader);
            case 6:
                return readFactors(responseReader);
            case 7:
                return readLocalizedFields(responseReader);
            case 8:
                return new RetrieveCandidateData2((CandidateProfile) responseReader.readObject(RetrieveCandidateData2.FIELDS[0], new ReaderCallback(20, this)));
            case 9:
                return readJobDetails(responseReader);
            case 10:
                return readLocationPreference(responseReader);
            case 11:
                return readLocationDetails(responseReader);
            case 12:
                return readLocationEntry(responseReader);
            case 13:
                return readLocationPlace(responseReader);
            case 14:
                return readLocationBundle(responseReader);
            case 15:
                return new UpdateCareerInfoData((UpdateCareerInfo) responseReader.readObject(UpdateCareerInfoData.FIELDS[0], new NestedFieldAdapter(19, this)));
            case 16:
                return new UpdateContactInfoData((UpdateContactInfo) responseReader.readObject(UpdateContactInfoData.FIELDS[0], new NestedFieldAdapter(23, this)));
            case 17:
                return readLocationRecord(responseReader);
            case 18:
                return readLocationRegion(responseReader);
            case 19:
                return new UpdateEducationData(responseReader.readList(UpdateEducationData.FIELDS[0], new ReaderWrapper(2, this)));
            case 20:
                return readCountryRecord(responseReader);
            case 21:
                return readCountryDetails(responseReader);
            case 22:
                return readRegionRecord(responseReader);
            case 23:
                return new UpdateSkillsData(responseReader.readList(UpdateSkillsData.FIELDS[0], new ReaderWrapper(13, this)));
            case 24:
                return new UpdateVisibilityData((VisibilityUpdateResult) responseReader.readObject(UpdateVisibilityData.FIELDS[0], new ReaderWrapper(19, this)));
            case 25:
                return new UpdateEmploymentHistoryData(responseReader.readList(UpdateEmploymentHistoryData.FIELDS[0], new ReaderWrapper(23, this)));
            case 26:
                return new UpdateIdealJobData((IdealJob) responseReader.readObject(UpdateIdealJobData.FIELDS[0], new ReaderWrapper(27, this)));
            case 27:
                return readJobSummary(responseReader);
            default:
                return readJobFallback(responseReader);
        }
    }

    public final Completion readCompletion(ResponseReader responseReader) {
        ResponseField[] fields = Completion.FIELDS;
        // Reads the type name, the percentage and the factor list in FIELDS order. Completion's
        // constructor then throws if the type name or list came back null, and a null percentage
        // would fail when unboxed to int.
        return new Completion(responseReader.readString(fields[0]), responseReader.readInt(fields[1]), responseReader.readList(fields[2], new ReaderAdapter(25, this)));
    }

    public final RetrieveCandidate readFactor(ResponseReader responseReader) {
        ResponseField[] fields = RetrieveCandidate.FIELDS;
        // Builds a RetrieveCandidate from its type name plus a nested Completion, which is read
        // through a ReaderCallback with code 0.
        return new RetrieveCandidate(responseReader.readString(fields[0]), (Completion) responseReader.readObject(fields[1], new ReaderCallback(0, this)));
    }

    public final CareerInfo readLocation(ResponseReader responseReader) {
        ResponseField[] fields = CareerInfo.FIELDS;
        return new CareerInfo(responseReader.readString(fields[0]), (ResumeRecord) responseReader.readObject(fields[1], new ReaderCallback(2, this)));
    }

    public final RetrieveCandidateCareer readCompensation(ResponseReader responseReader) {
        ResponseField[] fields = RetrieveCandidateCareer.FIELDS;
        return new RetrieveCandidateCareer(responseReader.readString(fields[0]), (CareerInfo) responseReader.readObject(fields[1], new ReaderCallback(7, this)));
    }

    public final Completion2 readFactors(ResponseReader responseReader) {
        ResponseField[] fields = Completion2.FIELDS;
        return new Completion2(responseReader.readString(fields[0]), responseReader.readInt(fields[1]), responseReader.readList(fields[2], new ReaderCallback(16, this)));
    }

    public final ContactInfo readLocalizedFields(ResponseReader responseReader) {
        ResponseField[] fields = ContactInfo.FIELDS;
        // Reads seven values: three strings, a custom scalar at index 3 through readCustomType
        // rather than readString, two more strings, and a nested Location3.
        return new ContactInfo(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readCustomType((CustomType) fields[3]), responseReader.readString(fields[4]), responseReader.readString(fields[5]), (Location3) responseReader.readObject(fields[6], new ReaderCallback(18, this)));
    }

    public final Education2 readJobDetails(ResponseReader responseReader) {
        ResponseField[] fields = Education2.FIELDS;
        String typename = responseReader.readString(fields[0]);
        Institution institution = (Institution) responseReader.readObject(fields[1], new ReaderCallback(22, this));
        String levelValue = responseReader.readString(fields[2]);
        EducationLevel educationLevel = null;
        // The education level arrives as a string and is matched by a linear scan over
        // EducationLevel.values(), comparing each constant's value field. A null string skips the
        // scan and leaves the level null. A string that matches no constant becomes
        // EducationLevel.$UNKNOWN. For example, if the constants' values were A and B, input B
        // would stop at the second constant, while C would run past the end and yield $UNKNOWN.
        if (levelValue != null) {
            EducationLevel[] values = EducationLevel.values();
            int length = values.length;
            int i = 0;
            // The loop exits either on a match, leaving educationLevel on the matching constant,
            // or when i reaches length.
            while (true) {
                if (i >= length) {
                    educationLevel = EducationLevel.$UNKNOWN;
                    break;
                }
                educationLevel = values[i];
                if (educationLevel.value.equals(levelValue)) {
                    break;
                }
                i++;
            }
        }
        return new Education2(typename, institution, educationLevel);
    }

    public final Institution readLocationPreference(ResponseReader responseReader) {
        ResponseField[] fields = Institution.FIELDS;
        return new Institution(responseReader.readString(fields[0]), responseReader.readString(fields[1]), (LocationOther) responseReader.readObject(fields[2], new ReaderCallback(28, this)));
    }

    /**
     * The location readers share one shape: five strings, then a nested localized-data object read
     * through an adapter with its own code. readLocationDetails and readLocationRecord also read a
     * seventh string after the nested object.
     */
    public final LocationAlt readLocationEntry(ResponseReader responseReader) {
        ResponseField[] fields = LocationAlt.FIELDS;
        return new LocationAlt(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]), (LocalizedDataOne) responseReader.readObject(fields[5], new NestedFieldAdapter(5, this)));
    }

    public final LocationOther readLocationPlace(ResponseReader responseReader) {
        ResponseField[] fields = LocationOther.FIELDS;
        return new LocationOther(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]), (LocalizedDataTwo) responseReader.readObject(fields[5], new NestedFieldAdapter(7, this)));
    }

    public final Location3 readLocationDetails(ResponseReader responseReader) {
        ResponseField[] fields = Location3.FIELDS;
        return new Location3(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]), (LocalizedData2) responseReader.readObject(fields[5], new NestedFieldAdapter(3, this)), responseReader.readString(fields[6]));
    }

    public final LocationPreference readLocationBundle(ResponseReader responseReader) {
        ResponseField[] fields = LocationPreference.FIELDS;
        String typename = responseReader.readString(fields[0]);
        // The boolean is read before the list, although the constructor takes the list first.
        // readBoolean yields a Boolean, so a null value fails here when unboxed.
        // UpdateIdealJobMutation's reader instead maps null to false.
        boolean booleanValue = responseReader.readBoolean(fields[1]);
        List list = responseReader.readList(fields[2], new NestedFieldAdapter(11, this));
        return new LocationPreference(typename, list, booleanValue);
    }

    public final Location4 readLocationRecord(ResponseReader responseReader) {
        ResponseField[] fields = Location4.FIELDS;
        return new Location4(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]), (LocalizedData3) responseReader.readObject(fields[5], new NestedFieldAdapter(26, this)), responseReader.readString(fields[6]));
    }

    public final UpdateContactInfo readLocationRegion(ResponseReader responseReader) {
        ResponseField[] fields = UpdateContactInfo.FIELDS;
        return new UpdateContactInfo(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]), (Location4) responseReader.readObject(fields[5], new NestedFieldAdapter(28, this)));
    }

    public final InstitutionSummary readCountryRecord(ResponseReader responseReader) {
        ResponseField[] fields = InstitutionSummary.FIELDS;
        // The summary holds two strings plus a nested Location2, which is read through a
        // ReaderWrapper with code 4.
        return new InstitutionSummary(responseReader.readString(fields[0]), responseReader.readString(fields[1]), (Location2) responseReader.readObject(fields[2], new ReaderWrapper(4, this)));
    }

    public final Location2 readCountryDetails(ResponseReader responseReader) {
        ResponseField[] fields = Location2.FIELDS;
        return new Location2(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]), (LocalizedData) responseReader.readObject(fields[5], new ReaderWrapper(7, this)));
    }

    public final Education readRegionRecord(ResponseReader responseReader) {
        ResponseField[] fields = Education.FIELDS;
        String typename = responseReader.readString(fields[0]);
        InstitutionSummary institutionSummary = (InstitutionSummary) responseReader.readObject(fields[1], new ReaderWrapper(9, this));
        String levelValue = responseReader.readString(fields[2]);
        EducationLevel educationLevel = null;
        // Same lookup as in readJobDetails, but it produces an Education holding an
        // InstitutionSummary rather than an Education2 holding an Institution. A change to how
        // levels are matched must be made in both places for the two results to agree.
        if (levelValue != null) {
            EducationLevel[] values = EducationLevel.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    educationLevel = EducationLevel.$UNKNOWN;
                    break;
                }
                educationLevel = values[i];
                if (educationLevel.value.equals(levelValue)) {
                    break;
                }
                i++;
            }
        }
        return new Education(typename, institutionSummary, educationLevel);
    }

    public final Location5 readJobSummary(ResponseReader responseReader) {
        ResponseField[] fields = Location5.FIELDS;
        // Location5 and LocationPreference2 are the only types here read through ActionDispatcher
        // adapters. UpdateIdealJobMutation builds the same two types with its own inline readers.
        return new Location5(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), responseReader.readString(fields[4]), (LocalizedLocation) responseReader.readObject(fields[5], new ActionDispatcher(0, this)));
    }

    public final LocationPreference2 readJobFallback(ResponseReader responseReader) {
        ResponseField[] fields = LocationPreference2.FIELDS;
        String typename = responseReader.readString(fields[0]);
        // As in readLocationBundle, the boolean is unboxed directly and read before the list it is
        // paired with.
        boolean booleanValue = responseReader.readBoolean(fields[1]);
        List list = responseReader.readList(fields[2], new ActionDispatcher(4, this));
        return new LocationPreference2(typename, list, booleanValue);
    }
}
