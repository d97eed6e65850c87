/*
 * Backs an email field: exposes the model's placeholder and text, and on each edit stores the
 * value in the model and passes it to the page presenter.
 */
package com.lorrovia.sdk.ubform.sdk.field.presenter

import com.lorrovia.sdk.ubform.sdk.field.contract.EmailContract
import com.lorrovia.sdk.ubform.sdk.field.model.EmailModel
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import com.lorrovia.sdk.ubform.sdk.page.contract.PageContract

internal class EmailPresenter(fieldModel: EmailModel, pagePresenter: PageContract.Presenter) :
    FieldPresenter<EmailModel, String>(fieldModel, pagePresenter), EmailContract.Presenter {

    override fun getPlaceholder(): String? = getFieldModel().placeholder

    override fun getEmailText(): String? = getFieldModel().fieldValue

    override fun fieldUpdate(newValue: String) {
        getFieldModel().fieldValue = newValue
        // The page presenter receives the value as a one-element list, and only after the model
        // already holds it.
        mPagePresenter.fieldChanged(getFieldModel().id, getFieldModel().fieldType, listOf(newValue))
    }

    /**
     * Validity is read from the model's flag, not computed here.
     */
    override fun customValidation(): Boolean = getFieldModel().isFieldValid
}
