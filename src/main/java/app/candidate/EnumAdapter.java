/*
 * Plays two reader roles. As a list-item reader (m) it turns one raw string into an EmploymentType
 * constant. As an object reader (f) it picks, by kind, either the candidate model factory or the
 * owner's field mapper to read a nested object. The owner is only consulted for kinds other than
 * 1.
 */
package app.candidate;

import app.candidate2.CandidateModelFactory;
import app.search.filter.EmploymentType;
import c3.a_2;
import c3.b_2;
import app.text.i_2;
import app.text.k_2;
import app.text.l_2;

public final class EnumAdapter implements k_2, l_2 {
    public final RetrieveCandidateMapper owner;
    public final int kind;

    public EnumAdapter(RetrieveCandidateMapper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object m(a_2 itemReader) {
        i_2 resolveDelegate = itemReader.c.e;
        Object value = itemReader.b;
        resolveDelegate.f(value);
        // The item value must be a String, or this cast throws ClassCastException.
        String text = (String) value;
        EmploymentType[] types = EmploymentType.values();
        int length = types.length;
        // Linear scan in declaration order; the first constant whose rawValue equals the text is
        // returned.
        for (int index = 0; index < length; index++) {
            EmploymentType type = types[index];
            if (type.rawValue.equals(text)) {
                return type;
            }
        }
        // Raw values without a matching constant fall back to $UNKNOWN.
        return EmploymentType.$UNKNOWN;
    }

    @Override
    public final Object f(b_2 reader) {
        // For any kind but 1, the owner's fieldMapper must be a FieldMapperCreator or the cast
        // fails.
        switch (this.kind) {
            case 1:
                return CandidateModelFactory.readRatingRecord(reader);
            default:
                return ((FieldMapperCreator) this.owner.fieldMapper).readJobFallback(reader);
        }
    }
}
