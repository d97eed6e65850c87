/*
 * Forwards requests to clear cached forms to the FormStore it is given.
 */
package com.lorrovia.sdk.ubform.sdk.passiveForm

import android.content.Context

internal class FormManager(private val store: FormStore) {

    fun removeCachedForms(context: Context) = store.removeCachedForms(context)
}
