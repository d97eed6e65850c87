/*
 * Serves as the Operation.Data result of updateIdealJob, which returns an IdealJob. FIELDS gives
 * that field two arguments, candidateId and idealJob, each bound to the operation variable of the
 * same name. marshaller writes the returned IdealJob through its own marshaller. Equality, hashing
 * and printing delegate to that one object and cache their results.
 */
package app.candidate;

import com.apollographql.apollo.api.Operation;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class UpdateIdealJobData implements Operation.Data {
  /**
   * The outer LinkedHashMap keeps candidateId before idealJob, in the order they are put. Each map
   * is wrapped as unmodifiable, so the static field description cannot be changed through it.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forObject("updateIdealJob", "updateIdealJob", Collections.unmodifiableMap(new LinkedHashMap<String, Object>(2) {
        {
          put("candidateId", Collections.unmodifiableMap(new LinkedHashMap<String, Object>(2) {
            {
              put("kind", "Variable");
              put("variableName", "candidateId");
            }
          }));
          put("idealJob", Collections.unmodifiableMap(new LinkedHashMap<String, Object>(2) {
            {
              put("kind", "Variable");
              put("variableName", "idealJob");
            }
          }));
        }
      }), false, Collections.emptyList()) };

  public final IdealJob updateIdealJob;

  /**
   * A null argument is rejected because the root field is declared non-optional and the other
   * methods use this value without a null guard.
   */
  public UpdateIdealJobData(IdealJob updateIdealJob) {
    if (updateIdealJob == null) {
      throw new NullPointerException("updateIdealJob == null");
    }
    this.updateIdealJob = updateIdealJob;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateIdealJobData) {
      UpdateIdealJobData that = (UpdateIdealJobData) o;
      return this.updateIdealJob.equals(that.updateIdealJob);
    }
    return false;
  }

  public transient volatile int hashCodeCache;

  public transient volatile boolean hashCodeComputed;

  @Override
  public final int hashCode() {
    if (!hashCodeComputed) {
      int result = 1;
      result *= 1000003;
      result ^= updateIdealJob.hashCode();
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
          + "updateIdealJob=" + updateIdealJob
      + "}";
    }
    return stringCache;
  }

    /**
     * This overrides the Operation.Data method. Each call returns a new lambda bound to this
     * object.
     */
    @Override
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeObject(FIELDS[0], this.updateIdealJob != null ? this.updateIdealJob.marshaller() : null);
        };
    }
}
