/*
 * Turns a suggest response into domain groups. Each DtoSuggestGroup maps its type string to a
 * KeywordSuggestionGroup.Type and keeps its terms, while the outer list drops empty groups and
 * orders the rest by type.
 */
package com.melraro.search.data

import com.melraro.search.KeywordSuggestionGroup
import com.google.gson.annotations.Expose

@Suppress("PropertyName")
internal class DtoSuggestResponse {
    @Expose
    var data: List<DtoSuggestGroup> = emptyList()

    /**
     * Groups with no terms are dropped before mapping. sortedBy is stable, so groups with equal
     * type keep their response order, and an empty data list gives an empty result.
     */
    fun mapToModel(): List<KeywordSuggestionGroup> {
        return data
            .filter { it.terms.any() }
            .map {
                it.mapToModel()
            }.sortedBy {
                it.type
            }
    }

    @Suppress("PropertyName")
    class DtoSuggestGroup {
        @Expose
        var type: String = ""

        @Expose
        var terms: List<String> = emptyList()

        private fun mapType(): KeywordSuggestionGroup.Type {
            // Matching is exact and case-sensitive, so a string such as "Title" becomes UNKNOWN.
            return when (type) {
                "general" -> KeywordSuggestionGroup.Type.GENERAL
                "title" -> KeywordSuggestionGroup.Type.TITLE
                "company" -> KeywordSuggestionGroup.Type.COMPANY
                else -> KeywordSuggestionGroup.Type.UNKNOWN
            }
        }

        fun mapToModel(): KeywordSuggestionGroup {
            return KeywordSuggestionGroup(
                mapType(),
                terms
            )
        }
    }
}
