/*
 * Turns keyword suggestion groups into KeywordSuggestionGroup models and drops groups that have no
 * terms.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.KeywordSuggestionGroup

class DtoSuggestResponse {
    var data: List<DtoSuggestGroup> = listOf()

    /**
     * The result is sorted by the mapped type, so raw server order is not kept.
     */
    fun mapToModel() = data
        .filter { it.terms.isNotEmpty() }
        .map { it.mapToModel() }
        .sortedBy { it.type }

    class DtoSuggestGroup {
        var type = ""
        var terms: List<String> = listOf()

        /**
         * Matching is exact and case-sensitive. For example, "Company" or an empty type maps to
         * UNKNOWN.
         */
        private fun mapType() = when (type) {
            "company" -> KeywordSuggestionGroup.Type.COMPANY
            "general" -> KeywordSuggestionGroup.Type.GENERAL
            "title" -> KeywordSuggestionGroup.Type.TITLE
            else -> KeywordSuggestionGroup.Type.UNKNOWN
        }

        fun mapToModel() = KeywordSuggestionGroup(
            mapType(),
            terms
        )
    }
}
