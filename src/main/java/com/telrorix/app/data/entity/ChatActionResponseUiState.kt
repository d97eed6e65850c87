/*
 * Represents a chat action outcome as either Success, whose action may be null, or an Error
 * message.
 */
package com.telrorix.app.data.entity

import com.telrorix.app.data.enumValues.ChatActions

sealed class ChatActionResponseUiState {

    data class Success(val chatActionResponse: ChatActions?) : ChatActionResponseUiState()
    data class Error(val errorMessage: String) : ChatActionResponseUiState()
}
