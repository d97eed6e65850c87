/*
 * Moshi adapter for Applicant that reads any object by discarding its contents and writes only
 * empty objects.
 */
package com.telrorix.app.jobDetails.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApplicantJsonAdapter(moshi: Moshi) : JsonAdapter<Applicant>() {
  /**
   * No names are listed, so selectName returns -1 for every key and each key and value is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Applicant").append(')')
   }

  public override fun fromJson(reader: JsonReader): Applicant {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Whatever the input object held, the result is a new empty Applicant.
    return Applicant()
  }

  public override fun toJson(writer: JsonWriter, value_: Applicant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes {} because Applicant has no fields.
    writer.beginObject()
    writer.endObject()
  }
}
