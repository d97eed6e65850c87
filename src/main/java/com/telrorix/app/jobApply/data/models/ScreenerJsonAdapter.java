/*
 * Moshi JSON adapter for Screener that maps title, id and a list of questions to and from a JSON
 * object. The steps match the question adapter: options fix the key indexes, each read clears one
 * bit of a mask, and a complete object is built through the plain constructor. A partial object is
 * built through a cached reflective constructor that defaults the absent properties. Nested
 * question objects are read and written by whatever adapter Moshi resolves for Questions.
 */
package com.telrorix.app.jobApply.data.models;

import java.io.IOException;


import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

public final class ScreenerJsonAdapter extends JsonAdapter {

    /**
     * Indexes 0 to 2 here are the case numbers in fromJson and the bits cleared for title, id and
     * questions.
     */
    private final Options options;
    private final JsonAdapter nullableStringAdapter;
    private final JsonAdapter nullableIntAdapter;
    /**
     * Built for List<Questions>, so each element goes through Moshi's adapter for Questions.
     */
    private final JsonAdapter nullableListOfQuestionsAdapter;

    /**
     * Cached after the first read that lacks a key; a concurrent first lookup is repeated at most,
     * with the same result.
     */
    private volatile Constructor<Screener> constructorRef;

    public ScreenerJsonAdapter(Moshi moshi) {
        Options options = Options.of("title", "id", "questions");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
        this.nullableStringAdapter = adapter;
        adapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "id");
        this.nullableIntAdapter = adapter;
        adapter = moshi.adapter(Types.newParameterizedType(List.class, Questions.class), EmptySet.INSTANCE, "questions");
        this.nullableListOfQuestionsAdapter = adapter;
    }

    /**
     * Writes all three keys in fixed order; a null screener throws instead of writing JSON null.
     */
    public void toJson(JsonWriter writer, Screener screener) throws IOException {
        if (screener != null) {
            writer.beginObject();
            writer.name("title");
            this.nullableStringAdapter.toJson(writer, screener.getTitle());
            writer.name("id");
            this.nullableIntAdapter.toJson(writer, screener.getId());
            writer.name("questions");
            this.nullableListOfQuestionsAdapter.toJson(writer, screener.getQuestions());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public Screener fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String title = null;
            Integer id = null;
            // All bits set at first; reading title, id or questions clears bit 0, 1 or 2, whether
            // the value is null or not.
            int index = -1;
            List questions = null;
            while (true) {
                Object argumentToClass;
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        // Unknown keys are dropped with their values; break leaves the switch and
                        // the loop reads the next name.
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            break;
                        case 0:
                            title = (String) this.nullableStringAdapter.fromJson(reader);
                            index = index & -2;
                            continue;
                        case 1:
                            id = (Integer) this.nullableIntAdapter.fromJson(reader);
                            index = index & -3;
                            continue;
                        case 2:
                            questions = (List) this.nullableListOfQuestionsAdapter.fromJson(reader);
                            index = index & -5;
                            continue;
                    }
                } else {
                    reader.endObject();
                    // -8 means bits 0 to 2 are all cleared. Only title present gives -1 & -2 = -2,
                    // so id and questions are defaulted through the reflective path.
                    if (index == -8) {
                        return new Screener(title, id, questions);
                    }
                    Constructor<Screener> constructor = this.constructorRef;
                    if (constructor != null) {
                        argumentToClass = constructor;
                    } else {
                        // The parameter list must match Screener's synthetic defaults constructor:
                        // the three properties, an int mask, then the marker type.
                        constructor = Screener.class.getDeclaredConstructor(String.class, Integer.class,
                                List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                        argumentToClass = constructor;
                    }
                    Constructor<Screener> constructor2 = (Constructor) argumentToClass;
                    // Bits still set in index choose which of the passed nulls are replaced by
                    // defaults; the final null fills the marker parameter.
                    Object newInstance = constructor2.newInstance(title, id, questions, Integer.valueOf(index), null);
                    return (Screener) newInstance;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so callers see IOException and
            // JsonDataException as thrown.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        toJson(jsonWriter, (Screener) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Screener)";
    }

    // Rethrows any throwable unchecked, so reflective exceptions need no throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
