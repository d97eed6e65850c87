/*
 * Converts between JSON objects and LinkPreviewData, whose seven properties are all Strings read
 * and written by one shared String adapter. Reading matches each name against the options table,
 * stores the value and clears that property's bit in an int mask; unknown names are skipped. If
 * all seven names appeared the plain constructor runs; otherwise a reflective constructor, looked
 * up once and cached, gets the mask so the missing properties use their defaults. Writing emits
 * all seven names in the options order.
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

public final class LinkPreviewDataJsonAdapter extends JsonAdapter {

    /**
     * Cached after the first read that misses a property. Volatile so the stored reference is
     * visible across threads.
     */
    private volatile Constructor<LinkPreviewData> constructorRef;

    /**
     * Each name's index here is its case number and the mask bit it clears, for example "type" is
     * index 2 and bit 4.
     */
    private final JsonReader.Options options = JsonReader.Options.of(
        "url",
        "websiteName",
        "type",
        "title",
        "image",
        "description",
        "jobId"
    );

    /**
     * The only delegate, since every property is a String.
     */
    private final JsonAdapter nullableStringAdapter;

    public LinkPreviewDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
    }

    @Override
    public LinkPreviewData fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All 32 bits start set; bits 0 to 6 are cleared as their names are read.
            int mask0 = -1;
            String url = null;
            String websiteName = null;
            String type = null;
            String title = null;
            String image = null;
            String description = null;
            String jobId = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // An unknown name is consumed together with its value so parsing continues at
                    // the next name.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        url = (String) nullableStringAdapter.fromJson(reader);
                        // The bit is cleared even for a JSON null, so a null url is passed as null
                        // instead of the default.
                        mask0 = mask0 & ~1;
                        continue;
                    case 1:
                        websiteName = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~2;
                        continue;
                    case 2:
                        type = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~4;
                        continue;
                    case 3:
                        title = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~8;
                        continue;
                    case 4:
                        image = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x10;
                        continue;
                    case 5:
                        description = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x20;
                        continue;
                    case 6:
                        jobId = (String) nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~0x40;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -128 is ~0x7F, meaning bits 0 to 6 are all cleared. Example: a preview with only
            // url, title and image gives -1 - 1 - 8 - 16 = -26, so the reflective path runs and
            // the other four properties take their defaults.
            if (mask0 == -128) {
                return new LinkPreviewData(
                    url,
                    websiteName,
                    type,
                    title,
                    image,
                    description,
                    jobId
                );
            } else {
                // The volatile field is read once so the check and the use agree.
                Constructor<LinkPreviewData> localConstructor = constructorRef;
                if (localConstructor == null) {
                    // Matches the constructor with seven Strings, an int mask and Moshi's marker
                    // type; the argument list must stay in step with the newInstance call.
                    localConstructor = LinkPreviewData.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );

                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "LinkPreviewData::class.j\u2026his.constructorRef = it }");
                }

                // Passing mask0 unchanged lets the constructor see which properties were absent.
                Object result = localConstructor.newInstance(
                    url,
                    websiteName,
                    type,
                    title,
                    image,
                    description,
                    jobId,
                    mask0,
                    null
                );
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (LinkPreviewData) result;
            }
        } catch (Throwable throwable) {
            // Reflection and reader failures leave here unchanged; rethrow never returns.
            throw rethrow(throwable);
        }
    }

    /**
     * Writes all seven names even when the values are null. A null LinkPreviewData is rejected
     * rather than written as JSON null.
     */
    public void toJson(JsonWriter writer, LinkPreviewData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("url");
            nullableStringAdapter.toJson(writer, value_.getUrl());
            writer.name("websiteName");
            nullableStringAdapter.toJson(writer, value_.getWebsiteName());
            writer.name("type");
            nullableStringAdapter.toJson(writer, value_.getType());
            writer.name("title");
            nullableStringAdapter.toJson(writer, value_.getTitle());
            writer.name("image");
            nullableStringAdapter.toJson(writer, value_.getImage());
            writer.name("description");
            nullableStringAdapter.toJson(writer, value_.getDescription());
            writer.name("jobId");
            nullableStringAdapter.toJson(writer, value_.getJobId());
            writer.endObject();
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A non-LinkPreviewData value fails with ClassCastException here.
        toJson(writer, (LinkPreviewData) value);
    }

    @Override
    public String toString() {
        // 37 is exactly the length of the appended text.
        StringBuilder sb = new StringBuilder(37);
        StringBuilder stringBuilder = sb.append("GeneratedJsonAdapter(LinkPreviewData)");
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
