/*
 * Turns a keyword-suggestion response into the groups the app shows. The response holds a list of
 * groups, each with a type string and its terms. mapToModel drops groups without terms, lets each
 * remaining group map itself through DtoSuggestGroup.mapToModel, and returns a new list ordered by
 * the mapped type.
 */
package com.telrorix.app.jobSearch.network.networkData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import com.telrorix.app.jobSearch.models.KeywordSuggestionGroup;

public final class DtoSuggestResponse {

    private List<DtoSuggestGroup> data = CollectionsKt.emptyList();

    public final List<DtoSuggestGroup> getData() {
        return this.data;
    }

    /**
     * Groups are filtered first, then only the kept ones are mapped, then the mapped list goes
     * through sortedWith with a comparator on each group's type.
     */
    public final List<KeywordSuggestionGroup> mapToModel() {
        List<DtoSuggestGroup> data = this.data;
        Iterable iterable = data;
        Collection suggestions = new ArrayList();
        for (Object element : iterable) {
            // A group whose terms are empty is skipped and never mapped.
            if (!CollectionsKt.any((Iterable) ((DtoSuggestGroup) element).getTerms())) {
                continue;
            }
            suggestions.add(element);
        }
        List<DtoSuggestGroup> nonEmptyGroups = (List<DtoSuggestGroup>) suggestions;
        // The capacity is the filtered group count; the 10 applies only to iterables that aren't
        // collections.
        data = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<?>) nonEmptyGroups, 10));
        Iterable groups = nonEmptyGroups;
        for (Object item : groups) {
            DtoSuggestGroup dtoSuggestGroup = (DtoSuggestGroup) item;
            Collection models = data;
            models.add(dtoSuggestGroup.mapToModel());
        }
        // Kotlin's sortedWith is stable, so groups whose types compare equal, such as two
        // unrecognised types that both become UNKNOWN, keep their response order. For example,
        // title, then general with no terms, then company becomes just the title and company
        // groups, arranged by however Type orders TITLE against COMPANY.
        return CollectionsKt.sortedWith((Iterable) data, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                // compareValues uses the types' own compareTo and would put a null first, but
                // mapType never returns null.
                return ComparisonsKt.compareValues(((KeywordSuggestionGroup) a).getType(), ((KeywordSuggestionGroup) b).getType());
            }
        });
    }

    public final void setData(List<DtoSuggestGroup> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.data = list;
    }

    public static final class DtoSuggestGroup {
        private String type = "";
        private List<String> terms = CollectionsKt.emptyList();

        private KeywordSuggestionGroup.Type mapType() {
            // Matching is exact and case-sensitive, so "Title" or " title" falls to UNKNOWN rather
            // than TITLE. The setter keeps type non-null, so the switch never sees null.
            switch (this.type) {
                case "general":
                    return KeywordSuggestionGroup.Type.GENERAL;
                case "company":
                    return KeywordSuggestionGroup.Type.COMPANY;
                case "title":
                    return KeywordSuggestionGroup.Type.TITLE;
                default:
                    return KeywordSuggestionGroup.Type.UNKNOWN;
            }
        }

        public final List<String> getTerms() {
            return this.terms;
        }

        public final String getType() {
            return this.type;
        }

        public final KeywordSuggestionGroup mapToModel() {
            // The terms list is handed over as stored, without building a new list.
            return new KeywordSuggestionGroup(mapType(), terms);
        }

        public final void setTerms(List<String> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.terms = list;
        }

        public final void setType(String s) {
            Intrinsics.checkNotNullParameter(s, "<set-?>");
            this.type = s;
        }
    }
}
