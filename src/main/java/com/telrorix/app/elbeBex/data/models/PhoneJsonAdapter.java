/*
 * Reads and writes Phone as a JSON object of three string keys, all served by one shared string
 * adapter. Present keys clear bits in a mask. When a key is absent, a reflective constructor lets
 * the class supply that parameter's default.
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

public final class PhoneJsonAdapter extends JsonAdapter<Phone> {
   private final Options options;

   /**
    * Serves countryCode, areaCode and number alike. The lookup is by type with no qualifiers, so
    * the field name given in the constructor does not restrict it.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   private volatile Constructor<Phone> constructorRef;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(27);
      builder.append("GeneratedJsonAdapter(Phone)");
      return builder.toString();
   }

   @Override
   public void toJson(JsonWriter writer, Phone value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("countryCode");
      nullableStringAdapter.toJson(writer, value.getCountryCode());
      writer.name("areaCode");
      nullableStringAdapter.toJson(writer, value.getAreaCode());
      writer.name("number");
      nullableStringAdapter.toJson(writer, value.getNumber());
      writer.endObject();
   }

   @Override
   public Phone fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         String countryCode = null;
         String areaCode = null;
         String number = null;
         Phone phone = null;
         // Set bits mark constructor parameters that keep their default value
         int mask = -1;
         while (reader.hasNext()) {
            // Case numbers follow the order passed to Options.of in the constructor.
            switch (reader.selectName(options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  countryCode = nullableStringAdapter.fromJson(reader);
                  // Bits 0, 1 and 2 (masks -2, -3, -5) stand for countryCode, areaCode and number.
                  // A key given as null still counts as present.
                  mask &= -2;
                  break;
               case 1:
                  areaCode = nullableStringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  number = nullableStringAdapter.fromJson(reader);
                  mask &= -5;
                  break;
            }
         }
         reader.endObject();
         // Example: {"number":"5"} leaves mask = -1 & -5 = -5, which has bits 0 and 1 set. The
         // reflective path then runs, and countryCode and areaCode take their defaults.
         if (mask == -8) {
            phone = new Phone(countryCode, areaCode, number);
         } else {
            Constructor constructor = constructorRef;
            if (constructor == null) {
               // The parameter list is the three Strings, then the int mask and the marker. The
               // argument array below must match it in count and order.
               constructor = (constructorRef = Phone.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
            }
            Object[] arguments = new Object[]{countryCode, areaCode, number, mask, null};
            Object object = constructor.newInstance(arguments);
            phone = (Phone) object;
         }
         return phone;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public PhoneJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("countryCode", "areaCode", "number");
      this.options = options;
      // Serves all three string fields.
      nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "countryCode");
   }

   // Rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
