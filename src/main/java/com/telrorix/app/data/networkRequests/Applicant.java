package com.telrorix.app.data.networkRequests;

import json.JsonModel;

/**
 * No fields are declared, so the generated adapter has nothing to map.
 */
@JsonModel(generateAdapter = true)
public final class Applicant {
    public static final int $stable = 0;
}
