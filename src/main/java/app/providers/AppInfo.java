/*
 * Immutable parcelable value holding three nullable strings (name, version, id), compared by value
 * over all three. The parcel layout is the three strings in that order: writeToParcel writes them
 * and CREATOR reads them back in the same order, so changing one side means changing the other.
 */
package app.providers;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements Parcelable {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel parcel) {
      // Argument order must match writeToParcel: name, then version, then id.
      return new AppInfo(parcel.readString(), parcel.readString(), parcel.readString());
    }

    public Object[] newArray(int size) {
      return new AppInfo[size];
    }
  };
  public final String name;
  public final String version;
  public final String id;

  public AppInfo(String name, String version, String id) {
    this.name = name;
    this.version = version;
    this.id = id;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof AppInfo) {
        AppInfo other = (AppInfo) o;
        if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(version, other.version) && Intrinsics.areEqual(id, other.id)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A null field counts as 0, so all-null fields hash to 0; in general the result is (h(name) *
    // 31 + h(version)) * 31 + h(id).
    int result = (name != null ? name.hashCode() : 0) * 31;
    result = (result + (version != null ? version.hashCode() : 0)) * 31;
    return result + (id != null ? id.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return new StringBuilder("AppInfo(name=").append(name).append(", version=").append(version).append(", id=").append(id).append(")").toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
    parcel.writeString(version);
    parcel.writeString(id);
  }
}
