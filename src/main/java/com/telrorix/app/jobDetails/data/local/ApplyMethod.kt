/*
 * Tells whether a job application goes through the app or an outside site.
 */
package com.telrorix.app.jobDetails.data.local

enum class ApplyMethod {
    INTERNAL, EXTERNAL
}
