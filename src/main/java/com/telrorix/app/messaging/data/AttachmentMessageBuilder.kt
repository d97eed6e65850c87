package com.telrorix.app.messaging.data

import com.telrorix.app.helpers.Result
import com.telrorix.app.data.networkResponses.FileUploadResponse
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation

/**
 * The caller must pass a Result.Success, because any other Result throws ClassCastException when
 * the builder runs.
 */
fun attachmentMessageBuilder(
    fileUploadResponse: Result<FileUploadResponse>,
    messageAttributes: Attributes
): (Conversation.MessageBuilder) -> Unit = {
    it.setBody((fileUploadResponse as Result.Success).data.shareableUrl)
    it.setAttributes(messageAttributes)
}
