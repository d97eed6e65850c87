/*
 * Converts between JSON objects and Company through its four string fields. Reading matches href,
 * id, name and compURL by index, skips other keys and clears one mask bit per key seen; a complete
 * object uses the plain constructor, while a partial one goes through a reflectively found, cached
 * synthetic constructor that fills defaults for the missing fields. Writing emits all four keys in
 * order, nulls included.
 */
package com.telrorix.app.yourJobs.data.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class CompanyJsonAdapter extends JsonAdapter<Company> {
    /**
     * Cached after the first partial object; volatile so other threads see it, and a race only
     * repeats the lookup
     */
    private volatile Constructor<Company> constructorRef;
    /**
     * selectName returns the position here, so href is 0 and compURL is 3, matching the branches
     * and mask bits
     */
    private final Options options = Options.of("href", "id", "name", "compURL");
    /**
     * One adapter serves all four fields since each is read and written as a nullable String
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public CompanyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "href");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Company)";
    }

    @Override
    public Company fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String href = null;
            String id = null;
            String name = null;
            String compURL = null;
            // One bit per field, cleared when the field is read
            int mask = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                // -1 marks a key outside options; skipping both its name and value keeps the
                // reader aligned
                if (selectName != -1) {
                    if (selectName == 0) {
                        href = this.nullableStringAdapter.fromJson(jsonReader);
                        // -2 is ~1 and clears bit 0; id, name and compURL clear bits 1, 2 and 3
                        // with -3, -5 and -9
                        mask &= -2;
                    } else if (selectName == 1) {
                        id = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -3;
                    } else if (selectName == 2) {
                        name = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -5;
                    } else if (selectName == 3) {
                        compURL = this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -9;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -16 is -1 with the low four bits cleared, meaning every key appeared. An object with
            // only href and id leaves bits 2 and 3 set, mask -4, and needs the defaults path
            if (mask == -16) {
                return new Company(href, id, name, compURL);
            }
            Constructor<Company> constructor = this.constructorRef;
            if (constructor == null) {
                // Four strings, then the int mask, then the default-constructor marker type,
                // passed as null below
                Constructor<Company> declaredConstructor = Company.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "Company::class.java.getD\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            Company newInstance = constructor.newInstance(href, id, name, compURL, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            // Reflection and adapter failures, checked ones included, are rethrown unwrapped
            throw sneakyThrow(thrown);
        }
    }

    public void toJson(JsonWriter jsonWriter, Company company) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null input throws instead of writing JSON null
        if (company != null) {
            jsonWriter.beginObject();
            jsonWriter.name("href");
            this.nullableStringAdapter.toJson(jsonWriter, company.getHref());
            jsonWriter.name("id");
            this.nullableStringAdapter.toJson(jsonWriter, company.getId());
            jsonWriter.name("name");
            this.nullableStringAdapter.toJson(jsonWriter, company.getName());
            jsonWriter.name("compURL");
            this.nullableStringAdapter.toJson(jsonWriter, company.getCompURL());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
