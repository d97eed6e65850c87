/*
 * Moshi JSON adapter for Questions that writes the seven question properties under fixed keys and
 * reads them back in any order. Each property has its own value adapter: one Integer adapter, one
 * String adapter shared by text, type and choiceAnswerOption, two list adapters and an untyped one
 * for answers. While reading, a bitmask records which keys appeared. When all seven keys appear,
 * the plain constructor is called. Otherwise a reflectively found constructor receives the mask so
 * that the missing properties get their defaults, and that constructor is cached for later reads.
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

public final class QuestionsJsonAdapter extends JsonAdapter {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * case numbers in fromJson and the bit each case clears.
     */
    private final Options options;
    private final JsonAdapter nullableIntAdapter;
    /**
     * Shared by the text, type and choiceAnswerOption properties, because all three are nullable
     * strings.
     */
    private final JsonAdapter nullableStringAdapter;
    private final JsonAdapter nullableListOfIntAdapter;
    private final JsonAdapter nullableAnyAdapter;
    private final JsonAdapter nullableListOfStringAdapter;

    /**
     * Found lazily on the first read that lacks a key. Volatile makes the cached value visible
     * across threads; if two threads race, both look up the same constructor and either result
     * works.
     */
    private volatile Constructor<Questions> constructorRef;

    public QuestionsJsonAdapter(Moshi moshi) {
        Options options = Options.of("displayPosition", "text", "scores", "answers",
                "type", "choiceAnswerOption", "answerValues");
        this.options = options;
        // EmptySet means no qualifier annotations apply, so Moshi gives its plain adapter for
        // Integer.
        JsonAdapter adapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "displayPosition");
        this.nullableIntAdapter = adapter;
        adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
        this.nullableStringAdapter = adapter;
        adapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), EmptySet.INSTANCE, "scores");
        this.nullableListOfIntAdapter = adapter;
        adapter = moshi.adapter(Object.class, EmptySet.INSTANCE, "answers");
        this.nullableAnyAdapter = adapter;
        adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "answerValues");
        this.nullableListOfStringAdapter = adapter;
    }

    /**
     * Keys are written in a fixed order whatever the field values are, and each value goes to the
     * adapter for its type, so a null field is handled by that adapter and the writer.
     */
    public void toJson(JsonWriter writer, Questions questions) throws IOException {
        if (questions != null) {
            writer.beginObject();
            writer.name("displayPosition");
            this.nullableIntAdapter.toJson(writer, questions.getDisplayPosition());
            writer.name("text");
            this.nullableStringAdapter.toJson(writer, questions.getText());
            writer.name("scores");
            this.nullableListOfIntAdapter.toJson(writer, questions.getScores());
            writer.name("answers");
            this.nullableAnyAdapter.toJson(writer, questions.getAnswers());
            writer.name("type");
            this.nullableStringAdapter.toJson(writer, questions.getType());
            writer.name("choiceAnswerOption");
            this.nullableStringAdapter.toJson(writer, questions.getChoiceAnswerOption());
            writer.name("answerValues");
            this.nullableListOfStringAdapter.toJson(writer, questions.getAnswerValues());
            writer.endObject();
            return;
        }
        // Only the adapter itself rejects null; the message points callers to nullSafe(), which
        // wraps this adapter so that null can be written.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public Questions fromJson(JsonReader reader) throws IOException {
        try {
            Integer displayPosition = null;
            reader.beginObject();
            // Starts with every bit set; bit n is cleared when the key at options index n is read,
            // even if its value is JSON null.
            int mask = -1;
            String text = null;
            List scores = null;
            Object answers = null;
            String type = null;
            String choiceAnswerOption = null;
            List answerValues = null;
            while (true) {
                Object argumentToClass;
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        // Keys not in options are skipped along with their whole value, so extra
                        // fields in the payload do not fail the parse.
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        case 0:
                            displayPosition = (Integer) this.nullableIntAdapter.fromJson(reader);
                            // -2 is every bit except bit 0, so this clears only the
                            // displayPosition bit; -3, -5, -9, -17, -33 and -65 clear bits 1 to 6
                            // the same way.
                            mask = mask & -2;
                            break;
                        case 1:
                            text = (String) this.nullableStringAdapter.fromJson(reader);
                            mask = mask & -3;
                            break;
                        case 2:
                            scores = (List) this.nullableListOfIntAdapter.fromJson(reader);
                            mask = mask & -5;
                            break;
                        case 3:
                            answers = this.nullableAnyAdapter.fromJson(reader);
                            mask = mask & -9;
                            break;
                        case 4:
                            type = (String) this.nullableStringAdapter.fromJson(reader);
                            mask = mask & -17;
                            break;
                        case 5:
                            choiceAnswerOption = (String) this.nullableStringAdapter.fromJson(reader);
                            mask = mask & -33;
                            break;
                        case 6:
                            answerValues = (List) this.nullableListOfStringAdapter.fromJson(reader);
                            mask = mask & -65;
                            break;
                    }
                } else {
                    reader.endObject();
                    // All seven low bits cleared leaves -128. For example, a payload with only
                    // text and type gives -1 & -3 & -17 = -19, which takes the reflective path
                    // below.
                    if (mask == -128) {
                        return new Questions(displayPosition, text, scores, answers, type, choiceAnswerOption, answerValues);
                    }
                    Constructor<Questions> constructor = this.constructorRef;
                    if (constructor != null) {
                        argumentToClass = constructor;
                    } else {
                        // The lookup is the seven property types followed by an int mask and the
                        // default-constructor marker type; it must match Questions' synthetic
                        // defaults constructor exactly, or getDeclaredConstructor throws.
                        constructor = Questions.class.getDeclaredConstructor(Integer.class, String.class,
                                List.class, Object.class, String.class, String.class, List.class, Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                        argumentToClass = constructor;
                    }
                    Constructor<Questions> constructor2 = (Constructor) argumentToClass;
                    // The remaining set bits in mask mark the absent keys. The trailing null
                    // fills the last parameter.
                    Object newInstance = constructor2.newInstance(displayPosition, text, scores, answers, type, choiceAnswerOption, answerValues,
                            Integer.valueOf(mask), null);
                    return (Questions) newInstance;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including IOException and reflection errors, is rethrown unchanged. A
            // failure inside the reflective constructor arrives wrapped in
            // InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // Bridges the raw JsonAdapter signature to the typed overload; a value that is not a
        // Questions fails the cast with ClassCastException.
        toJson(jsonWriter, (Questions) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Questions)";
    }

    // Rethrows any throwable unchecked, so reflective exceptions need no throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
