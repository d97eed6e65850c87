package com.telrorix.app.data.networkResponses

import J9.l_2

/**
 * An absent href becomes an empty string; a JSON null is rejected.
 */
@l_2(generateAdapter = true)
class SavedViewedJobResponse(
   val href: String = ""
)
