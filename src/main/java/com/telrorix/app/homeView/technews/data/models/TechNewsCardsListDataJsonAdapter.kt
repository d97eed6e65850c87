/*
 * Converts TechNewsCardsListData to and from JSON with Moshi, handing the card list to a
 * List<TechNewsCardMetadata> adapter and meta to the MetaList adapter. fromJson requires tech_news
 * and tracks with one mask bit whether meta appeared. That bit selects either the primary
 * constructor or the cached reflective defaults constructor.
 */
package com.telrorix.app.homeView.technews.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TechNewsCardsListDataJsonAdapter(moshi: Moshi) : JsonAdapter<TechNewsCardsListData>() {
	private val options: JsonReader.Options = JsonReader.Options.of("tech_news",
			"meta")

	private val techNewsListAdapter: JsonAdapter<List<TechNewsCardMetadata>> =
			moshi.adapter<List<TechNewsCardMetadata>>(Types.newParameterizedType(List::class.java,
					TechNewsCardMetadata::class.java), kotlin.collections.emptySet<Annotation>(),
					"techNews")

	private val metaListAdapter: JsonAdapter<MetaList> = moshi.adapter<MetaList>(MetaList::class.java,
			kotlin.collections.emptySet<Annotation>(), "meta")

	@Volatile
	private var constructorRef: Constructor<TechNewsCardsListData>? = null

	override fun toString(): String {
		// 43 is exactly the length of the appended text.
		return buildString(43) { append("GeneratedJsonAdapter(TechNewsCardsListData)") }
	}

	override fun fromJson(reader: JsonReader): TechNewsCardsListData {
		var techNews: List<TechNewsCardMetadata>? = null
		var meta: MetaList? = null

		// Each cleared bit marks a default-valued property that was read
		var `mask0` = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// techNews has no default, so it clears no mask bit; a JSON null throws here,
					// and an absent key throws after the loop.
					techNews = (techNewsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("techNews",
							"tech_news", reader))
				}
				1 -> {
					meta = (metaListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
							reader))
					// meta is constructor parameter 1, so reading it clears bit 1, giving
					// 0xfffffffd from -1.
					`mask0` = `mask0` and 0xfffffffd.toInt()
				}
			}
		}
		reader.endObject()
		// A mask of 0xfffffffd means meta was read, so both values exist; if meta was absent the
		// mask stays -1 and meta takes its default.
		if (`mask0` == 0xfffffffd.toInt()) {
			// Every default-valued property was read, so the primary constructor is used
			return TechNewsCardsListData(techNews ?: throw Util.missingProperty("techNews", "tech_news",
					reader), meta as MetaList)
		} else {
			// The Int parameter receives the default mask and the last one the marker; the
			// constructor is cached in a volatile field, so a race only repeats the lookup.
			val localConstructor: Constructor<TechNewsCardsListData> = this.constructorRef ?:
					TechNewsCardsListData::class.java.getDeclaredConstructor(List::class.java,
							MetaList::class.java, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { this.constructorRef = it }
			// A missing tech_news is reported before construction, so the defaults constructor is
			// never given a null list.
			return localConstructor.newInstance(techNews ?: throw Util.missingProperty("techNews",
					"tech_news", reader), meta, `mask0`, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: TechNewsCardsListData?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Both keys are written under the names options expects, so fromJson can read the output
		// back.
		writer.beginObject()
		writer.name("tech_news")
		techNewsListAdapter.toJson(writer, value_.techNews)
		writer.name("meta")
		metaListAdapter.toJson(writer, value_.meta)
		writer.endObject()
	}
}
