/*
 * Serves as the Apollo Operation.Data result of a query whose single root field,
 * retrieveCandidate, returns a CandidateProfile. FIELDS binds that field's candidateId argument to
 * the operation variable of the same name. marshaller writes the profile back through its own
 * marshaller. Equality, hashing and printing all delegate to the one profile and are cached after
 * first use.
 */
package app.candidate;

import com.apollographql.apollo.api.Operation;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class RetrieveCandidateData2 implements Operation.Data {
  /**
   * The inner map with kind Variable and variableName candidateId tells Apollo to take the
   * argument's value from the operation variables. The unmodifiable wrappers stop these maps from
   * being changed.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forObject("retrieveCandidate", "retrieveCandidate", Collections.unmodifiableMap(new LinkedHashMap<String, Object>(1) {
        {
          put("candidateId", Collections.unmodifiableMap(new LinkedHashMap<String, Object>(2) {
            {
              put("kind", "Variable");
              put("variableName", "candidateId");
            }
          }));
        }
      }), false, Collections.emptyList()) };

  public final CandidateProfile retrieveCandidate;

  /**
   * A null profile is rejected, which matches the false optional flag in FIELDS.
   */
  public RetrieveCandidateData2(CandidateProfile retrieveCandidate) {
    if (retrieveCandidate == null) {
      throw new NullPointerException("retrieveCandidate == null");
    }
    this.retrieveCandidate = retrieveCandidate;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RetrieveCandidateData2) {
      RetrieveCandidateData2 that = (RetrieveCandidateData2) o;
      return this.retrieveCandidate.equals(that.retrieveCandidate);
    }
    return false;
  }

  public transient volatile int hashCodeCache;

  public transient volatile boolean hashCodeComputed;

  @Override
  public final int hashCode() {
    // With one field, the hash is 1000003 XOR the profile's hash. For a profile hash of 5, that
    // gives 1000006.
    if (!hashCodeComputed) {
      int result = 1;
      result *= 1000003;
      result ^= retrieveCandidate.hashCode();
      hashCodeCache = result;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public transient volatile String stringCache;

  @Override
  public final String toString() {
    if (stringCache == null) {
      stringCache = "Data{"
          + "retrieveCandidate=" + retrieveCandidate
      + "}";
    }
    return stringCache;
  }

    @Override
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeObject(FIELDS[0], this.retrieveCandidate != null ? this.retrieveCandidate.marshaller() : null);
        };
    }
}
