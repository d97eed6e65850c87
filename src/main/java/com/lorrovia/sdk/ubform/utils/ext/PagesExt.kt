/*
 * Finds the first field whose type is SCREENSHOT across a list of pages, casts it to
 * ScreenshotModel, and returns null when no page has one.
 */
package com.lorrovia.sdk.ubform.utils.ext

import com.lorrovia.sdk.ubform.sdk.field.model.ScreenshotModel
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType
import com.lorrovia.sdk.ubform.sdk.page.model.PageModel

@Suppress("Detekt.UnsafeCast")
internal fun ArrayList<PageModel>.getScreenshotField(): ScreenshotModel? {
    // Pages are checked in order, and the first match within a page wins.
    forEach {
        val screenshotFieldModel = it.fields.find { fieldModel -> fieldModel.fieldType == FieldType.SCREENSHOT }
        if (screenshotFieldModel != null) return screenshotFieldModel as ScreenshotModel
    }
    return null
}
