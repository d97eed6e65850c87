/*
 * Holds status and frequency strings, both defaulting to empty, and copies them into
 * IntelliSearchStatus.
 */
package com.telrorix.app.data.networkResponses

import com.telrorix.app.data.entity.IntelliSearchStatus

class DtoIntelliSearchStatusResponse {
    var status: String = ""
    var frequency: String = ""

    fun mapToModel() = IntelliSearchStatus(
        status = status,
        frequency = frequency
    )
}
