package com.telrorix.app.data.entity

import Aa.y_2

import J9.G_2
import J9.k
import J9.o_2
import J9.q_2
import J9.w_2

import K9.f_2

import Za.a_2

import java.lang.reflect.Constructor

class PositionJsonAdapter(
    moshi: G_2
) : k<Position>() {
    /**
     * Name order sets the indices matched in fromJson's when branches and must stay aligned with
     * them.
     */
    private val options: o_2 = o_2.a("id", "type", "formattedLocation", "title", "location")

    private val nullableStringAdapter: k<String?> = moshi.a(String::class.java, y_2.u, "id")

    private val nullableMyJobsLocationAdapter: k<MyJobsLocation?> = moshi.a(MyJobsLocation::class.java,
        y_2.u, "location")

    /**
     * If threads race here, they only repeat the constructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Position>? = null

    override fun toString(): String = a_2.k("GeneratedJsonAdapter(Position)", 30, "toString(...)")

    override fun fromJson(reader: q_2): Position {
        var id: String? = null
        var type: String? = null
        var formattedLocation: String? = null
        var title: String? = null
        var location: MyJobsLocation? = null
        // Each of the low five bits marks a field still unread, and reading a field clears its
        // bit.
        var mask0 = -1
        reader.h()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so its value is skipped.
            when (reader.L(options)) {
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    formattedLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    location = nullableMyJobsLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.p()
        // 0xffffffe0 means all five fields were read. For example, a missing "title" leaves bit
        // 0x8 set, giving 0xffffffe8.
        if (mask0 == 0xffffffe0.toInt()) {
            return Position(
                id = id,
                type = type,
                formattedLocation = formattedLocation,
                title = title,
                location = location
            )
        } else {
            // The constructor variant that takes the mask fills the unread fields with their
            // declared defaults, and the lookup is cached in constructorRef.
            val localConstructor: Constructor<Position> = this.constructorRef ?:
                    Position::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, MyJobsLocation::class.java, Int::class.javaPrimitiveType,
                            f_2.c).also { this.constructorRef = it }
            return localConstructor.newInstance(id, type, formattedLocation, title, location, mask0,
                    null)
        }
    }

    override fun toJson(writer: w_2, value_: Position?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        writer.F("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.F("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.F("formattedLocation")
        nullableStringAdapter.toJson(writer, value_.formattedLocation)

        writer.F("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.F("location")
        nullableMyJobsLocationAdapter.toJson(writer, value_.location)

        writer.q()
    }
}
