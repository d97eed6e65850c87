/*
 * Converts Recruiter to and from a JSON object of nineteen keys. Strings, Booleans and the nested
 * company, phone and location objects are each handled by a delegate adapter per type. Reading
 * records each recognised key in a nineteen-bit mask. The result is built directly when every key
 * appeared, or through a cached reflective constructor that supplies defaults otherwise. Writing
 * emits all nineteen keys in the same order as the name table, with nested values written by their
 * delegates.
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

public final class RecruiterJsonAdapter extends JsonAdapter<Recruiter> {
   /**
    * The nineteen names in index order; case numbers 0 to 18 and mask bits 0 to 18 follow this
    * order, as do the constructor parameters.
    */
   private final Options options;

   /**
    * One instance for both contactInformationObscured and privateEmailVisible.
    */
   private final JsonAdapter<Boolean> nullableBooleanAdapter;

   private final JsonAdapter<String> nullableStringAdapter;

   private final JsonAdapter<RecruiterCompany> nullableRecruiterCompanyAdapter;

   /**
    * Shared by mobilePhone and workPhone.
    */
   private final JsonAdapter<Phone> nullablePhoneAdapter;

   private final JsonAdapter<Location> nullableLocationAdapter;

   /**
    * Filled on the first read that lacks any key and reused afterwards. Because it is volatile, a
    * concurrent first read at worst looks it up again.
    */
   private volatile Constructor<Recruiter> constructorRef;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(31);
      builder.append("GeneratedJsonAdapter(Recruiter)");
      return builder.toString();
   }

   @Override
   public void toJson(JsonWriter writer, Recruiter value) throws IOException {
      // Only the top-level value is checked; null fields inside it are passed to the delegates.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("contactInformationObscured");
      // Field values go out in name-table order, so output keys always appear in that order
      // regardless of input order.
      nullableBooleanAdapter.toJson(writer, value.getContactInformationObscured());
      writer.name("coverImageUrl");
      nullableStringAdapter.toJson(writer, value.getCoverImageUrl());
      writer.name("description");
      nullableStringAdapter.toJson(writer, value.getDescription());
      writer.name("firstName");
      nullableStringAdapter.toJson(writer, value.getFirstName());
      writer.name("middleName");
      nullableStringAdapter.toJson(writer, value.getMiddleName());
      writer.name("lastName");
      nullableStringAdapter.toJson(writer, value.getLastName());
      writer.name("id");
      nullableStringAdapter.toJson(writer, value.getId());
      writer.name("jobTitle");
      nullableStringAdapter.toJson(writer, value.getJobTitle());
      writer.name("locale");
      nullableStringAdapter.toJson(writer, value.getLocale());
      writer.name("privateEmailVisible");
      nullableBooleanAdapter.toJson(writer, value.getPrivateEmailVisible());
      writer.name("profileImageUrl");
      nullableStringAdapter.toJson(writer, value.getProfileImageUrl());
      writer.name("shareableLink");
      nullableStringAdapter.toJson(writer, value.getShareableLink());
      writer.name("suffix");
      nullableStringAdapter.toJson(writer, value.getSuffix());
      writer.name("photoUrl");
      nullableStringAdapter.toJson(writer, value.getPhotoUrl());
      writer.name("company");
      nullableRecruiterCompanyAdapter.toJson(writer, value.getCompany());
      writer.name("mobilePhone");
      nullablePhoneAdapter.toJson(writer, value.getMobilePhone());
      writer.name("workPhone");
      nullablePhoneAdapter.toJson(writer, value.getWorkPhone());
      writer.name("location");
      nullableLocationAdapter.toJson(writer, value.getLocation());
      writer.name("email");
      nullableStringAdapter.toJson(writer, value.getEmail());
      writer.endObject();
   }

   @Override
   public Recruiter fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Locals are declared in a different order from the name table. The constructor call and
         // argument array use table order, which is what counts.
         Boolean privateEmailVisible = null;
         String profileImageUrl = null;
         String shareableLink = null;
         String suffix = null;
         String photoUrl = null;
         RecruiterCompany company = null;
         Phone mobilePhone = null;
         Phone workPhone = null;
         Location location = null;
         String email = null;
         String id = null;
         String coverImageUrl = null;
         String description = null;
         String firstName = null;
         String middleName = null;
         String lastName = null;
         String jobTitle = null;
         String locale = null;
         Boolean contactInformationObscured = null;
         Recruiter recruiter = null;
         // Set bits mark constructor parameters that keep their default value
         int mask = -1;
         while (reader.hasNext()) {
            // -1 marks a name not in the table; skipName and skipValue drop it together with its
            // value.
            switch (reader.selectName(options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  contactInformationObscured = nullableBooleanAdapter.fromJson(reader);
                  // Each case clears bit n, where n is its case number, by ANDing with -(2^n + 1).
                  // Here n = 0 gives -2; further down, n = 18 gives -262145.
                  mask &= -2;
                  break;
               case 1:
                  coverImageUrl = nullableStringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  description = nullableStringAdapter.fromJson(reader);
                  mask &= -5;
                  break;
               case 3:
                  firstName = nullableStringAdapter.fromJson(reader);
                  mask &= -9;
                  break;
               case 4:
                  middleName = nullableStringAdapter.fromJson(reader);
                  mask &= -17;
                  break;
               case 5:
                  lastName = nullableStringAdapter.fromJson(reader);
                  mask &= -33;
                  break;
               case 6:
                  id = nullableStringAdapter.fromJson(reader);
                  mask &= -65;
                  break;
               case 7:
                  jobTitle = nullableStringAdapter.fromJson(reader);
                  mask &= -129;
                  break;
               case 8:
                  locale = nullableStringAdapter.fromJson(reader);
                  mask &= -257;
                  break;
               case 9:
                  privateEmailVisible = nullableBooleanAdapter.fromJson(reader);
                  mask &= -513;
                  break;
               case 10:
                  profileImageUrl = nullableStringAdapter.fromJson(reader);
                  mask &= -1025;
                  break;
               case 11:
                  shareableLink = nullableStringAdapter.fromJson(reader);
                  mask &= -2049;
                  break;
               case 12:
                  suffix = nullableStringAdapter.fromJson(reader);
                  mask &= -4097;
                  break;
               case 13:
                  photoUrl = nullableStringAdapter.fromJson(reader);
                  mask &= -8193;
                  break;
               case 14:
                  // Nested objects are parsed entirely by the delegate, which leaves the reader
                  // just past the company value.
                  company = nullableRecruiterCompanyAdapter.fromJson(reader);
                  mask &= -16385;
                  break;
               case 15:
                  mobilePhone = nullablePhoneAdapter.fromJson(reader);
                  mask &= -32769;
                  break;
               case 16:
                  workPhone = nullablePhoneAdapter.fromJson(reader);
                  mask &= -65537;
                  break;
               case 17:
                  // A null location in the JSON clears bit 17 all the same, so null overrides
                  // whatever default the class declares.
                  location = nullableLocationAdapter.fromJson(reader);
                  mask &= -131073;
                  break;
               case 18:
                  email = nullableStringAdapter.fromJson(reader);
                  mask &= -262145;
                  break;
               default:
                  break;
            }
         }
         reader.endObject();
         // -524288 is -(2^19), so bits 0 to 18 are all clear: every key was present. Example: a
         // payload missing only email ends with mask -524288 + 262144 = -262144. Bit 18 is still
         // set, so the reflective path gives email its default.
         if (mask == -524288) {
            recruiter = new Recruiter(contactInformationObscured, coverImageUrl, description, firstName, middleName, lastName, id, jobTitle, locale, privateEmailVisible, profileImageUrl, shareableLink, suffix, photoUrl, company, mobilePhone, workPhone, location, email);
         } else {
            Constructor constructor = constructorRef;
            if (constructor == null) {
               // Boolean parameters are the boxed type, matching the nullable fields. The trailing
               // Integer.TYPE and marker select the constructor that takes a default mask.
               constructor = (constructorRef = Recruiter.class.getDeclaredConstructor(Boolean.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, String.class, String.class, RecruiterCompany.class, Phone.class, Phone.class, Location.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
            }
            // Twenty-one entries: nineteen fields, then the mask, then null for the marker.
            Object[] arguments = new Object[]{contactInformationObscured, coverImageUrl, description, firstName, middleName, lastName, id, jobTitle, locale, privateEmailVisible, profileImageUrl, shareableLink, suffix, photoUrl, company, mobilePhone, workPhone, location, email, mask, null};
            Object object = constructor.newInstance(arguments);
            recruiter = (Recruiter) object;
         }
         return recruiter;
      } catch (Throwable thrown) {
         // Rethrows any failure as is, including delegate errors from nested objects and
         // InvocationTargetException from the reflective call.
         throw sneakyThrow(thrown);
      }
   }

   public RecruiterJsonAdapter(Moshi moshi) {
      super();
      Options options = Options.of("contactInformationObscured", "coverImageUrl", "description", "firstName", "middleName", "lastName", "id", "jobTitle", "locale", "privateEmailVisible", "profileImageUrl", "shareableLink", "suffix", "photoUrl", "company", "mobilePhone", "workPhone", "location", "email");
      this.options = options;
      // These delegates are fetched once per adapter instance, so a Moshi missing an adapter for
      // any of these types fails here rather than during a read.
      nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "contactInformationObscured");
      nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "coverImageUrl");
      nullableRecruiterCompanyAdapter = moshi.adapter(RecruiterCompany.class, EmptySet.INSTANCE, "company");
      nullablePhoneAdapter = moshi.adapter(Phone.class, EmptySet.INSTANCE, "mobilePhone");
      nullableLocationAdapter = moshi.adapter(Location.class, EmptySet.INSTANCE, "location");
   }

   // Rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
