package com.telrorix.app.messaging.data

import com.twilio.conversations.Message

/**
 * Orders messages by messageIndex, highest first.
 */
val setupMessagesOrder = compareByDescending<Message> { it.messageIndex }
