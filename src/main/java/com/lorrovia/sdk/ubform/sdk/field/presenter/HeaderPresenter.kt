/*
 * Backs a header field whose text is the model's field value; unlike input fields, it never writes
 * back to the model.
 */
package com.lorrovia.sdk.ubform.sdk.field.presenter

import com.lorrovia.sdk.ubform.sdk.field.contract.HeaderContract
import com.lorrovia.sdk.ubform.sdk.field.model.HeaderModel
import com.lorrovia.sdk.ubform.sdk.field.presenter.common.FieldPresenter
import com.lorrovia.sdk.ubform.sdk.page.contract.PageContract

internal class HeaderPresenter(
    fieldModel: HeaderModel,
    headerPresenter: PageContract.Presenter
) : FieldPresenter<HeaderModel, String>(fieldModel, headerPresenter),
    HeaderContract.Presenter {

    /**
     * Because input is ignored, the page presenter is never notified of a change from this field.
     */
    override fun fieldUpdate(newValue: String) {
        //NO-OP
    }

    override fun getHeaderText(): String = getFieldModel().fieldValue
}
