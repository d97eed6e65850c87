/*
 * Converts JSON objects with the keys feedbackId, feedbackDescription and feedBackDate to and from
 * DeleteCandidateRequest values. One String adapter reads and writes all three values. fromJson
 * records which keys it saw in a bit mask. It then builds the object with the plain three-argument
 * constructor when all three keys were seen, and otherwise with a constructor found by reflection
 * that takes the mask. That constructor is looked up once and kept in constructorRef. toJson
 * writes the three keys back in a fixed order.
 */
package com.telrorix.app.settings.data.entity;

import java.io.IOException;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class DeleteCandidateRequestJsonAdapter extends JsonAdapter {

    /**
     * The order of these names gives the indexes that fromJson's branches test: 0 is feedbackId, 1
     * is feedbackDescription and 2 is feedBackDate.
     */
    public final Options options;

    public final JsonAdapter stringAdapter;

    /**
     * Filled on the first fromJson call that lacks a key, so later calls skip the reflective
     * lookup. Volatile makes the stored reference visible to other threads; two first calls racing
     * may each look it up.
     */
    public volatile Constructor constructorRef;

    public DeleteCandidateRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of(new String[]{"feedbackId", "feedbackDescription", "feedBackDate"});
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "feedbackId");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Every bit starts set, and reading key 0, 1 or 2 clears bit 0, 1 or 2. So -1 becomes
            // -2, then -4, then -8 once all three keys are read, in any order. A repeated key
            // overwrites the earlier value and clears a bit that is already clear.
            int i = -1;
            reader.beginObject();
            String feedbackId = null;
            String feedbackDescription = null;
            String feedBackDate = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                feedBackDate = (String) this.stringAdapter.fromJson(reader);
                                i &= -5;
                            }
                        } else {
                            feedbackDescription = (String) this.stringAdapter.fromJson(reader);
                            i &= -3;
                        }
                    } else {
                        feedbackId = (String) this.stringAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    // selectName leaves an unmatched name unconsumed, so the name has to be
                    // skipped before its value can be.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -8 means all three keys were read, so no parameter needs a default.
            if (i == -8) {
                return new DeleteCandidateRequest(feedbackId, feedbackDescription, feedBackDate);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // This is the constructor form Kotlin uses for default arguments. Bits still set
                // in the int tell it which parameters to fill with their defaults.
                constructor = DeleteCandidateRequest.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // For example, an object holding only feedbackId ends with mask -2, leaving bits 1 and
            // 2 set for the two missing fields. null goes in the marker slot.
            Object newInstance = constructor.newInstance(new Object[]{feedbackId, feedbackDescription, feedBackDate, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (DeleteCandidateRequest) newInstance;
        } catch (Throwable th) {
            // Reader errors and reflective failures pass out as they are, without being wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        DeleteCandidateRequest deleteCandidateRequest = (DeleteCandidateRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (deleteCandidateRequest != null) {
            writer.beginObject();
            writer.name("feedbackId");
            this.stringAdapter.toJson(writer, deleteCandidateRequest.getFeedbackId());
            writer.name("feedbackDescription");
            this.stringAdapter.toJson(writer, deleteCandidateRequest.getFeedbackDescription());
            writer.name("feedBackDate");
            this.stringAdapter.toJson(writer, deleteCandidateRequest.getFeedBackDate());
            writer.endObject();
            return;
        }
        // A null value is refused here rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(DeleteCandidateRequest)";
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
