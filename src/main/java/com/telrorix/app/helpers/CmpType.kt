package com.telrorix.app.helpers

/** Kind of a company media item. */
enum class CmpType {
    IMAGE,
    VIDEO
}
