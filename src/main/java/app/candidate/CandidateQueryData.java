/*
 * Root data object of a candidate query, holding the single required retrieveCandidate object. Its
 * static FIELDS entry carries an argument map that binds the field's candidateId argument to the
 * operation variable of the same name. The marshaller writes the nested object through that
 * object's own marshaller, and equality, hash and string all delegate to it.
 */
package app.candidate;

import com.apollographql.apollo.api.Operation;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CandidateQueryData implements Operation.Data {
    public static final ResponseField[] FIELDS;
    public final RetrieveCandidateCareer retrieveCandidate;
    public transient volatile int cachedHashCode;
    public transient volatile boolean hashCodeComputed;
    public transient volatile String cachedString;

    public CandidateQueryData(final RetrieveCandidateCareer retrieveCandidate) {
        // A null nested object is rejected here, so equals and hashCode can call it without
        // checks.
        if (retrieveCandidate == null) {
            throw new NullPointerException("retrieveCandidate == null");
        }
        this.retrieveCandidate = retrieveCandidate;
    }

    static {
        // The outer map goes from argument name to value. The inner map marks that value as a
        // variable reference named candidateId rather than a literal. LinkedHashMap keeps
        // insertion order, and both maps are wrapped unmodifiable before being handed to the field
        // spec.
        final Map hashMap = new LinkedHashMap(1);
        final Map hashMap2 = new LinkedHashMap(2);
        hashMap2.put("kind", "Variable");
        hashMap2.put("variableName", "candidateId");
        hashMap.put("candidateId", Collections.unmodifiableMap(hashMap2));
        FIELDS = new ResponseField[] { ResponseField.forObject("retrieveCandidate", "retrieveCandidate", Collections.unmodifiableMap(hashMap), false, Collections.emptyList()) };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CandidateQueryData) {
            final CandidateQueryData candidateQueryData = (CandidateQueryData)o;
            return this.retrieveCandidate.equals(candidateQueryData.retrieveCandidate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Equals 1000003 ^ the nested hash, since 0xF4243 is 1000003, which matches the first
            // step of the combine used elsewhere; the nested object's own hash drives the result.
            this.cachedHashCode = (this.retrieveCandidate.hashCode() ^ 0xF4243);
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedString == null) {
            // The text begins with Data{ and embeds the nested object's toString, so the first
            // call pays for printing the whole nested tree.
            this.cachedString = "Data{retrieveCandidate=" + this.retrieveCandidate + "}";
        }
        return this.cachedString;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeObject(FIELDS[0], this.retrieveCandidate != null ? this.retrieveCandidate.marshaller() : null);
        };
    }
}
