/*
 * Reads and writes RecruiterStatusFeedResponse, a JSON object with one list key, through a
 * delegate list adapter. One mask bit records whether the key appeared. If it did, the plain
 * constructor is used. If not, a cached reflective constructor builds the object with the class's
 * own default for the list.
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

public final class RecruiterStatusFeedResponseJsonAdapter extends JsonAdapter<RecruiterStatusFeedResponse> {
   /**
    * A one-name table, so selectName returns only 0 or -1.
    */
   private final Options options;

   /**
    * Built for the parameterized type List<StatusFeed>, so each element is read and written by
    * whatever adapter Moshi supplies for StatusFeed.
    */
   private final JsonAdapter<List<StatusFeed>> nullableListOfStatusFeedAdapter;

   private volatile Constructor<RecruiterStatusFeedResponse> constructorRef;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(49);
      builder.append("GeneratedJsonAdapter(RecruiterStatusFeedResponse)");
      return builder.toString();
   }

   @Override
   public void toJson(JsonWriter writer, RecruiterStatusFeedResponse value) throws IOException {
      if (value == null) {
         // Rejects only a null top-level value; a null list is handed to the delegate.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("statusFeed");
      nullableListOfStatusFeedAdapter.toJson(writer, value.getStatusFeed());
      writer.endObject();
   }

   @Override
   public RecruiterStatusFeedResponse fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // Set bits mark constructor parameters that keep their default value
         int mask = -1;
         // Stays null when the key is absent, but the mask then sends construction through the
         // path that applies the default.
         List statusFeed = null;
         RecruiterStatusFeedResponse recruiterStatusFeedResponse = null;
         while (reader.hasNext()) {
            switch (reader.selectName(options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  statusFeed = nullableListOfStatusFeedAdapter.fromJson(reader);
                  // The delegate consumes the whole array. Bit 0 is cleared whether the value is a
                  // list or JSON null.
                  mask &= -2;
                  break;
            }
         }
         reader.endObject();
         // -2 means bit 0 is clear. Example: {} leaves mask at -1, so the reflective constructor
         // gets statusFeed = null with bit 0 set and uses its default. {"statusFeed":null} gives
         // -2 and passes null directly.
         if (mask == -2) {
            recruiterStatusFeedResponse = new RecruiterStatusFeedResponse(statusFeed);
         } else {
            Constructor constructor = constructorRef;
            if (constructor == null) {
               // The signature is the List, the int mask, then the marker; it is looked up once
               // and reused.
               constructor = (constructorRef = RecruiterStatusFeedResponse.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
            }
            Object[] arguments = new Object[]{statusFeed, mask, null};
            Object object = constructor.newInstance(arguments);
            recruiterStatusFeedResponse = (RecruiterStatusFeedResponse) object;
         }
         return recruiterStatusFeedResponse;
      } catch (Throwable thrown) {
         // Reader errors, delegate errors and InvocationTargetException from the constructor call
         // all leave unchanged.
         throw sneakyThrow(thrown);
      }
   }

   public RecruiterStatusFeedResponseJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("statusFeed");
      this.options = options;
      // The element type must be carried here because List.class alone loses it.
      Type listOfStatusFeedType = Types.newParameterizedType(List.class, StatusFeed.class);
      nullableListOfStatusFeedAdapter = moshi.adapter(listOfStatusFeedType, EmptySet.INSTANCE, "statusFeed");
   }

   // Rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
