/*
 * Immutable parcelable pair of a nullable Intent and an availability flag, compared by value. The
 * parcel holds the Intent as a nested parcelable followed by the flag as an int, 1 for true and 0
 * for false. CREATOR reads them in that order and treats any nonzero int as true.
 */
package app.providers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PlayStoreInfo implements Parcelable {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel parcel) {
      // This class's loader is passed to readParcelable so the nested Intent can be unparceled.
      return new PlayStoreInfo((Intent) parcel.readParcelable(PlayStoreInfo.class.getClassLoader()), parcel.readInt() != 0);
    }

    public Object[] newArray(int size) {
      return new PlayStoreInfo[size];
    }
  };
  public final Intent intent;
  public final boolean isAvailable;

  public PlayStoreInfo(Intent intent, boolean isAvailable) {
    this.intent = intent;
    this.isAvailable = isAvailable;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof PlayStoreInfo) {
        PlayStoreInfo other = (PlayStoreInfo) o;
        if (Intrinsics.areEqual(this.intent, other.intent) && isAvailable == other.isAvailable) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = (intent != null ? intent.hashCode() : 0) * 31;
    // Example: an intent hash of 10 with isAvailable true gives 10 * 31 + 1 = 311.
    return result + (isAvailable ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "PlayStoreInfo(intent=" + intent + ", isAvailable=" + isAvailable + ")";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(intent, flags);
    parcel.writeInt(isAvailable ? 1 : 0);
  }
}
