package com.telrorix.app.messaging.data

import com.twilio.conversations.Conversation

/**
 * Sets only the body and attaches no attributes, unlike attachment messages.
 */
fun textMessageBuilder(message: String): (Conversation.MessageBuilder) -> Unit = {
    it.setBody(message)
}
