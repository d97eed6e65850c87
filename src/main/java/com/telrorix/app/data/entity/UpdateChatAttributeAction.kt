/*
 * Closed set of chat updates, each carrying a nullable String and Boolean pair.
 */
package com.telrorix.app.data.entity


sealed class UpdateChatAttributeAction {
    data class UpdateFavoriteStatus(val favoriteStatus: Pair<String?, Boolean?>) : UpdateChatAttributeAction()
    /**
     * Block updates also record a non-null source string.
     */
    data class UpdateBlockStatus(val blockedStatus: Pair<String?, Boolean?>, val source: String) : UpdateChatAttributeAction()
}
