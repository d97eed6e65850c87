package com.telrorix.app.messaging.data

import com.twilio.conversations.ErrorInfo

/**
 * What went wrong in messaging. Errors from the Conversations SDK are matched by their code; an
 * unknown code gives UNKNOWN.
 */
enum class ConversationsError(@JvmField val code: Int, val message: String) {
    UNKNOWN(-1, "Unknown error"),
    NO_INTERNET_CONNECTION(-2, "No internet connection"),
    CONVERSATION_FETCH_USER_FAILED(-3, "Unable to fetch the messaging user"),
    TOKEN_ERROR(20101, "Invalid access token"),
    CONVERSATION_JOIN_FAILED(50400, "Unable to join the conversation"),
    CONVERSATION_NOT_FOUND(50350, "Conversation not found"),
    USER_UNAUTHORIZED(50107, "User unauthorized for command");

    companion object {
        fun fromErrorInfo(errorInfo: ErrorInfo): ConversationsError =
            values().firstOrNull { it.code == errorInfo.code } ?: UNKNOWN
    }
}
