/*
 * Reads and writes CompanyProfileResponse, the object with keys general, classifications, team and
 * jobs, using Moshi adapters for each nested type. Unlike the other keys, general is required: a
 * JSON null for it fails during reading, and its absence fails after the object ends. The other
 * three keys clear mask bits as they are read, and the final mask picks either the direct
 * constructor or the cached reflective one that supplies defaults.
 */
package com.telrorix.app.companyProfile.data.entity;

import java.io.IOException;

import com.telrorix.app.elbeBex.data.models.JobPosted;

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

public final class CompanyProfileResponseJsonAdapter extends JsonAdapter {
  public final Options options;

  /**
   * Parses the general object as CompanyProfileDetails through whatever adapter Moshi returns for
   * that class.
   */
  public final JsonAdapter generalAdapter;

  public final JsonAdapter classificationsAdapter;

  public final JsonAdapter listOfTeamAdapter;

  /**
   * The element type JobPosted comes from another package; Moshi must be able to supply an adapter
   * for it when this adapter is built.
   */
  public final JsonAdapter listOfJobPostedAdapter;

  public volatile Constructor<CompanyProfileResponse> constructorRef;

  public CompanyProfileResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = Options.of("general", "classifications", "team", "jobs");
    this.generalAdapter = moshi.adapter(CompanyProfileDetails.class, EmptySet.INSTANCE, "general");
    this.classificationsAdapter = moshi.adapter(Classifications.class, EmptySet.INSTANCE, "classifications");
    ParameterizedType type = Types.newParameterizedType(List.class, Team.class);
    this.listOfTeamAdapter = moshi.adapter(type, EmptySet.INSTANCE, "team");
    ParameterizedType type1 = Types.newParameterizedType(List.class, JobPosted.class);
    this.listOfJobPostedAdapter = moshi.adapter(type1, EmptySet.INSTANCE, "jobs");
  }

  @Override
  @SuppressWarnings("nullness")
  public final Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      int mask = -1;
      CompanyProfileDetails general = null;
      Classifications classifications = null;
      List team = null;
      List jobs = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: {
            reader.skipName();
            reader.skipValue();
            continue;
          }
          case 0:
            general = (CompanyProfileDetails) generalAdapter.fromJson(reader);
            // An explicit null for general throws the JsonDataException from Util.unexpectedNull
            // at once, so bit 0 needs no clearing.
            if (general == null) {
              throw Util.unexpectedNull("general", "general", reader);
            }
            // break leaves only the switch, so like continue in the other adapters it goes
            // straight back to hasNext.
            break;
          case 1:
            classifications = (Classifications) classificationsAdapter.fromJson(reader);
            // Bits 1 to 3 track classifications, team and jobs; an explicit null still clears the
            // bit.
            mask = mask & (~(1 << 1));
            break;
          case 2:
            team = (List) listOfTeamAdapter.fromJson(reader);
            mask = mask & (~(1 << 2));
            break;
          case 3:
            jobs = (List) listOfJobPostedAdapter.fromJson(reader);
            mask = mask & (~(1 << 3));
            break;
        }
      }
      reader.endObject();
      CompanyProfileResponse result;
      // bit 0 belongs to the required "general" property and is never cleared
      if (mask == -15) {
        // -15 means bits 1 to 3 are clear and bit 0 is set, so all three optional keys were seen;
        // general can still be absent here.
        if (general == null) {
          throw Util.missingProperty("general", "general", reader);
        }
        result = new CompanyProfileResponse(general, classifications, team, jobs);

      } else {
        Constructor<CompanyProfileResponse> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = (this.constructorRef =
              CompanyProfileResponse.class.getDeclaredConstructor(CompanyProfileDetails.class, Classifications.class, List.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER));
          Intrinsics.checkNotNullExpressionValue(localConstructor, "CompanyProfileResponse::\u2026his.constructorRef = it }");
        }
        // The same required check repeats on this path, so a missing general throws whichever
        // branch is taken; the constructor lookup above has already run by then.
        Object generalValue = general;
        if (generalValue == null) {
          throw Util.missingProperty("general", "general", reader);
        }
        // The mask passed here always has bit 0 set, along with any of bits 1 to 3 whose keys were
        // absent.
        result = localConstructor.newInstance(generalValue, classifications, team, jobs, mask, null /* DefaultConstructorMarker */);
        Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  @SuppressWarnings("nullness")
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    CompanyProfileResponse value_ = (CompanyProfileResponse) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Rejects null before writing anything.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("general");
    // general is written first, matching the options order, through the same adapter used to read
    // it.
    this.generalAdapter.toJson(writer, value_.getGeneral());
    writer.name("classifications");
    this.classificationsAdapter.toJson(writer, value_.getClassifications());
    writer.name("team");
    this.listOfTeamAdapter.toJson(writer, value_.getTeam());
    writer.name("jobs");
    this.listOfJobPostedAdapter.toJson(writer, value_.getJobs());
    writer.endObject();
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(CompanyProfileResponse)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
