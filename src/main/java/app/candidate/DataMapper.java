/*
 * Builds a CandidateProfile from a response reader, reading its thirteen fields in FIELDS order.
 * Scalars and custom types are read directly. Each object or list field gets a fresh
 * DataFieldReader that points back at this mapper with a type code, and that reader calls one of
 * the nested readers created in the constructor.
 */
package app.candidate;

import app.candidate2.CandidateModelFactory;
import app.core.CustomTypeFieldSpec;
import app.reader.MessagingApi;
import app.text.Reader;

public final class DataMapper implements Reader {
    public final RetrieveCandidateMapper listReader;
    public final FieldMapperCreator resumeReader;
    public final RetrieveCandidateMapper retrievedFieldReader;
    public final CandidateModelFactory skillsReader;
    public final FieldMapperCreator stringReader;
    public final CandidateModelFactory objectReader;
    public final FieldMapperCreator locationReader;
    public final CandidateModelFactory enumReader;

    @Override
    public CandidateProfile read(final MessagingApi reader) {
        // The argument order must match CandidateProfile's constructor and FIELDS indexes 0 to 12.
        // Type codes 0 to 7 are assigned in field order, and FIELDS[7] and FIELDS[10] are read as
        // lists. FIELDS[1], [3] and [4] are cast to CustomTypeFieldSpec, so those entries must be
        // custom-type specs.
        return new CandidateProfile(reader.readString(CandidateProfile.FIELDS[0]), reader.readCustomType((CustomTypeFieldSpec)CandidateProfile.FIELDS[1]), reader.readString(CandidateProfile.FIELDS[2]), reader.readCustomType((CustomTypeFieldSpec)CandidateProfile.FIELDS[3]), reader.readCustomType((CustomTypeFieldSpec)CandidateProfile.FIELDS[4]), reader.readObject(CandidateProfile.FIELDS[5], new DataFieldReader(this, 0)), reader.readObject(CandidateProfile.FIELDS[6], new DataFieldReader(this, 1)), reader.readList(CandidateProfile.FIELDS[7], new DataFieldReader(this, 2)), reader.readObject(CandidateProfile.FIELDS[8], new DataFieldReader(this, 3)), reader.readObject(CandidateProfile.FIELDS[9], new DataFieldReader(this, 4)), reader.readList(CandidateProfile.FIELDS[10], new DataFieldReader(this, 5)), reader.readObject(CandidateProfile.FIELDS[11], new DataFieldReader(this, 6)), reader.readObject(CandidateProfile.FIELDS[12], new DataFieldReader(this, 7)));
    }

    /**
     * The nested readers are built once here and shared by every DataFieldReader this mapper
     * creates. The int given to each constructor selects behavior inside that class.
     */
    public DataMapper() {
        this.stringReader = new FieldMapperCreator(7);
        this.retrievedFieldReader = new RetrieveCandidateMapper(0);
        this.objectReader = new CandidateModelFactory(10);
        this.listReader = new RetrieveCandidateMapper(1);
        this.enumReader = new CandidateModelFactory(11);
        this.locationReader = new FieldMapperCreator(9);
        this.resumeReader = new FieldMapperCreator(6);
        this.skillsReader = new CandidateModelFactory(2);
    }
}
