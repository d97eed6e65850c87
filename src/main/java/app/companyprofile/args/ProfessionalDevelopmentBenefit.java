/*
 * Immutable professional-development benefit category holding a display name and a list of item
 * strings, handled as a CompanyBenefit and written to a Parcel. The constructor fixes both fields,
 * equals and hashCode compare them by value, and writeToParcel writes items before displayName,
 * the order in which the shared CREATOR has to read them back.
 */
package app.companyprofile.args;

import android.os.Parcel;
import android.os.Parcelable;

import app.profile.model.ParcelCreator;

import com.telrorix.app.companyProfile.ui.CompanyBenefit;

import java.util.List;

public final class ProfessionalDevelopmentBenefit extends CompanyBenefit {
  /**
   * Parcel reading is delegated to the shared ParcelCreator, built here with 10; each sibling
   * benefit class passes its own value.
   */
  public static final Parcelable.Creator<ProfessionalDevelopmentBenefit> CREATOR = new ParcelCreator(10);

  public final List items;

  public final String displayName;

  /**
   * Null checks run items first, then displayName; either null throws before any field is set.
   */
  public ProfessionalDevelopmentBenefit(String displayName, List items) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayName, "displayName");
    this.items = items;
    this.displayName = displayName;
  }

  @Override
  public String getDisplayName() {
    return this.displayName;
  }

  @Override
  public List getItems() {
    return this.items;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ProfessionalDevelopmentBenefit))
      return false;
    ProfessionalDevelopmentBenefit professionalDevelopmentBenefit = (ProfessionalDevelopmentBenefit)other;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, professionalDevelopmentBenefit.items))
      return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, professionalDevelopmentBenefit.displayName))
      return false;
    return true;
  }

  public int hashCode() {
    // Example: empty items hash to 1 and displayName "a" to 97, so the result is 1 * 31 + 97 =
    // 128.
    int result = this.items.hashCode();
    result = result * 31 + this.displayName.hashCode();
    return result;
  }

  public String toString() {
    List list = this.items;
    String str = this.displayName;
    StringBuilder stringBuilder = new StringBuilder();
    // The label printed is ProfessionalDevelopment, not the class name.
    stringBuilder.append("ProfessionalDevelopment(items=");
    stringBuilder.append(list);
    stringBuilder.append(", displayName=");
    stringBuilder.append(str);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  /**
   * Items must be Strings for writeStringList; flags is not used.
   */
  public void writeToParcel(Parcel out, int flags) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
    out.writeStringList(this.items);
    out.writeString(this.displayName);
  }
}
