package com.telrorix.app.data.entity

import za.Status

/**
 * Sealed, so a when over these two actions can be exhaustive.
 */
sealed class UpdateChatAttributeAction {
    data class UpdateFavoriteStatus(val favoriteStatus: Status) : UpdateChatAttributeAction()
    data class UpdateBlockStatus(val blockedStatus: Status, val source: String) : UpdateChatAttributeAction()
}
