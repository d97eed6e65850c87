/*
 * Reads and writes UserNotificationsResponse JSON through Moshi. fromJson reads each key through
 * the options table and passes the value to a string adapter, a boxed Boolean adapter, or a list
 * adapter that reads each element as UserNotifications. It records the keys it sees in a mask. A
 * full mask selects the primary constructor, and a partial one selects the cached default-argument
 * constructor. toJson writes all five fields in option order.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserNotificationsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserNotificationsResponse>() {
    /**
     * The indices 0 to 4 that selectName returns follow this order and must stay aligned with the
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "userType",
            "smsOptInStatus",
            "smsPhoneNumber",
            "notifications",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userId",
        )
    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive, because the field can
     * be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "smsOptInStatus",
        )
    /**
     * The parameterized type keeps the element type, so each array item is read as a
     * UserNotifications.
     */
    private val nullableListOfUserNotificationsAdapter: JsonAdapter<List<UserNotifications>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserNotifications::class.java,
            ),
            emptySet(),
            "notifications",
        )

    /**
     * Caches the reflective constructor lookup across calls, and Volatile lets other threads see a
     * stored value.
     */
    @Volatile
    private var constructorRef: Constructor<UserNotificationsResponse>? = null

    override fun fromJson(reader: JsonReader): UserNotificationsResponse {
        var userId: String? = null
        var userType: String? = null
        var smsOptInStatus: Boolean? = null
        var smsPhoneNumber: String? = null
        var notifications: List<UserNotifications>? = null
        // Bits still set mark fields missing from the JSON, which then take their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    userType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    // A JSON null still clears the bit, which leaves smsOptInStatus null, the same
                    // as its default.
                    smsOptInStatus = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    smsPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                4 -> {
                    notifications = nullableListOfUserNotificationsAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so they do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0b100000 is -32, or ~0b11111, the value of the mask once all five bits are cleared, so
        // any missing key sends parsing to the default-argument path.
        return if (mask == -0b100000) {
            UserNotificationsResponse(
                userId = userId,
                userType = userType,
                smsOptInStatus = smsOptInStatus,
                smsPhoneNumber = smsPhoneNumber,
                notifications = notifications,
            )
        } else {
            // These parameter types must match the data class's default-argument constructor: the
            // boxed Boolean, the erased List, then the Int mask and the marker class. The
            // signature is resolved once and reused on later calls.
            val constructor =
                this.constructorRef
                    ?: UserNotificationsResponse::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // For example, JSON with only userId and notifications clears bits 0 and 4 and leaves
            // the mask at -18, so userType, smsOptInStatus and smsPhoneNumber take their defaults.
            constructor.newInstance(
                userId,
                userType,
                smsOptInStatus,
                smsPhoneNumber,
                notifications,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        response: UserNotificationsResponse?,
    ) {
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes every field, null or not, in the same order as options; the notifications list is
        // written through the list adapter, one element at a time.
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, response.userId)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, response.userType)
        writer.name("smsOptInStatus")
        nullableBooleanAdapter.toJson(writer, response.smsOptInStatus)
        writer.name("smsPhoneNumber")
        nullableStringAdapter.toJson(writer, response.smsPhoneNumber)
        writer.name("notifications")
        nullableListOfUserNotificationsAdapter.toJson(writer, response.notifications)
        writer.endObject()
    }

    /**
     * The returned text is only a label for debugging and error output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserNotificationsResponse)"
}
