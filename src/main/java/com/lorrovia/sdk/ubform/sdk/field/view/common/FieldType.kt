package com.lorrovia.sdk.ubform.sdk.field.view.common

/** The kinds of form field, each under the name the form JSON gives as its "type". */
enum class FieldType(val type: String) {
    TEXT("text"),
    TEXT_AREA("textArea"),
    EMAIL("email"),
    STAR("star"),
    RATING("rating"),
    MOOD("mood"),
    NPS("nps"),
    RADIO("radio"),
    CHOICE("choice"),
    CHECKBOX("checkbox"),
    HEADER("header"),
    PARAGRAPH("paragraph"),
    PARAGRAPH_WITH_TITLE("titleParagraph"),
    SCREENSHOT("screenshot");

    companion object {
        /** The field type named [type], or null for a name no field type has. */
        @JvmStatic
        fun getByType(type: String): FieldType? = values().firstOrNull { it.type == type }
    }
}
