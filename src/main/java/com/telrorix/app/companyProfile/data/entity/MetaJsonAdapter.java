/*
 * Reads and writes the paging object Meta, which has four integer fields: currentPage, pageSize,
 * pageCount and totalResults. One Integer adapter from Moshi handles all four fields in both
 * directions. fromJson tracks which of the four keys appeared in a bit mask. It uses the public
 * constructor when all four did, or a cached reflective defaults constructor when any is missing.
 * toJson writes all four keys in a fixed order.
 */
package com.telrorix.app.companyProfile.data.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;

public final class MetaJsonAdapter extends JsonAdapter {
    /**
     * Indexes 0 to 3 map to mask bits 0 to 3 in fromJson, so the key order here and the branch
     * order there must agree.
     */
    public final JsonReader.Options options = JsonReader.Options.of("currentPage", "pageSize", "pageCount", "totalResults");
    public final JsonAdapter intAdapter;
    public volatile Constructor cachedConstructor;


    public MetaJsonAdapter(Moshi moshi) {
        // A single adapter for boxed Integer is shared by all four fields; the label "currentPage"
        // only names the lookup.
        this.intAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "currentPage");
    }


    @Override
    public String toString() {
        // 26 = 21 for the prefix + 4 for "Meta" + 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(26);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Meta");
        sb.append(')');
        return sb.toString();
    }


    @Override
    public Meta fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // A set bit n means the key with index n has not been read yet.
            int mask = -1;
            Integer currentPage = null;
            Integer pageSize = null;
            Integer pageCount = null;
            Integer totalResults = null;

            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        currentPage = (Integer) this.intAdapter.fromJson(reader);

                        // The masks -2, -3, -5 and -9 in these branches are ~1, ~2, ~4 and ~8,
                        // clearing bits 0 to 3 in turn.
                        mask &= -2;
                    } else if (index == 1) {
                        pageSize = (Integer) this.intAdapter.fromJson(reader);

                        mask &= -3;
                    } else if (index == 2) {
                        pageCount = (Integer) this.intAdapter.fromJson(reader);

                        mask &= -5;
                    } else if (index == 3) {
                        totalResults = (Integer) this.intAdapter.fromJson(reader);

                        mask &= -9;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            // -16 is -1 with the low four bits cleared. Example: JSON with only currentPage and
            // pageSize gives -1 & ~1 & ~2 = -4, so bits 2 and 3 stay set and pageCount and
            // totalResults come from defaults.
            if (mask == -16) {
                return new Meta(currentPage, pageSize, pageCount, totalResults);
            } else {
                // Some properties were absent: let the synthetic defaults constructor fill them in.
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    // The lookup lists the four Integer properties, then an int mask and the
                    // marker type. It must match a declared constructor exactly, or the resulting
                    // NoSuchMethodException is caught and rethrown below.
                    constructor = Meta.class.getDeclaredConstructor(Integer.class, Integer.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);

                    this.cachedConstructor = constructor;
                }

                // mask carries the set bits for the absent keys, and null fills the marker slot.
                Meta newInstance = (Meta) constructor.newInstance(currentPage, pageSize, pageCount, totalResults, mask, null);

                return newInstance;
            }
        } catch (Throwable throwable) {
            // Anything thrown while reading or by reflection leaves this method as it was thrown,
            // with no new exception wrapped around it.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Meta meta = (Meta) value;
        if (meta != null) {
            writer.beginObject();
            writer.name("currentPage");
            // A null getter value is handed to the Integer adapter, which decides how it is
            // written.
            this.intAdapter.toJson(writer, meta.getCurrentPage());

            writer.name("pageSize");
            this.intAdapter.toJson(writer, meta.getPageSize());

            writer.name("pageCount");
            this.intAdapter.toJson(writer, meta.getPageCount());

            writer.name("totalResults");
            this.intAdapter.toJson(writer, meta.getTotalResults());

            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
