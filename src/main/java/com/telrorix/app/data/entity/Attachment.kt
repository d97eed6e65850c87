/*
 * Holds one file's type name, name and raw bytes. Equality and hashing compare the byte contents
 * rather than the array reference, so two attachments with identical bytes are equal and hash
 * alike.
 */
package com.telrorix.app.data.entity

data class Attachment(
	val fileTypeName: String,
	val fileName: String,
	val fileByteStream: ByteArray,
) {
	/**
	 * A type name such as "image/png" maps to "image"; any other value, including an empty one,
	 * maps to "file".
	 */
	val shortenedFileTypeName:String
	get() = if(fileTypeName.startsWith("image")) "image" else "file"

	override  fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != javaClass) return false

		other as Attachment

		if (fileTypeName != other.fileTypeName) return false
		if (fileName != other.fileName) return false
		if (!fileByteStream.contentEquals(other.fileByteStream)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = fileTypeName.hashCode()
		result = 31 * result + fileName.hashCode()
		result = 31 * result + fileByteStream.contentHashCode()
		return result
	}
}
