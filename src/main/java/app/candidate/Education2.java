/*
 * Holds one education entry: a type name, an optional nested Institution and an optional
 * EducationLevel. marshaller writes the institution through its own marshaller and the level as
 * the string in its value field, which matches the forString entry for type in FIELDS. equals and
 * hashCode cover all three fields, and hashCode and toString cache their first result.
 */
package app.candidate;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import app.search.filter.EducationLevel;
import java.util.Collections;

public final class Education2 {
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("institution", "institution", null, true, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList())};

  public final String typename;

  public final Institution institution;

  /**
   * This is stored as an EducationLevel but written as text; see the last write in marshaller.
   */
  public final EducationLevel type;

  public Education2(String typename, Institution institution, EducationLevel type) {
    if (typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.typename = typename;
    this.institution = institution;
    this.type = type;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Education2) {
      Education2 that = (Education2) o;
      return this.typename.equals(that.typename)
          && ((this.institution == null) ? (that.institution == null) : this.institution.equals(that.institution))
          && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
    }
    return false;
  }

  public transient volatile int hashCodeCache;

  public transient volatile boolean hashCodeComputed;

  /**
   * Worked case with a null institution and a null type: the result is ((1*1000003 ^ h)*1000003 ^
   * 0)*1000003 ^ 0, where h is the type name's hash. The arithmetic is int and wraps on overflow.
   */
  @Override
  public final int hashCode() {
    if (!hashCodeComputed) {
      int result = 1;
      result *= 1000003;
      result ^= typename.hashCode();
      result *= 1000003;
      result ^= (institution == null) ? 0 : institution.hashCode();
      result *= 1000003;
      result ^= (type == null) ? 0 : type.hashCode();
      hashCodeCache = result;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  public transient volatile String stringCache;

  @Override
  public final String toString() {
    if (stringCache == null) {
      stringCache = "Education{"
          + "__typename=" + typename + ", "
          + "institution=" + institution + ", "
          + "type=" + type
          + "}";
    }
    return stringCache;
  }

    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], this.typename);
            writer.writeObject(FIELDS[1], this.institution != null ? this.institution.marshaller() : null);
            // A null level is written as null, so value is never read on a null reference.
            writer.writeString(FIELDS[2], this.type != null ? this.type.value : null);
        };
    }
}
