/*
 * Converts a TargetingOptionsModel to and from bytes with Java object serialization, so bytes
 * written by one function can be read back only by the other while the class layout stays
 * compatible.
 */
package com.lorrovia.sdk.ubform.utils

import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.InvocationTargetException

internal fun targetingOptionsModelToByteArray(targetingOptions: TargetingOptionsModel) =
        ByteArrayOutputStream().use {
            ObjectOutputStream(it).use { objectOutputStream ->
                objectOutputStream.writeObject(targetingOptions)
                objectOutputStream.flush()
            }
            // This runs after the object stream has been closed, so its buffered data has already
            // reached the byte buffer.
            it.toByteArray()
        }

@Suppress("RethrowCaughtException")
@Throws(UnserializableException::class)
internal fun byteArrayToTargetingOptionsModel(byteArray: ByteArray): TargetingOptionsModel {
    return try {
        ByteArrayInputStream(byteArray).use {
            // This return leaves the function directly with the cast object.
            ObjectInputStream(it).use { objectInputStream ->
                return objectInputStream.readObject() as TargetingOptionsModel
            }
        }
    } catch (exception: InvocationTargetException) {
        throw UnserializableException()
    } catch (exception: InvalidClassException) {
        throw UnserializableException()
    }
}
