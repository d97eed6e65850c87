package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import K9.f_2

import Za.a_2

/**
 * Adapter for JobAlertForDjvResponse. Every property is required, so no bit mask or reflective
 * defaults constructor is needed.
 */
class JobAlertForDjvResponseJsonAdapter(moshi: Moshi):JsonAdapter<JobAlertForDjvResponse>() {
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
     * One String adapter serves all twelve properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.a(String::class.java, emptySet(), "candidateId")

    override fun fromJson(reader: JsonReader): JobAlertForDjvResponse {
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
        reader.h();

        while (reader.hasNext()) {
            // The branch number is the key's index in options, so reordering options means
            // renumbering the branches. A repeated key overwrites the earlier value.
            when (reader.L(this.options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their value.
                    reader.S();
                    reader.skipValue();
                }
                0 -> {
                    candidateId = this.stringAdapter.fromJson(reader);
                    // A present key with a JSON null value fails here through f_2.j. A key that is
                    // absent fails after the loop through f_2.e instead.
                    if (candidateId == null) {
                        throw f_2.j("candidateId", "candidateId", reader)
                    }
                }
                1 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("createdAt", "createdAt", reader)
                    }
                    createdAt = parsed
                }
                2 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("createdBy", "createdBy", reader)
                    }
                    createdBy = parsed
                }
                3 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("distributionType", "distributionType", reader)
                    }
                    distributionType = parsed
                }
                4 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("frequency", "frequency", reader)
                    }
                    frequency = parsed
                }
                5 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("id", "id", reader)
                    }
                    id = parsed
                }
                6 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("jobSeekerId", "jobSeekerId", reader)
                    }
                    jobSeekerId = parsed
                }
                7 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("name", "name", reader)
                    }
                    name = parsed
                }
                8 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("searchType", "searchType", reader)
                    }
                    searchType = parsed
                }
                9 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("source", "source", reader)
                    }
                    source = parsed
                }
                10 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("updatedAt", "updatedAt", reader)
                    }
                    updatedAt = parsed
                }
                11 -> {
                    val parsed: String? = this.stringAdapter.fromJson(reader);
                    if (parsed == null) {
                        throw f_2.j("updatedBy", "updatedBy", reader)
                    }
                    updatedBy = parsed
                }
                else -> {

                }

            }

        }
        reader.p();
        // These checks run after the object is closed. The first absent key throws, naming both
        // the property and its JSON key.
        if (candidateId == null) {
            throw f_2.e("candidateId", "candidateId", reader)
        }
        if (createdAt == null) {
            throw f_2.e("createdAt", "createdAt", reader)
        }
        if (createdBy == null) {
            throw f_2.e("createdBy", "createdBy", reader)
        }
        if (distributionType == null) {
            throw f_2.e("distributionType", "distributionType", reader)
        }
        if (frequency == null) {
            throw f_2.e("frequency", "frequency", reader)
        }
        if (id == null) {
            throw f_2.e("id", "id", reader)
        }
        if (jobSeekerId == null) {
            throw f_2.e("jobSeekerId", "jobSeekerId", reader)
        }
        if (name == null) {
            throw f_2.e("name", "name", reader)
        }
        if (searchType == null) {
            throw f_2.e("searchType", "searchType", reader)
        }
        if (source == null) {
            throw f_2.e("source", "source", reader)
        }
        if (updatedAt == null) {
            throw f_2.e("updatedAt", "updatedAt", reader)
        }
        // This check is inverted because it is the last one, so reaching the constructor means all
        // twelve values are non-null.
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
            throw f_2.e("updatedBy", "updatedBy", reader)
        }
    }

    /**
     * Writes all twelve keys in a fixed order. A null value throws, so wrap the adapter with
     * nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: JobAlertForDjvResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.h();
        writer.F("candidateId");
        this.stringAdapter.toJson(writer, value.candidateId);
        writer.F("createdAt");
        this.stringAdapter.toJson(writer, value.createdAt);
        writer.F("createdBy");
        this.stringAdapter.toJson(writer, value.createdBy);
        writer.F("distributionType");
        this.stringAdapter.toJson(writer, value.distributionType);
        writer.F("frequency");
        this.stringAdapter.toJson(writer, value.frequency);
        writer.F("id");
        this.stringAdapter.toJson(writer, value.id);
        writer.F("jobSeekerId");
        this.stringAdapter.toJson(writer, value.jobSeekerId);
        writer.F("name");
        this.stringAdapter.toJson(writer, value.name);
        writer.F("searchType");
        this.stringAdapter.toJson(writer, value.searchType);
        writer.F("source");
        this.stringAdapter.toJson(writer, value.source);
        writer.F("updatedAt");
        this.stringAdapter.toJson(writer, value.updatedAt);
        writer.F("updatedBy");
        this.stringAdapter.toJson(writer, value.updatedBy);
        writer.q()

    }

    override fun toString(): String {
        // 44 is the length of "GeneratedJsonAdapter(JobAlertForDjvResponse)".
        return a_2.k(
            "GeneratedJsonAdapter(JobAlertForDjvResponse)",
            44,
            "toString(...)"
        )
    }
}
