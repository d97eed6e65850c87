/*
 * Serves as the Operation.Data result of an updateContactInfo call and wraps the single
 * UpdateContactInfo object it returns. FIELDS fills the call's contactInfo argument from the
 * operation variable named contactInfo. marshaller writes the result through the nested object's
 * marshaller. equals, hashCode and toString all rest on that one object.
 */
package app.candidate;

import com.apollographql.apollo.api.Operation;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class UpdateContactInfoData implements Operation.Data {
  /**
   * The initial capacities 1 and 2 match the number of entries put into each map.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forObject("updateContactInfo", "updateContactInfo", Collections.unmodifiableMap(new LinkedHashMap<String, Object>(1) {
        {
          put("contactInfo", Collections.unmodifiableMap(new LinkedHashMap<String, Object>(2) {
            {
              put("kind", "Variable");
              put("variableName", "contactInfo");
            }
          }));
        }
      }), false, Collections.emptyList()) };

  public final UpdateContactInfo updateContactInfo;

  /**
   * The result object is required, so a null one throws NullPointerException here rather than
   * failing later in equals or hashCode.
   */
  public UpdateContactInfoData(UpdateContactInfo updateContactInfo) {
    if (updateContactInfo == null) {
      throw new NullPointerException("updateContactInfo == null");
    }
    this.updateContactInfo = updateContactInfo;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateContactInfoData) {
      UpdateContactInfoData that = (UpdateContactInfoData) o;
      return this.updateContactInfo.equals(that.updateContactInfo);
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
      result ^= updateContactInfo.hashCode();
      hashCodeCache = result;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public transient volatile String stringCache;

  @Override
  public final String toString() {
    if (stringCache == null) {
      // The output uses the generic label Data, so this text looks like the other Data wrappers
      // except for the field name.
      stringCache = "Data{"
          + "updateContactInfo=" + updateContactInfo
      + "}";
    }
    return stringCache;
  }

    @Override
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeObject(FIELDS[0], this.updateContactInfo != null ? this.updateContactInfo.marshaller() : null);
        };
    }
}
