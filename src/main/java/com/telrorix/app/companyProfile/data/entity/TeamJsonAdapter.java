/*
 * Converts a Team to and from a JSON object with the keys id, displayName, jobTitle and logoUrl,
 * all read and written as strings through one shared adapter. fromJson collects values in any key
 * order while clearing one bit per recognized key in a mask. A complete object uses the
 * four-argument constructor. A partial one goes through a reflective constructor that receives the
 * mask so it can tell which values were never supplied. toJson emits the four keys in a fixed
 * order.
 */
package com.telrorix.app.companyProfile.data.entity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class TeamJsonAdapter extends JsonAdapter {
    /**
     * Resolved only when a partial object is first read, then kept for later calls. It is volatile
     * so the cached reference is visible across threads.
     */
    public volatile Constructor<Team> constructorRef;
    public final Options options;
    public final JsonAdapter stringAdapter;

    public TeamJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indexes 0 to 3 from this list drive the switch in fromJson and map to bits 1, 2, 4 and 8
        // of the mask.
        options = Options.of("id", "displayName", "jobTitle", "logoUrl");
        
        // Initialize adapters
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            
            reader.beginObject();
            
            // Locals start null, so an absent key reaches the constructor as null with its mask
            // bit still set.
            String tempId = null;
            String tempDisplayName = null;
            String tempJobTitle = null;
            String tempLogoUrl = null;

            // A bit is cleared for each property read; all cleared means no defaults are needed.
            int mask0 = -1;

            // Key order in the payload does not matter, and a duplicate key keeps its last value.
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0:
                        tempId = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~1;
                        break;
                    case 1:
                        tempDisplayName = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~2;
                        break;
                    case 2:
                        tempJobTitle = (String) stringAdapter.fromJson(reader);
                        
                        mask0 = mask0 & ~4;
                        break;
                    case 3:
                        tempLogoUrl = (String) stringAdapter.fromJson(reader);
                        mask0 = mask0 & ~8;
                        break;
                    // Unknown keys are skipped name first, then value, so the reader stays
                    // positioned on the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();

            // 0xfffffff0 is -1 with the low four bits cleared (1+2+4+8 = 15). A payload with only
            // id and logoUrl clears bits 1 and 8, leaving 0xfffffff6, and takes the reflective
            // path.
            if (mask0 == 0xfffffff0) {
                return new Team(tempId, tempDisplayName, tempJobTitle, tempLogoUrl);
            } else {
                Constructor<Team> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter list is the four String types followed by int for the mask and
                    // the marker class, in that order.
                    localConstructor = Team.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "Team::class.java.getDecl\u2026his.constructorRef = it }");
                }
                // The mask and a null marker are appended after the four values.
                Team result = localConstructor.newInstance(
                    tempId, 
                    tempDisplayName, 
                    tempJobTitle, 
                    tempLogoUrl, 
                    mask0,
                    null
                );
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return result;
            }
        } catch (Throwable thrown) {
            // Exceptions such as NoSuchMethodException or InvocationTargetException are rethrown
            // as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        Team value_ = (Team) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Team is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        
        // The output always contains all four keys in this order, whatever the input order was.
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value_.getId());
        
        writer.name("displayName");
        stringAdapter.toJson(writer, value_.getDisplayName());
        
        writer.name("jobTitle");
        stringAdapter.toJson(writer, value_.getJobTitle());
        
        writer.name("logoUrl");
        stringAdapter.toJson(writer, value_.getLogoUrl());
        
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Team)";
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
