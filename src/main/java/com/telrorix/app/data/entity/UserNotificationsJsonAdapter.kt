/*
 * Converts UserNotifications to and from JSON with Moshi. fromJson walks the object once, matches
 * each key against the options table, hands each value to the string or NotificationMethod
 * adapter, and records in a bit mask which keys appeared. When all four keys appeared it calls the
 * primary constructor. Otherwise it calls Kotlin's default-argument constructor, which it finds by
 * reflection and caches. toJson writes the four fields back in a fixed order.
 */
package com.telrorix.app.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserNotificationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserNotifications>() {
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers 0 to 3 in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "notificationId",
            "notificationType",
            "updatedDate",
            "notificationMethods",
        )
    /**
     * One adapter serves all three string fields, although it is looked up under the first field's
     * name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "notificationId",
        )
    private val nullableNotificationMethodAdapter: JsonAdapter<NotificationMethod?> =
        moshi.adapter(
            NotificationMethod::class.java,
            emptySet(),
            "notificationMethods",
        )

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes a stored value visible
     * to other threads, and if two threads race, both look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserNotifications>? = null

    override fun fromJson(reader: JsonReader): UserNotifications {
        var notificationId: String? = null
        var notificationType: String? = null
        var updatedDate: String? = null
        var notificationMethods: NotificationMethod? = null
        // Bits still set mark fields missing from the JSON, which then take their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notificationId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null and
                    // a missing key both end as null for this field.
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    notificationType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    updatedDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    notificationMethods = nullableNotificationMethodAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                -1 -> {
                    // Keys not in options are dropped along with their values, so unknown keys do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all four bits cleared the mask is ~0b1111, which is -16 or -0b10000, so this branch
        // runs only when every key was seen.
        return if (mask == -0b10000) {
            UserNotifications(
                notificationId = notificationId,
                notificationType = notificationType,
                updatedDate = updatedDate,
                notificationMethods = notificationMethods,
            )
        } else {
            // The synthetic constructor takes the four fields, the mask and a marker, and each set
            // bit tells it to use that parameter's declared default. For example, JSON with only
            // notificationId leaves the mask at -2, so the other three fields take their defaults.
            val constructor =
                this.constructorRef
                    ?: UserNotifications::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            NotificationMethod::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter slot in the signature resolved above.
            constructor.newInstance(
                notificationId,
                notificationType,
                updatedDate,
                notificationMethods,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        notifications: UserNotifications?,
    ) {
        notifications ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written each time, in the same order as options, and whether null values
        // appear in the output is left to the writer's null-serialization setting.
        writer.beginObject()
        writer.name("notificationId")
        nullableStringAdapter.toJson(writer, notifications.notificationId)
        writer.name("notificationType")
        nullableStringAdapter.toJson(writer, notifications.notificationType)
        writer.name("updatedDate")
        nullableStringAdapter.toJson(writer, notifications.updatedDate)
        writer.name("notificationMethods")
        nullableNotificationMethodAdapter.toJson(writer, notifications.notificationMethods)
        writer.endObject()
    }

    /**
     * The returned text is a label for debugging and error output and plays no part in parsing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserNotifications)"
}
