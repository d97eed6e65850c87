/*
 * Converts TechNewsCardMetadata to and from JSON with Moshi, reusing one string adapter for the
 * six text keys and handing images and author to their own adapters. fromJson walks the object's
 * keys and records in a bit mask which properties appeared. That mask then picks either the
 * primary constructor or the synthetic constructor Kotlin emits for default arguments, which is
 * looked up once by reflection and cached. toJson writes all eight keys in a fixed order under the
 * same names fromJson expects.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TechNewsCardMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<TechNewsCardMetadata>() {
	/**
	 * The index in this list is what selectName returns, so the when branches 0 to 7 must keep
	 * this order; for example "title" is 3.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "published_date",
			"modified_date", "title", "summary", "permalink", "images", "author")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			kotlin.collections.emptySet<Annotation>(), "id")

	private val imagesAdapter: JsonAdapter<TechNewsImages> =
			moshi.adapter<TechNewsImages>(TechNewsImages::class.java,
			kotlin.collections.emptySet<Annotation>(), "images")

	private val authorAdapter: JsonAdapter<Author> = moshi.adapter<Author>(Author::class.java,
			kotlin.collections.emptySet<Annotation>(), "author")

	@Volatile
	private var constructorRef: Constructor<TechNewsCardMetadata>? = null

	override fun toString(): String {
		// The capacity 42 is exactly the length of the appended text, so the builder never grows.
		return buildString(42) { append("GeneratedJsonAdapter(TechNewsCardMetadata)") }
	}

	override fun fromJson(reader: JsonReader): TechNewsCardMetadata {
		var id: String? = null
		var publishedDate: String? = null
		var modifiedDate: String? = null
		var title: String? = null
		var summary: String? = null
		var techNewsArticleLink: String? = null
		var images: TechNewsImages? = null
		var author: Author? = null

		// Each cleared bit marks a default-valued property that was read
		var `mask0` = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are skipped together with their values, so extra fields in the
					// payload are ignored.
					reader.skipName()
					reader.skipValue()
				}
				// Clearing bit 0 (0xfffffffe) marks id as read; each branch clears bit n for
				// option n, so reading all eight keys leaves the low byte 0.
				0 -> {
					id = stringAdapter.fromJson(reader)
					`mask0` = `mask0` and 0xfffffffe.toInt()
				}
				1 -> {
					publishedDate = stringAdapter.fromJson(reader)
					`mask0` = `mask0` and 0xfffffffd.toInt()
				}
				2 -> {
					modifiedDate = stringAdapter.fromJson(reader)
					`mask0` = `mask0` and 0xfffffffb.toInt()
				}
				3 -> {
					title = stringAdapter.fromJson(reader)
					`mask0` = `mask0` and 0xfffffff7.toInt()
				}
				4 -> {
					summary = stringAdapter.fromJson(reader)
					`mask0` = `mask0` and 0xffffffef.toInt()
				}
				5 -> {
					techNewsArticleLink = stringAdapter.fromJson(reader)
					`mask0` = `mask0` and 0xffffffdf.toInt()
				}
				6 -> {
					// A JSON null throws here because images is non-null, unlike the string
					// fields, which accept null.
					images = (imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
							"images", reader))
					`mask0` = `mask0` and 0xffffffbf.toInt()
				}
				7 -> {
					author = (authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
							"author", reader))
					`mask0` = `mask0` and 0xffffff7f.toInt()
				}
			}
		}
		reader.endObject()
		// -1 with its low eight bits cleared is 0xffffff00, meaning all eight keys appeared, so
		// images and author are both set and no default is needed.
		if (`mask0` == 0xffffff00.toInt()) {
			// Every default-valued property was read, so the primary constructor is used
			return TechNewsCardMetadata(id, publishedDate, modifiedDate, title,
					summary, techNewsArticleLink, images as TechNewsImages, author as Author)
		} else {
			// Looks up the synthetic constructor taking the eight values, the mask and a marker;
			// each set bit tells it to replace that parameter with its default. Example: a payload
			// with only id and title gives mask 0xfffffff6, so the other six, images and author
			// included, take their defaults.
			val localConstructor: Constructor<TechNewsCardMetadata> = this.constructorRef
					?: TechNewsCardMetadata::class.java.getDeclaredConstructor(String::class.java,
							String::class.java, String::class.java, String::class.java,
							String::class.java, String::class.java, TechNewsImages::class.java,
							Author::class.java, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER)
							.also { this.constructorRef = it }
			// The trailing null fills the marker parameter; images or author may be null here only
			// when their keys were absent, and the constructor then replaces them with defaults.
			return localConstructor.newInstance(id, publishedDate, modifiedDate, title, summary,
					techNewsArticleLink, images, author, `mask0`, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: TechNewsCardMetadata?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Keys are written in declaration order using the same names as options, so the output can
		// be read back by fromJson.
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("published_date")
		stringAdapter.toJson(writer, value_.publishedDate)
		writer.name("modified_date")
		stringAdapter.toJson(writer, value_.modifiedDate)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("summary")
		stringAdapter.toJson(writer, value_.summary)
		writer.name("permalink")
		stringAdapter.toJson(writer, value_.techNewsArticleLink)
		writer.name("images")
		imagesAdapter.toJson(writer, value_.images)
		writer.name("author")
		authorAdapter.toJson(writer, value_.author)
		writer.endObject()
	}
}
