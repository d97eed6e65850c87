/*
 * Adapts a TextBoxModel to the text field contract by serving its placeholder and current text,
 * storing each edit and reporting it to the page presenter.
 */
package com.lorrovia.sdk.ubform.sdk.field.presenter

import com.lorrovia.sdk.ubform.sdk.field.contract.TextContract
import com.lorrovia.sdk.ubform.sdk.field.model.TextBoxModel
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType
import com.lorrovia.sdk.ubform.sdk.page.contract.PageContract

internal class TextBoxPresenter constructor(fieldModel: TextBoxModel, pagePresenter: PageContract.Presenter) :
    FieldPresenter<TextBoxModel, String>(fieldModel, pagePresenter), TextContract.Presenter {

    override val placeholder: String
        get() = fieldModel.placeholder

    override val inputText: String
        get() = fieldModel.fieldValue

    override fun fieldUpdate(newValue: String) {
        fieldModel.fieldValue = newValue
        // The model is updated before the page is notified; the edit travels as a one-element
        // list, so typing "abc" sends listOf("abc") with the field id and type.
        mPagePresenter.fieldChanged(fieldModel.id, fieldModel.fieldType, listOf(newValue))
    }

    /**
     * Validity comes from the model's isFieldValid flag, not from checks made here.
     */
    override fun customValidation(): Boolean {
        return fieldModel.isFieldValid
    }

}
