package com.telrorix.app.messaging.data

import com.telrorix.app.messaging.data.entity.MessageDataItem

/**
 * Orders messages by index, highest first.
 */
val previousMessagesOrder = compareByDescending<MessageDataItem> { it.index }
