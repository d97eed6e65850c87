/*
 * Value object pairing an integer type with a URL; the only constructor fixes type to 1, so
 * equality in practice depends on the url, which is compared null-safely.
 */
package app.auth.result;

import kotlin.jvm.internal.Intrinsics;


/** a reference to an associated media object */
public final class MediaReference {
  // enum constant stored as an int
  public final int type;

  public final String url;

  public MediaReference(String url) {
    this.type=1;
    this.url=url;
  }

  @Override
  public boolean equals(Object other) {
    if (this==other) return true;
    if (!(other instanceof MediaReference)) return false;
    MediaReference that=(MediaReference)other;
    if (!(this.type==that.type)) return false;
    if (!Intrinsics.areEqual(this.url,that.url)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields as 31*hash(type)+hash(url); with type 1 and a null url the result is 31.
    var result=Integer.hashCode(type);
    result=31*result+(url==null?0:url.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("MediaReference(type=").append(type).append(", url=").append(url).append(")").toString();
  }
}
