/*
 * Each instance plays one of two roles. As a Loader it reads one nested record from a
 * ResponseReader. As a Resolver it turns a raw string from a ResolveContext into an EmploymentType
 * constant, falling back to $UNKNOWN.
 */
package app.candidate;

import app.candidate2.CandidateModelFactory;
import app.search.filter.EmploymentType;
import app.text.Loader;
import app.text.Resolver;
import app.text.ResponseHandler;
import response.ResolveContext;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class EnumTypeAdapter implements Resolver, Loader {
    // selects which read this instance performs in load()
    public final int kind;
    /**
     * Only the non-1 branch of load reads this mapper; resolve never uses it.
     */
    public final RetrieveCandidateMapper target;

    public EnumTypeAdapter(RetrieveCandidateMapper retrieveCandidateMapper, int i) {
        this.kind = i;
        this.target = retrieveCandidateMapper;
    }

    @Override
    public final Object load(ResponseReader reader) {
        switch (this.kind) {
            case 1:
                return CandidateModelFactory.readSalaryRecord(reader);
            default:
                return ((FieldMapperCreator) this.target.mapper).readLocationBundle(reader);
        }
    }

    @Override
    public final Object resolve(ResolveContext context) {
        ResponseHandler handler = context.state.handler;
        Object value = context.value;
        handler.onError(value);
        // A value that is not a String throws ClassCastException here.
        String str = (String) value;
        // Scans the constants in declaration order. A null str matches nothing, because
        // equals(null) is false, so it falls through to $UNKNOWN.
        for (EmploymentType employmentType : EmploymentType.values()) {
            if (employmentType.value.equals(str)) {
                return employmentType;
            }
        }
        return EmploymentType.$UNKNOWN;
    }
}
