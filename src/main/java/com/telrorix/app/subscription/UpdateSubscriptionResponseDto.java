/*
 * Holds the body returned by a subscription update and derives the numeric person id from its
 * href.
 */
package com.telrorix.app.subscription;

import app.auth.model.ApiErrorResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class UpdateSubscriptionResponseDto extends ApiErrorResponse {
    private String href;

    public final String getHref() {
        return this.href;
    }

    public final void setHref(String href) {
        this.href = href;
    }

    /**
     * A null href gives null. Otherwise only the first slash counts: "people/42" has its slash at
     * index 6 and parses to 42, while a href with a second slash or a non-digit tail makes
     * parseInt throw NumberFormatException.
     */
    public final Integer getPersonId() {
        Integer personId;
        String personPath = this.href;
        if (personPath != null) {
            // Keeps the part after the slash when one is found, else the whole href
            int slashIndex = StringsKt.indexOf(personPath, "/", 0, false);
            if (slashIndex != -1) {
                String substring = personPath.substring(slashIndex + 1, personPath.length());
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                personPath = substring;
            }
            personId = Integer.valueOf(Integer.parseInt(personPath));
        } else {
            personId = null;
        }
        return personId;
    }
}
