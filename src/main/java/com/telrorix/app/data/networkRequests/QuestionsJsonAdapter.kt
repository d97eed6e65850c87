/*
 * Maps JSON objects to Questions and back with Moshi, using one delegate adapter per distinct
 * field type, so text, type and choiceAnswerOption share the String adapter. fromJson reads keys
 * in any order, skips unknown ones and tracks in the low bits of a mask which of the seven fields
 * arrived. When all seven were present it calls the primary constructor. Otherwise it calls
 * Kotlin's synthetic defaults constructor through reflection, cached after the first lookup.
 * toJson writes all seven names in declaration order.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Questions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayPosition", "text",
      "scores", "answers", "type", "choiceAnswerOption", "answerValues")

  /**
   * The boxed Integer type keeps a JSON null representable, and a non-integer number fails the
   * read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "displayPosition")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "scores")

  /**
   * Moshi's Object adapter yields maps, lists, strings, doubles, booleans or null, so whole
   * numbers here come back as Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "answers")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "answerValues")

  override fun toString(): String = "GeneratedJsonAdapter(Questions)"

  @Volatile
  private var constructorRef: Constructor<Questions>? = null

  /**
   * A repeated key overwrites the earlier value, and its mask bit is simply cleared again.
   */
  override fun fromJson(reader: JsonReader): Questions {
    var displayPosition: Int? = null
    var text: String? = null
    var scores: List<Int>? = null
    var answers: Any? = null
    var type: String? = null
    var choiceAnswerOption: String? = null
    var answerValues: List<String>? = null
    // Bits 0 to 6 follow the options order; for example, reading only text and type clears bits 1
    // and 4, leaving mask 0xffffffed.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayPosition = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          scores = nullableListOfIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          answers = nullableAnyAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          choiceAnswerOption = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          answerValues = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly the seven low bits cleared, a state reached only when every known key
    // appeared at least once.
    return if (mask == 0xffffff80.toInt()) {
      Questions(
          displayPosition = displayPosition,
          text = text,
          scores = scores,
          answers = answers,
          type = type,
          choiceAnswerOption = choiceAnswerOption,
          answerValues = answerValues
      )
    } else {
      // The parameter list must mirror the synthetic constructor: the seven declared types, the
      // int mask and the marker; a mismatch fails with NoSuchMethodException.
      val localConstructor: Constructor<Questions> = this.constructorRef ?:
          Questions::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          List::class.java, Any::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          displayPosition,
          text,
          scores,
          answers,
          type,
          choiceAnswerOption,
          answerValues,
          mask,
          null
      )
    }
  }

  /**
   * Null fields are passed to the writer, which by Moshi's rules omits them unless serializeNulls
   * is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: Questions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayPosition")
    nullableIntAdapter.toJson(writer, value_.displayPosition)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("scores")
    nullableListOfIntAdapter.toJson(writer, value_.scores)
    writer.name("answers")
    nullableAnyAdapter.toJson(writer, value_.answers)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("choiceAnswerOption")
    nullableStringAdapter.toJson(writer, value_.choiceAnswerOption)
    writer.name("answerValues")
    nullableListOfStringAdapter.toJson(writer, value_.answerValues)
    writer.endObject()
  }
}
