/*
 * Serializes CompanyProfileDetails to and from a flat JSON object of sixteen keys with Moshi:
 * thirteen strings, one list of Locations and two lists of strings. fromJson reads keys in any
 * order, skips unknown ones, and tracks presence in one int mask with one bit per key. When all
 * sixteen appear it calls the primary constructor directly; otherwise a reflectively found
 * constructor receives the mask so the absent properties take their defaults. toJson writes every
 * key in the table's order, each through the adapter that matches its type.
 */
package com.telrorix.app.companyProfile.data.entity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import java.lang.reflect.ParameterizedType;
import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

public final class CompanyProfileDetailsJsonAdapter extends JsonAdapter {
  /**
   * The index of each key here is both its case label and its mask bit; because the mask is one
   * int, at most 32 keys fit this scheme.
   */
  public final Options options;

  /**
   * Shared by all thirteen String properties, for reading and writing alike.
   */
  public final JsonAdapter stringAdapter;

  /**
   * Resolved from Moshi for List<Locations>; each element is handled by whatever adapter Moshi has
   * for Locations.
   */
  public final JsonAdapter listOfLocationsAdapter;

  /**
   * Serves both overviewImages and overviewVideos.
   */
  public final JsonAdapter listOfStringAdapter;

  public volatile Constructor<CompanyProfileDetails> constructorRef;

  public CompanyProfileDetailsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = Options.of("id", "legacyCompanyId", "accountType", "name", "clientBrandId", "officePolicy", "founded", "employees", "websiteUrl", "companyLogoUrl", "shareUrl", "locations", "overview", "overviewHeader", "overviewImages", "overviewVideos");
    this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
    ParameterizedType type = Types.newParameterizedType(List.class, Locations.class);
    this.listOfLocationsAdapter = moshi.adapter(type, EmptySet.INSTANCE, "locations");
    ParameterizedType type1 = Types.newParameterizedType(List.class, String.class);
    this.listOfStringAdapter = moshi.adapter(type1, EmptySet.INSTANCE, "overviewImages");
  }

  @Override
  @SuppressWarnings("nullness")
  public final Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Every bit is set at the start; each case below clears the bit equal to its own index.
      int mask = -1;
      String id = null;
      String legacyCompanyId = null;
      String accountType = null;
      String name = null;
      String clientBrandId = null;
      String officePolicy = null;
      String founded = null;
      String employees = null;
      String websiteUrl = null;
      String companyLogoUrl = null;
      String shareUrl = null;
      List locations = null;
      String overview = null;
      String overviewHeader = null;
      List overviewImages = null;
      List overviewVideos = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: {
            reader.skipName();
            // Skipping the value, however deeply nested, keeps the reader positioned on the next
            // name.
            reader.skipValue();
            continue;
          }
          case 0:
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // does not change.
            id = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 0);
            continue;
          case 1:
            legacyCompanyId = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 1);
            continue;
          case 2:
            accountType = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 2);
            continue;
          case 3:
            name = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 3);
            continue;
          case 4:
            clientBrandId = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 4);
            continue;
          case 5:
            officePolicy = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 5);
            continue;
          case 6:
            founded = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 6);
            continue;
          case 7:
            employees = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 7);
            continue;
          case 8:
            websiteUrl = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 8);
            continue;
          case 9:
            companyLogoUrl = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 9);
            continue;
          case 10:
            shareUrl = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 10);
            continue;
          case 11:
            locations = (List) listOfLocationsAdapter.fromJson(reader);
            mask &= ~(1 << 11);
            continue;
          case 12:
            overview = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 12);
            continue;
          case 13:
            overviewHeader = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 13);
            continue;
          case 14:
            // overviewImages and overviewVideos share an adapter but keep separate variables and
            // bits 14 and 15.
            overviewImages = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 14);
            continue;
          case 15:
            overviewVideos = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 15);
            continue;
          default:
            continue;
        }
      }
      reader.endObject();
      CompanyProfileDetails result;
      // -1 << 16 is -65536, with bits 0 to 15 clear. If only overviewVideos is missing, the mask
      // is -65536 | 32768 = -32768 and the reflective branch runs.
      if (mask == (-1 << 16)) {
        result = new CompanyProfileDetails(
            id,
            legacyCompanyId,
            accountType,
            name,
            clientBrandId,
            officePolicy,
            founded,
            employees,
            websiteUrl,
            companyLogoUrl,
            shareUrl,
            locations,
            overview,
            overviewHeader,
            overviewImages,
            overviewVideos
        );
      } else {
        Constructor<CompanyProfileDetails> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // The argument types must match the sixteen constructor parameters in declared order,
          // plus the int mask and the marker class; otherwise getDeclaredConstructor throws
          // NoSuchMethodException, which the catch passes through.
          localConstructor = (this.constructorRef =
              CompanyProfileDetails.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, String.class, String.class, List.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER));
          Intrinsics.checkNotNullExpressionValue(localConstructor, "CompanyProfileDetails::c\u2026his.constructorRef = it }");
        }
        // Arguments go in the same order as the types above; the mask's set bits mark which
        // properties take defaults.
        result = localConstructor.newInstance(
            id,
            legacyCompanyId,
            accountType,
            name,
            clientBrandId,
            officePolicy,
            founded,
            employees,
            websiteUrl,
            companyLogoUrl,
            shareUrl,
            locations,
            overview,
            overviewHeader,
            overviewImages,
            overviewVideos,
            mask,
            null /* DefaultConstructorMarker */);
        Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
      }
      return result;
    } catch (Throwable undeclared) {
      // Everything caught here, IOException and JsonDataException included, is rethrown as the
      // same object.
      throw rethrow(undeclared);
    }
  }

  @Override
  @SuppressWarnings("nullness")
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    CompanyProfileDetails value_ = (CompanyProfileDetails) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Checked before any output, so the writer never receives a partial object.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    // Keys are written in the same order as the options table, each as one name call followed by
    // one value call.
    writer.name("id");
    stringAdapter.toJson(writer, value_.getId());
    writer.name("legacyCompanyId");
    stringAdapter.toJson(writer, value_.getLegacyCompanyId());
    writer.name("accountType");
    stringAdapter.toJson(writer, value_.getAccountType());
    writer.name("name");
    stringAdapter.toJson(writer, value_.getName());
    writer.name("clientBrandId");
    stringAdapter.toJson(writer, value_.getClientBrandId());
    writer.name("officePolicy");
    stringAdapter.toJson(writer, value_.getOfficePolicy());
    writer.name("founded");
    stringAdapter.toJson(writer, value_.getFounded());
    writer.name("employees");
    stringAdapter.toJson(writer, value_.getEmployees());
    writer.name("websiteUrl");
    stringAdapter.toJson(writer, value_.getWebsiteUrl());
    writer.name("companyLogoUrl");
    stringAdapter.toJson(writer, value_.getCompanyLogoUrl());
    writer.name("shareUrl");
    stringAdapter.toJson(writer, value_.getShareUrl());
    writer.name("locations");
    // Each location is written by the element adapter inside listOfLocationsAdapter.
    listOfLocationsAdapter.toJson(writer, value_.getLocations());
    writer.name("overview");
    stringAdapter.toJson(writer, value_.getOverview());
    writer.name("overviewHeader");
    stringAdapter.toJson(writer, value_.getOverviewHeader());
    writer.name("overviewImages");
    listOfStringAdapter.toJson(writer, value_.getOverviewImages());
    writer.name("overviewVideos");
    listOfStringAdapter.toJson(writer, value_.getOverviewVideos());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // Fixed label naming the target type, for logs and debugging.
    return "GeneratedJsonAdapter(CompanyProfileDetails)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erased cast: the throwable leaves as it is, and T is inferred as RuntimeException at the
    // call site, so fromJson need not declare reflection exceptions.
    throw (T) thrown;
  }
}
