/*
 * A value key made of up to three classes, where third may be null. Equality and hashing use all
 * three classes. first and second must be non-null, or equals and hashCode throw
 * NullPointerException. The fields are mutable, so a key must not change while it sits in a hashed
 * collection.
 */
package app.stream;

public final class MultiClassKey {
  public Class second;
  public Class third;
  public Class first;

  public MultiClassKey(Class first, Class second, Class third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public MultiClassKey() {
  }

  public boolean equals(Object o) {

    if (this != o) {

      if (o != null) {

        Class otherClass = o.getClass();

        if (MultiClassKey.class == otherClass) {

          MultiClassKey other = (MultiClassKey) o;

          if (this.first.equals(other.first)) {

            if (this.second.equals(other.second)) {

              if (!BitmapUtils.nullSafeEquals(this.third, other.third)) {
                return false;
              }

              return true;
            }

            return false;
          }

          return false;
        }

      }

      return false;
    }

    return true;
  }

  public int hashCode() {

    // The hash is (h(first)*31 + h(second))*31 + h(third), and a null third adds 0.
    int result = (this.first.hashCode() * 31 + this.second.hashCode()) * 31;

    Class thirdClass = this.third;

    int thirdHash;

    if (thirdClass != null) {

      thirdHash = this.third.hashCode();

    } else {

      thirdHash = 0;

    }

    return result + thirdHash;
  }

  public String toString() {

    return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
  }
}
