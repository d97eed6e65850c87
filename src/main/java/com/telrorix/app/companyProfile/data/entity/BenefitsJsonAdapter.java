/*
 * Maps JSON objects with eight benefit categories, each a list of strings, to and from Benefits
 * via Moshi. fromJson walks the object once, sends every known key through a single List<String>
 * adapter and clears one mask bit per key seen. It uses the direct constructor only when all eight
 * were present; otherwise it calls a cached reflective constructor with the mask so the absent
 * ones get defaults. toJson emits all eight keys in table order.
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

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

public final class BenefitsJsonAdapter extends JsonAdapter {
  /**
   * Positions 0 to 7 in this table are the case labels and mask bit numbers used in fromJson, so
   * reordering keys means renumbering both.
   */
  public final Options options;

  /**
   * One adapter instance is shared by all eight properties, since each has the same List<String>
   * type.
   */
  public final JsonAdapter listOfStringAdapter;

  public volatile Constructor<Benefits> constructorRef;

  public BenefitsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = Options.of("healthWellness", "vacationTimeOff", "financialRetirement", "professionalDevelopement",
        "perksDiscounts", "workCulture", "diversityEquityInclusion", "childCareParental");
    this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE,
        "healthWellness");
  }

  @Override
  @SuppressWarnings("nullness")
  public final Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Starts with all 32 bits set; only bits 0 to 7 are ever cleared here.
      int mask = -1;
      List healthWellness = null;
      List vacationTimeOff = null;
      List financialRetirement = null;
      List professionalDevelopement = null;
      List perksDiscounts = null;
      List workCulture = null;
      List diversityEquityInclusion = null;
      List childCareParental = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: {
            reader.skipName();
            // An unrecognised key is skipped along with its whole value, nested arrays included,
            // and the mask is left as it was.
            reader.skipValue();
            continue;
          }
          case 0:
            healthWellness = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 0);
            continue;
          case 1:
            vacationTimeOff = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 1);
            continue;
          case 2:
            financialRetirement = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 2);
            continue;
          case 3:
            professionalDevelopement = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 3);
            continue;
          case 4:
            perksDiscounts = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 4);
            continue;
          case 5:
            workCulture = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 5);
            continue;
          case 6:
            diversityEquityInclusion = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 6);
            continue;
          case 7:
            childCareParental = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 7);
            continue;
          default:
            continue;
        }
      }
      reader.endObject();
      Benefits result;
      // -1 << 8 is -256, meaning bits 0 to 7 are clear. If workCulture (index 5) is absent, the
      // mask ends as -256 | 32 = -224, which fails this test.
      if (mask == (-1 << 8)) {
        result = new Benefits(healthWellness, vacationTimeOff, financialRetirement, professionalDevelopement,
            perksDiscounts, workCulture, diversityEquityInclusion, childCareParental);
      } else {
        Constructor<Benefits> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Argument types must mirror the constructor parameters in order, followed by the int
          // mask and the marker class; a mismatch surfaces as NoSuchMethodException on the first
          // incomplete object.
          localConstructor = (this.constructorRef =
              Benefits.class.getDeclaredConstructor(List.class, List.class, List.class, List.class, List.class, List.class, List.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER));
          Intrinsics.checkNotNullExpressionValue(localConstructor, "Benefits::class.java.get\u2026his.constructorRef = it }");
        }
        result = localConstructor.newInstance(healthWellness, vacationTimeOff, financialRetirement,
            professionalDevelopement, perksDiscounts, workCulture, diversityEquityInclusion, childCareParental, mask,
            null /* DefaultConstructorMarker */);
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
    Benefits value_ = (Benefits) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Refused before any output is written, so the writer is left untouched.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("healthWellness");
    listOfStringAdapter.toJson(writer, value_.getHealthWellness());
    writer.name("vacationTimeOff");
    listOfStringAdapter.toJson(writer, value_.getVacationTimeOff());
    writer.name("financialRetirement");
    listOfStringAdapter.toJson(writer, value_.getFinancialRetirement());
    // This key matches entry 3 of the options table, so output from toJson reads back into the
    // same property even though the getter is named differently.
    writer.name("professionalDevelopement");
    listOfStringAdapter.toJson(writer, value_.getProfessionalDevelopment());
    writer.name("perksDiscounts");
    listOfStringAdapter.toJson(writer, value_.getPerksDiscounts());
    writer.name("workCulture");
    listOfStringAdapter.toJson(writer, value_.getWorkCulture());
    writer.name("diversityEquityInclusion");
    listOfStringAdapter.toJson(writer, value_.getDiversityEquityInclusion());
    writer.name("childCareParental");
    listOfStringAdapter.toJson(writer, value_.getChildCareParental());
    writer.endObject();
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(Benefits)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T appears only in the throws clause, the compiler infers it as RuntimeException at
    // the call site, so fromJson needs no throws clause for the checked reflection exceptions.
    throw (T) thrown;
  }
}
