package app.candidate;

import app.tasks.ProtoEnums;
import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;
import util.BuilderUtils;

/**
 * Result object pairing __typename with an int party type. __typename must be non-null.
 */
public final class Classification {
  public static final ResponseField[] FIELDS;

  public final String __typename;

  public final int partyType;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public Classification(String __typename, int partyType) {
    if (__typename == null) {
      throw new NullPointerException("__typename == null");
    }
    this.__typename = __typename;
    o2.m_2.s(partyType, "partyType == null");
    this.partyType = partyType;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof Classification) {
      Classification that = (Classification)o;
      return __typename.equals(that.__typename) && BuilderUtils.intEquals(partyType, that.partyType);
    }
    return false;
  }

  /**
   * Memoized like the other result types. The flag, not a zero value, marks the cache as filled.
   */
  public final int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= BuilderUtils.hashInt(partyType);
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Prints the name from ProtoEnums.partyTypeName rather than the raw number. The string is built
   * once and then cached.
   */
  public final String toString() {
    if ($toString == null) {
      $toString = new StringBuilder("Classification{")
       .append("__typename=").append(__typename).append(", ")
       .append("partyType=").append(ProtoEnums.partyTypeName(partyType))
      .append("}")
      .toString();
    }
    return $toString;
  }

  static {
    FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("partyType", "partyType", null, false, Collections.emptyList())
    };
  }
}
