/*
 * Exception carrying a ConversationsError as its message; the ErrorInfo-only constructor derives
 * the error through fromErrorInfo and keeps the ErrorInfo.
 */
package com.telrorix.app.extensions

import com.telrorix.app.messaging.data.ConversationsError
import com.twilio.conversations.ErrorInfo

class ConversationsException(val error: ConversationsError, val errorInfo: ErrorInfo? = null) :
    Exception(error.toString()) {

    constructor(errorInfo: ErrorInfo) : this(
        ConversationsError.fromErrorInfo(errorInfo),
        errorInfo
    )

}
