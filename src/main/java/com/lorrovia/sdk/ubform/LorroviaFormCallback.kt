package com.lorrovia.sdk.ubform

import com.lorrovia.sdk.ubform.sdk.form.FormClient

/**
 * Outcome of [Lorrovia.loadFeedbackForm], on the main thread.
 */
interface LorroviaFormCallback {
    fun formLoadSuccess(form: FormClient)
    fun formLoadFail()
    fun mainButtonTextUpdated(mainText: String)
}
