/*
 * Rendering contract: initialize once with the Application, then show each Message.
 */
package com.telrorix.app.jobs.custom

import android.app.Application
import android.view.View

interface MessageHandler {
    fun initialize(application: Application)
    fun show(view: View, message: Message)
}
