/*
 * Converts JobApplyApiErrorResponse to and from a JSON object that wraps one nested member,
 * message. The nested object is read and written by the adapter Moshi supplies for
 * JobApplyApiErrorMessage, whose own members are status and messages, so this adapter is the outer
 * entry point of that chain.
 */
package com.telrorix.app.jobApply.data.models;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class JobApplyApiErrorResponseJsonAdapter extends JsonAdapter<JobApplyApiErrorResponse> {
  private final Options options;

  private final JsonAdapter<JobApplyApiErrorMessage> nullableJobApplyApiErrorMessageAdapter;

  public JobApplyApiErrorResponseJsonAdapter(Moshi moshi) {
    Options options = Options.of("message");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(JobApplyApiErrorMessage.class, EmptySet.INSTANCE, "message");
    this.nullableJobApplyApiErrorMessageAdapter = adapter;
  }

  public JobApplyApiErrorResponse fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    JobApplyApiErrorMessage message = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        if (index == 0) {
          // Only the message member is read; a missing message leaves null, which the constructor
          // receives as is.
          message = nullableJobApplyApiErrorMessageAdapter.fromJson(reader);
        }
      } else {
        reader.skipName();
        // Every other top-level member is skipped with its full value, including nested objects.
        reader.skipValue();
      }
    }
    reader.endObject();
    return new JobApplyApiErrorResponse(message);
  }

  public void toJson(JsonWriter writer, JobApplyApiErrorResponse value_) throws IOException {
    if (value_ != null) {
      writer.beginObject();
      writer.name("message");
      nullableJobApplyApiErrorMessageAdapter.toJson(writer, value_.getMessage());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    // 46 is the exact length of the resulting string.
    StringBuilder stringBuilder = new StringBuilder(46);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("JobApplyApiErrorResponse");
    stringBuilder.append(')');
    String adapterName = stringBuilder.toString();
    return adapterName;
  }
}
