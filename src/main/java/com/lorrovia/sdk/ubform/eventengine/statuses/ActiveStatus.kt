package com.lorrovia.sdk.ubform.eventengine.statuses

import java.io.Serializable

/** A status the app is in right now (for example language = en), as a targeting rule asks for it. */
internal data class ActiveStatus(val name: String, val value: String) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
