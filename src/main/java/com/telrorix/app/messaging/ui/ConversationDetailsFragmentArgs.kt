/*
 * Carries three string navigation arguments for the conversation details screen and converts them
 * to and from a Bundle or a SavedStateHandle. Both write methods store all three keys, so a round
 * trip through either form gives back an equal object. Both read methods apply the same rule to
 * each key: an absent key becomes an empty string, while a key that is present but holds null is
 * rejected with an exception.
 */
package com.telrorix.app.messaging.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConversationDetailsFragmentArgs(
    val conversationSid: String = "",
    val recipientId: String = "",
    val recipientName: String = ""
) : NavArgs {
    /**
     * The keys written here are the ones fromBundle reads, so fromBundle(toBundle()) rebuilds the
     * same values.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("conversationSid", this.conversationSid)
        result.putString("recipientId", this.recipientId)
        result.putString("recipientName", this.recipientName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["conversationSid"] = this.conversationSid
        result["recipientId"] = this.recipientId
        result["recipientName"] = this.recipientName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationDetailsFragmentArgs {
            // Set before any read so that unparcelling uses this class's loader.
            bundle.classLoader = ConversationDetailsFragmentArgs::class.java.classLoader
            // Example: a bundle holding only recipientId = "42" yields conversationSid and
            // recipientName as "", while a bundle that maps conversationSid to null throws
            // IllegalArgumentException instead of falling back to the default.
            val __conversationSid: String = if (bundle.containsKey("conversationSid")) {
                bundle.getString("conversationSid") ?: throw IllegalArgumentException("Argument \"conversationSid\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __recipientId: String = if (bundle.containsKey("recipientId")) {
                bundle.getString("recipientId") ?: throw IllegalArgumentException("Argument \"recipientId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __recipientName: String = if (bundle.containsKey("recipientName")) {
                bundle.getString("recipientName") ?: throw IllegalArgumentException("Argument \"recipientName\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return ConversationDetailsFragmentArgs(__conversationSid, __recipientId, __recipientName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConversationDetailsFragmentArgs {
            val __conversationSid: String = if (savedStateHandle.contains("conversationSid")) {
                // The value comes back through the handle's generic get and is assigned to a
                // String, so a present value of another type fails the cast rather than the null
                // check.
                savedStateHandle["conversationSid"] ?: throw IllegalArgumentException("Argument \"conversationSid\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val __recipientId: String = if (savedStateHandle.contains("recipientId")) {
                savedStateHandle["recipientId"] ?: throw IllegalArgumentException("Argument \"recipientId\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val __recipientName: String = if (savedStateHandle.contains("recipientName")) {
                savedStateHandle["recipientName"] ?: throw IllegalArgumentException("Argument \"recipientName\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return ConversationDetailsFragmentArgs(__conversationSid, __recipientId,
                    __recipientName)
        }
    }
}
