/*
 * Converts between JSON objects and JobPosted values with Moshi, handing each property to a typed
 * delegate adapter that the constructor looks up once. Reading walks the object's names through
 * the options table, keeps each recognised value in a local and clears that property's bit in an
 * int mask, while unknown names are skipped. When all ten names were seen the plain constructor
 * runs; otherwise a cached reflective constructor receives the mask so unseen properties take
 * their declared defaults. Writing emits all ten names in the same order as the options table. The
 * four delegates and the cached constructor are the only state kept between calls.
 */
package com.telrorix.app.elbeBex.data.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class JobPostedJsonAdapter extends JsonAdapter {

    /**
     * Filled by fromJson the first time any property is missing, then reused. Volatile so a
     * reference stored by one thread is seen by others; two racing threads may each look it up and
     * store an equal Constructor.
     */
    private volatile Constructor<JobPosted> constructorRef;

    /**
     * selectName returns a name's index in this list, so this order must match the case numbers in
     * fromJson and the mask bits. Inserting or reordering a name shifts every case after it.
     */
    private final JsonReader.Options options = JsonReader.Options.of(
        "id",
        "title",
        "postedDate",
        "companyName",
        "score",
        "easyApply",
        "isRemote",
        "companyLogoUrl",
        "workFromHomeAvailability",
        "jobLocation"
    );

    /**
     * Shared by the five String properties. The trailing "id" argument is only the property name
     * Moshi uses in its messages.
     */
    private final JsonAdapter nullableStringAdapter;

    private final JsonAdapter nullableFloatAdapter;

    /**
     * Shared by the three Boolean properties. Boxed, so a JSON null is kept as null rather than
     * false.
     */
    private final JsonAdapter nullableBooleanAdapter;

    private final JsonAdapter nullableLocationAdapter;

    public JobPostedJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // EmptySet means no qualifier annotations, so Moshi returns its plain adapter for each
        // type.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.nullableFloatAdapter = moshi.adapter(Float.class, EmptySet.INSTANCE, "score");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "easyApply");
        this.nullableLocationAdapter = moshi.adapter(Location.class, EmptySet.INSTANCE, "jobLocation");
    }

    @Override
    public JobPosted fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Boolean isRemote = null;
            reader.beginObject();
            // -1 has every bit set. Bit n, for n from 0 to 9, stays set until the name at options
            // index n is read, and a bit still set at the end means "use the default" for that
            // property.
            int mask0 = -1;
            String id = null;
            String title = null;
            String postedDate = null;
            String companyName = null;
            Float score = null;
            Boolean easyApply = null;
            String companyLogoUrl = null;
            Boolean workFromHomeAvailability = null;
            Location jobLocation = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // The name is not in options, so both the name and its value are consumed to
                    // keep the reader lined up for the next hasNext.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        id = (String) nullableStringAdapter.fromJson(reader);
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // reaches the constructor as null instead of being replaced by the
                        // default.
                        mask0 = mask0 & ~1;
                        continue;
                    case 1:
                        title = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~2;
                        continue;
                    case 2:
                        postedDate = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~4;
                        continue;
                    case 3:
                        companyName = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~8;
                        continue;
                    case 4:
                        score = (Float) nullableFloatAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x10;
                        continue;
                    case 5:
                        easyApply = (Boolean) nullableBooleanAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x20;
                        continue;
                    case 6:
                        isRemote = (Boolean) nullableBooleanAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x40;
                        continue;
                    case 7:
                        companyLogoUrl = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x80;
                        continue;
                    case 8:
                        workFromHomeAvailability = (Boolean) nullableBooleanAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x100;
                        continue;
                    case 9:
                        jobLocation = (Location) nullableLocationAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x200;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -1024 is ~0x3FF, meaning bits 0 to 9 are all cleared and every property appeared.
            // Example: JSON with only id and title gives -1 & ~1 & ~2 = -4, which fails this test,
            // so the reflective path runs with bits 2 to 9 still set.
            if (mask0 == -1024) {
                return new JobPosted(
                    id,
                    title,
                    postedDate,
                    companyName,
                    score,
                    easyApply,
                    isRemote,
                    companyLogoUrl,
                    workFromHomeAvailability,
                    jobLocation
                );
            } else {
                // The volatile field is read once into a local so the null check and the later
                // call see the same value.
                Constructor<JobPosted> localConstructor = constructorRef;
                if (localConstructor == null) {
                    // Looks up the constructor whose trailing int carries the default mask and
                    // whose last parameter is Moshi's marker type. The argument types must stay in
                    // the same order as the constructor call above.
                    localConstructor = JobPosted.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        Float.class,
                        Boolean.class,
                        Boolean.class,
                        String.class,
                        Boolean.class,
                        Location.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );

                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "JobPosted::class.java.ge\u2026his.constructorRef = it }");
                }

                // The final null fills the marker parameter. mask0 tells the JobPosted constructor
                // which of the ten arguments to replace with their defaults.
                Object result = localConstructor.newInstance(
                    id,
                    title,
                    postedDate,
                    companyName,
                    score,
                    easyApply,
                    isRemote,
                    companyLogoUrl,
                    workFromHomeAvailability,
                    jobLocation,
                    mask0,
                    null
                );
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (JobPosted) result;
            }
        } catch (Throwable throwable) {
            // Catches everything, including JsonDataException from the reader and reflection
            // failures such as NoSuchMethodException or InvocationTargetException, and passes it
            // on unchanged. The throw keyword only satisfies the compiler, since rethrow never
            // returns.
            throw rethrow(throwable);
        }
    }

    /**
     * Writes every property, null or not, under the same names fromJson reads. A null JobPosted
     * throws instead of producing JSON null.
     */
    public void toJson(JsonWriter writer, JobPosted value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            nullableStringAdapter.toJson(writer, value_.getId());
            writer.name("title");
            nullableStringAdapter.toJson(writer, value_.getTitle());
            writer.name("postedDate");
            nullableStringAdapter.toJson(writer, value_.getPostedDate());
            writer.name("companyName");
            nullableStringAdapter.toJson(writer, value_.getCompanyName());
            writer.name("score");
            nullableFloatAdapter.toJson(writer, value_.getScore());
            writer.name("easyApply");
            nullableBooleanAdapter.toJson(writer, value_.getEasyApply());
            writer.name("isRemote");
            // This property's getter is isRemote() rather than a get-prefixed one, but it is
            // written under the same "isRemote" name that options matches.
            nullableBooleanAdapter.toJson(writer, value_.isRemote());
            writer.name("companyLogoUrl");
            nullableStringAdapter.toJson(writer, value_.getCompanyLogoUrl());
            writer.name("workFromHomeAvailability");
            nullableBooleanAdapter.toJson(writer, value_.getWorkFromHomeAvailability());
            writer.name("jobLocation");
            nullableLocationAdapter.toJson(writer, value_.getJobLocation());
            writer.endObject();
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Untyped entry point called through JsonAdapter. A value of another type fails with
        // ClassCastException, and null reaches the typed overload's NullPointerException.
        toJson(writer, (JobPosted) value);
    }

    @Override
    public String toString() {
        // 31 is exactly the length of the appended text, so the builder never grows.
        StringBuilder sb = new StringBuilder(31);
        StringBuilder stringBuilder = sb.append("GeneratedJsonAdapter(JobPosted)");
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
