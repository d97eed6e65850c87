/*
 * Builds NavDirections values for the two actions that leave the conversations list screen. The
 * companion functions are the only entry point. Going to details wraps three strings in a private
 * data class, which writes them into a new Bundle on each read. Going to the unauthenticated
 * screen carries no arguments.
 */
package com.telrorix.app.messaging.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telrorix.app.jobs.R

public class ConversationsListFragmentDirections private constructor() {
  private data class ActionConversationsListFragmentToConversationDetailsFragment(
    public val conversationSid: String = "",
    public val recipientId: String = "",
    public val recipientName: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_conversationsListFragment_to_conversationDetailsFragment

    /**
     * Key names match those in ConversationDetailsFragmentDirections, so either path to details
     * sends the same Bundle layout.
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

  public companion object {
    public fun actionConversationsListFragmentToMessagingUnauthenticatedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_conversationsListFragment_to_messagingUnauthenticatedFragment)

    /**
     * Parameters left out fall back to empty strings, which are still written into the Bundle.
     */
    public fun actionConversationsListFragmentToConversationDetailsFragment(
      conversationSid: String = "",
      recipientId: String = "",
      recipientName: String = ""
    ): NavDirections =
        ActionConversationsListFragmentToConversationDetailsFragment(conversationSid, recipientId,
        recipientName)
  }
}
