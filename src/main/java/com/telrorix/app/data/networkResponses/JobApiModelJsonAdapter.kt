/*
 * Converts between JSON objects and JobApiModel for Moshi. fromJson walks the object's keys and
 * matches each one against options by index. It reads the value with the delegate adapter for that
 * type and clears that index's bit in a mask, skipping keys it does not know. When all 20 keys
 * were present it calls the constructor directly. Otherwise it passes the mask to JobApiModel's
 * default-arguments constructor, which is looked up once by reflection and kept in constructorRef.
 * toJson writes all 20 keys back under the same JSON names.
 */
package com.telrorix.app.data.networkResponses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The Moshi instance is used only to look up the delegate adapters once, at construction; each
 * delegate is then reused for every property of its type.
 */
class JobApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<JobApiModel>() {

    /**
     * A key's position in this list is the index selectName returns, and fromJson ties index i to
     * both its when branch and mask bit 1 shl i, so reordering or removing entries breaks both.
     * Names are JSON keys: "apply" fills applyMethod and "webURL" fills webUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "jobUUID",
        "company",
        "position",
        "remote",
        "payRate",
        "skills",
        "description",
        "appliedDate",
        "postedDate",
        "employmentTypes",
        "jobStatus",
        "webURL",
        "skillsShare",
        "showOfccpQuestions",
        "includeVeteransQuestions",
        "travelRequired",
        "posterId",
        "status",
        "apply"
    )

    /**
     * Shared by every String property (id, jobUUID, payRate, description, appliedDate, postedDate,
     * webURL, travelRequired, status); the nullable type lets a JSON null be stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableJobCompanyAdapter: JsonAdapter<JobCompany?> = moshi.adapter(
        JobCompany::class.java, emptySet(), "company"
    )

    private val nullableJobPositionAdapter: JsonAdapter<JobPosition?> = moshi.adapter(
        JobPosition::class.java, emptySet(), "position"
    )

    /**
     * Uses the boxed Boolean class, so a JSON null reads as null instead of failing; shared by
     * remote, showOfccpQuestions and includeVeteransQuestions.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "remote"
    )

    /**
     * Reads a JSON array of strings as List<String>; shared by skills, employmentTypes and
     * skillsShare.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "skills"
    )

    private val nullableJobStatusAdapter: JsonAdapter<JobStatus?> = moshi.adapter(
        JobStatus::class.java,
        emptySet(),
        "jobStatus"
    )

    /**
     * Boxed Integer for posterId, so a JSON null stays null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "posterId"
    )

    /**
     * Reads the value found under the JSON key "apply" into applyMethod.
     */
    private val nullableJobApplyMethodAdapter: JsonAdapter<JobApplyMethod?> = moshi.adapter(
        JobApplyMethod::class.java,
        emptySet(),
        "applyMethod"
    )

    @Volatile
    private var constructorRef: Constructor<JobApiModel>? = null

    /**
     * Returns a fixed label naming JobApiModel, shown when the adapter itself is printed.
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("JobApiModel")
            append(')')
        }
    }

    /**
     * Expects the reader at the start of a JSON object and leaves it past the object's end. It
     * returns a model or throws, never null, and a read error from any delegate propagates
     * unchanged.
     */
    override fun fromJson(reader: JsonReader): JobApiModel? {
        // Each property starts as null, so a key that is absent and a key present with JSON null
        // both leave null here; the mask is what tells those two cases apart.
        var id: String? = null

        var jobUUID: String? = null
        var company: JobCompany? = null
        var position: JobPosition? = null
        var remote: Boolean? = null
        var payRate: String? = null
        var skills: List<String>? = null
        var description: String? = null
        var appliedDate: String? = null
        var postedDate: String? = null
        var employmentTypes: List<String>? = null
        var jobStatus: JobStatus? = null
        var webURL: String? = null
        var skillsShare: List<String>? = null
        var showOfccpQuestions: Boolean? = null
        var includeVeteransQuestions: Boolean? = null
        var travelRequired: String? = null
        var posterId: Int? = null
        var status: String? = null
        var applyMethod: JobApplyMethod? = null
        // -0x1 has all 32 bits set, and a set bit means "key not seen yet". Reading key i clears
        // bit 1 shl i; for example "company" (index 2) ANDs with 4.inv(), clearing bit 2.
        var mask0 = -0x1

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both name and value are skipped
            // and unknown fields are ignored. If a key appears twice, the later value overwrites
            // the earlier one and the bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null is
                    // passed to the constructor instead of the property's default.
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    jobUUID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    company = nullableJobCompanyAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    position = nullableJobPositionAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    remote = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5 -> {
                    payRate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }

                6 -> {
                    skills = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }

                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }

                8 -> {
                    appliedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }

                9 -> {
                    postedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }

                10 -> {
                    employmentTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }

                11 -> {
                    jobStatus = nullableJobStatusAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }

                12 -> {
                    webURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }

                13 -> {
                    skillsShare = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv())
                }

                14 -> {
                    showOfccpQuestions = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (16384.inv())
                }

                15 -> {
                    includeVeteransQuestions = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (32768.inv())
                }

                16 -> {
                    travelRequired = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (65536.inv())
                }

                17 -> {
                    posterId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (131072.inv())
                }

                18 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (262144.inv())
                }

                19 -> {
                    applyMethod = nullableJobApplyMethodAdapter.fromJson(reader)
                    // Index 19 is the last option, and 524288 is 1 shl 19, the highest bit any key
                    // touches.
                    mask0 = mask0 and (524288.inv())
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for whatever
        // reads next.
        reader.endObject()
        // 0xfff00000 is -1 with the low 20 bits cleared, which is the value left after all 20 keys
        // are read. Example: if every key but "status" (index 18) was present, mask0 is
        // 0xfff40000, which differs, so the else branch runs.
        if (mask0 == 0xfff00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST") return JobApiModel(
                id = id,
                jobUUID = jobUUID,
                company = company,
                position = position,
                remote = remote,
                payRate = payRate,
                skills = skills,
                description = description,
                appliedDate = appliedDate,
                postedDate = postedDate,
                employmentTypes = employmentTypes,
                jobStatus = jobStatus,
                webUrl = webURL,
                skillsShare = skillsShare,
                showOfccpQuestions = showOfccpQuestions,
                includeVeteransQuestions = includeVeteransQuestions,
                travelRequired = travelRequired,
                posterId = posterId,
                status = status,
                applyMethod = applyMethod
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor:
                    Constructor<JobApiModel>? = this.constructorRef
                ?: ((JobApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    JobCompany::class.java,
                    JobPosition::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    JobStatus::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    JobApplyMethod::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }))
            // The lookup lists JobApiModel's 20 parameter types in declaration order, then an int
            // mask and a DefaultConstructorMarker; if that order or any type changes,
            // getDeclaredConstructor throws NoSuchMethodException. The constructor uses the
            // declared default for every property whose bit is still set in mask0 and the passed
            // value for each cleared bit. The marker argument is passed as null.
            return localConstructor!!.newInstance(
                id,
                jobUUID,
                company,
                position,
                remote,
                payRate,
                skills,
                description,
                appliedDate,
                postedDate,
                employmentTypes,
                jobStatus,
                webURL,
                skillsShare,
                showOfccpQuestions,
                includeVeteransQuestions,
                travelRequired,
                posterId,
                status,
                applyMethod,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 20 keys in options order, each through the same delegate used for reading, so
     * written output reads back into the same properties. A null value_ is rejected, so nullable
     * use needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: JobApiModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("jobUUID")
        nullableStringAdapter.toJson(writer, value_.jobUUID)
        writer.name("company")
        nullableJobCompanyAdapter.toJson(writer, value_.company)
        writer.name("position")
        nullableJobPositionAdapter.toJson(writer, value_.position)
        writer.name("remote")
        nullableBooleanAdapter.toJson(writer, value_.remote)
        writer.name("payRate")
        nullableStringAdapter.toJson(writer, value_.payRate)
        writer.name("skills")
        nullableListOfStringAdapter.toJson(writer, value_.skills)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("appliedDate")
        nullableStringAdapter.toJson(writer, value_.appliedDate)
        writer.name("postedDate")
        nullableStringAdapter.toJson(writer, value_.postedDate)
        writer.name("employmentTypes")
        nullableListOfStringAdapter.toJson(writer, value_.employmentTypes)
        writer.name("jobStatus")
        nullableJobStatusAdapter.toJson(writer, value_.jobStatus)
        // The webUrl property goes out under "webURL", the key fromJson maps to index 12.
        writer.name("webURL")
        nullableStringAdapter.toJson(writer, value_.webUrl)
        writer.name("skillsShare")
        nullableListOfStringAdapter.toJson(writer, value_.skillsShare)
        writer.name("showOfccpQuestions")
        nullableBooleanAdapter.toJson(writer, value_.showOfccpQuestions)
        writer.name("includeVeteransQuestions")
        nullableBooleanAdapter.toJson(writer, value_.includeVeteransQuestions)
        writer.name("travelRequired")
        nullableStringAdapter.toJson(writer, value_.travelRequired)
        writer.name("posterId")
        nullableIntAdapter.toJson(writer, value_.posterId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        // applyMethod is written under "apply", the key fromJson maps to index 19.
        writer.name("apply")
        nullableJobApplyMethodAdapter.toJson(writer, value_.applyMethod)
        writer.endObject()
    }
}
