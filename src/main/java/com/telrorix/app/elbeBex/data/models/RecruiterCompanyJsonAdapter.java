/*
 * Maps RecruiterCompany to and from a JSON object with five string keys, sharing a single string
 * adapter. Each key's index in the name table doubles as its mask bit while reading. The plain
 * five-argument constructor runs only when all five keys were present. Otherwise a reflective
 * constructor is looked up once, cached, and given the mask.
 */
package com.telrorix.app.elbeBex.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

public final class RecruiterCompanyJsonAdapter extends JsonAdapter<RecruiterCompany> {
   /**
    * The key order here fixes both the switch case numbers and the mask bits 0 to 4.
    */
   private final Options options;

   private final JsonAdapter<String> nullableStringAdapter;

   /**
    * Cached after the first call that lacks a key, so later partial objects skip the reflective
    * lookup.
    */
   private volatile Constructor<RecruiterCompany> constructorRef;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(38);
      builder.append("GeneratedJsonAdapter(RecruiterCompany)");
      return builder.toString();
   }

   @Override
   public void toJson(JsonWriter writer, RecruiterCompany value) throws IOException {
      // A null company is refused here. Writing one as JSON null is left to a wrapper made with
      // nullSafe.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("id");
      nullableStringAdapter.toJson(writer, value.getId());
      writer.name("name");
      nullableStringAdapter.toJson(writer, value.getName());
      writer.name("jobsUrl");
      nullableStringAdapter.toJson(writer, value.getJobsUrl());
      writer.name("largeImageUrl");
      nullableStringAdapter.toJson(writer, value.getLargeImageUrl());
      writer.name("smallImageUrl");
      nullableStringAdapter.toJson(writer, value.getSmallImageUrl());
      writer.endObject();
   }

   @Override
   public RecruiterCompany fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         String id = null;
         String name = null;
         String jobsUrl = null;
         String largeImageUrl = null;
         String smallImageUrl = null;
         RecruiterCompany recruiterCompany = null;
         // Set bits mark constructor parameters that keep their default value
         int mask = -1;
         while (reader.hasNext()) {
            // Unrecognized keys and their values, nested ones included, are consumed and ignored.
            switch (reader.selectName(options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  id = nullableStringAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  name = nullableStringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  jobsUrl = nullableStringAdapter.fromJson(reader);
                  mask &= -5;
                  break;
               case 3:
                  largeImageUrl = nullableStringAdapter.fromJson(reader);
                  // -9 and -17 clear bits 3 and 4 for the two image URLs.
                  mask &= -9;
                  break;
               case 4:
                  smallImageUrl = nullableStringAdapter.fromJson(reader);
                  mask &= -17;
                  break;
            }
         }
         reader.endObject();
         // -32 is every bit set except bits 0 to 4. Example: no smallImageUrl gives -1 & -2 & -3 &
         // -5 & -9 = -16. Bit 4 stays set, so smallImageUrl takes its default.
         if (mask == -32) {
            recruiterCompany = new RecruiterCompany(id, name, jobsUrl, largeImageUrl, smallImageUrl);
         } else {
            Constructor constructor = constructorRef;
            if (constructor == null) {
               constructor = (constructorRef = RecruiterCompany.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
            }
            // Seven entries: the five fields in table order, the mask, and null for the marker
            // parameter.
            Object[] arguments = new Object[]{id, name, jobsUrl, largeImageUrl, smallImageUrl, mask, null};
            Object object = constructor.newInstance(arguments);
            recruiterCompany = (RecruiterCompany) object;
         }
         return recruiterCompany;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public RecruiterCompanyJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("id", "name", "jobsUrl", "largeImageUrl", "smallImageUrl");
      this.options = options;
      // All five fields use this instance.
      nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
   }

   // Rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
