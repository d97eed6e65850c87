/*
 * Converts Ofccp objects to and from a JSON object with three optional string members: ethnicity,
 * gender and veteranStatus. fromJson clears one bit for each member it sees. If all three appear
 * it calls the three-argument constructor; otherwise it invokes, through a reflectively found and
 * cached constructor, the variant that takes the mask and supplies defaults for the missing
 * members. toJson always writes all three names in a fixed order.
 */
package com.telrorix.app.jobApply.data.models;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class OfccpJsonAdapter extends JsonAdapter<Ofccp> {
  private final Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Filled on the first fromJson call that needs defaults; volatile so other threads reuse it.
   */
  private volatile Constructor<Ofccp> constructorRef;

  public OfccpJsonAdapter(Moshi moshi) {
    Options options = Options.of("ethnicity", "gender", "veteranStatus");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "ethnicity");
    this.nullableStringAdapter = adapter;
  }

  public Ofccp fromJson(JsonReader reader) throws IOException {
    int mask0;
    reader.beginObject();
    // Each cleared bit marks a property that was present in the JSON.
    mask0 = -1;
    String ethnicity = null;
    String gender = null;
    String veteranStatus = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      // Index 0 clears bit 1, index 1 clears bit 2 and index 2 clears bit 4; unknown names (index
      // -1) change nothing.
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index == 2) {
              veteranStatus = nullableStringAdapter.fromJson(reader);
              mask0 &= ~4;
            }
          } else {
            gender = nullableStringAdapter.fromJson(reader);
            // The bit is cleared even when the value read is null, so an explicit null overrides
            // the default.
            mask0 &= ~2;
          }
        } else {
          ethnicity = nullableStringAdapter.fromJson(reader);
          mask0 &= ~1;
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // All three bits cleared gives -1 with its low three bits zeroed, which is -8.
    if (mask0 == -8) {
      return new Ofccp(ethnicity, gender, veteranStatus);
    }
    // Some properties were missing: use the synthetic constructor that applies their defaults.
    try {
      Constructor<Ofccp> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = Ofccp.class.getDeclaredConstructor(String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
      }
      // Example: JSON with ethnicity and veteranStatus but no gender leaves mask0 at -6, with bit
      // 2 still set, so only gender takes its default.
      return constructor.newInstance(ethnicity, gender, veteranStatus, Integer.valueOf(mask0), null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void toJson(JsonWriter writer, Ofccp value_) throws IOException  {
    if (value_ != null) {
      writer.beginObject();
      writer.name("ethnicity");
      nullableStringAdapter.toJson(writer, value_.getEthnicity());
      writer.name("gender");
      nullableStringAdapter.toJson(writer, value_.getGender());
      writer.name("veteranStatus");
      nullableStringAdapter.toJson(writer, value_.getVeteranStatus());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    // 27 is the exact length of the resulting string.
    StringBuilder stringBuilder = new StringBuilder(27);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("Ofccp");
    stringBuilder.append(')');
    String adapterName = stringBuilder.toString();
    return adapterName;
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
