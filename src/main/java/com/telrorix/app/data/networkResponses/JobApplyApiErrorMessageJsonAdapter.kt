/*
 * Reads and writes JobApplyApiErrorMessage as a JSON object with the keys status and messages. It
 * uses a nullable String adapter and a list adapter for ApiErrorMessage elements, both taken from
 * Moshi when the adapter is built.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class JobApplyApiErrorMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobApplyApiErrorMessage>() {
    private val options: Options = Options.of("status", "messages")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "status",
        ) as JsonAdapter<String?>
    /**
     * The list type is built as a MutableList of ApiErrorMessage so that Moshi supplies its
     * collection adapter, which hands each element to the adapter Moshi has for ApiErrorMessage.
     */
    private val nullableListOfApiErrorMessageAdapter: JsonAdapter<List<ApiErrorMessage>?> =
        moshi.adapter<List<ApiErrorMessage>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                ApiErrorMessage::class.java,
            ),
            emptySet(),
            "messages",
        ) as JsonAdapter<List<ApiErrorMessage>?>

    override fun toJson(
        writer: JsonWriter,
        value_: JobApplyApiErrorMessage?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("messages")
        nullableListOfApiErrorMessageAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): JobApplyApiErrorMessage {
        reader.beginObject()
        var status: String? = null
        var messages: List<ApiErrorMessage>? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = this.nullableStringAdapter.fromJson(reader)
                1 -> messages = this.nullableListOfApiErrorMessageAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        // No mask is kept here: a missing key leaves its property null, the same result as an
        // explicit JSON null.
        return JobApplyApiErrorMessage(status, messages)
    }

    override fun toString(): String = "GeneratedJsonAdapter(JobApplyApiErrorMessage)"
}
