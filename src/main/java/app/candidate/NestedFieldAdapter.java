/*
 * Reads nested response objects, choosing the reader by kind. Most kinds call a static
 * CandidateModelFactory method. Kinds 10, 15, 23 and the default reach through the owner chain to
 * a mapper. As a list-item reader, m creates a kind 10 adapter that points back to this one.
 */
package app.candidate;

import app.candidate2.CandidateModelFactory;
import c3.a_2;
import c3.b_2;
import app.text.k_2;
import app.text.l_2;

public final class NestedFieldAdapter implements l_2, k_2 {
    public final int kind;
    /**
     * Its expected type depends on kind: MapperHolder for 15, FieldMapperCreator for 23 and the
     * default, and another NestedFieldAdapter for 10.
     */
    public Object owner;

    public NestedFieldAdapter(int kind, Object object) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final Object f(b_2 reader) {
        // Any kind without its own case, including unlisted ones, takes the default branch and
        // needs a FieldMapperCreator owner.
        switch (this.kind) {
            case 3:
                return CandidateModelFactory.readLocationRecord(reader);
            case 5:
                return CandidateModelFactory.readObjectOfKind5(reader);
            case 7:
                return CandidateModelFactory.readObjectOfKind7(reader);
            case 10:
                return ((FieldMapperCreator) ((FieldMapperCreator) ((NestedFieldAdapter) this.owner).owner).delegate).readLocationAlt(reader);
            case 14:
                return CandidateModelFactory.readObjectOfKind14(reader);
            case 15:
                return ((MapperHolder) this.owner).mapper.childMapper.readObjectOfKind15(reader);
            case 19:
                return CandidateModelFactory.readObjectOfKind19(reader);
            case 23:
                return ((FieldMapperCreator) ((FieldMapperCreator) this.owner).delegate).readLocationRegion(reader);
            case 26:
                return CandidateModelFactory.readObjectOfKind26(reader);
            default:
                return ((FieldMapperCreator) ((FieldMapperCreator) this.owner).delegate).readDefaultObject(reader);
        }
    }

    /**
     * The kind 10 adapter reads through this adapter's owner, so the owner here must be a
     * FieldMapperCreator whose delegate is also one.
     */
    @Override
    public final Object m(a_2 itemReader) {
        // Each list item is read as an object through a kind 10 adapter owned by this one.
        return (LocationAlt) itemReader.a(new NestedFieldAdapter(10, this));
    }
}
