package com.lorrovia.sdk.ubform.sdk.campaign

import com.lorrovia.sdk.ubform.IdlingResourcesHelper

// No-op implementation: idling resources are not available in this build type
class IdlingHelper(nameIdlingResources: String) : IdlingResourcesHelper {

    override fun increment() {}

    override fun decrement() {}

    /**
     * Always throws, so callers must not expect an idling resource from this helper.
     */
    fun getIdlingResource(): Any? {
        throw ClassNotFoundException("Idling resources not present in Release build type")
    }

}
