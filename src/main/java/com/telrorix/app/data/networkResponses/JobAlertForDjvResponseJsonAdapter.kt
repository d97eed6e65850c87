/*
 * Converts between JSON objects and JobAlertForDjvResponse, whose twelve properties are all
 * required non-null strings. fromJson matches each name against the options table, reads the value
 * through one shared String adapter, and rejects a JSON null on the spot. Once the object closes,
 * it checks each property in declared order and fails on the first one never seen. Unlike the
 * file-upload adapter, it needs no bit mask or reflected constructor, because no property has a
 * default. toJson writes all twelve names back in the same order.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class JobAlertForDjvResponseJsonAdapter(moshi: Moshi):JsonAdapter<JobAlertForDjvResponse>() {
    /**
     * selectName returns the position in this list, so each index case in fromJson depends on this
     * exact order; reordering the names without renumbering the cases would store values in the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "candidateId",
        "createdAt",
        "createdBy",
        "distributionType",
        "frequency",
        "id",
        "jobSeekerId",
        "name",
        "searchType",
        "source",
        "updatedAt",
        "updatedBy"
    );

    /**
     * One String adapter serves all twelve properties because every one of them has the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "candidateId")

    override fun fromJson(reader: JsonReader): JobAlertForDjvResponse {
        // All locals start null, which is how the checks after the loop tell an absent key from
        // one that was read.
        var candidateId : String? = null
        var createdAt : String? = null
        var createdBy : String? = null
        var distributionType : String? = null
        var frequency : String? = null
        var id : String? = null
        var jobSeekerId : String? = null
        var name : String? = null
        var searchType : String? = null
        var source : String? = null
        var updatedAt: String? = null
        var updatedBy: String? = null
        reader.beginObject();

        // A repeated key overwrites the earlier value, since each case assigns unconditionally
        // once its null check passes.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in the table are skipped together with their values, so extra
                    // server fields are ignored.
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    candidateId = this.stringAdapter.fromJson(reader);
                    // A present key with a JSON null value fails here through Util.unexpectedNull. A key that is
                    // absent fails after the loop through Util.missingProperty instead.
                    if (candidateId == null) {
                        throw Util.unexpectedNull("candidateId", "candidateId", reader)
                    }
                }
                1 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                    createdAt = parsed
                }
                2 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("createdBy", "createdBy", reader)
                    }
                    createdBy = parsed
                }
                3 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("distributionType", "distributionType", reader)
                    }
                    distributionType = parsed
                }
                4 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("frequency", "frequency", reader)
                    }
                    frequency = parsed
                }
                5 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    id = parsed
                }
                6 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("jobSeekerId", "jobSeekerId", reader)
                    }
                    jobSeekerId = parsed
                }
                7 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    name = parsed
                }
                8 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("searchType", "searchType", reader)
                    }
                    searchType = parsed
                }
                9 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                    source = parsed
                }
                10 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                    updatedAt = parsed
                }
                11 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw Util.unexpectedNull("updatedBy", "updatedBy", reader)
                    }
                    updatedBy = parsed
                }
                else -> {

                }

            }

        }
        // endObject consumes the closing brace before any missing-property check runs; a body that
        // is not a JSON object fails at beginObject before any field is read.
        reader.endObject();
        // Checks run in declared order, so for a body missing both createdBy and name the error
        // names createdBy; each passing check also smart-casts its local to String for the
        // constructor call.
        if (candidateId == null) {
            throw Util.missingProperty("candidateId", "candidateId", reader)
        }
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader)
        }
        if (createdBy == null) {
            throw Util.missingProperty("createdBy", "createdBy", reader)
        }
        if (distributionType == null) {
            throw Util.missingProperty("distributionType", "distributionType", reader)
        }
        if (frequency == null) {
            throw Util.missingProperty("frequency", "frequency", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (jobSeekerId == null) {
            throw Util.missingProperty("jobSeekerId", "jobSeekerId", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (searchType == null) {
            throw Util.missingProperty("searchType", "searchType", reader)
        }
        if (source == null) {
            throw Util.missingProperty("source", "source", reader)
        }
        if (updatedAt == null) {
            throw Util.missingProperty("updatedAt", "updatedAt", reader)
        }
        // This last check is written as a positive test but has the same effect as the others: a
        // present updatedBy builds the object, and an absent one throws missingProperty.
        if (updatedBy != null) {
            return JobAlertForDjvResponse(
                candidateId,
                createdAt,
                createdBy,
                distributionType,
                frequency,
                id,
                jobSeekerId,
                name,
                searchType,
                source,
                updatedAt,
                updatedBy
            )
        } else {
            // The exception reports both the property name and the JSON name, which are identical
            // for every field in this class.
            throw Util.missingProperty("updatedBy", "updatedBy", reader)
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrap the adapter with nullSafe() for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value: JobAlertForDjvResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order and spelling as the options table, so output from
        // toJson parses back through fromJson into an equal object.
        writer.beginObject();
        writer.name("candidateId");
        this.stringAdapter.toJson(writer, value.candidateId);
        writer.name("createdAt");
        this.stringAdapter.toJson(writer, value.createdAt);
        writer.name("createdBy");
        this.stringAdapter.toJson(writer, value.createdBy);
        writer.name("distributionType");
        this.stringAdapter.toJson(writer, value.distributionType);
        writer.name("frequency");
        this.stringAdapter.toJson(writer, value.frequency);
        writer.name("id");
        this.stringAdapter.toJson(writer, value.id);
        writer.name("jobSeekerId");
        this.stringAdapter.toJson(writer, value.jobSeekerId);
        writer.name("name");
        this.stringAdapter.toJson(writer, value.name);
        writer.name("searchType");
        this.stringAdapter.toJson(writer, value.searchType);
        writer.name("source");
        this.stringAdapter.toJson(writer, value.source);
        writer.name("updatedAt");
        this.stringAdapter.toJson(writer, value.updatedAt);
        writer.name("updatedBy");
        this.stringAdapter.toJson(writer, value.updatedBy);
        writer.endObject()

    }

    /**
     * Returns a fixed label naming the target type, which is what appears when the adapter is
     * printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(JobAlertForDjvResponse)"
    }
}
