/*
 * Converts ApiError objects to and from a JSON object with two optional string members, error and
 * error_description. The constructor builds the name table and a shared string adapter once.
 * fromJson walks the object's members, matching names against that table, and toJson writes both
 * members in a fixed order.
 */
package com.telrorix.app.jobApply.data.models;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class ApiErrorJsonAdapter extends JsonAdapter<ApiError> {
  private final Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  public ApiErrorJsonAdapter(Moshi moshi) {
    Options options = Options.of("error", "error_description");
    this.options = options;
    // One string adapter is reused for both members.
    JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "error");
    this.nullableStringAdapter = adapter;
  }

  public ApiError fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String error = null;
    String errorDescription = null;
    while (reader.hasNext()) {
      // selectName returns the position in options of the matched name (0 for error, 1 for
      // error_description), or -1 for any other name.
      int index = reader.selectName(options);
      if (index != -1) {
        if (index != 0) {
          if (index == 1) {
            errorDescription = nullableStringAdapter.fromJson(reader);
          }
        } else {
          error = nullableStringAdapter.fromJson(reader);
        }
      } else {
        // Unknown members are discarded whole, so extra server fields are ignored; members that
        // never appear leave their value null.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new ApiError(error, errorDescription);
  }

  public void toJson(JsonWriter writer, ApiError value_) throws IOException {
    if (value_ != null) {
      writer.beginObject();
      writer.name("error");
      nullableStringAdapter.toJson(writer, value_.getError());
      writer.name("error_description");
      nullableStringAdapter.toJson(writer, value_.getErrorDescription());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(30);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("ApiError");
    stringBuilder.append(')');
    String adapterName = stringBuilder.toString();
    return adapterName;
  }
}
