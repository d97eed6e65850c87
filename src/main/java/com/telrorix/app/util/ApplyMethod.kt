/*
 * Defines the two apply methods, INTERNAL and EXTERNAL, as fixed enum constants.
 */
package com.telrorix.app.util

enum class ApplyMethod {
    INTERNAL,
    EXTERNAL
}
