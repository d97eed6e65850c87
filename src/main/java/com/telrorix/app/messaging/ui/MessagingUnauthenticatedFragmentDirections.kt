/*
 * Builds NavDirections objects for navigation from the unauthenticated messaging screen and from
 * the conversations list. Each object pairs an action id with a Bundle of arguments. Callers get
 * them only through the companion factories, because the outer class cannot be created and the
 * argument-carrying types are private. Two factories lead to conversation details and pass the
 * same three string arguments. The third leads to the conversations list and passes none.
 */
package com.telrorix.app.messaging.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telrorix.app.jobs.R

class MessagingUnauthenticatedFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal strings are equal; each string defaults to empty.
   */
  private data class ActionMessagingUnauthenticatedFragmentToConversationDetailsFragment(
    public val conversationSid: String = "",
    public val recipientId: String = "",
    public val recipientName: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_messagingUnauthenticatedFragment_to_conversationDetailsFragment

    /**
     * Each read of this getter builds a new Bundle. Its keys must match the argument names the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("conversationSid", this.conversationSid)
        result.putString("recipientId", this.recipientId)
        result.putString("recipientName", this.recipientName)
        return result
      }
  }

  /**
   * Has the same shape as the class above but a different action id. This lets the conversations
   * list reach the same destination with identical argument keys.
   */
  private data class ActionConversationsListFragmentToConversationDetailsFragment(
    public val conversationSid: String = "",
    public val recipientId: String = "",
    public val recipientName: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_conversationsListFragment_to_conversationDetailsFragment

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
    /**
     * This action takes no arguments, so ActionOnlyNavDirections carries only the id and an empty
     * Bundle.
     */
    public fun actionMessagingUnauthenticatedFragmentToConversationsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_messagingUnauthenticatedFragment_to_conversationsListFragment)

    public
        /**
         * Omitted arguments become empty strings. For example, passing only conversationSid puts
         * "" under recipientId and recipientName.
         */
        fun actionMessagingUnauthenticatedFragmentToConversationDetailsFragment(conversationSid: String
        = "", recipientId: String = "", recipientName: String = ""): NavDirections =
        ActionMessagingUnauthenticatedFragmentToConversationDetailsFragment(conversationSid,
        recipientId, recipientName)

    public
        fun actionConversationsListFragmentToConversationDetailsFragment(conversationSid: String =
        "", recipientId: String = "", recipientName: String = ""): NavDirections =
        ActionConversationsListFragmentToConversationDetailsFragment(conversationSid, recipientId,
        recipientName)
  }
}
