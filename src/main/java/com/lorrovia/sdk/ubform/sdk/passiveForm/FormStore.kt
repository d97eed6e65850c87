/*
 * Clears cached forms by calling deleteAllForms on the LorroviaDAO type with the caller's context;
 * the class is open so it can be subclassed.
 */
package com.lorrovia.sdk.ubform.sdk.passiveForm

import android.content.Context

import com.lorrovia.sdk.ubform.db.LorroviaDAO

@SuppressWarnings("unused")
internal open class FormStore(private val service: FormService, private val dao: LorroviaDAO) {

    open fun removeCachedForms(context: Context) = LorroviaDAO.deleteAllForms(context)
}
