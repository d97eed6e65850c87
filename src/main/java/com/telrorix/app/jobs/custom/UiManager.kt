package com.telrorix.app.jobs.custom

import android.app.Application
import android.view.View
import kotlin.jvm.JvmStatic

/**
 * This Manager will assist handling <b> Global UI Elements</b>.
 */
object UiManager {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, so initialize
     * must run before any message is shown.
     */
    private lateinit var messageHandler: MessageHandler

    //______________________________________________________________________________________________
    /** Get <b>the Manager</b> ready
     *
     * @param application
     * @param messageHandler the <b>Message</b> handler
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(application: Application, messageHandler: MessageHandler? = null) {
        // A null handler falls back to DefaultMessageHandler. Either way, the handler is
        // initialized with the application.
        this.messageHandler = messageHandler ?: DefaultMessageHandler
        this.messageHandler.initialize(application)
    }


    @JvmStatic
    fun showMessage(view: View, message: Message) {
        messageHandler.show(view, message)
    }

}
