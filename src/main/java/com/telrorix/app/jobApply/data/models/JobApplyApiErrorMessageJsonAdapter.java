/*
 * Converts JobApplyApiErrorMessage to and from a JSON object with an optional string status and an
 * optional messages array. The array is handled by a List adapter that Moshi builds from the
 * element type, so each element goes through whatever adapter Moshi resolves for ApiErrorMessage.
 * Unknown members are skipped, and absent ones leave null in the result.
 */
package com.telrorix.app.jobApply.data.models;

import java.io.IOException;

import kotlin.collections.EmptySet;

import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.Types;

public final class JobApplyApiErrorMessageJsonAdapter extends JsonAdapter<JobApplyApiErrorMessage> {
  private final Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<List<ApiErrorMessage>> nullableListOfApiErrorMessageAdapter;

  public JobApplyApiErrorMessageJsonAdapter(Moshi moshi) {
    Options options = Options.of("status", "messages");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "status");
    this.nullableStringAdapter = adapter;
    // Types.newParameterizedType builds the List<ApiErrorMessage> type at runtime, because a
    // generic type cannot be named by a class literal.
    adapter = moshi.adapter(Types.newParameterizedType(List.class, ApiErrorMessage.class), EmptySet.INSTANCE, "messages");
    this.nullableListOfApiErrorMessageAdapter = adapter;
  }

  public JobApplyApiErrorMessage fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String status = null;
    List<ApiErrorMessage> messages = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        if (index != 0) {
          if (index == 1) {
            // A later duplicate messages member replaces the whole list rather than appending to
            // it.
            messages = (List) nullableListOfApiErrorMessageAdapter.fromJson(reader);
          }
        } else {
          status = nullableStringAdapter.fromJson(reader);
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new JobApplyApiErrorMessage(status, messages);
  }

  public void toJson(JsonWriter writer, JobApplyApiErrorMessage value_) throws IOException {
    if (value_ != null) {
      writer.beginObject();
      writer.name("status");
      nullableStringAdapter.toJson(writer, value_.getStatus());
      writer.name("messages");
      // The list adapter writes the JSON array and delegates each element to the element adapter.
      nullableListOfApiErrorMessageAdapter.toJson(writer, value_.getMessages());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    // 45 is the exact length of the resulting string.
    StringBuilder stringBuilder = new StringBuilder(45);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("JobApplyApiErrorMessage");
    stringBuilder.append(')');
    String adapterName = stringBuilder.toString();
    return adapterName;
  }
}
