/*
 * Describes one resume file attached to a candidate: the file name and the last-updated text are
 * required, and the URL may be null. equals, hashCode and toString cover all three fields.
 * writeToParcel writes them as three strings in declaration order, and the ProfileParcelCreator
 * instance must read them back in that same order.
 */
package app.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


public final class CandidateResume implements Parcelable {

  /** The name of the resume file. */
  public final String fileName;

  /** Where to download the resume. */
  public final String resumeUrl;

  /** When the resume was last updated. */
  public final String lastUpdated;

  /**
   * Only fileName and lastUpdated are checked; resumeUrl may be null and is stored as given.
   */
  public CandidateResume(String fileName, String resumeUrl, String lastUpdated) {
    Intrinsics.checkNotNull(fileName, "fileName");
    Intrinsics.checkNotNull(lastUpdated, "lastUpdated");
    this.fileName = fileName;
    this.resumeUrl = resumeUrl;
    this.lastUpdated = lastUpdated;
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof CandidateResume)) return false;
    final CandidateResume $data = (CandidateResume) that;
    if (!Intrinsics.areEqual(this.fileName, $data.fileName)) return false;
    if (!Intrinsics.areEqual(this.resumeUrl, $data.resumeUrl)) return false;
    if (!Intrinsics.areEqual(this.lastUpdated, $data.lastUpdated)) return false;
    return true;
  }

  /**
   * A null resumeUrl adds 0 to the multiply-by-31 chain, while the two required strings call
   * hashCode directly because the constructor guarantees they are present.
   */
  @Override
  public final int hashCode() {
    int $result = fileName.hashCode();
    $result *= 31;
    $result += resumeUrl == null ? 0 : resumeUrl.hashCode();
    $result *= 31;
    $result += lastUpdated.hashCode();
    return $result;
  }

  @Override
  public final String toString() {
    return new StringBuilder().append("CandidateResume(fileName=").append(fileName).append(", resumeUrl=").append(resumeUrl).append(", lastUpdated=").append(lastUpdated).append(")").toString();
  }

  /**
   * No presence markers are needed, because writeString accepts null for resumeUrl.
   */
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNull(out, "out");
    out.writeString(this.fileName);
    out.writeString(this.resumeUrl);
    out.writeString(this.lastUpdated);
  }

  public static final Parcelable.Creator<CandidateResume> CREATOR = new ProfileParcelCreator(22);
  @Override
  public final int describeContents() {
    return 0;
  }
}
