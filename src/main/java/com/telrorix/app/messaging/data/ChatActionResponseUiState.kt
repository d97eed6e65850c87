/*
 * Models a chat action outcome: Success holds a nullable ChatActions value, Error holds a message.
 */
package com.telrorix.app.messaging.data

import com.telrorix.app.data.enumValues.ChatActions

sealed class ChatActionResponseUiState {
    data class Success(val chatActionResponse: ChatActions?) : ChatActionResponseUiState()
    data class Error(val errorMessage: String) : ChatActionResponseUiState()
}
