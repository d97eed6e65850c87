/*
 * Converts Screener to and from a JSON object whose title, id and questions keys are all optional
 * and accept null. Adapters for String, Int and List<Questions> are resolved once in init.
 * fromJson streams keys into locals and marks each key seen in a bitmask, then builds the object
 * directly or through a cached reflective constructor that applies defaults. toJson writes all
 * three keys in that order.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ScreenerJsonAdapter(moshi: Moshi) : JsonAdapter<Screener>() {
  private val options: JsonReader.Options

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableListOfQuestionsAdapter: JsonAdapter<List<Questions>?>

  @Volatile
  private var constructorRef: Constructor<Screener>? = null

  init {
    val options = JsonReader.Options.of("title", "id", "questions")

    val emptySet = emptySet<Annotation>()
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet, "title")

    // The boxed Integer type lets id hold null instead of requiring a number.
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet, "id")

    val nullableListOfQuestionsAdapter: JsonAdapter<List<Questions>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Questions::class.java), emptySet, "questions")

    this.options = options
    this.nullableStringAdapter = nullableStringAdapter
    this.nullableIntAdapter = nullableIntAdapter
    this.nullableListOfQuestionsAdapter = nullableListOfQuestionsAdapter
  }

  public override fun fromJson(reader: JsonReader): Screener {
    var title: String? = null
    var id: Int? = null
    var questions: List<Questions>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is accepted and still clears the bit, so the field is null by
          // value rather than by default; both yield null.
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          questions = nullableListOfQuestionsAdapter.fromJson(reader)
          // Bits 0, 1 and 2 follow the parameter order; with all three keys present, -1 and ~7
          // gives -8.
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == -8) {
      return Screener(
        title = title,
        id = id,
        questions = questions
      )
    }
    // Example: if only title is sent the mask is -2, so bits 1 and 2 tell the constructor to use
    // the declared null defaults for id and questions.
    val localConstructor: Constructor<Screener> = this.constructorRef ?:
        Screener::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        title,
        id,
        questions,
        mask0,
        /*DefaultConstructorMarker*/null)
  }

  public override fun toJson(writer: JsonWriter, value_: Screener?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null-valued keys appear in the output depends on the writer's serializeNulls
    // setting, since a JsonWriter normally drops a name whose value is null.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("questions")
    nullableListOfQuestionsAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(")
      .append("Screener").append(")") }
}
