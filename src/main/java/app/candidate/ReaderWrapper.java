/*
 * A small dispatcher. Its kind picks one of several record reads in load, or one of three nested
 * resolutions in resolve. resolve creates a fresh ReaderWrapper of a reading kind, with this
 * instance as its target, and hands it to the context. A resolve kind and the load kind it creates
 * therefore work as a pair.
 */
package app.candidate;

import app.candidate2.CandidateModelFactory;
import app.text.Loader;
import app.text.Resolver;
import response.ResolveContext;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class ReaderWrapper implements Loader, Resolver {
    // selects which nested reader this instance delegates to
    public final int kind;
    public final Object target;

    public ReaderWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object load(ResponseReader reader) {
        switch (this.kind) {
            case 1:
                // Kind 1 is created by resolve kind 2 with the outer wrapper as its target, so it
                // reaches two levels down. The outer wrapper's target must be a FieldMapperCreator
                // whose delegate is another FieldMapperCreator.
                return ((FieldMapperCreator) ((FieldMapperCreator) ((ReaderWrapper) this.target).target).delegate).readRegionRecord(reader);
            case 4:
                return ((FieldMapperCreator) ((FieldMapperCreator) this.target).delegate).readCountryDetails(reader);
            case 7:
                return CandidateModelFactory.readAddressRecord(reader);
            case 9:
                return ((FieldMapperCreator) ((FieldMapperCreator) this.target).delegate).readCountryRecord(reader);
            case 12:
                return CandidateModelFactory.readEducationRecord(reader);
            case 19:
                return ((VisibilityResultMapper) ((FieldMapperCreator) this.target).delegate).read(reader);
            case 22:
                return CandidateModelFactory.readNameRecord(reader);
            default:
                return ((RetrieveCandidateMapper) ((FieldMapperCreator) this.target).delegate).readCompletion(reader);
        }
    }

    @Override
    public final Object resolve(ResolveContext context) {
        switch (this.kind) {
            case 2:
                return (Education3) context.resolve(new ReaderWrapper(1, this));
            case 13:
                return (SkillUpdate) context.resolve(new ReaderWrapper(12, this));
            // Any kind other than 2 and 13 lands here and reads with kind 22, so a new resolve
            // kind needs its own case.
            default:
                return (UpdateEmploymentHistory) context.resolve(new ReaderWrapper(22, this));
        }
    }
}
