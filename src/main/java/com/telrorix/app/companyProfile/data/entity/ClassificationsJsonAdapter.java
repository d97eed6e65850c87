/*
 * Turns a JSON object holding categories, benefits, awardsAndAccomplishments and
 * companyTechnologies into Classifications and back, via Moshi. Each key is delegated to an
 * adapter that Moshi resolves for its type in the constructor, so nested Benefits, Accomplishments
 * and Technologies values are parsed by those adapters. A mask of the keys seen selects between
 * the direct constructor and a cached reflective one that fills defaults for missing keys.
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

public final class ClassificationsJsonAdapter extends JsonAdapter {
  public final Options options;

  public final JsonAdapter listOfStringAdapter;

  /**
   * Reads and writes a single nested Benefits object, not a list.
   */
  public final JsonAdapter benefitsAdapter;

  /**
   * Handles the whole array; each element is read by the adapter Moshi provides for
   * Accomplishments.
   */
  public final JsonAdapter listOfAccomplishmentsAdapter;

  public final JsonAdapter listOfTechnologiesAdapter;

  public volatile Constructor<Classifications> constructorRef;

  public ClassificationsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = Options.of("categories", "benefits", "awardsAndAccomplishments", "companyTechnologies");
    // Moshi needs a ParameterizedType to know the element type of a List, since List.class alone
    // loses it after erasure.
    ParameterizedType type = Types.newParameterizedType(List.class, String.class);
    this.listOfStringAdapter = moshi.adapter(type, EmptySet.INSTANCE, "categories");
    this.benefitsAdapter = moshi.adapter(Benefits.class, EmptySet.INSTANCE, "benefits");
    ParameterizedType type1 = Types.newParameterizedType(List.class, Accomplishments.class);
    this.listOfAccomplishmentsAdapter = moshi.adapter(type1, EmptySet.INSTANCE, "awardsAndAccomplishments");
    ParameterizedType type2 = Types.newParameterizedType(List.class, Technologies.class);
    this.listOfTechnologiesAdapter = moshi.adapter(type2, EmptySet.INSTANCE, "companyTechnologies");
  }

  @Override
  @SuppressWarnings("nullness")
  public final Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      List categories = null;
      Benefits benefits = null;
      List awardsAndAccomplishments = null;
      List companyTechnologies = null;
      // Bit i clears when key i of options is read; bits 0 to 3 are the only ones in use.
      int mask = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: {
            reader.skipName();
            reader.skipValue();
            continue;
          }
          case 0:
            categories = (List) listOfStringAdapter.fromJson(reader);
            mask &= ~(1 << 0);
            continue;
          case 1:
            // The nested object is consumed entirely by benefitsAdapter before the loop checks for
            // the next key.
            benefits = (Benefits) benefitsAdapter.fromJson(reader);
            mask &= ~(1 << 1);
            continue;
          case 2:
            awardsAndAccomplishments = (List) listOfAccomplishmentsAdapter.fromJson(reader);
            mask &= ~(1 << 2);
            continue;
          case 3:
            companyTechnologies = (List) listOfTechnologiesAdapter.fromJson(reader);
            mask &= ~(1 << 3);
            continue;
          default:
            continue;
        }
      }
      reader.endObject();
      Classifications result;
      // -1 << 4 is -16. With only categories present the mask is -1 & ~1 = -2, with bits 1 to 3
      // still set, so benefits and both lists take defaults through the else branch.
      if (mask == (-1 << 4)) {
        result = new Classifications(categories, benefits, awardsAndAccomplishments, companyTechnologies);
      } else {
        Constructor<Classifications> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Parameter types follow the primary constructor's order, then int for the mask and the
          // marker class.
          localConstructor = (this.constructorRef =
              Classifications.class.getDeclaredConstructor(List.class, Benefits.class, List.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER));
          Intrinsics.checkNotNullExpressionValue(localConstructor, "Classifications::class.j\u2026his.constructorRef = it }");
        }
        // The mask is boxed to Integer by varargs and matched to the int parameter by reflection.
        result = localConstructor.newInstance(categories, benefits, awardsAndAccomplishments, companyTechnologies, mask,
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
    Classifications value_ = (Classifications) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Rejects a null Classifications before beginObject, so no half-written object is left in the
    // output.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("categories");
    listOfStringAdapter.toJson(writer, value_.getCategories());
    writer.name("benefits");
    benefitsAdapter.toJson(writer, value_.getBenefits());
    writer.name("awardsAndAccomplishments");
    listOfAccomplishmentsAdapter.toJson(writer, value_.getAwardsAndAccomplishments());
    writer.name("companyTechnologies");
    listOfTechnologiesAdapter.toJson(writer, value_.getCompanyTechnologies());
    writer.endObject();
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(Classifications)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable propagates unchanged; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
