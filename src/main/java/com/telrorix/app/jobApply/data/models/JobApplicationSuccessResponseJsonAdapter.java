/*
 * Converts JobApplicationSuccessResponse to and from a JSON object whose single member,
 * application_id, is a required non-null string. fromJson skips every other member, rejects an
 * explicit null at once and rejects a missing member after the object closes. toJson writes that
 * one member.
 */
package com.telrorix.app.jobApply.data.models;

import java.io.IOException;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class JobApplicationSuccessResponseJsonAdapter extends JsonAdapter<JobApplicationSuccessResponse> {
  private final Options options;

  /**
   * Named without "nullable" because this property must not be null; the two checks in fromJson
   * enforce that.
   */
  private final JsonAdapter<String> stringAdapter;

  public JobApplicationSuccessResponseJsonAdapter(Moshi moshi) {
    Options options = Options.of("application_id");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "applicationId");
    this.stringAdapter = adapter;
  }

  public JobApplicationSuccessResponse fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String applicationId = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        if (index == 0) {
          applicationId = stringAdapter.fromJson(reader);
          if (applicationId == null) {
            // A JSON null fails here at the member itself, while the reader is still positioned on
            // application_id.
            throw Util.unexpectedNull("applicationId", "application_id", reader);
          }
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    if (applicationId == null) {
      // Reached only when application_id never appeared, since a present null has already thrown
      // above.
      throw Util.missingProperty("applicationId", "application_id", reader);
    }
    return new JobApplicationSuccessResponse(applicationId);
  }

  public void toJson(JsonWriter writer, JobApplicationSuccessResponse value_) throws IOException  {
    if (value_ != null) {
      writer.beginObject();
      writer.name("application_id");
      stringAdapter.toJson(writer, value_.getApplicationId());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    // 51 is the exact length of the resulting string.
    StringBuilder stringBuilder = new StringBuilder(51);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("JobApplicationSuccessResponse");
    stringBuilder.append(')');
    String adapterName = stringBuilder.toString();
    return adapterName;
  }
}
