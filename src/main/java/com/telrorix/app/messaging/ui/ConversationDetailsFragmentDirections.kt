/*
 * Builds NavDirections values for leaving the conversation details screen and for the two actions
 * that enter it. Callers use only the companion factory functions. For the two entering actions, a
 * private data class holds three strings and turns them into a Bundle of arguments. The action
 * back to the unauthenticated screen carries only its action id.
 */
package com.telrorix.app.messaging.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telrorix.app.jobs.R

/**
 * The private constructor means no instance of this class is made; all use goes through the
 * companion object.
 */
public class ConversationDetailsFragmentDirections private constructor() {
  private data class ActionMessagingUnauthenticatedFragmentToConversationDetailsFragment(
    public val conversationSid: String = "",
    public val recipientId: String = "",
    public val recipientName: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_messagingUnauthenticatedFragment_to_conversationDetailsFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so editing a returned Bundle does not change this
        // object.
        val result = Bundle()
        // Keys are literal strings, so renaming a property does not rename its key.
        result.putString("conversationSid", this.conversationSid)
        result.putString("recipientId", this.recipientId)
        result.putString("recipientName", this.recipientName)
        return result
      }
  }

  private data class ActionConversationsListFragmentToConversationDetailsFragment(
    public val conversationSid: String = "",
    public val recipientId: String = "",
    public val recipientName: String = ""
  ) : NavDirections {
    /**
     * Same fields and Bundle layout as the class above; only the action id differs.
     */
    public override val actionId: Int = R.id.action_conversationsListFragment_to_conversationDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("conversationSid", this.conversationSid)
        result.putString("recipientId", this.recipientId)
        result.putString("recipientName", this.recipientName)
        return result
      }
  }

  public companion object {
    public fun actionMessagingUnauthenticatedFragmentToConversationDetailsFragment(
      conversationSid: String = "",
      recipientId: String = "",
      recipientName: String = ""
    ): NavDirections =
        ActionMessagingUnauthenticatedFragmentToConversationDetailsFragment(conversationSid,
        recipientId, recipientName)

    /**
     * No arguments are passed along this action.
     */
    public fun actionConversationDetailsFragmentToMessagingUnauthenticatedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_conversationDetailsFragment_to_messagingUnauthenticatedFragment)

    public fun actionConversationsListFragmentToConversationDetailsFragment(
      conversationSid: String = "",
      recipientId: String = "",
      recipientName: String = ""
    ): NavDirections =
        ActionConversationsListFragmentToConversationDetailsFragment(conversationSid, recipientId,
        recipientName)
  }
}
