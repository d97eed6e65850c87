/*
 * Holds a deserialized status reply and copies its two string fields, empty when absent from the
 * JSON, unchanged into an IntelliSearchStatus model.
 */
package com.telrorix.app.jobAlerts.data

import com.telrorix.app.jobAlerts.models.IntelliSearchStatus
import com.google.gson.annotations.Expose

class DtoIntelliSearchStatusResponse {
    @Expose var status: String = ""
    @Expose var frequency: String = ""

    fun mapToModel() = IntelliSearchStatus(status = status, frequency = frequency)
}
