/*
 * Converts Twilio Conversations SDK conversations, participants and messages into app data items,
 * reading per-user flags and attachment details from their JSON attributes. Block and favourite
 * checks compare entries in the "blockedBy" and "favoriteBy" arrays with AuthInfo.candidateId, so
 * their results depend on that ID being set before conversion. The conversation converter is
 * suspending because getLastMessageBody fetches the newest message. Lookups that throw
 * JSONException are caught, logged and mapped to false or empty strings. The message count is
 * lastMessageIndex + 1, so an index of 4 gives 5 and a missing index gives 0.
 */
package com.telrorix.app.messaging.data

import android.util.Log
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.extensions.getLastMessages
import com.telrorix.app.messaging.data.entity.ConversationDataItem
import com.telrorix.app.messaging.data.entity.MessageDataItem
import com.telrorix.app.messaging.data.entity.ParticipantDataItem
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.extensions.getUnreadMessagesCount
import org.json.JSONArray
import org.json.JSONException
import com.telrorix.app.data.entity.Attributes as MessageAttributes

/**
 * Missing dates map to 0L. hasUnreadMessages is true whenever the last read index differs from the
 * last message index.
 */
suspend fun Conversation.toConversationDataItem() =
    ConversationDataItem(
        sid = this.sid,
        isBlockedByUser = this.attributes.isBlockedByUser(),
        isBlockedByOther = this.attributes.isBlockedByOther(),
        isFavoritedByUser = this.attributes.isFavoritedByUser(),
        dateUpdated = this.dateUpdatedAsDate?.time ?: 0L,
        dateCreated = this.dateCreatedAsDate?.time ?: 0L,
        lastMessageDate = this.lastMessageDate?.time ?: 0L,
        lastMessageText = getLastMessageBody(this),
        messagesCount = this.lastMessageIndex?.plus(1) ?: 0L,
        unreadMessagesCount = this.getUnreadMessagesCount() ?: 0L,
        hasUnreadMessages = this.lastReadMessageIndex != this.lastMessageIndex,
        attributesParticipants = this.attributes.getParticipants(),
        participants = this.participantsList.map { it.toParticipantDataItem() }
    )

fun Attributes.isBlockedByOther(): Boolean {
    if (jsonObject == null) return false
    return try {
        // A missing key makes get throw JSONException, which the catch turns into false, and a
        // non-array value returns false directly.
        val list = jsonObject?.get("blockedBy") as? JSONArray ?: return false
        val convertToList = convertToList(list)
        if (convertToList.isEmpty()) {
            false
        } else {
            var isCurrentUserBlocked = false
            // "blockedBy" lists who blocked: true as soon as any entry differs from the current
            // candidate ID, so a list holding only the user's own ID gives false.
            convertToList.forEach { user -> if (user as String != AuthInfo.candidateId) isCurrentUserBlocked = true }
            isCurrentUserBlocked
        }
    } catch (e: JSONException) {
        Log.e("ResponseHelper", e.message ?: "")
        false
    }
}

/**
 * True only when the candidate ID appears in "blockedBy", so ["a", candidateId] gives true and
 * ["a"] gives false.
 */
fun Attributes.isBlockedByUser(): Boolean {
    if (jsonObject == null) return false
    return try {
        val list = jsonObject?.get("blockedBy") as? JSONArray ?: return false

        for (i in 0 until list.length()) {
            // == calls equals on the raw JSON element, so only a String entry equal to the ID
            // matches.
            if (list.get(i) == AuthInfo.candidateId) {
                return true
            }
        }
        false
    } catch (e: JSONException) {
        Log.e("ResponseHelper", e.message ?: "")
        false
    }
}

fun Attributes.isFavoritedByUser(): Boolean {
    if (jsonObject == null) return false
    return try {
        // A missing "favoriteBy" throws JSONException here, and the catch turns that into false.
        val list = jsonObject.get("favoriteBy") as JSONArray
        val convertToList = convertToList(list)
        if (convertToList.isEmpty()) {
            false
        } else {
            var isFavorite = false
            // Scans every entry rather than stopping at the first match, and gives true if any
            // entry equals the candidate ID.
            convertToList.forEach { user ->
                if (user as String == AuthInfo.candidateId) {
                    isFavorite = true
                }
            }
            isFavorite
        }
    } catch (e: JSONException) {
        Log.e("ResponseHelper", e.message ?: "")
        false
    }
}

/**
 * Returns an empty list when the attributes have no JSON or the "participants" array is absent.
 */
fun Attributes.getParticipants(): List<String>? {
    if (jsonObject == null) return emptyList()
    val participants = jsonObject.optJSONArray("participants") ?: return emptyList()
    // The cast checks only that the result is a List and does not check element types, so
    // non-string entries pass through.
    @Suppress("UNCHECKED_CAST")
    return convertToList(participants) as? List<String>
}

/**
 * Copies the array into a List in index order, keeping each element as the raw value JSONArray.get
 * returns.
 */
fun convertToList(list: JSONArray): List<Any> {
    return (0 until list.length())
        .asSequence()
        .map { list.get(it) }
        .toList()
}

/**
 * Only the participant identity is carried over.
 */
fun Participant.toParticipantDataItem(): ParticipantDataItem {
    val identity = identity
    return ParticipantDataItem(
        identity = identity,
    )
}

/**
 * A missing creation date becomes 0L, and attachment data comes from getMessageAttributes.
 */
fun Message.toMessageDataItem(): MessageDataItem =
    MessageDataItem(
        sid = sid,
        author = author,
        body = body,
        dateCreated = dateCreatedAsDate?.time ?: 0L,
        index = messageIndex,
        conversationSid = conversationSid,
        attributes = getMessageAttributes(this)
    )

/**
 * isNull is true for both an absent and a JSON-null "url", and either case gives all-empty
 * attributes.
 */
fun getMessageAttributes(message: Message): MessageAttributes {
    var url = ""
    var fileName = ""
    var mimeType = ""
    var mimeType2 = ""

    if (message.attributes.jsonObject != null) {
        val msgAttributes = message.attributes.jsonObject

        /* no attachment url: return empty attributes */
        if (msgAttributes.isNull("url")) {
            return MessageAttributes("", "", "", "")
        } else {
            // Reads run in order, so a JSONException on "fileName" leaves mimeType empty even when
            // "minetype" exists, while url keeps its value.
            try {
                url = msgAttributes.getString("url").toString()
                fileName = msgAttributes.getString("fileName")
                mimeType = msgAttributes.getString("minetype")
            } catch (ex: JSONException) {
                Log.e("ResponseHelper", ex.message.toString())
            }
            // Falls back to the "mimetype" key only when "minetype" gave nothing, and stores the
            // result separately in mimeType2.
            if (mimeType.isEmpty()){
                try {
                    mimeType2 = msgAttributes.getString("mimetype")
                } catch (ex: JSONException) {
                    Log.e("ResponseHelper", ex.message.toString())
                }
            }
        }
    }
    // Arguments are url, mimeType, mimeType2, fileName, and all four stay empty when the message
    // has no JSON attributes.
    return MessageAttributes(url, mimeType, mimeType2, fileName)
}

/**
 * Fetches only the newest message. An empty result or a null body yields "", and an
 * IllegalStateException from the fetch is logged and also yields "".
 */
suspend fun getLastMessageBody(conversation: Conversation): String =
    try {
        val messageList = conversation.getLastMessages(1)
        if (messageList.isNotEmpty()) messageList[0].body.orEmpty()
        else ""
    } catch (ex: IllegalStateException) {
        Log.e("getLastMessage", ex.message.toString())
        ""
    }
