/*
 * Models two kinds of chat attribute update as a closed set, each carrying a pair of a nullable
 * string and a nullable flag, with the block update also recording a source string.
 */
package com.telrorix.app.messaging.data.entity

sealed class UpdateChatAttributeAction {
    data class UpdateBlockStatus(val blockedStatus: Pair<String?, Boolean?>, val source: String) :
        UpdateChatAttributeAction()

    data class UpdateFavoriteStatus(val favoriteStatus: Pair<String?, Boolean?>) :
        UpdateChatAttributeAction()
}
