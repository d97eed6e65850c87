/*
 * Type with no fields, for which @JsonClass asks Moshi to build an adapter.
 */
package com.telrorix.app.data.networkRequests;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Applicant {
    public static final int $stable = 0;
}
