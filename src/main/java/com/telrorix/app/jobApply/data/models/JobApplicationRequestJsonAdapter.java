/*
 * Converts JobApplicationRequest objects to and from a JSON object with eight snake_case members,
 * each optional. fromJson records in a bit mask which members appeared. When all eight appear it
 * calls the public constructor directly; otherwise it finds, caches and invokes through reflection
 * the constructor that takes that mask and fills the absent members with their defaults. toJson
 * always writes all eight names in one fixed order, using per-type adapters created once in the
 * constructor.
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

public final class JobApplicationRequestJsonAdapter extends JsonAdapter<JobApplicationRequest> {
  private final Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<Ofccp> nullableOfccpAdapter;

  private final JsonAdapter<Screener> nullableScreenerAdapter;

  /**
   * Cached after the first lookup and volatile, so a constructor found on one thread is seen by
   * others; a race only repeats the lookup.
   */
  private volatile Constructor<JobApplicationRequest> constructorRef;

  public JobApplicationRequestJsonAdapter(Moshi moshi) {
    // Order here fixes the switch indices in fromJson and the bit each member clears: candidate_id
    // is index 0 and bit 1, and screener is index 7 and bit 128.
    Options options = Options.of("candidate_id", "job_id", "is_internal_apply", "correlation_id", "cover_letter_id", "people_id", "ofccp", "screener");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "candidateId");
    this.nullableStringAdapter = adapter;
    adapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "isInternalApply");
    this.nullableBooleanAdapter = adapter;
    adapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "peopleId");
    this.nullableIntAdapter = adapter;
    adapter = moshi.adapter(Ofccp.class, EmptySet.INSTANCE, "ofccp");
    this.nullableOfccpAdapter = adapter;
    adapter = moshi.adapter(Screener.class, EmptySet.INSTANCE, "screener");
    this.nullableScreenerAdapter = adapter;
  }

  public JobApplicationRequest fromJson(JsonReader reader) throws IOException {
    int mask0;
    reader.beginObject();
    // Each cleared bit marks a property that was present in the JSON.
    mask0 = -1;
    String candidateId = null;
    String jobId = null;
    Boolean isInternalApply = null;
    String correlationId = null;
    String coverLetterId = null;
    Integer peopleId = null;
    Ofccp ofccp = null;
    Screener screener = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      switch (index) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;

        case 0:
          candidateId = nullableStringAdapter.fromJson(reader);
          // A JSON null still clears the bit, so an explicit null replaces the default rather than
          // falling back to it.
          mask0 &= ~1;
          break;

        case 1:
          jobId = nullableStringAdapter.fromJson(reader);
          mask0 &= ~2;
          break;

        case 2:
          isInternalApply = nullableBooleanAdapter.fromJson(reader);
          mask0 &= ~4;
          break;

        case 3:
          correlationId = nullableStringAdapter.fromJson(reader);
          mask0 &= ~8;
          break;

        case 4:
          coverLetterId = nullableStringAdapter.fromJson(reader);
          mask0 &= ~16;
          break;

        case 5:
          peopleId = nullableIntAdapter.fromJson(reader);
          mask0 &= ~32;
          break;

        case 6:
          ofccp = nullableOfccpAdapter.fromJson(reader);
          mask0 &= ~64;
          break;

        case 7:
          screener = nullableScreenerAdapter.fromJson(reader);
          mask0 &= ~128;
          break;
      }
    }
    reader.endObject();
    // With all eight bits cleared, mask0 is -1 with its low byte zeroed, which is -256.
    if (mask0 == -256) {
      return new JobApplicationRequest(candidateId, jobId, isInternalApply, correlationId, coverLetterId, peopleId, ofccp, screener);
    }
    // Some properties were missing: use the synthetic constructor that applies their defaults.
    try {
      Constructor<JobApplicationRequest> constructor = this.constructorRef;
      if (constructor == null) {
        // The parameter list must match the eight properties in order, followed by the int mask
        // and the marker type; if the class's properties change without this lookup changing too,
        // getDeclaredConstructor throws NoSuchMethodException.
        constructor = JobApplicationRequest.class.getDeclaredConstructor(String.class, String.class, Boolean.class, String.class, String.class, Integer.class, Ofccp.class, Screener.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
      }
      // Example: JSON lacking only screener leaves bit 128 set, so mask0 is -128, and the
      // constructor defaults screener while keeping the other seven values that were read.
      return constructor.newInstance(candidateId, jobId, isInternalApply, correlationId, coverLetterId, peopleId, ofccp, screener, Integer.valueOf(mask0), null);
    } catch (Throwable thrown) {
      // Lookup failures propagate as thrown, and so do exceptions from the constructor, which
      // newInstance wraps in InvocationTargetException; nothing is unwrapped.
      throw rethrow(thrown);
    }
  }

  public void toJson(JsonWriter writer, JobApplicationRequest value_) throws IOException  {
    // Every member name is written even when its value is null, so the output shape does not
    // depend on which fields are set; whether nulls reach the output is left to the writer's
    // settings.
    if (value_ != null) {
      writer.beginObject();
      writer.name("candidate_id");
      nullableStringAdapter.toJson(writer, value_.getCandidateId());
      writer.name("job_id");
      nullableStringAdapter.toJson(writer, value_.getJobId());
      writer.name("is_internal_apply");
      nullableBooleanAdapter.toJson(writer, value_.isInternalApply());
      writer.name("correlation_id");
      nullableStringAdapter.toJson(writer, value_.getCorrelationId());
      writer.name("cover_letter_id");
      nullableStringAdapter.toJson(writer, value_.getCoverLetterId());
      writer.name("people_id");
      nullableIntAdapter.toJson(writer, value_.getPeopleId());
      writer.name("ofccp");
      nullableOfccpAdapter.toJson(writer, value_.getOfccp());
      writer.name("screener");
      nullableScreenerAdapter.toJson(writer, value_.getScreener());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  public String toString() {
    // 43 is the exact length of the resulting string.
    StringBuilder stringBuilder = new StringBuilder(43);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("JobApplicationRequest");
    stringBuilder.append(')');
    String adapterName = stringBuilder.toString();
    return adapterName;
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
