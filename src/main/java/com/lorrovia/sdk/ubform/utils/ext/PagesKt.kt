package com.lorrovia.sdk.ubform.utils.ext

import com.lorrovia.sdk.ubform.sdk.field.model.ScreenshotModel
import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType
import com.lorrovia.sdk.ubform.sdk.page.model.PageModel

/**
 * Checks if the pages contain a Screenshot field and returns it
 */
fun ArrayList<PageModel>.getScreenshotField(): ScreenshotModel? {
    // Pages and fields are scanned in order, and the first screenshot field found wins.
    forEach { page ->
        page.fields.forEach { field ->
            if (field.getFieldType() == FieldType.SCREENSHOT) {
                return field as ScreenshotModel
            }
        }
    }
    // Also returned when the list or every page is empty.
    return null
}
