/*
 * Reads and writes Accomplishments as JSON objects with the keys iconUrl, name and year, using
 * Moshi. fromJson passes each known key to one shared String adapter and records in a bit mask
 * which keys were seen. When all three were seen it builds the object with the plain
 * three-argument constructor. Otherwise it uses a reflectively found constructor that also takes
 * the mask. toJson writes the three keys back in the same order.
 */
package com.telrorix.app.companyProfile.data.entity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class AccomplishmentsJsonAdapter extends JsonAdapter {
  /**
   * Index order here (iconUrl 0, name 1, year 2) decides which case and which mask bit each key
   * uses in fromJson.
   */
  public final Options options;

  public final JsonAdapter stringAdapter;

  /**
   * Looked up on the first object that lacks a key and reused after that; volatile so a
   * constructor stored by one thread is visible to others.
   */
  public volatile Constructor<Accomplishments> constructorRef;

  public AccomplishmentsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = Options.of("iconUrl", "name", "year");
    this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "iconUrl");
  }

  @Override
  @SuppressWarnings("nullness")
  public final Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String iconUrl = null;
      String name = null;
      String year = null;
      // Every bit starts set; reading key i clears bit i even when its value is JSON null, so an
      // explicit null is passed on as given.
      int mask = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1: {
            reader.skipName();
            // Unknown keys are consumed name and value together, leaving the variables and the
            // mask untouched.
            reader.skipValue();
            continue;
          }
          case 0:
            iconUrl = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 0);
            continue;
          case 1:
            name = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 1);
            continue;
          case 2:
            year = (String) stringAdapter.fromJson(reader);
            mask &= ~(1 << 2);
            continue;
          default:
            continue;
        }
      }
      reader.endObject();
      Accomplishments result;
      // -1 << 3 is -8, with exactly bits 0 to 2 clear; for an object with only iconUrl and name
      // the mask is -4 (bit 2 still set), so this test fails and the reflective path runs.
      if (mask == (-1 << 3)) {
        result = new Accomplishments(iconUrl, name, year);
      } else {
        Constructor<Accomplishments> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = (this.constructorRef =
              Accomplishments.class.getDeclaredConstructor(String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER));
          Intrinsics.checkNotNullExpressionValue(localConstructor, "Accomplishments::class.j\u2026his.constructorRef = it }");
        }
        // Set bits in the mask tell Kotlin's default-arguments constructor which parameters take
        // their declared defaults; the marker slot is always null.
        result = localConstructor.newInstance(iconUrl, name, year, mask, null /* DefaultConstructorMarker */);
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
    Accomplishments value_ = (Accomplishments) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("iconUrl");
    stringAdapter.toJson(writer, value_.getIconUrl());
    writer.name("name");
    stringAdapter.toJson(writer, value_.getName());
    writer.name("year");
    stringAdapter.toJson(writer, value_.getYear());
    writer.endObject();
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(Accomplishments)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
