/*
 * Converts ElbeBexResponse to and from a JSON object by handing each of its three values to a
 * delegate adapter that the constructor gets from Moshi. Reading matches keys against a name table
 * and records in a bit mask which keys arrived. It then builds the result with the plain
 * constructor, or with a cached reflective constructor that fills in defaults for absent keys.
 * Writing emits every key, in the name table's order.
 */
package com.telrorix.app.elbeBex.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.EmptySet;

/**
 * Maps ElbeBexResponse: a nested recruiter plus a list of jobs and a list of status feed
 * entries.
 */
public final class ElbeBexResponseJsonAdapter extends JsonAdapter<ElbeBexResponse> {
   /**
    * selectName returns indexes in this table's order (recruiter, jobs, statusFeed); the switch
    * cases and mask bits 0 to 2 depend on that order, so reorder them together.
    */
   private final Options options;

   private final JsonAdapter<Recruiter> nullableRecruiterAdapter;

   private final JsonAdapter<List<JobPosted>> nullableListOfJobPostedAdapter;

   private final JsonAdapter<List<StatusFeed>> nullableListOfStatusFeedAdapter;

   /**
    * Looked up on first need; volatile so a stored reference is visible across threads, and a race
    * only repeats the lookup.
    */
   private volatile Constructor<ElbeBexResponse> constructorRef;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(46);
      builder.append("GeneratedJsonAdapter(ElbeBexResponse)");
      return builder.toString();
   }

   @Override
   public void toJson(JsonWriter writer, ElbeBexResponse value) throws IOException {
      // Field values reach the delegates unchanged, null included.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("recruiter");
      nullableRecruiterAdapter.toJson(writer, value.getRecruiter());
      writer.name("jobs");
      nullableListOfJobPostedAdapter.toJson(writer, value.getJobs());
      writer.name("statusFeed");
      nullableListOfStatusFeedAdapter.toJson(writer, value.getStatusFeed());
      writer.endObject();
   }

   @Override
   public ElbeBexResponse fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         Recruiter recruiter = null;
         ElbeBexResponse elbeBexResponse = null;
         List jobs = null;
         List statusFeed = null;
         // Set bits mark constructor parameters that keep their default value
         int mask = -1;
         while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their whole value. A repeated key
            // overwrites the earlier value.
            switch (reader.selectName(options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  recruiter = nullableRecruiterAdapter.fromJson(reader);
                  // -2 is every bit except bit 0. An explicit JSON null still clears the bit, so
                  // null is passed instead of the default.
                  mask &= -2;
                  break;
               case 1:
                  jobs = nullableListOfJobPostedAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  statusFeed = nullableListOfStatusFeedAdapter.fromJson(reader);
                  mask &= -5;
                  break;
            }
         }
         reader.endObject();
         // -8 means bits 0 to 2 are all clear, so every key arrived. Example: only "jobs" arrives,
         // so mask = -1 & -3 = -3. That is not -8, so the reflective path runs with bits 0 and 2
         // set.
         if (mask == -8) {
            elbeBexResponse = new ElbeBexResponse(recruiter, jobs, statusFeed);
         } else {
            Constructor constructor = constructorRef;
            if (constructor == null) {
               constructor = (constructorRef = ElbeBexResponse.class.getDeclaredConstructor(Recruiter.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
            }
            Object[] arguments = new Object[]{recruiter, jobs, statusFeed, mask, null};
            // An exception thrown by the constructor comes back wrapped in
            // InvocationTargetException and is rethrown in that form.
            Object object = constructor.newInstance(arguments);
            elbeBexResponse = (ElbeBexResponse) object;
         }
         return elbeBexResponse;
      } catch (Throwable thrown) {
         // Reader failures pass through as well, such as the JsonDataException from beginObject
         // when the input is not an object.
         throw sneakyThrow(thrown);
      }
   }

   public ElbeBexResponseJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("recruiter", "jobs", "statusFeed");
      this.options = options;
      nullableRecruiterAdapter = moshi.adapter(Recruiter.class, EmptySet.INSTANCE, "recruiter");
      Type listOfJobPostedType = Types.newParameterizedType(List.class, JobPosted.class);
      nullableListOfJobPostedAdapter = moshi.adapter(listOfJobPostedType, EmptySet.INSTANCE, "jobs");
      Type listOfStatusFeedType = Types.newParameterizedType(List.class, StatusFeed.class);
      nullableListOfStatusFeedAdapter = moshi.adapter(listOfStatusFeedType, EmptySet.INSTANCE, "statusFeed");
   }

   // Rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
