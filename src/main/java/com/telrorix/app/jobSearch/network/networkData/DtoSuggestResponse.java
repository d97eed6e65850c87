package com.telrorix.app.jobSearch.network.networkData;

import app.tasks.Checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import sdk.SdkInitializer;

import collections.CollectionUtils;

import wi.m_2;
import wi.o_2;

import app.jobsearch2.KeywordSuggestionGroup;
import app.jobsearch2.KeywordSuggestionType;

/**
 * Holds suggestion groups and maps them to KeywordSuggestionGroup models.
 */
public final class DtoSuggestResponse {

    private List<DtoSuggestGroup> data = o_2.x;

    public final List<DtoSuggestGroup> getData() {
        return this.data;
    }

    /**
     * Groups are filtered first, then only the kept ones are mapped, then the mapped list goes
     * through m_2.f0 with a comparator on each group's type.
     */
    public final List<KeywordSuggestionGroup> mapToModel() {
        List<DtoSuggestGroup> data = this.data;
        Iterable iterable = data;
        Collection suggestions = new ArrayList();
        for (Object element : iterable) {
            // A group whose terms fail m_2.P is skipped and never mapped.
            if (!m_2.P((Iterable) ((DtoSuggestGroup) element).getTerms())) {
                continue;
            }
            suggestions.add(element);
        }
        List<DtoSuggestGroup> nonEmptyGroups = (List<DtoSuggestGroup>) suggestions;
        // The size from collectionSizeOrDefault is only an initial capacity, with 10 as its
        // fallback; it does not limit the list.
        data = new ArrayList<>(CollectionUtils.collectionSizeOrDefault((Iterable<?>) nonEmptyGroups, 10));
        Iterable groups = nonEmptyGroups;
        for (Object item : groups) {
            DtoSuggestGroup dtoSuggestGroup = (DtoSuggestGroup) item;
            Collection models = data;
            models.add(dtoSuggestGroup.mapToModel());
        }
        return m_2.f0(new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return SdkInitializer.compareValues(((KeywordSuggestionGroup) a).type, ((KeywordSuggestionGroup) b).type);
            }
        }, (Iterable) data);
    }

    public final void setData(List<DtoSuggestGroup> list) {
        Checks.checkNotNullParameter(list, "<set-?>");
        this.data = list;
    }

    public static final class DtoSuggestGroup {
        private String type = "";
        private List<String> terms = o_2.x;

        /**
         * Matching is exact and case-sensitive. Any other string, including the default "", maps
         * to UNKNOWN. A null type cannot reach the switch because setType checks for null.
         */
        private KeywordSuggestionType mapType() {
            switch (this.type) {
                case "general":
                    return KeywordSuggestionType.GENERAL;
                case "company":
                    return KeywordSuggestionType.COMPANY;
                case "title":
                    return KeywordSuggestionType.TITLE;
                default:
                    return KeywordSuggestionType.UNKNOWN;
            }
        }

        public final List<String> getTerms() {
            return this.terms;
        }

        public final String getType() {
            return this.type;
        }

        public final KeywordSuggestionGroup mapToModel() {
            return new KeywordSuggestionGroup(mapType(), terms);
        }

        public final void setTerms(List<String> list) {
            Checks.checkNotNullParameter(list, "<set-?>");
            this.terms = list;
        }

        public final void setType(String s) {
            Checks.checkNotNullParameter(s, "<set-?>");
            this.type = s;
        }
    }
}
