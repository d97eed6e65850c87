package com.lorrovia.sdk.ubform.sdk.form

import androidx.fragment.app.Fragment

/**
 * A loaded form, ready to be shown by the host screen.
 */
interface FormClient {
    fun getFragment(): Fragment?
}
