/*
 * Converts StatusFeed objects to and from JSON objects with twelve named properties. Each property
 * is read and written through a per-type Moshi adapter created once in the constructor. Reading
 * matches each name against a fixed option list and records in a bit mask which properties
 * appeared. It then builds the object with the plain constructor when all twelve appeared, and
 * otherwise through a reflectively found defaults constructor that receives the mask. Writing
 * emits every property in the same fixed order, and the option list order must stay in step with
 * the case numbers in fromJson.
 */
package com.telrorix.app.elbeBex.data.models;

import java.io.IOException;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class StatusFeedJsonAdapter extends JsonAdapter<StatusFeed> {
    /**
     * Cached lazily on fromJson's defaults path; volatile so a constructor stored by one thread is
     * seen by others, while two racing threads may each look it up once before one store wins.
     */
    private volatile Constructor<StatusFeed> constructorRef;
    /**
     * The position of each name gives its index, and fromJson's case numbers and mask bits depend
     * on that order.
     */
    private final Options options;
    private final JsonAdapter<LinkPreviewData> nullableLinkPreviewDataAdapter;
    /**
     * One String adapter serves all nine string properties, although it was requested under the
     * name of the first.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<StatusFeed.StatusFeedItemType> nullableStatusFeedItemTypeAdapter;
    private final JsonAdapter<StatusFeed.Urgency> nullableUrgencyAdapter;

    @Override
    public StatusFeed fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            reader.beginObject();
            // Starts with all bits set, and each property read clears its own bit (the property at
            // index i clears 1 << i), so a set bit in the low twelve marks a property that never
            // appeared. A property that appears with a JSON null still clears its bit, so it is
            // passed as null rather than defaulted.
            int mask = -1;

            String id = null;
            StatusFeed.StatusFeedItemType itemType = null;
            String itemTypeDescription = null;
            String createdDate = null;
            String description = null;
            StatusFeed.Urgency urgency = null;
            String urgencyDescription = null;
            String startDate = null;
            String endDate = null;
            String name = null;
            String attachmentUrl = null;
            LinkPreviewData urlPreview = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Names outside the option list are skipped together with their values, so
                    // unknown properties are ignored rather than rejected.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        id = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~1;
                        continue;
                    case 1:
                        itemType = this.nullableStatusFeedItemTypeAdapter.fromJson(reader);
                        mask &= ~2;
                        continue;
                    case 2:
                        itemTypeDescription = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        continue;
                    case 3:
                        createdDate = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~8;
                        continue;
                    case 4:
                        description = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~16;
                        continue;
                    case 5:
                        urgency = this.nullableUrgencyAdapter.fromJson(reader);
                        mask &= ~32;
                        continue;
                    case 6:
                        urgencyDescription = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~64;
                        continue;
                    case 7:
                        startDate = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~128;
                        continue;
                    case 8:
                        endDate = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~256;
                        continue;
                    case 9:
                        name = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~512;
                        continue;
                    case 10:
                        attachmentUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~1024;
                        continue;
                    case 11:
                        urlPreview = this.nullableLinkPreviewDataAdapter.fromJson(reader);
                        mask &= ~2048;
                        continue;
                    default:
                        continue;
                }
            }

            reader.endObject();

            // -4096 has exactly the low twelve bits clear, meaning every property appeared. For
            // example, if only id and name were read, mask is -1 minus 1 minus 512, which is -514,
            // and the defaults path is taken.
            if (mask == -4096) {
                return new StatusFeed(
                        id,
                        itemType,
                        itemTypeDescription,
                        createdDate,
                        description,
                        urgency,
                        urgencyDescription,
                        startDate,
                        endDate,
                        name,
                        attachmentUrl,
                        urlPreview
                );
            } else {
                // Missing properties must take their Kotlin default values, which only the
                // synthetic constructor taking an int mask and a DefaultConstructorMarker can
                // apply. A set mask bit tells it to ignore the passed null and use the default
                // instead.
                Constructor<StatusFeed> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = StatusFeed.class.getDeclaredConstructor(
                            String.class,
                            StatusFeed.StatusFeedItemType.class,
                            String.class,
                            String.class,
                            String.class,
                            StatusFeed.Urgency.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            LinkPreviewData.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "StatusFeed::class.java.g\u2026his.constructorRef = it }");
                }

                // Arguments for missing properties are null placeholders. The mask follows the
                // twelve values, and the trailing null fills the marker parameter.
                Object[] args = new Object[]{
                        id,
                        itemType,
                        itemTypeDescription,
                        createdDate,
                        description,
                        urgency,
                        urgencyDescription,
                        startDate,
                        endDate,
                        name,
                        attachmentUrl,
                        urlPreview,
                        mask,
                        null
                };

                // If the constructor throws, reflection wraps the failure in an
                // InvocationTargetException, which reaches the caller through the catch below.
                StatusFeed instance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return instance;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection and reading leave this method unwrapped, even
            // though only IOException is declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, StatusFeed value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are rejected here rather than written as JSON null; the adapter returned by
        // nullSafe() handles nulls before this method is reached.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Every property is named in option-list order, and each nullable adapter writes a
            // null property value as null. Whether such pairs are kept in the output depends on
            // the writer's serializeNulls setting.
            writer.beginObject();

            // id
            writer.name("id");
            this.nullableStringAdapter.toJson(writer, value.getId());

            // itemType
            writer.name("itemType");
            this.nullableStatusFeedItemTypeAdapter.toJson(writer, value.getItemType());

            // itemTypeDescription
            writer.name("itemTypeDescription");
            this.nullableStringAdapter.toJson(writer, value.getItemTypeDescription());

            // createdDate
            writer.name("createdDate");
            this.nullableStringAdapter.toJson(writer, value.getCreatedDate());

            // description
            writer.name("description");
            this.nullableStringAdapter.toJson(writer, value.getDescription());

            // urgency
            writer.name("urgency");
            this.nullableUrgencyAdapter.toJson(writer, value.getUrgency());

            // urgencyDescription
            writer.name("urgencyDescription");
            this.nullableStringAdapter.toJson(writer, value.getUrgencyDescription());

            // startDate
            writer.name("startDate");
            this.nullableStringAdapter.toJson(writer, value.getStartDate());

            // endDate
            writer.name("endDate");
            this.nullableStringAdapter.toJson(writer, value.getEndDate());

            // name
            writer.name("name");
            this.nullableStringAdapter.toJson(writer, value.getName());

            // attachmentUrl
            writer.name("attachmentUrl");
            this.nullableStringAdapter.toJson(writer, value.getAttachmentUrl());

            // urlPreview
            writer.name("urlPreview");
            this.nullableLinkPreviewDataAdapter.toJson(writer, value.getUrlPreview());

            writer.endObject();
        }
    }

    /**
     * Looks up every delegate adapter once, so the Moshi instance must already be able to build
     * adapters for both enum types and LinkPreviewData. Each request uses no qualifier annotations
     * and names the property for Moshi's error messages.
     */
    public StatusFeedJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = Options.of(
                "id",
                "itemType",
                "itemTypeDescription",
                "createdDate",
                "description",
                "urgency",
                "urgencyDescription",
                "startDate",
                "endDate",
                "name",
                "attachmentUrl",
                "urlPreview"
        );

        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.nullableStatusFeedItemTypeAdapter = moshi.adapter(
                StatusFeed.StatusFeedItemType.class,
                EmptySet.INSTANCE,
                "itemType"
        );
        this.nullableUrgencyAdapter = moshi.adapter(
                StatusFeed.Urgency.class,
                EmptySet.INSTANCE,
                "urgency"
        );
        this.nullableLinkPreviewDataAdapter = moshi.adapter(
                LinkPreviewData.class,
                EmptySet.INSTANCE,
                "urlPreview"
        );
    }

    /**
     * Returns a fixed label; the builder capacity of 32 only sizes the buffer and does not affect
     * the text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(StatusFeed)");
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // Rethrows checked exceptions from reading and reflection without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing at run time, so the original Throwable is
        // thrown as it is. The RuntimeException return type lets callers write throw rethrow(...),
        // so the compiler sees that branch end.
        throw (T) thrown;
    }
}
