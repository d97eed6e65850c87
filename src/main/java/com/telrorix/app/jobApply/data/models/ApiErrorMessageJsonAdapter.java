/*
 * Converts ApiErrorMessage objects to and from a JSON object with three optional string members:
 * code, properties and userMessage. fromJson reads members in any order by matching them against a
 * precomputed name table and passes each value to one shared string adapter. toJson writes the
 * same three names in a fixed order.
 */
package com.telrorix.app.jobApply.data.models;

import java.io.IOException;
import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class ApiErrorMessageJsonAdapter extends JsonAdapter<ApiErrorMessage> {
  private final Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  public ApiErrorMessageJsonAdapter(Moshi moshi) {
    // Positions in this table decide the indices fromJson tests: code is 0, properties is 1 and
    // userMessage is 2.
    Options options = Options.of("code", "properties", "userMessage");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "code");
    this.nullableStringAdapter = adapter;
  }

  public ApiErrorMessage fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String code = null;
    String properties = null;
    String userMessage = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index == 2) {
              // If a name repeats in the JSON, the later value overwrites the earlier one.
              userMessage = nullableStringAdapter.fromJson(reader);
            }
          } else {
            properties = nullableStringAdapter.fromJson(reader);
          }
        } else {
          code = nullableStringAdapter.fromJson(reader);
        }
      } else {
        reader.skipName();
        // Any other member name is skipped together with its value; absent members stay null in
        // the result.
        reader.skipValue();
      }
    }
    reader.endObject();
    return new ApiErrorMessage(code, properties, userMessage);
  }

  public void toJson(JsonWriter writer, ApiErrorMessage value_) throws IOException {
    if (value_ != null) {
      writer.beginObject();
      writer.name("code");
      nullableStringAdapter.toJson(writer, value_.getCode());
      writer.name("properties");
      nullableStringAdapter.toJson(writer, value_.getProperties());
      writer.name("userMessage");
      nullableStringAdapter.toJson(writer, value_.getUserMessage());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    // 37 is the exact length of the result: 21 characters of prefix, 15 for the type name and 1
    // for the closing parenthesis.
    StringBuilder stringBuilder = new StringBuilder(37);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("ApiErrorMessage");
    stringBuilder.append(')');
    String adapterName = stringBuilder.toString();
    return adapterName;
  }
}
